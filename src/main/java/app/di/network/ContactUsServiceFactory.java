/*
 * Supplies the SupportDetailsService by giving a Retrofit from retrofitProvider to
 * NetworkModule.createSupportApi. get() asks retrofitProvider for a Retrofit on every call, then
 * delegates to the static provideContactUsService, which holds both the creation call and the null
 * check.
 */
package app.di.network;

import com.fentarix.data.account.contactus.SupportDetailsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContactUsServiceFactory implements Factory<SupportDetailsService> {
    private final Provider<Retrofit> retrofitProvider;

    public ContactUsServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ContactUsServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new ContactUsServiceFactory(retrofitProvider);
    }

    public static SupportDetailsService provideContactUsService(Retrofit retrofit) {
        SupportDetailsService service = NetworkModule.createSupportApi(retrofit);
        // Only a null reference is rejected here, with a NullPointerException and this message, so
        // callers of get() never receive null.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public SupportDetailsService get() {
        return provideContactUsService(retrofitProvider.get());
    }
}
