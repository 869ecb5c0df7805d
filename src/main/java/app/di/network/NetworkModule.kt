/*
 * Builds the networking graph: a Moshi instance, an OkHttpClient with an HTTP disk cache and
 * connectivity-based cache rules, one Retrofit on the environment's base URL, and one Retrofit
 * proxy per API interface. It also exposes the bundled stop list and init data as Singles that
 * parse JSON assets with Moshi when subscribed. Every API provider depends on provideRetrofit,
 * which depends on provideOkHttpClient and provideMoshi. Interceptors and adapters added there
 * therefore reach every API call. isConnected is checked on each request to choose between fresh
 * and cache-only responses.
 */
package app.di.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetManager
import android.net.ConnectivityManager
import app.build.di.EnvironmentStore
import app.cart.CartApi
import app.checkout.CheckoutApi
import app.customer.CustomerApi
import app.network.HealthApi as FetchUrlApi
import app.payment.PaymentApi as PaymentMethodsApi
import com.fentarix.data.account.contactus.SupportDetailsService as SupportApi
import com.fentarix.data.account.forgottenpassword.ForgottenPasswordApi
import com.fentarix.data.account.login.AuthApi
import com.fentarix.data.account.signup.SignUpService as SignUpApi
import com.fentarix.data.account.user.UserApi
import com.fentarix.data.bus.BusService as BusApi
import com.fentarix.data.common.network.adapter.LocalDateTimeAdapter
import com.fentarix.data.common.network.interceptor.ConnectivityInterceptor
import com.fentarix.data.init.InitApi
import com.fentarix.data.init.model.InitEntity
import com.fentarix.data.journey.JourneyApi as JourneyPlannerApi
import com.fentarix.data.stop.StopApi
import com.fentarix.data.stop.StopEntity
import com.fentarix.data.ticket.TicketsApi as TicketApi
import com.fentarix.data.wallet.WalletApi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Provides
import dagger.Reusable
import io.reactivex.Single
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.source
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

object NetworkModule {

    /**
     * The Single is a singleton but its result is not cached. fromCallable opens and parses
     * stops.json again for every subscriber, on that subscriber's scheduler. A missing asset or
     * malformed JSON reaches the subscriber as onError rather than being thrown here.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideStops(context: Context, moshi: Moshi): Single<List<StopEntity>> =
        Single.fromCallable {
            context.assets
                .open(
                    "stops.json",
                    AssetManager.ACCESS_STREAMING
                )
                .source()
                .buffer()
                .let(JsonReader::of)
                .use<JsonReader, List<StopEntity>> {
                    // Built at run time because a List class literal loses its element type.
                    // Without it Moshi would not know to decode each entry as StopEntity.
                    val listType = Types.newParameterizedType(List::class.java, StopEntity::class.java)
                    // !! turns a literal JSON null into a NullPointerException, which fromCallable
                    // also reports as onError. use closes the reader and the asset stream on
                    // success and on failure.
                    moshi.adapter<List<StopEntity>>(listType).fromJson(it)!!
                }
        }

    @JvmStatic
    @Provides
    @Singleton
    fun provideCacheInterceptor(context: Context): Interceptor = ConnectivityInterceptor(context)

    /**
     * Uses the same deferred, uncached pattern as provideStops. The asset name comes from an
     * injected String binding, so the provider of that String chooses which file is read.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideInitEntity(
        context: Context,
        moshi: Moshi,
        initFileName: String
    ): Single<InitEntity> =
        Single.fromCallable {
            context.assets
                .open(
                    initFileName,
                    AssetManager.ACCESS_STREAMING
                )
                .source()
                .buffer()
                .let(JsonReader::of)
                .use<JsonReader, InitEntity> { moshi.adapter(InitEntity::class.java).fromJson(it)!! }
        }

    @JvmStatic
    @Provides
    @Reusable
    fun provideMoshi(localDateTimeAdapter: LocalDateTimeAdapter): Moshi = Moshi.Builder()
        .add(localDateTimeAdapter)
        .build()

    @JvmStatic
    @Provides
    @Reusable
    fun provideOkHttpClient(
        context: Context,
        applicationInterceptors: Set<@JvmSuppressWildcards Interceptor>,
        networkInterceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient {
        // Injected application interceptors run first, in set iteration order. The cache-control
        // interceptor added after them is the last step before the cache. Network interceptors run
        // only when a request actually reaches the network, so they never see cached responses.
        // The cache holds 10 × 1024 × 1024 = 10,485,760 bytes.
        return OkHttpClient.Builder().apply {
            applicationInterceptors.forEach { addInterceptor(it) }
            networkInterceptors.forEach { addNetworkInterceptor(it) }
            // The cache that the Cache-Control headers below read from, in the app's cache folder
            cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
            // Short-lived caching while online; serve up to a week old cached responses while offline
            addInterceptor { chain ->
                var request: Request = chain.request()
                // Any Cache-Control header on the request is replaced. Online, max-age=5 accepts a
                // cached response at most 5 seconds old and otherwise goes to the server. Offline,
                // only-if-cached forbids the network and max-stale=604800 (7 × 24 × 3600 seconds)
                // accepts stale entries. With no usable entry, OkHttp answers with a 504 response
                // instead of trying to connect.
                val requestWithCacheControl = if (isConnected(context))
                    request.newBuilder()
                        .header(
                            "Cache-Control",
                            "public, max-age=5"
                        )
                        .build()
                else request.newBuilder()
                    .header(
                        "Cache-Control",
                        "public, only-if-cached, max-stale=604800"
                    )
                    .build()
                chain.proceed(requestWithCacheControl)
            }
            // Each timeout bounds a single connect, read or write operation, not the whole call. A
            // slow but steady download can therefore take longer than 30 seconds in total.
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
        }.build()
    }

    @JvmStatic
    @Provides
    @Reusable
    fun provideRetrofit(
        environment: EnvironmentStore,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // environmentUrl is read once, when this Retrofit is built. Retrofit rejects a base URL
        // whose path does not end in a slash. Moshi converts request and response bodies, and the
        // RxJava2 adapter lets API methods return Rx types.
        val builder = Retrofit.Builder()
        builder.baseUrl(environment.environmentUrl)
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        builder.client(okHttpClient)
        return builder.build()
    }

    /**
     * Each create call returns a proxy that turns the interface's annotated methods into HTTP
     * calls on the shared client.
     */
    @JvmStatic
    @Provides
    @Reusable
    fun createAuthApi(
        retrofit: Retrofit
    ): AuthApi = retrofit.create(AuthApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createBusApi(
        retrofit: Retrofit
    ): BusApi = retrofit.create(BusApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createCartApi(
        retrofit: Retrofit
    ): CartApi = retrofit.create(CartApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createCheckoutApi(
        retrofit: Retrofit
    ): CheckoutApi = retrofit.create(CheckoutApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createCustomerApi(
        retrofit: Retrofit
    ): CustomerApi = retrofit.create(CustomerApi::class.java)

    /**
     * FetchUrlApi is the import alias for app.network.HealthApi.
     */
    @JvmStatic
    @Provides
    @Reusable
    fun createFetchUrlApi(
        retrofit: Retrofit
    ): FetchUrlApi = retrofit.create(FetchUrlApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createForgottenPasswordApi(
        retrofit: Retrofit
    ): ForgottenPasswordApi = retrofit.create(ForgottenPasswordApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createInitApi(
        retrofit: Retrofit
    ): InitApi = retrofit.create(InitApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createJourneyPlannerApi(
        retrofit: Retrofit
    ): JourneyPlannerApi = retrofit.create(JourneyPlannerApi::class.java)

    /**
     * Returns PaymentMethodsApi, the import alias for app.payment.PaymentApi.
     */
    @JvmStatic
    @Provides
    @Reusable
    fun createProductMethodsApi(
        retrofit: Retrofit
    ): PaymentMethodsApi = retrofit.create(PaymentMethodsApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createSignUpApi(
        retrofit: Retrofit
    ): SignUpApi = retrofit.create(SignUpApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createStopApi(
        retrofit: Retrofit
    ): StopApi = retrofit.create(StopApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createSupportApi(
        retrofit: Retrofit
    ): SupportApi = retrofit.create(SupportApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createTicketApi(
        retrofit: Retrofit
    ): TicketApi = retrofit.create(TicketApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createUserApi(
        retrofit: Retrofit
    ): UserApi = retrofit.create(UserApi::class.java)

    @JvmStatic
    @Provides
    @Reusable
    fun createWalletApi(
        retrofit: Retrofit
    ): WalletApi = retrofit.create(WalletApi::class.java)

    /**
     * Reads the default network's NetworkInfo, which is null when there is no default network;
     * that case counts as offline. The call needs the ACCESS_NETWORK_STATE permission, which the
     * lint suppression does not grant. It runs on the thread of each request passing through the
     * interceptor.
     */
    @SuppressLint("MissingPermission")
    private fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

}
