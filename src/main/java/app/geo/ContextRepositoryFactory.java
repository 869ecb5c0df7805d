/*
 * Builds an SvgBitmapRepository from a Context, an app.network.HealthApi and an
 * InitDataPreferences. Each is requested from its provider on every get() and passed to the
 * constructor in that order. No instance is kept between calls, so each get() returns a new
 * repository.
 */
package app.geo;

import android.content.Context;

import com.fentarix.domain.common.InitDataPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextRepositoryFactory implements Factory<SvgBitmapRepository> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies a HealthApi, the same type RouteServiceFactory produces through
     * NetworkModule.createFetchUrlApi; it is the second constructor argument.
     */
    private final Provider<app.network.HealthApi> locationApiProvider;
    /**
     * Supplies the InitDataPreferences passed third to the constructor.
     */
    private final Provider<InitDataPreferences> userProvider;

    public ContextRepositoryFactory(Provider<Context> contextProvider, Provider<app.network.HealthApi> locationApiProvider, Provider<InitDataPreferences> userProvider) {
        this.contextProvider = contextProvider;
        this.locationApiProvider = locationApiProvider;
        this.userProvider = userProvider;
    }

    public static ContextRepositoryFactory create(Provider<Context> contextProvider, Provider<app.network.HealthApi> locationApiProvider, Provider<InitDataPreferences> userProvider) {
        return new ContextRepositoryFactory(contextProvider, locationApiProvider, userProvider);
    }

    @Override
    public SvgBitmapRepository get() {
        return new SvgBitmapRepository(contextProvider.get(), locationApiProvider.get(), userProvider.get());
    }
}
