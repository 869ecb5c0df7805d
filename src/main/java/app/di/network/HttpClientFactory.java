/*
 * Produces the OkHttpClient by handing a Context and two interceptor sets to
 * NetworkModule.provideOkHttpClient. get() reads all three sources and delegates to the static
 * provideHttpClient. Callers that already hold these values can also call provideHttpClient
 * directly, and both paths end in the same null check.
 */
package app.di.network;

import android.content.Context;

import java.util.Set;

import dagger.internal.Preconditions;
import app.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Provider<OkHttpClient> {
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * Both interceptor sets have the same type, Set<Interceptor>, so only their position tells
     * them apart. The first is passed as interceptors and the second as networkInterceptors.
     * Swapping the two arguments still compiles but mixes the sets up.
     */
    private final javax.inject.Provider<Set<Interceptor>> interceptorsProvider;
    private final javax.inject.Provider<Set<Interceptor>> networkInterceptorsProvider;

    public HttpClientFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Set<Interceptor>> interceptorsProvider, javax.inject.Provider<Set<Interceptor>> networkInterceptorsProvider) {
        this.contextProvider = contextProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
    }

    public static HttpClientFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Set<Interceptor>> interceptorsProvider, javax.inject.Provider<Set<Interceptor>> networkInterceptorsProvider) {
        return new HttpClientFactory(contextProvider, interceptorsProvider, networkInterceptorsProvider);
    }

    public static OkHttpClient provideHttpClient(Context context, Set<Interceptor> interceptors, Set<Interceptor> networkInterceptors) {
        OkHttpClient httpClient = NetworkModule.provideOkHttpClient(context, interceptors, networkInterceptors);
        Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable @Provides method");
        return httpClient;
    }

    @Override
    public OkHttpClient get() {
        return provideHttpClient(contextProvider.get(), interceptorsProvider.get(), networkInterceptorsProvider.get());
    }
}
