/*
 * Produces a TicketRepository through ApplicationModule.bindTicketRepository, with an
 * AddressDatabase taken from dataSourceProvider. get() sends the stored module and a newly
 * requested database to the static provideTicketRepository. That method throws a
 * NullPointerException instead of returning null.
 */
package app.di.network;

import com.fentarix.data.ticket.TicketRepository;

import app.data.address.AddressDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketRepositoryFactory implements Factory<TicketRepository> {
    /**
     * A plain reference, not a Provider, so each repository is obtained from the same
     * ApplicationModule object.
     */
    private final app.di.network.ApplicationModule module;
    private final Provider<AddressDatabase> dataSourceProvider;

    public TicketRepositoryFactory(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static TicketRepositoryFactory create(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        return new TicketRepositoryFactory(module, dataSourceProvider);
    }

    /**
     * Static, so code that already holds a module and a database can get the repository without
     * creating the factory.
     */
    public static TicketRepository provideTicketRepository(app.di.network.ApplicationModule instance, AddressDatabase addressDatabase) {
        TicketRepository repository = instance.bindTicketRepository(addressDatabase);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public TicketRepository get() {
        return provideTicketRepository(module, dataSourceProvider.get());
    }
}
