package app.di.network;

import com.fentarix.data.account.user.UserApi;

import app.inject.d_2;
import app.inject.f_2;

import e.a.a_2;

import retrofit2.Retrofit;

public final class UserServiceFactory implements d_2<UserApi> {
    private final a_2<Retrofit> retrofitProvider;

    public UserServiceFactory(a_2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static UserServiceFactory create(a_2<Retrofit> retrofitProvider) {
        return new UserServiceFactory(retrofitProvider);
    }

    /**
     * This is static, so a caller with a Retrofit in hand can get UserApi without building a
     * factory.
     */
    public static UserApi provideUserService(Retrofit retrofit) {
        UserApi service = NetworkModule.provideUserService(retrofit);
        f_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public UserApi get() {
        // Each call goes back to NetworkModule, and no UserApi is kept here.
        return provideUserService(retrofitProvider.get());
    }
}
