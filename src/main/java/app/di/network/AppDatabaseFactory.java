/*
 * Supplies an OkHttp Interceptor by passing the injected Context to
 * NetworkModule.provideCacheInterceptor. get() routes through the static provideAppDatabase, which
 * callers may also use directly, so both paths share the same null check.
 */
package app.di.network;

import android.content.Context;

import dagger.internal.Preconditions;
import app.inject.Provider;
import okhttp3.Interceptor;

public final class AppDatabaseFactory implements Provider<Interceptor> {
    private final javax.inject.Provider<Context> contextProvider;

    public AppDatabaseFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppDatabaseFactory create(javax.inject.Provider<Context> contextProvider) {
        return new AppDatabaseFactory(contextProvider);
    }

    public static Interceptor provideAppDatabase(Context context) {
        Interceptor appDatabase = NetworkModule.provideCacheInterceptor(context);
        // A null from NetworkModule becomes a NullPointerException with this message instead of
        // reaching the caller.
        Preconditions.checkNotNull(appDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return appDatabase;
    }

    @Override
    public Interceptor get() {
        return provideAppDatabase(contextProvider.get());
    }
}
