/*
 * Builds a new ObserveRecentJourneysUseCase on each get call around the RecentJourneyRepository
 * that the held provider returns at that moment.
 */
package app.di.factories.network;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientFactory implements Factory<ObserveRecentJourneysUseCase> {

    private final Provider<RecentJourneyRepository> apiServiceProvider;

    public ClientFactory(Provider<RecentJourneyRepository> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static ClientFactory create(Provider<RecentJourneyRepository> apiServiceProvider) {
        return new ClientFactory(apiServiceProvider);
    }

    @Override public ObserveRecentJourneysUseCase get() {
        return new ObserveRecentJourneysUseCase(apiServiceProvider.get());
    }
}
