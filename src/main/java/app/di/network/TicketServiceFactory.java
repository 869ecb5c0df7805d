package app.di.network;

import com.fentarix.data.ticket.TicketsApi;

import app.inject.d_2;
import app.inject.f_2;

import e.a.a_2;

import retrofit2.Retrofit;

public final class TicketServiceFactory implements d_2<TicketsApi> {
    private final a_2<Retrofit> retrofitProvider;

    public TicketServiceFactory(a_2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static TicketServiceFactory create(a_2<Retrofit> retrofitProvider) {
        return new TicketServiceFactory(retrofitProvider);
    }

    /**
     * This is static, so a caller with a Retrofit in hand can get TicketsApi without building a
     * factory.
     */
    public static TicketsApi provideTicketService(Retrofit retrofit) {
        TicketsApi service = NetworkModule.provideTicketService(retrofit);
        f_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public TicketsApi get() {
        // Each call goes back to NetworkModule, and no TicketsApi is kept here.
        return provideTicketService(retrofitProvider.get());
    }
}
