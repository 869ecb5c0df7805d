package app.di.network;

import android.content.Context;

import java.util.Set;

import di.internal.Checks;
import app.inject.Provider;
import http.AppDatabase;
import http.HttpClient;
import inject.api.Source;

public final class HttpClientFactory implements Provider<HttpClient> {
    private final Source<Context> contextProvider;
    private final Source<Set<AppDatabase>> interceptorsProvider;
    private final Source<Set<AppDatabase>> networkInterceptorsProvider;

    /**
     * Both interceptor sources have the same type, so only argument position tells them apart.
     * Swapping them still compiles but exchanges their roles.
     */
    public HttpClientFactory(Source<Context> contextProvider, Source<Set<AppDatabase>> interceptorsProvider, Source<Set<AppDatabase>> networkInterceptorsProvider) {
        this.contextProvider = contextProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
    }

    public static HttpClientFactory create(Source<Context> contextProvider, Source<Set<AppDatabase>> interceptorsProvider, Source<Set<AppDatabase>> networkInterceptorsProvider) {
        return new HttpClientFactory(contextProvider, interceptorsProvider, networkInterceptorsProvider);
    }

    public static HttpClient provideHttpClient(Context context, Set<AppDatabase> interceptors, Set<AppDatabase> networkInterceptors) {
        HttpClient httpClient = NetworkModule.provideHttpClient(context, interceptors, networkInterceptors);
        Checks.checkNotNull(httpClient, "Cannot return null from a non-@Nullable @Provides method");
        return httpClient;
    }

    @Override
    public HttpClient get() {
        // Arguments keep constructor order: context, then interceptors, then network interceptors.
        // All three are resolved again on every call, with no caching.
        return provideHttpClient(contextProvider.get(), interceptorsProvider.get(), networkInterceptorsProvider.get());
    }
}
