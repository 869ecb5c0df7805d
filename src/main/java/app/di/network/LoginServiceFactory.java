package app.di.network;

import com.fentarix.data.account.login.AuthApi;

import app.inject.d_2;
import app.inject.f_2;

import e.a.a_2;

import retrofit2.Retrofit;

public final class LoginServiceFactory implements d_2<AuthApi> {
    private final a_2<Retrofit> retrofitProvider;

    public LoginServiceFactory(a_2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoginServiceFactory create(a_2<Retrofit> retrofitProvider) {
        return new LoginServiceFactory(retrofitProvider);
    }

    /**
     * This is static, so a caller with a Retrofit in hand can get AuthApi without building a
     * factory.
     */
    public static AuthApi provideLoginService(Retrofit retrofit) {
        AuthApi service = NetworkModule.provideLoginService(retrofit);
        f_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public AuthApi get() {
        // Each call goes back to NetworkModule, and no AuthApi is kept here.
        return provideLoginService(retrofitProvider.get());
    }
}
