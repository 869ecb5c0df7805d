package app.di.network;

import android.content.Context;

import java.util.Set;

import dagger.internal.Preconditions;
import app.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import inject.api.Source;

public final class HttpClientFactory implements Provider<OkHttpClient> {
    private final Source<Context> contextProvider;
    private final Source<Set<Interceptor>> interceptorsProvider;
    private final Source<Set<Interceptor>> networkInterceptorsProvider;

    /**
     * Both interceptor sources have the same type, so only argument position tells them apart.
     * Swapping them still compiles but exchanges their roles.
     */
    public HttpClientFactory(Source<Context> contextProvider, Source<Set<Interceptor>> interceptorsProvider, Source<Set<Interceptor>> networkInterceptorsProvider) {
        this.contextProvider = contextProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
    }

    public static HttpClientFactory create(Source<Context> contextProvider, Source<Set<Interceptor>> interceptorsProvider, Source<Set<Interceptor>> networkInterceptorsProvider) {
        return new HttpClientFactory(contextProvider, interceptorsProvider, networkInterceptorsProvider);
    }

    public static OkHttpClient provideHttpClient(Context context, Set<Interceptor> interceptors, Set<Interceptor> networkInterceptors) {
        OkHttpClient httpClient = NetworkModule.provideOkHttpClient(context, interceptors, networkInterceptors);
        Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable @Provides method");
        return httpClient;
    }

    @Override
    public OkHttpClient get() {
        // Arguments keep constructor order: context, then interceptors, then network interceptors.
        // All three are resolved again on every call, with no caching.
        return provideHttpClient(contextProvider.get(), interceptorsProvider.get(), networkInterceptorsProvider.get());
    }
}
