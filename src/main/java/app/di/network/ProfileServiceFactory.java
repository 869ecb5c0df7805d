/*
 * Produces a JourneyRepository via ApplicationModule.bindJourneyRepository, with an
 * AddressDatabase taken from dataSourceProvider. get() passes the stored module and a newly
 * requested database to the static provideJourneyRepository. That method throws a
 * NullPointerException if the module returns null.
 */
package app.di.network;

import app.data.address.AddressDatabase;
import app.journey.JourneyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileServiceFactory implements Factory<JourneyRepository> {
    /**
     * A direct reference rather than a Provider, so each repository is obtained from the same
     * ApplicationModule object.
     */
    private final app.di.network.ApplicationModule module;
    private final Provider<AddressDatabase> dataSourceProvider;

    public ProfileServiceFactory(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ProfileServiceFactory create(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        return new ProfileServiceFactory(module, dataSourceProvider);
    }

    /**
     * Static, so a caller holding a module and a database can get the repository without a factory
     * instance.
     */
    public static JourneyRepository provideJourneyRepository(app.di.network.ApplicationModule instance, AddressDatabase addressDatabase) {
        JourneyRepository repository = instance.bindJourneyRepository(addressDatabase);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public JourneyRepository get() {
        return provideJourneyRepository(module, dataSourceProvider.get());
    }
}
