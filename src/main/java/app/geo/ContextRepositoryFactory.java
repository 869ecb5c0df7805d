package app.geo;

import android.content.Context;

import com.fentarix.domain.common.InitDataPreferences;

import app.inject.d_2;

import e.a.a_2;

/**
 * The field names do not follow their types, so go by the types when rewiring.
 */
public final class ContextRepositoryFactory implements d_2<SvgBitmapRepository> {
    private final a_2<Context> contextProvider;
    private final a_2<app.network.HealthApi> locationApiProvider;
    private final a_2<InitDataPreferences> userProvider;

    public ContextRepositoryFactory(a_2<Context> contextProvider, a_2<app.network.HealthApi> locationApiProvider, a_2<InitDataPreferences> userProvider) {
        this.contextProvider = contextProvider;
        this.locationApiProvider = locationApiProvider;
        this.userProvider = userProvider;
    }

    public static ContextRepositoryFactory create(a_2<Context> contextProvider, a_2<app.network.HealthApi> locationApiProvider, a_2<InitDataPreferences> userProvider) {
        return new ContextRepositoryFactory(contextProvider, locationApiProvider, userProvider);
    }

    @Override
    public SvgBitmapRepository get() {
        // Arguments follow SvgBitmapRepository's constructor order: Context, HealthApi, then
        // InitDataPreferences. Each call yields a new repository.
        return new SvgBitmapRepository(contextProvider.get(), locationApiProvider.get(), userProvider.get());
    }
}
