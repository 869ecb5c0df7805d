package app.di.network;

import android.content.Context;

import com.fentarix.data.stop.StopEntity;
import com.squareup.moshi.Moshi;

import java.util.List;

import app.data.address.AddressDatabase;
import app.di.util.EncryptedStringCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<AddressDatabase> {
    private final app.di.network.ApplicationModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<EncryptedStringCache> cacheProvider;
    /**
     * This has the same type as StopListProviderFactory's output and is passed on as the stop
     * list.
     */
    private final Provider<Single<List<StopEntity>>> stopListProvider;

    public DataSourceFactory(app.di.network.ApplicationModule module, Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<EncryptedStringCache> cacheProvider, Provider<Single<List<StopEntity>>> stopListProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.cacheProvider = cacheProvider;
        this.stopListProvider = stopListProvider;
    }

    public static DataSourceFactory create(app.di.network.ApplicationModule module, Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<EncryptedStringCache> cacheProvider, Provider<Single<List<StopEntity>>> stopListProvider) {
        return new DataSourceFactory(module, contextProvider, moshiProvider, cacheProvider, stopListProvider);
    }

    /**
     * Argument order matters: module, Context, Moshi, EncryptedStringCache, then stop list. It
     * must match ApplicationModule.provideDatabase.
     */
    public static AddressDatabase provideDataSource(app.di.network.ApplicationModule instance, Context context, Moshi moshi, EncryptedStringCache cache, Single<List<StopEntity>> stopList) {
        AddressDatabase database = instance.provideDatabase(context, moshi, cache, stopList);
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    @Override
    public AddressDatabase get() {
        // All four providers are queried in argument order on every call. The database is not
        // cached by this factory.
        return provideDataSource(module, contextProvider.get(), moshiProvider.get(), cacheProvider.get(), stopListProvider.get());
    }
}
