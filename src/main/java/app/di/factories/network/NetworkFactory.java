/*
 * Builds a new RecentJourneyInteractor on each get call from the RecentJourneyRepository that the
 * held provider returns.
 */
package app.di.factories.network;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkFactory implements Factory<RecentJourneyInteractor> {

    private final Provider<RecentJourneyRepository> apiServiceProvider;

    public NetworkFactory(Provider<RecentJourneyRepository> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static NetworkFactory create(Provider<RecentJourneyRepository> apiServiceProvider) {
        return new NetworkFactory(apiServiceProvider);
    }

    /**
     * Whether several interactors share one repository depends only on what the provider returns.
     */
    @Override public RecentJourneyInteractor get() {
        return new RecentJourneyInteractor(apiServiceProvider.get());
    }
}
