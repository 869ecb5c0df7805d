/*
 * Supplies the ForgottenPasswordApi by handing a Retrofit from retrofitProvider to
 * NetworkModule.createForgottenPasswordApi. get() fetches the Retrofit on each call and routes it
 * through the static provideForgottenPasswordService. If the module returns null, that method
 * throws a NullPointerException with the shown message.
 */
package app.di.network;

import com.fentarix.data.account.forgottenpassword.ForgottenPasswordApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ForgottenPasswordServiceFactory implements Factory<ForgottenPasswordApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ForgottenPasswordServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ForgottenPasswordServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new ForgottenPasswordServiceFactory(retrofitProvider);
    }

    /**
     * Static, so code holding a Retrofit can build the API without creating the factory; the null
     * check still applies.
     */
    public static ForgottenPasswordApi provideForgottenPasswordService(Retrofit retrofit) {
        ForgottenPasswordApi service = NetworkModule.createForgottenPasswordApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public ForgottenPasswordApi get() {
        return provideForgottenPasswordService(retrofitProvider.get());
    }
}
