/*
 * Produces a MyPlacesRepository by calling ApplicationModule.bindMyPlacesRepo with an
 * AddressDatabase taken from dataSourceProvider. get() passes the stored module and a newly
 * requested database to the static provideMyPlacesRepository. That static method can also be
 * called directly, without a factory instance.
 */
package app.di.network;

import app.data.address.AddressDatabase;
import app.places.data.MyPlacesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiProviderFactory implements Factory<MyPlacesRepository> {
    /**
     * Held as a plain reference rather than through a Provider, so every repository comes from
     * this same ApplicationModule object.
     */
    private final app.di.network.ApplicationModule module;
    private final Provider<AddressDatabase> dataSourceProvider;

    public ApiProviderFactory(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ApiProviderFactory create(app.di.network.ApplicationModule module, Provider<AddressDatabase> dataSourceProvider) {
        return new ApiProviderFactory(module, dataSourceProvider);
    }

    public static MyPlacesRepository provideMyPlacesRepository(app.di.network.ApplicationModule instance, AddressDatabase addressDatabase) {
        MyPlacesRepository repository = instance.bindMyPlacesRepo(addressDatabase);
        // If bindMyPlacesRepo returns null, it is stopped here with a NullPointerException
        // carrying this message, so get() never returns null.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public MyPlacesRepository get() {
        return provideMyPlacesRepository(module, dataSourceProvider.get());
    }
}
