package app.journey2;

import app.inject.d_2;
import com.fentarix.data.journey.JourneyApi;
import com.fentarix.data.journey.JourneyStore;
import com.squareup.moshi.Moshi;
import e.a.a_2;

/**
 * The JourneyRepository built here is the app.journey2 class, made from the journey API, the
 * journey store and a Moshi instance.
 */
public final class JourneyFactory implements d_2<JourneyRepository> {

    private final a_2<JourneyApi> journeyDataSourceProvider;
    private final a_2<JourneyStore> journeyRepositoryProvider;
    private final a_2<Moshi> moshiProvider;

    public JourneyFactory(a_2<JourneyApi> journeyDataSourceProvider,
                          a_2<JourneyStore> journeyRepositoryProvider,
                          a_2<Moshi> moshiProvider) {
        this.journeyDataSourceProvider = journeyDataSourceProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.moshiProvider = moshiProvider;
    }

    public static JourneyFactory create(a_2<JourneyApi> journeyDataSourceProvider,
                                        a_2<JourneyStore> journeyRepositoryProvider,
                                        a_2<Moshi> moshiProvider) {
        return new JourneyFactory(journeyDataSourceProvider, journeyRepositoryProvider,
                moshiProvider);
    }

    /**
     * The order API, store, Moshi follows the JourneyRepository constructor. A new repository is
     * returned on every call.
     */
    @Override public JourneyRepository get() {
        return new JourneyRepository(journeyDataSourceProvider.get(), journeyRepositoryProvider.get(),
                moshiProvider.get());
    }
}
