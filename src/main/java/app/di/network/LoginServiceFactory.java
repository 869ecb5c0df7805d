/*
 * Supplies the AuthApi by handing a Retrofit from retrofitProvider to NetworkModule.createAuthApi.
 * get() requests the Retrofit on each call and delegates to the static provideLoginService. A null
 * result from the module ends in a NullPointerException.
 */
package app.di.network;

import com.fentarix.data.account.login.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginServiceFactory implements Factory<AuthApi> {
    private final Provider<Retrofit> retrofitProvider;

    public LoginServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoginServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new LoginServiceFactory(retrofitProvider);
    }

    /**
     * Static, so code holding a Retrofit can obtain an AuthApi without creating the factory.
     */
    public static AuthApi provideLoginService(Retrofit retrofit) {
        AuthApi service = NetworkModule.createAuthApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public AuthApi get() {
        return provideLoginService(retrofitProvider.get());
    }
}
