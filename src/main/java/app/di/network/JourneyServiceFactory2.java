/*
 * Gives out the JourneyApi that NetworkModule.createJourneyPlannerApi makes from the injected
 * Retrofit. get() resolves the Retrofit source and calls the static provideJourneyApi, which can
 * also be called directly by code that already has a Retrofit.
 */
package app.di.network;

import com.fentarix.data.journey.JourneyApi;

import dagger.internal.Preconditions;
import app.inject.Provider;
import retrofit2.Retrofit;

public final class JourneyServiceFactory2 implements Provider<JourneyApi> {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public JourneyServiceFactory2(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static JourneyServiceFactory2 create(javax.inject.Provider<Retrofit> retrofitProvider) {
        return new JourneyServiceFactory2(retrofitProvider);
    }

    public static JourneyApi provideJourneyApi(Retrofit retrofit) {
        JourneyApi journeyApi = NetworkModule.createJourneyPlannerApi(retrofit);
        // A null JourneyApi ends here in a NullPointerException that carries this message.
        Preconditions.checkNotNull(journeyApi, "Cannot return null from a non-@Nullable @Provides method");
        return journeyApi;
    }

    @Override
    public JourneyApi get() {
        return provideJourneyApi(retrofitProvider.get());
    }
}
