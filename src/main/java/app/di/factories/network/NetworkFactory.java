package app.di.factories.network;

import app.inject.d_2;
import e.a.a_2;

public final class NetworkFactory implements d_2<RecentJourneyInteractor> {

    private final a_2<RecentJourneyRepository> apiServiceProvider;

    public NetworkFactory(a_2<RecentJourneyRepository> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static NetworkFactory create(a_2<RecentJourneyRepository> apiServiceProvider) {
        return new NetworkFactory(apiServiceProvider);
    }

    /**
     * Returns a new RecentJourneyInteractor per call, built over whatever RecentJourneyRepository
     * the held source yields.
     */
    @Override public RecentJourneyInteractor get() {
        return new RecentJourneyInteractor(apiServiceProvider.get());
    }
}
