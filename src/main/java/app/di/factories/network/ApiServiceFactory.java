package app.di.factories.network;

import app.journey.JourneyRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The JourneyRepository used here is imported from app.journey, not the app.journey2 class
 * of the same name.
 */
public final class ApiServiceFactory implements Factory<RecentJourneyRepository> {

    private final Provider<JourneyRepository> gatewayClientProvider;

    public ApiServiceFactory(Provider<JourneyRepository> gatewayClientProvider) {
        this.gatewayClientProvider = gatewayClientProvider;
    }

    public static ApiServiceFactory create(Provider<JourneyRepository> gatewayClientProvider) {
        return new ApiServiceFactory(gatewayClientProvider);
    }

    /**
     * Returns a new RecentJourneyRepository on every call.
     */
    @Override public RecentJourneyRepository get() {
        return new RecentJourneyRepository(gatewayClientProvider.get());
    }
}
