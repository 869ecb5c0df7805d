/*
 * Supplies the TicketsApi by handing a Retrofit from retrofitProvider to
 * NetworkModule.createTicketApi. get() requests the Retrofit on each call and routes it through
 * the static provideTicketService. A null service from the module ends in a NullPointerException.
 */
package app.di.network;

import com.fentarix.data.ticket.TicketsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TicketServiceFactory implements Factory<TicketsApi> {
    private final Provider<Retrofit> retrofitProvider;

    public TicketServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static TicketServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new TicketServiceFactory(retrofitProvider);
    }

    /**
     * Static, so a caller holding a Retrofit can build the TicketsApi without a factory instance.
     */
    public static TicketsApi provideTicketService(Retrofit retrofit) {
        TicketsApi service = NetworkModule.createTicketApi(retrofit);
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public TicketsApi get() {
        return provideTicketService(retrofitProvider.get());
    }
}
