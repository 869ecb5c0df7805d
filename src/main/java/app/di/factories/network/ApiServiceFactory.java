package app.di.factories.network;

import app.di.data.journey.JourneyRepository;
import app.inject.d_2;
import e.a.a_2;

/**
 * The JourneyRepository used here is imported from app.di.data.journey, not the app.journey2 class
 * of the same name.
 */
public final class ApiServiceFactory implements d_2<RecentJourneyRepository> {

    private final a_2<JourneyRepository> gatewayClientProvider;

    public ApiServiceFactory(a_2<JourneyRepository> gatewayClientProvider) {
        this.gatewayClientProvider = gatewayClientProvider;
    }

    public static ApiServiceFactory create(a_2<JourneyRepository> gatewayClientProvider) {
        return new ApiServiceFactory(gatewayClientProvider);
    }

    /**
     * Returns a new RecentJourneyRepository on every call.
     */
    @Override public RecentJourneyRepository get() {
        return new RecentJourneyRepository(gatewayClientProvider.get());
    }
}
