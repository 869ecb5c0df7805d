/*
 * Supplies the stop list as a Single<List<StopEntity>> built by NetworkModule.provideStops from a
 * Context and a Moshi. The static provideStopList makes that call and applies the null check.
 * get() only gathers the two arguments from the providers. The factory never subscribes to the
 * Single it returns.
 */
package app.di.network;

import android.content.Context;

import com.fentarix.data.stop.StopEntity;
import com.squareup.moshi.Moshi;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class StopListProviderFactory implements Factory<Single<List<StopEntity>>> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies the Moshi passed as the second argument to provideStops.
     */
    private final Provider<Moshi> moshiProvider;

    public StopListProviderFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static StopListProviderFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        return new StopListProviderFactory(contextProvider, moshiProvider);
    }

    public static Single<List<StopEntity>> provideStopList(Context context, Moshi moshi) {
        Single<List<StopEntity>> stopList = NetworkModule.provideStops(context, moshi);
        // A null Single ends in a NullPointerException with this message. An empty list inside the
        // Single still passes, since only the reference is checked.
        Preconditions.checkNotNull(stopList, "Cannot return null from a non-@Nullable @Provides method");
        return stopList;
    }

    @Override
    public Single<List<StopEntity>> get() {
        // Nothing is cached, so each call goes back to NetworkModule.provideStops with a newly
        // fetched Context and Moshi.
        return provideStopList(contextProvider.get(), moshiProvider.get());
    }
}
