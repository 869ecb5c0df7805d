package app.journey2;

import app.inject.d_2;
import e.a.a_2;

public final class JourneyRouterFactory implements d_2<JourneyFetcher> {

    private final a_2<JourneyRepository> journeyViewProvider;

    public JourneyRouterFactory(a_2<JourneyRepository> journeyViewProvider) {
        this.journeyViewProvider = journeyViewProvider;
    }

    public static JourneyRouterFactory create(a_2<JourneyRepository> journeyViewProvider) {
        return new JourneyRouterFactory(journeyViewProvider);
    }

    /**
     * Wraps whatever JourneyRepository the held source gives on this call in a new JourneyFetcher.
     */
    @Override public JourneyFetcher get() {
        return new JourneyFetcher(journeyViewProvider.get());
    }
}
