/*
 * Builds a new JourneyFetcher on each get call around the app.journey2 JourneyRepository returned
 * by the held provider.
 */
package app.journey2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JourneyRouterFactory implements Factory<JourneyFetcher> {

    /**
     * Refers to the JourneyRepository in this package, the type JourneyFactory builds.
     */
    private final Provider<JourneyRepository> journeyViewProvider;

    public JourneyRouterFactory(Provider<JourneyRepository> journeyViewProvider) {
        this.journeyViewProvider = journeyViewProvider;
    }

    public static JourneyRouterFactory create(Provider<JourneyRepository> journeyViewProvider) {
        return new JourneyRouterFactory(journeyViewProvider);
    }

    @Override public JourneyFetcher get() {
        return new JourneyFetcher(journeyViewProvider.get());
    }
}
