/*
 * Builds the app.journey2 JourneyRepository, which is separate from the app.journey class of that
 * name used by ApiServiceFactory. It is built from a JourneyApi, a JourneyStore and a Moshi JSON
 * instance. Each get call reads all three providers and returns a new repository.
 */
package app.journey2;

import dagger.internal.Factory;
import com.fentarix.data.journey.JourneyApi;
import com.fentarix.data.journey.JourneyStore;
import com.squareup.moshi.Moshi;
import javax.inject.Provider;

public final class JourneyFactory implements Factory<JourneyRepository> {

    private final Provider<JourneyApi> journeyDataSourceProvider;
    /**
     * Supplies the JourneyStore, which is passed second, between the API and Moshi.
     */
    private final Provider<JourneyStore> journeyRepositoryProvider;
    private final Provider<Moshi> moshiProvider;

    public JourneyFactory(Provider<JourneyApi> journeyDataSourceProvider,
                          Provider<JourneyStore> journeyRepositoryProvider,
                          Provider<Moshi> moshiProvider) {
        this.journeyDataSourceProvider = journeyDataSourceProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.moshiProvider = moshiProvider;
    }

    public static JourneyFactory create(Provider<JourneyApi> journeyDataSourceProvider,
                                        Provider<JourneyStore> journeyRepositoryProvider,
                                        Provider<Moshi> moshiProvider) {
        return new JourneyFactory(journeyDataSourceProvider, journeyRepositoryProvider,
                moshiProvider);
    }

    @Override public JourneyRepository get() {
        // The argument order of API, store and then Moshi must match the JourneyRepository
        // constructor.
        return new JourneyRepository(journeyDataSourceProvider.get(), journeyRepositoryProvider.get(),
                moshiProvider.get());
    }
}
