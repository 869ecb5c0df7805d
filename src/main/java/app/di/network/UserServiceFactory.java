/*
 * Supplies the UserApi by passing a Retrofit from retrofitProvider to NetworkModule.createUserApi.
 * get() requests the Retrofit on every call and delegates to the static provideUserService. That
 * method throws a NullPointerException rather than return null.
 */
package app.di.network;

import com.fentarix.data.account.user.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserServiceFactory implements Factory<UserApi> {
    private final Provider<Retrofit> retrofitProvider;

    public UserServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static UserServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new UserServiceFactory(retrofitProvider);
    }

    /**
     * Static, so code that already holds a Retrofit can get a UserApi without a factory instance.
     */
    public static UserApi provideUserService(Retrofit retrofit) {
        UserApi service = NetworkModule.createUserApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public UserApi get() {
        return provideUserService(retrofitProvider.get());
    }
}
