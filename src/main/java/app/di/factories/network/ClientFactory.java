package app.di.factories.network;

import app.inject.d_2;
import e.a.a_2;

public final class ClientFactory implements d_2<ObserveRecentJourneysUseCase> {

    private final a_2<RecentJourneyRepository> apiServiceProvider;

    public ClientFactory(a_2<RecentJourneyRepository> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static ClientFactory create(a_2<RecentJourneyRepository> apiServiceProvider) {
        return new ClientFactory(apiServiceProvider);
    }

    /**
     * Takes the same input as NetworkFactory but yields an ObserveRecentJourneysUseCase. A new
     * instance is made on each call.
     */
    @Override public ObserveRecentJourneysUseCase get() {
        return new ObserveRecentJourneysUseCase(apiServiceProvider.get());
    }
}
