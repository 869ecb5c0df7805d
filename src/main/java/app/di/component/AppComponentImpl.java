/*
 * Builds the application's object graph from one BaseApplication and uses it to inject the
 * application, its Activities and its Fragments. builder(), setApplication and build() lead to the
 * constructor, which runs initialize(). Core bindings (context, storage, HTTP, Retrofit, APIs,
 * repositories, account and user state) come first, then initializeScreens() adds the feature
 * bindings, and last come the ViewModelFactory and two DispatchingAndroidInjectors.
 * inject(BaseApplication) hands over the Activity injector; each Activity's subcomponent calls
 * injectActivity, which passes on the Fragment injector and the ViewModelFactory. Bindings live in
 * shared provider fields, so assignment order in initialize() matters wherever a field is passed
 * on directly.
 */
package app.di.component;

import android.app.Activity;
import android.content.Context;
import android.location.Geocoder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.auth.state.StateStream;
import app.auth.state.UserStateStreams;
import app.di.network.DataSourceFactory;
import app.di.network.StopApiFactory;
import app.di.network.StopServiceFactory;
import app.di.network.TicketRepositoryFactory;
import app.di.network.TicketServiceFactory;
import app.di.network.UserRepositoryFactory;
import app.di.network.WalletServiceFactory;
import app.customer.CustomerApi;
import app.stop.mapping.StopDatabaseMapper;
import app.stop.mapping.StopDepartureMapper;
import app.stop.mapping.StopRepository;
import app.tickets.repo.TicketRepository;
import com.fentarix.buses.common.util.ConfigProviderFactory;
import com.fentarix.buses.splash.SplashViewModel;
import com.fentarix.buses.splash.SplashViewModelFactory;
import com.fentarix.buses.tickets.activation.state.ActivationInteractorFactory;
import com.fentarix.data.stop.StopApi;
import com.fentarix.data.stop.StopRepositoryFactory;
import com.fentarix.data.ticket.TicketsApi;
import com.fentarix.data.wallet.WalletApi;
import com.fentarix.domain.account.ProfileUseCaseFactory;
import com.fentarix.domain.common.CommonSingletonFactory;
import com.fentarix.domain.common.NullableFlags;
import com.fentarix.domain.common.PaymentFactory;
import com.fentarix.domain.common.SettingsResolver;
import com.fentarix.domain.customer.CustomerDefaultFactory;
import com.fentarix.domain.customer.CustomerFactory;
import com.fentarix.domain.customer.CustomerRepository;
import com.fentarix.domain.wallet.WalletManagerFactory;
import com.fentarix.domain.wallet.WalletRepository;
import app.build.di.BuildType;
import app.build.di.ComponentFactory;
import app.build.di.EnvironmentStore;
import app.build.di.StringPreferences;
import app.di.AndroidUiThread;
import app.di.component.viewmodel.ViewModelFactory;
import app.di.factories.init.DensityInitLoader;
import app.di.factories.init.InitConfigFactory;
import app.di.factories.init.InitRepository;
import app.di.factories.init.InitTaskFactory;
import app.di.factories.init.InitializerFactory;
import app.di.network.AppDatabaseFactory;
import app.di.network.ContactUsServiceFactory;
import app.di.network.ForgottenPasswordServiceFactory;
import app.di.network.HttpClientFactory;
import app.di.network.InitEntityFactory;
import app.di.network.InitServiceFactory;
import app.di.network.LoginServiceFactory;
import app.di.network.MoshiFactory;
import app.di.network.ProfileApiFactory;
import app.di.network.RetrofitFactory;
import app.di.network.SignupApiFactory;
import app.di.network.StopListProviderFactory;
import app.data.address.AddressDatabase;
import app.di.network.UserServiceFactory;
import app.di.util.EncryptedStringCache;
import app.di.util.SingletonHolderFactory;
import app.inject.InstanceProvider;
import app.inject.LazyProvider;
import app.inject.SetProvider;
import app.location.LocationRepository;

import com.fentarix.buses.common.base.BaseActivity;
import com.fentarix.buses.common.base.BaseApplication;
import com.fentarix.buses.common.base.BaseApplicationMembersInjector;
import com.fentarix.buses.common.base.BaseFragmentMembersInjector;
import com.fentarix.buses.common.base.ViewModelActivity;
import com.fentarix.buses.common.base.ViewModelActivityMembersInjector;
import com.fentarix.buses.common.base.ViewModelFragment;
import com.fentarix.buses.common.base.ViewModelFragmentMembersInjector;
import com.fentarix.buses.common.util.KmlStyleConverter;
import com.fentarix.buses.common.util.LocationObservable;
import com.fentarix.buses.common.util.LocationProviderFactory;
import com.fentarix.buses.common.util.SessionManagerFactory;
import com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsViewModel;
import com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsViewModelFactory;
import com.fentarix.buses.onboarding.OnboardingViewModel;
import com.fentarix.buses.onboarding.OnboardingViewModelFactory;
import com.fentarix.buses.signin.accesslocation.AllowLocationViewModel;
import com.fentarix.buses.signin.accesslocation.AllowLocationViewModelFactory;
import com.fentarix.buses.signin.login.CreateAccountViewModel;
import com.fentarix.buses.signin.login.CreateAccountViewModel_Factory;
import com.fentarix.buses.signin.login.LoginViewModel;
import com.fentarix.buses.signin.login.LoginViewModel_Factory;
import com.fentarix.buses.signin.login.activateaccount.ActivateAccountViewModel;
import com.fentarix.buses.signin.login.activateaccount.ActivateAccountViewModel_Factory;
import com.fentarix.buses.signin.login.addname.AddNameViewModel;
import com.fentarix.buses.signin.login.addname.AddNameViewModel_Factory;
import com.fentarix.buses.signin.login.choosepassword.ChoosePasswordViewModel;
import com.fentarix.buses.signin.login.choosepassword.ChoosePasswordViewModel_Factory;
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordViewModel;
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordViewModel_Factory;
import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsViewModel;
import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsViewModelFactory;
import com.fentarix.buses.whatsnew.WhatsNewViewModel;
import com.fentarix.buses.whatsnew.WhatsNewViewModelFactory;
import com.fentarix.data.account.contactus.SupportDetailsService;
import com.fentarix.data.account.forgottenpassword.ForgottenPasswordApi;
import com.fentarix.data.account.login.AuthApi;
import com.fentarix.data.account.signup.SignUpService;
import com.fentarix.data.account.user.UserApi;
import com.fentarix.data.common.network.adapter.LocalDateTimeAdapter;
import com.fentarix.data.common.network.adapter.LocalDateTimeAdapterFactory;
import com.fentarix.data.init.InitApi;
import com.fentarix.data.account.user.UserStore;
import com.fentarix.data.stop.StopEntity;
import com.fentarix.data.init.model.InitEntity;
import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.account.AccountStatusSource;
import com.fentarix.domain.account.AccountUseCaseFactory;
import com.fentarix.domain.account.ActivateAccountUseCase;
import com.fentarix.domain.account.ContactUsFormUseCaseFactory;
import com.fentarix.domain.account.ContactUsUseCaseFactory;
import com.fentarix.domain.account.ForgottenPasswordUseCase;
import com.fentarix.domain.account.LoginUseCase;
import com.fentarix.domain.account.LoginUseCaseFactory;
import com.fentarix.domain.account.LogoutUseCaseFactory;
import com.fentarix.domain.account.ResendActivationUseCase;
import com.fentarix.domain.account.SignUpUseCase;
import com.fentarix.domain.account.SignUpUseCaseFactory;
import com.fentarix.domain.account.WalletUseCaseFactory;
import com.fentarix.domain.common.BusOperator;
import com.fentarix.domain.common.InitDataPreferences;
import com.fentarix.domain.common.PreferencesStore;
import com.fentarix.domain.common.rx.ReactiveProvider;
import com.fentarix.domain.wallet.WalletDefaultFactory;
import com.fentarix.domain.wallet.WalletSingletonFactory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.squareup.moshi.Moshi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import io.reactivex.Single;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The application's component, written out by hand the way Dagger would generate it for
 * {@link AppComponent}: it builds each binding through the project's factories, keeps the
 * singletons, and hands Activities and Fragments their members through the subcomponents.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * One module instance, handed to every factory here that takes a module (address database, user
   * store, ticket and stop data, journey stores, my places), so all of them are built from the
   * same object.
   */
  private final app.di.network.ApplicationModule databaseModule = new app.di.network.ApplicationModule();
  /**
   * Holds the application given to build(). contextProvider reads it through a method reference,
   * and CartViewModel's factory takes it too.
   */
  private Provider<BaseApplication> applicationProvider;
  /**
   * The Context behind every Android-facing binding: preferences, string storage, the location and
   * Places clients, the geocoder, the databases and the view models that ask for it.
   */
  private Provider<Context> contextProvider;
  /**
   * Like the other provider fields, this is set once inside initialize() or initializeScreens()
   * while the constructor runs and is null until its line is reached. Where an earlier line needs
   * a field assigned further down, that field is reached through a lambda.
   */
  private Provider<PreferencesStore> preferencesStoreProvider;
  /**
   * Read only by the environment-store factory below.
   */
  private Provider<StringPreferences> stringPreferencesProvider;
  private Provider<BuildType> buildTypeProvider;
  /**
   * The bus operator binding, read by the session interceptor and by the splash, profile and
   * engineering-mode view models.
   */
  private Provider<BusOperator> busOperatorProvider;
  private Provider<FusedLocationProviderClient> fusedLocationClientProvider;
  private Provider<Geocoder> geocoderProvider;
  private Provider<KmlStyleConverter> kmlStyleConverterProvider;
  private Provider<PlacesClient> placesClientProvider;
  /**
   * A String derived from the preferences store; its only reader is the init-entity factory.
   */
  private Provider<String> initFileNameProvider;
  /**
   * Passed to every view-model factory in viewModels().
   */
  private Provider<ReactiveProvider> reactiveProvider;
  /**
   * Read by the Retrofit factory and by the engineering-mode view model.
   */
  private Provider<EnvironmentStore> environmentStoreProvider;
  private Provider<EncryptedStringCache> encryptedStringCacheProvider;
  private Provider<LocalDateTimeAdapter> localDateTimeAdapterProvider;
  private Provider<Moshi> moshiProvider;
  /**
   * The interceptor set assembled in initialize(). A second, one-element interceptor set is built
   * inline where the HTTP client is created and is not kept in a field.
   */
  private Provider<Set<Interceptor>> interceptorsProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<AuthApi> authApiProvider;
  private Provider<UserApi> userApiProvider;
  private Provider<SignUpService> signUpServiceProvider;
  private Provider<SupportDetailsService> supportDetailsServiceProvider;
  private Provider<ForgottenPasswordApi> forgottenPasswordApiProvider;
  /**
   * The stop list as an RxJava Single, built from the Context and Moshi; the address database is
   * its only consumer.
   */
  private Provider<Single<List<StopEntity>>> stopEntitiesProvider;
  /**
   * Backs the user store, ticket and stop data, the data-layer wallet repository, both journey
   * stores, my places and the local cart, so many bindings depend on it.
   */
  private Provider<AddressDatabase> addressDatabaseProvider;
  private Provider<UserStore> userStoreProvider;
  private Provider<InitApi> initApiProvider;
  private Provider<TicketsApi> ticketsApiProvider;
  private Provider<StopApi> stopApiProvider;
  private Provider<WalletApi> walletApiProvider;
  private Provider<CustomerApi> customerApiProvider;
  private Provider<TicketRepository> ticketRepositoryProvider;
  private Provider<StopRepository> stopRepositoryProvider;
  /**
   * Two wallet repositories of different types: this data-layer one reads the address database,
   * and the domain one on the next line is built on top of it.
   */
  private Provider<com.fentarix.data.wallet.WalletRepository> dataWalletRepositoryProvider;
  private Provider<WalletRepository> walletRepositoryProvider;
  /**
   * Built from the wallet repository, which is itself built from this stream, so the stream
   * reaches the wallet repository through a deferred lambda.
   */
  private Provider<StateStream> stateStreamProvider;
  private Provider<NullableFlags> nullableFlagsProvider;
  private Provider<SettingsResolver> settingsResolverProvider;
  private Provider<CustomerRepository> customerRepositoryProvider;
  private Provider<UserStateStreams> userStateStreamsProvider;
  /**
   * Built from the Context, Moshi and the string from initFileNameProvider; read only by the init
   * repository.
   */
  private Provider<Single<InitEntity>> initEntityProvider;
  private Provider<InitDataPreferences> initDataPreferencesProvider;
  private Provider<InitRepository> initRepositoryProvider;
  private Provider<DensityInitLoader> densityInitLoaderProvider;
  private Provider<AccountManager> accountManagerProvider;
  private Provider<LoginUseCase> loginUseCaseProvider;
  private Provider<SignUpUseCase> signUpUseCaseProvider;
  private Provider<ActivateAccountUseCase> activateAccountUseCaseProvider;
  private Provider<ResendActivationUseCase> resendActivationUseCaseProvider;
  private Provider<ForgottenPasswordUseCase> forgottenPasswordUseCaseProvider;
  private Provider<AccountStatusSource> accountStatusSourceProvider;
  private Provider<LocationObservable> locationObservableProvider;
  private Provider<LocationRepository> locationRepositoryProvider;
  private Provider<app.network.HealthApi> healthApiProvider;
  private Provider<com.fentarix.data.bus.BusService> busServiceProvider;
  private Provider<app.checkout.CheckoutApi> checkoutApiProvider;
  private Provider<app.payment.PaymentApi> paymentApiProvider;
  private Provider<app.cart.CartApi> cartApiProvider;
  private Provider<com.fentarix.data.journey.JourneyApi> journeyApiProvider;
  private Provider<com.fentarix.data.journey.JourneyStore> journeyStoreProvider;
  /**
   * Two JourneyRepository types from different packages. This one is built from the module and
   * address database and feeds the recent-journey repository; the next one combines the journey
   * API, its store and Moshi.
   */
  private Provider<app.journey.JourneyRepository> recentJourneyStoreProvider;
  private Provider<app.journey2.JourneyRepository> journeyRepositoryProvider;
  private Provider<app.places.data.MyPlacesRepository> myPlacesRepositoryProvider;
  private Provider<app.address.PlacesAddressRepository> placesAddressRepositoryProvider;
  private Provider<app.address.AddressMapper> addressMapperProvider;
  private Provider<app.geo.Geocoding> geocodingProvider;
  private Provider<app.geo.SvgBitmapRepository> svgBitmapRepositoryProvider;
  private Provider<app.geo.MapDataRepository> mapDataRepositoryProvider;
  /**
   * The recent-journey repository. The observe use case, the interactor, the favourites feed and
   * the favourites manager are all built from it.
   */
  private Provider<app.di.factories.network.RecentJourneyRepository> recentJourneyRepositoryProvider;
  private Provider<app.di.factories.network.ObserveRecentJourneysUseCase> observeRecentJourneysUseCaseProvider;
  private Provider<app.di.factories.network.RecentJourneyInteractor> recentJourneyInteractorProvider;
  private Provider<app.journey2.JourneyFetcher> journeyFetcherProvider;
  private Provider<app.stop.mapping.StopModelMapper> stopModelMapperProvider;
  private Provider<app.stop.mapping.StopListProvider> stopListProviderProvider;
  private Provider<app.stop.mapping.NearestStopFinder> nearestStopFinderProvider;
  private Provider<app.search.StopAddressSearcher> stopAddressSearcherProvider;
  private Provider<com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetListBuilder> bottomSheetListBuilderProvider;
  private Provider<app.di.factories.repository.FavoritesFeed> favoritesFeedProvider;
  private Provider<app.di.factories.repository.FavoritesManager> favoritesManagerProvider;
  private Provider<app.di.factories.search.MyPlacesIndexClearer> myPlacesIndexClearerProvider;
  private Provider<app.di.factories.search.MyPlacesListProvider> myPlacesListProviderProvider;
  private Provider<app.di.factories.session.StopDeparturesUseCase> stopDeparturesUseCaseProvider;
  private Provider<app.di.factories.storage.RecentSearchesProvider> recentSearchesProviderProvider;
  private Provider<app.di.factories.storage.RecentSearchDeleter> recentSearchDeleterProvider;
  private Provider<app.bus.nearby.BusQuery> busQueryProvider;
  /**
   * Two CartRepository types: the local one over the address database feeds both the app.cart2
   * cart repository on the next line and the promotion repository.
   */
  private Provider<app.cart.CartRepository> localCartRepositoryProvider;
  private Provider<app.cart2.CartRepository> cartRepositoryProvider;
  private Provider<app.cart2.PromotionRepository> promotionRepositoryProvider;
  private Provider<app.checkout2.CheckoutRepository> checkoutRepositoryProvider;
  private Provider<app.di.factories.settings.PaymentMethodsRepository> paymentMethodsRepositoryProvider;
  private Provider<app.di.factories.settings.PaymentMethodsUseCase> paymentMethodsUseCaseProvider;
  private Provider<com.fentarix.buses.cart.CartPaymentMethodProvider> cartPaymentMethodProviderProvider;
  private Provider<com.fentarix.buses.cart.checkout.PayUseCase> payUseCaseProvider;
  private Provider<com.fentarix.buses.cart.checkout.GooglePayCheckoutUseCase> googlePayCheckoutUseCaseProvider;
  private Provider<com.fentarix.buses.cart.CartTicketLoader> cartTicketLoaderProvider;
  private Provider<com.fentarix.buses.tickets.activation.state.TicketValidator> ticketValidatorProvider;
  private Provider<com.fentarix.buses.tickets.activation.state.TicketActivator> ticketActivatorProvider;
  private Provider<com.fentarix.buses.tickets.activation.state.TicketActivationStateBuilder> ticketActivationStateBuilderProvider;
  private Provider<com.fentarix.buses.tickets.purchase.base.CartSyncUseCase> cartSyncUseCaseProvider;
  private Provider<app.tickets.repo.JourneyTicketsProvider> journeyTicketsProviderProvider;
  private Provider<com.fentarix.buses.tickets.purchase.categories.TicketCategoryListBuilder> ticketCategoryListBuilderProvider;
  /**
   * A view model built outside viewModels() and handed as a dependency to the ticket categories,
   * products, zone selection, both zone options screens and ticket info view models.
   */
  private Provider<com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel> zonePurchaseViewModelProvider;
  private Provider<com.fentarix.buses.tickets.purchasedtickets.TicketListItemComposer> ticketListItemComposerProvider;
  private Provider<com.fentarix.buses.travel.ActiveTicketsUseCase> activeTicketsUseCaseProvider;
  private Provider<com.fentarix.buses.travel.directions.JourneyRouteItemsMapper> journeyRouteItemsMapperProvider;
  private Provider<com.fentarix.buses.travel.preview.JourneyPolylineComposer> journeyPolylineComposerProvider;
  private Provider<com.fentarix.domain.account.GetSupportDetailsUseCase> getSupportDetailsUseCaseProvider;
  private Provider<com.fentarix.domain.account.MarketingPreferencesUseCase> marketingPreferencesUseCaseProvider;
  private Provider<com.fentarix.domain.account.ChangeMyInformationUseCase> changeMyInformationUseCaseProvider;
  private Provider<com.fentarix.domain.account.ConfirmChangeEmailUseCase> confirmChangeEmailUseCaseProvider;
  private Provider<com.fentarix.buses.giftticket.ParcelableRecipientMapper> parcelableRecipientMapperProvider;
  /**
   * Read by injectActivity and injectFragment, and by three fragment entries that also pass it
   * through their own members injectors.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;
  /**
   * Both dispatching injectors are built from the maps below. The Fragment one goes to each
   * BaseActivity, and the Activity one goes to the application.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  /**
   * Private, so a component comes only from Builder.build(); all provider fields are assigned
   * before the constructor returns.
   */
  private AppComponentImpl(BaseApplication application) {
    initialize(application);
  }

  /**
   * Returns a new Builder on each call; nothing is shared between builders.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every core provider field in an order where each field passed on directly has already
   * been set. A field needed before its own assignment is passed inside a lambda, so its value is
   * read only when the lambda runs. Moving a line above a field it passes directly hands its
   * factory null. For a bound method reference such as contextProvider::get, it instead throws
   * NullPointerException at once.
   */
  private void initialize(BaseApplication application) {
    // Wraps the instance from the builder; every later Context-based binding leads back to this
    // one.
    applicationProvider = InstanceProvider.of(application);
    // applicationProvider::get evaluates applicationProvider at this point, so this line must
    // follow the one above.
    contextProvider = ContextFactory.create(applicationProvider::get);
    // The preferences store reaches much of the graph: the session interceptor, the account
    // manager, the ticket, stop, wallet and customer repositories, the cart and checkout bindings,
    // and many view models.
    preferencesStoreProvider = LazyProvider.create(CommonServiceFactory.create(contextProvider::get));
    stringPreferencesProvider = LazyProvider.create(StorageFactory.create(contextProvider::get));
    // Both factories here take no arguments, so these two bindings depend on nothing else in the
    // graph.
    buildTypeProvider = RepositoryFactory.create();
    busOperatorProvider = SettingsFactory.create();
    // The four Context-based clients below each take the Context through a bound method reference
    // on contextProvider.
    fusedLocationClientProvider = LazyProvider.create(LocationClientFactory.create(contextProvider::get));
    geocoderProvider = LazyProvider.create(GeocoderFactory.create(contextProvider::get));
    kmlStyleConverterProvider = LazyProvider.create(PreferencesFactory.create(contextProvider::get));
    placesClientProvider = LazyProvider.create(PlacesClientFactory.create(contextProvider::get));
    // The string comes from the preferences store, so the preferences-store line must come first;
    // the init-entity factory is its only reader.
    initFileNameProvider = ApiKeyFactory.create(preferencesStoreProvider::get);
    // AndroidUiThread::new is a constructor reference, so each time the factory calls it, a new
    // AndroidUiThread is made.
    reactiveProvider = DomainAdapterFactory.create(AndroidUiThread::new);
    // ComponentFactory receives the two providers themselves, so preferences and build type are
    // not read here. The field holds a bound method reference to that factory's get.
    environmentStoreProvider = ComponentFactory.create(stringPreferencesProvider, buildTypeProvider)::get;
    // The encrypted string cache comes from a shared holder instance and is read only by the
    // address database.
    encryptedStringCacheProvider = LazyProvider.create(SingletonHolderFactory.getInstance());
    // The LocalDateTimeAdapter used by Moshi on the next line; unlike its neighbours, it is not
    // wrapped in LazyProvider.
    localDateTimeAdapterProvider = LocalDateTimeAdapterFactory.getInstance();
    // Moshi is configured with that adapter and then reused by Retrofit, the stop list, the
    // address database, the init entity and the network journey repository.
    moshiProvider = LazyProvider.create(MoshiFactory.create(localDateTimeAdapterProvider::get));
    // Two interceptors: a session one from preferences and bus operator, and a config one from
    // user state. userStateStreamsProvider is assigned much later in this method, so it is reached
    // through a lambda. Writing userStateStreamsProvider::get here would throw
    // NullPointerException, because the field is still null when this line runs.
    interceptorsProvider = SetProvider.<Interceptor>builder(2, 0)
        .addProvider(SessionManagerFactory.create(preferencesStoreProvider, busOperatorProvider))
        .addProvider(ConfigProviderFactory.create(() -> userStateStreamsProvider.get()))
        .build();
    // The connectivity check sits on the network side: offline requests ask the cache first
    // (only-if-cached), and only a request that does go out is refused without a network.
    okHttpClientProvider = LazyProvider.create(HttpClientFactory.create(contextProvider::get,
        interceptorsProvider::get, SetProvider.<Interceptor>builder(1, 0)
            .addProvider(AppDatabaseFactory.create(contextProvider::get)).build()::get));
    // The base address comes from the environment store, and the client and Moshi come from the
    // fields above. All three are bound method references, so those fields must already be set.
    retrofitProvider = LazyProvider.create(RetrofitFactory.create(environmentStoreProvider::get,
        okHttpClientProvider::get, moshiProvider::get));
    // Every API binding from here on is created through retrofitProvider, either as the provider
    // itself or as retrofitProvider::get. In both forms Retrofit is obtained only when the factory
    // calls it, and each service is configured by the environment store, client and Moshi wired
    // above.
    authApiProvider = LazyProvider.create(LoginServiceFactory.create(retrofitProvider));
    userApiProvider = LazyProvider.create(UserServiceFactory.create(retrofitProvider));
    signUpServiceProvider = LazyProvider.create(SignupApiFactory.create(retrofitProvider::get));
    supportDetailsServiceProvider = LazyProvider.create(ContactUsServiceFactory.create(retrofitProvider));
    forgottenPasswordApiProvider = LazyProvider.create(ForgottenPasswordServiceFactory.create(retrofitProvider));
    stopEntitiesProvider = LazyProvider.create(StopListProviderFactory.create(contextProvider, moshiProvider));
    // The address database takes the shared module, Context, Moshi, encrypted string cache and
    // stop list, all passed as providers rather than values.
    addressDatabaseProvider = LazyProvider.create(DataSourceFactory.create(databaseModule, contextProvider,
        moshiProvider, encryptedStringCacheProvider, stopEntitiesProvider));
    // Not wrapped in LazyProvider: the factory from UserRepositoryFactory is used as the binding
    // directly.
    userStoreProvider = UserRepositoryFactory.create(databaseModule, addressDatabaseProvider);
    // The init API is the remote input to the init repository below.
    initApiProvider = LazyProvider.create(InitServiceFactory.create(retrofitProvider));
    initEntityProvider = LazyProvider.create(InitEntityFactory.create(contextProvider, moshiProvider,
        initFileNameProvider));
    // This ContextFactory is the domain one, a different class from the one that built
    // contextProvider; it yields InitDataPreferences from the Context provider.
    initDataPreferencesProvider = LazyProvider.create(
        com.fentarix.domain.common.ContextFactory.create(contextProvider));
    // The init repository joins the init API, a config from InitConfigFactory, the stored init
    // preferences and the init entity; the density init loader below is built on it.
    initRepositoryProvider = LazyProvider.create(InitializerFactory.create(initApiProvider,
        InitConfigFactory.getInstance(), initDataPreferencesProvider, initEntityProvider));
    // The density init loader is read by the splash, navigation, cart and edit-payment-methods
    // view models, and by the cart sync use case.
    densityInitLoaderProvider = LazyProvider.create(InitTaskFactory.create(contextProvider,
        initRepositoryProvider));
    // The account manager takes the five account APIs above, the preferences store, the user store
    // and two wallet instances. The account use cases, the user state streams and many view models
    // depend on it.
    accountManagerProvider = LazyProvider.create(AccountUseCaseFactory.create(signUpServiceProvider,
        authApiProvider, userApiProvider, supportDetailsServiceProvider, forgottenPasswordApiProvider,
        preferencesStoreProvider, userStoreProvider, WalletDefaultFactory.getInstance(),
        WalletSingletonFactory.getInstance()));
    // Each line's field type tells which use case it supplies. The factory names do not follow
    // those types: LoginUseCase comes from LogoutUseCaseFactory and ForgottenPasswordUseCase from
    // LoginUseCaseFactory. Look at the field when tracing a use case.
    loginUseCaseProvider = LogoutUseCaseFactory.create(accountManagerProvider);
    signUpUseCaseProvider = SignUpUseCaseFactory.create(accountManagerProvider);
    activateAccountUseCaseProvider = ContactUsUseCaseFactory.create(accountManagerProvider);
    resendActivationUseCaseProvider = WalletUseCaseFactory.create(accountManagerProvider);
    forgottenPasswordUseCaseProvider = LoginUseCaseFactory.create(accountManagerProvider);
    // The wallet repository and several view models take this field as a bound method reference,
    // so it has to be assigned here, before the first of them.
    accountStatusSourceProvider = ContactUsFormUseCaseFactory.create(accountManagerProvider);
    // The remaining APIs for tickets, stops, wallet and customer profile are built the same way as
    // the account APIs.
    ticketsApiProvider = LazyProvider.create(TicketServiceFactory.create(retrofitProvider));
    stopApiProvider = LazyProvider.create(StopApiFactory.create(retrofitProvider::get));
    walletApiProvider = LazyProvider.create(WalletServiceFactory.create(retrofitProvider));
    customerApiProvider = LazyProvider.create(ProfileApiFactory.create(retrofitProvider));
    // The wallet repository is passed as a lambda because it is itself built from
    // ticketRepositoryProvider; the lambda reads walletRepositoryProvider only when called, by
    // which time initialize has set it. The ticket database source comes from a fresh
    // TicketRepositoryFactory made inside the lambda, that is, when the repository is constructed.
    ticketRepositoryProvider = LazyProvider.create(() -> new TicketRepository(preferencesStoreProvider.get(),
        ticketsApiProvider.get(), TicketRepositoryFactory.create(databaseModule, addressDatabaseProvider).get(),
        () -> walletRepositoryProvider.get()));
    // Both mappers and both factory results are produced inside the lambda, when the repository is
    // constructed, not while initialize runs.
    stopRepositoryProvider = LazyProvider.create(() -> new StopRepository(new StopDepartureMapper(),
        new StopDatabaseMapper(), StopRepositoryFactory.getInstance().get(), stopApiProvider.get(),
        StopServiceFactory.create(databaseModule, addressDatabaseProvider).get(), preferencesStoreProvider.get()));
    // The wallet repository is reached through a lambda, since walletRepositoryProvider is still
    // null at this line and is assigned after it.
    stateStreamProvider = LazyProvider.create((Provider<StateStream>) ActivationInteractorFactory.create(
        () -> walletRepositoryProvider.get())::get);
    // The data-layer wallet repository, read by the domain wallet repository and directly by the
    // engineering-mode view model.
    dataWalletRepositoryProvider = com.fentarix.data.wallet.WalletRepositoryFactory.create(addressDatabaseProvider);
    // Takes ticketRepositoryProvider and stateStreamProvider, and both of them lead back here
    // through lambdas. This is the line that gives those lambdas a non-null field to read.
    walletRepositoryProvider = LazyProvider.create(WalletManagerFactory.create(preferencesStoreProvider,
        dataWalletRepositoryProvider, walletApiProvider,
        ticketRepositoryProvider, accountStatusSourceProvider::get, stateStreamProvider));
    // The flags feed the settings resolver and the engineering-mode view model.
    nullableFlagsProvider = LazyProvider.create(CommonSingletonFactory.getInstance());
    // The settings resolver combines the flags with the stored init preferences. Search, stop
    // details, cart, payment, ticketing and journey bindings all read it.
    settingsResolverProvider = LazyProvider.create(PaymentFactory.create(nullableFlagsProvider,
        initDataPreferencesProvider));
    // The user state streams are built from this repository, so this line reaches them through a
    // lambda; passing userStateStreamsProvider directly here would hand the factory null.
    customerRepositoryProvider = LazyProvider.create(CustomerFactory.create(preferencesStoreProvider,
        customerApiProvider, CustomerDefaultFactory.getInstance(), () -> userStateStreamsProvider.get(),
        settingsResolverProvider));
    // Closes the cycle with the customer repository. From here on userStateStreamsProvider is
    // non-null, which the lambdas in the interceptor set and in the customer repository rely on
    // when they run.
    userStateStreamsProvider = LazyProvider.create((Provider<UserStateStreams>) ProfileUseCaseFactory.create(
        accountManagerProvider, customerRepositoryProvider, stateStreamProvider)::get);
    // Built from the Context and the fused location client.
    locationObservableProvider = LazyProvider.create(LocationProviderFactory.create(contextProvider,
        fusedLocationClientProvider));
    // This SettingsFactory is the one in app.location, not the one behind busOperatorProvider.
    locationRepositoryProvider = LazyProvider.create(
        app.location.SettingsFactory.create(locationObservableProvider));
    // Must run after every line above. It passes the account manager, user state streams, wallet
    // repository and settings resolver on directly, and they would be null if it ran earlier.
    initializeScreens();
    // viewModels() runs only when this lambda does, not at this line, and each run builds a fresh
    // map of view-model factories.
    viewModelFactoryProvider = LazyProvider.create(() -> new ViewModelFactory(viewModels()));
    // The Fragment injector's map comes from fragmentInjectors() when the lambda runs. The second,
    // string-keyed map is empty, so lookup uses the class map only.
    fragmentInjectorProvider = LazyProvider.create(() ->
        DispatchingAndroidInjector_Factory.newInstance(fragmentInjectors(), new HashMap<>()));
    // Same pattern for Activities; this injector is what inject(BaseApplication) hands to the
    // application.
    activityInjectorProvider = LazyProvider.create(() ->
        DispatchingAndroidInjector_Factory.newInstance(activityInjectors(), new HashMap<>()));
  }

  /**
   * Assigns the feature bindings: extra APIs, journey, places and geo data, stop searching,
   * favourites, cart and checkout, payment methods, ticket activation and purchase, travel, and
   * the remaining account use cases. It relies on initialize having set the core fields first.
   * Within it, each field passed on directly is assigned above its first use.
   */
  private void initializeScreens() {
    // The service from RouteServiceFactory, typed HealthApi, is what the SVG bitmap and map data
    // repositories below are built on.
    healthApiProvider = LazyProvider.create(app.di.network.RouteServiceFactory.create(retrofitProvider));
    busServiceProvider = LazyProvider.create(app.di.network.BusServiceFactory.create(retrofitProvider));
    checkoutApiProvider = LazyProvider.create(app.di.network.CardServiceFactory.create(retrofitProvider));
    // Factories here take either retrofitProvider or retrofitProvider::get; both hand over a way
    // to reach Retrofit rather than a Retrofit instance.
    paymentApiProvider = LazyProvider.create(app.di.network.ServiceRepositoryFactory.create(retrofitProvider::get));
    cartApiProvider = LazyProvider.create(app.di.network.PaymentServiceFactory.create(retrofitProvider));
    journeyApiProvider = LazyProvider.create(app.di.network.JourneyServiceFactory2.create(retrofitProvider::get));
    // Two journey stores over the same module and address database; neither is wrapped in
    // LazyProvider.
    journeyStoreProvider = app.di.network.JourneyServiceFactory.create(databaseModule, addressDatabaseProvider);
    recentJourneyStoreProvider = app.di.network.ProfileServiceFactory.create(databaseModule, addressDatabaseProvider);
    // The network journey repository, built from the journey API, its store and Moshi. The
    // fetcher, the journey tickets provider, the ticket categories builder, zone purchase and
    // several view models use it.
    journeyRepositoryProvider = LazyProvider.create(app.journey2.JourneyFactory.create(journeyApiProvider, journeyStoreProvider, moshiProvider));
    myPlacesRepositoryProvider = app.di.network.ApiProviderFactory.create(databaseModule, addressDatabaseProvider);
    // Combines the Places client, the init preferences and the my-places repository, each through
    // a bound method reference, so all three fields must already be set, as they are above.
    placesAddressRepositoryProvider = LazyProvider.create(app.address.PlacesHelperFactory.create(placesClientProvider::get,
        initDataPreferencesProvider::get, myPlacesRepositoryProvider::get));
    // The address mapper and the geocoding binding are used as their factories return them,
    // without LazyProvider.
    addressMapperProvider = app.address.PlacesBuilderFactory.getInstance();
    geocodingProvider = app.geo.GeocoderFactory.create(geocoderProvider);
    svgBitmapRepositoryProvider = LazyProvider.create(app.geo.ContextRepositoryFactory.create(contextProvider, healthApiProvider,
        initDataPreferencesProvider));
    // Map data comes from the same HealthApi binding plus the KML style converter and the init
    // preferences.
    mapDataRepositoryProvider = LazyProvider.create(app.geo.LocationRepositoryFactory.create(healthApiProvider,
        kmlStyleConverterProvider, initDataPreferencesProvider));
    recentJourneyRepositoryProvider = LazyProvider.create(app.di.factories.network.ApiServiceFactory.create(recentJourneyStoreProvider));
    // The observe use case and the interactor on the next line both come from the one
    // recent-journey repository binding.
    observeRecentJourneysUseCaseProvider = app.di.factories.network.ClientFactory.create(recentJourneyRepositoryProvider);
    recentJourneyInteractorProvider = app.di.factories.network.NetworkFactory.create(recentJourneyRepositoryProvider);
    journeyFetcherProvider = app.journey2.JourneyRouterFactory.create(journeyRepositoryProvider);
    // A constructor reference: each get() makes a new StopModelMapper, and nothing here keeps one.
    stopModelMapperProvider = app.stop.mapping.StopModelMapper::new;
    // Each get() builds a new StopListProvider with the stop repository and a new mapper; the map
    // view model is its only consumer.
    stopListProviderProvider = () -> new app.stop.mapping.StopListProvider(stopRepositoryProvider.get(),
        stopModelMapperProvider.get());
    // Also built anew on each get(); the stop departures use case and the map view model each ask
    // for one.
    nearestStopFinderProvider = () -> new app.stop.mapping.NearestStopFinder(stopRepositoryProvider.get(),
        stopModelMapperProvider.get());
    // Gathers five bindings each time it is built; the map and search view models use it.
    stopAddressSearcherProvider = () -> new app.search.StopAddressSearcher(stopRepositoryProvider.get(),
        stopModelMapperProvider.get(), placesAddressRepositoryProvider.get(), addressMapperProvider.get(),
        settingsResolverProvider.get());
    // A new BottomSheetListBuilder on each get(), for the map and search view models.
    bottomSheetListBuilderProvider = com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetListBuilder::new;
    // The favourites feed and manager take the same three bindings: stops, places addresses and
    // recent journeys.
    favoritesFeedProvider = app.di.factories.repository.RemoteServiceFactory.create(stopRepositoryProvider,
        placesAddressRepositoryProvider, recentJourneyRepositoryProvider);
    favoritesManagerProvider = app.di.factories.repository.RepositoryFactory.create(stopRepositoryProvider,
        placesAddressRepositoryProvider, recentJourneyRepositoryProvider);
    // My-places clearing and listing both work from the stop repository and the places address
    // repository.
    myPlacesIndexClearerProvider = app.di.factories.search.SearchFactory.create(stopRepositoryProvider,
        placesAddressRepositoryProvider);
    myPlacesListProviderProvider = app.di.factories.search.SearchResultFactory.create(stopRepositoryProvider,
        placesAddressRepositoryProvider);
    // Stop departures use the stop repository and the nearest-stop finder. The finder arrives as
    // its lambda provider, so each get() of it builds a new finder.
    stopDeparturesUseCaseProvider = app.di.factories.session.SessionFactory.create(stopRepositoryProvider, nearestStopFinderProvider);
    // Recent searches draw on both stops and places, each with its own mapper; deletion, on the
    // next statement, needs only the two repositories.
    recentSearchesProviderProvider = app.di.factories.storage.CacheStoreFactory.create(stopRepositoryProvider,
        stopModelMapperProvider, placesAddressRepositoryProvider, addressMapperProvider);
    recentSearchDeleterProvider = app.di.factories.storage.StorageFactory.create(stopRepositoryProvider,
        placesAddressRepositoryProvider);
    // busServiceProvider::get binds the field that was set at the start of this method.
    busQueryProvider = app.bus.nearby.BusFactory.create(busServiceProvider::get);
    // The local cart repository sits on the address database and feeds both the app.cart2 cart
    // repository and the promotion repository.
    localCartRepositoryProvider = LazyProvider.create(app.cart.RepositoryFactory.create(addressDatabaseProvider));
    // This ViewModelFactory is the app.cart2 class, not the one that builds view models in this
    // component. It assembles the cart repository from the Context, preferences, cart API, a
    // command handler, the local cart and a view-state builder.
    cartRepositoryProvider = LazyProvider.create(app.cart2.ViewModelFactory.create(contextProvider::get, preferencesStoreProvider::get,
        cartApiProvider::get, app.cart2.CommandHandlerFactory.getInstance()::get, localCartRepositoryProvider::get,
        app.cart2.ViewStateBuilderFactory.getInstance()::get));
    promotionRepositoryProvider = LazyProvider.create(app.cart2.ListenerFactory.create(localCartRepositoryProvider::get));
    // Checkout takes the promotion repository as a bound method reference, so the promotion line
    // must stay above this one.
    checkoutRepositoryProvider = LazyProvider.create(app.checkout2.PresenterFactory.create(preferencesStoreProvider::get,
        checkoutApiProvider::get, promotionRepositoryProvider::get));
    // The payment methods repository is the base for the use case on the next statement, for both
    // checkout use cases and for the edit-payment-methods view model.
    paymentMethodsRepositoryProvider = LazyProvider.create(app.di.factories.settings.SettingsStoreFactory.create(
        preferencesStoreProvider, paymentApiProvider, app.di.factories.settings.SettingsFactory.getInstance()));
    paymentMethodsUseCaseProvider = app.di.factories.settings.SettingsViewFactory.create(paymentMethodsRepositoryProvider);
    // The cart payment method provider draws on the preferences store, Context, settings resolver,
    // account manager and customer repository.
    cartPaymentMethodProviderProvider = com.fentarix.buses.cart.CartCoordinatorFactory.create(preferencesStoreProvider, contextProvider,
        settingsResolverProvider, accountManagerProvider, customerRepositoryProvider);
    // Paying takes payment methods, checkout, the cart and the wallet repository. The checkout use
    // case on the next statement takes the same first three, without the wallet.
    payUseCaseProvider = com.fentarix.buses.cart.checkout.CartCheckoutFactory.create(paymentMethodsRepositoryProvider,
        checkoutRepositoryProvider, cartRepositoryProvider, walletRepositoryProvider);
    googlePayCheckoutUseCaseProvider = com.fentarix.buses.cart.checkout.CartPricingFactory.create(paymentMethodsRepositoryProvider,
        checkoutRepositoryProvider, cartRepositoryProvider);
    cartTicketLoaderProvider = com.fentarix.buses.cart.CartSummaryViewModelFactory.create(ticketRepositoryProvider);
    // Validation uses the wallet repository, the account manager and the Context. The activator
    // below wraps the validator together with the state stream and the wallet repository.
    ticketValidatorProvider = com.fentarix.buses.tickets.activation.state.ActivationHelperFactory.create(walletRepositoryProvider,
        accountManagerProvider, contextProvider);
    ticketActivatorProvider = com.fentarix.buses.tickets.activation.state.WalletActivationPresenterFactory.create(
        ticketValidatorProvider, stateStreamProvider, walletRepositoryProvider);
    // Taken from EmptyActivationFactory.getInstance() without LazyProvider; read by the ticket
    // activation and ticket info view models.
    ticketActivationStateBuilderProvider = com.fentarix.buses.tickets.activation.state.EmptyActivationFactory.getInstance();
    // Passes userStateStreamsProvider and densityInitLoaderProvider directly, which works only
    // because initialize assigned both before calling this method.
    cartSyncUseCaseProvider = com.fentarix.buses.tickets.purchase.base.TicketPurchaseBaseFactory.create(preferencesStoreProvider,
        ticketRepositoryProvider, cartRepositoryProvider, userStateStreamsProvider, densityInitLoaderProvider);
    // A new JourneyTicketsProvider on each get(), from the network journey repository and the
    // ticket repository; only the category list builder uses it.
    journeyTicketsProviderProvider = () -> new app.tickets.repo.JourneyTicketsProvider(journeyRepositoryProvider.get(),
        ticketRepositoryProvider.get());
    // The category list builder needs seven bindings, including the SVG bitmap repository and the
    // journey tickets provider from just above.
    ticketCategoryListBuilderProvider = com.fentarix.buses.tickets.purchase.categories.TicketCategoriesFactory.create(
        contextProvider, initDataPreferencesProvider, svgBitmapRepositoryProvider, journeyTicketsProviderProvider,
        journeyRepositoryProvider, cartRepositoryProvider, ticketRepositoryProvider);
    // Built from tickets, journeys, SVG bitmaps and map data; the ticketing view models all
    // receive this one binding.
    zonePurchaseViewModelProvider = LazyProvider.create(com.fentarix.buses.tickets.purchase.zones.TicketPurchaseFactory.create(
        ticketRepositoryProvider, journeyRepositoryProvider, svgBitmapRepositoryProvider, mapDataRepositoryProvider));
    ticketListItemComposerProvider = com.fentarix.buses.tickets.purchasedtickets.PurchasedTicketsHelperFactory.create(settingsResolverProvider);
    // Active tickets combine the network journey repository with the wallet repository.
    activeTicketsUseCaseProvider = com.fentarix.buses.travel.TravelComponentFactory.create(journeyRepositoryProvider, walletRepositoryProvider);
    journeyRouteItemsMapperProvider = com.fentarix.buses.travel.directions.DirectionsStateFactory.create(stopRepositoryProvider);
    journeyPolylineComposerProvider = com.fentarix.buses.travel.preview.PreviewStateFactory.create(contextProvider);
    // As with the account use cases in initialize, the field type tells which use case each line
    // supplies; the four factory names do not match their types.
    getSupportDetailsUseCaseProvider = com.fentarix.domain.account.SessionUseCaseFactory.create(accountManagerProvider);
    marketingPreferencesUseCaseProvider = com.fentarix.domain.account.PasswordUseCaseFactory.create(accountManagerProvider);
    changeMyInformationUseCaseProvider = com.fentarix.domain.account.UserSettingsUseCaseFactory.create(accountManagerProvider);
    confirmChangeEmailUseCaseProvider = com.fentarix.domain.account.ForgottenPasswordUseCaseFactory.create(accountManagerProvider);
    // The recipient mapper is used only by the add-gift-recipient view model.
    parcelableRecipientMapperProvider = com.fentarix.buses.giftticket.GiftTicketFactory.getInstance();
  }

  /**
   * Builds a new map from view-model class to provider each time it is called. Each put creates
   * its factory at that moment from the current field values, and ViewModelFactory receives the
   * finished map.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
    // A HashMap keyed by class: putting the same class twice keeps only the later provider.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new HashMap<>();
    // Each value is a bound ::get on a factory made here, so a ViewModel is created only when
    // ViewModelFactory calls that get. For SplashViewModel, that call gives the splash factory
    // nine bindings, from the density init loader through to reactiveProvider. reactiveProvider is
    // the last argument of every factory in this map.
    map.put(SplashViewModel.class, SplashViewModelFactory.create(densityInitLoaderProvider,
        ticketRepositoryProvider, preferencesStoreProvider, initApiProvider, stopRepositoryProvider,
        stateStreamProvider, busOperatorProvider, accountManagerProvider, reactiveProvider)::get);
    // Onboarding and what's-new need only the preferences store besides reactiveProvider.
    map.put(OnboardingViewModel.class, OnboardingViewModelFactory.create(preferencesStoreProvider,
        reactiveProvider)::get);
    map.put(WhatsNewViewModel.class, WhatsNewViewModelFactory.create(preferencesStoreProvider,
        reactiveProvider)::get);
    map.put(AllowLocationViewModel.class, AllowLocationViewModelFactory.create(
        locationRepositoryProvider, reactiveProvider)::get);
    // Login pairs the account manager with the loginUseCaseProvider field, whichever factory made
    // it, plus the init preferences.
    map.put(LoginViewModel.class, LoginViewModel_Factory.create(accountManagerProvider,
        loginUseCaseProvider, initDataPreferencesProvider, reactiveProvider)::get);
    // These three factories take only reactiveProvider.
    map.put(CreateAccountViewModel.class, CreateAccountViewModel_Factory.create(reactiveProvider)::get);
    map.put(AddNameViewModel.class, AddNameViewModel_Factory.create(reactiveProvider)::get);
    map.put(ChoosePasswordViewModel.class, ChoosePasswordViewModel_Factory.create(reactiveProvider)::get);
    // Terms and conditions takes the sign-up use case along with the init preferences.
    map.put(TermsAndConditionsViewModel.class, TermsAndConditionsViewModelFactory.create(
        signUpUseCaseProvider, initDataPreferencesProvider, reactiveProvider)::get);
    // Account activation takes both the activate and the resend use cases.
    map.put(ActivateAccountViewModel.class, ActivateAccountViewModel_Factory.create(
        accountManagerProvider, activateAccountUseCaseProvider, resendActivationUseCaseProvider,
        reactiveProvider)::get);
    map.put(ForgottenPasswordViewModel.class, ForgottenPasswordViewModel_Factory.create(
        forgottenPasswordUseCaseProvider, reactiveProvider)::get);
    map.put(RouteOptionsViewModel.class, RouteOptionsViewModelFactory.create(reactiveProvider)::get);
    map.put(com.fentarix.buses.giftticket.addgiftrecipient.AddGiftRecipientViewModel.class, com.fentarix.buses.giftticket.addgiftrecipient.AddGiftRecipientViewModelFactory.create(walletRepositoryProvider, accountManagerProvider, parcelableRecipientMapperProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.giftticket.confirmgiftrecipient.ConfirmGiftRecipientViewModel.class, com.fentarix.buses.giftticket.confirmgiftrecipient.ConfirmGiftRecipientViewModelFactory.create(walletRepositoryProvider, accountManagerProvider, reactiveProvider)::get);
    // accountStatusSourceProvider is passed as ::get here and in the other view models that use
    // it, binding the field already set in initialize.
    map.put(com.fentarix.buses.navigation.NavigationViewModel.class, com.fentarix.buses.navigation.NavigationViewModelFactory.create(densityInitLoaderProvider, preferencesStoreProvider, journeyRepositoryProvider, walletRepositoryProvider, ticketRepositoryProvider, accountStatusSourceProvider::get, userStateStreamsProvider, initDataPreferencesProvider, reactiveProvider)::get);
    // The map view model has the longest dependency list in this map: twenty bindings.
    map.put(com.fentarix.buses.journeyplanner.MapViewModel.class, com.fentarix.buses.journeyplanner.MapViewModelFactory.create(stopListProviderProvider, favoritesFeedProvider, observeRecentJourneysUseCaseProvider, stopAddressSearcherProvider, nearestStopFinderProvider, stopDeparturesUseCaseProvider, favoritesManagerProvider, recentJourneyInteractorProvider, recentSearchesProviderProvider, recentSearchDeleterProvider, bottomSheetListBuilderProvider, myPlacesListProviderProvider, myPlacesIndexClearerProvider, busQueryProvider, settingsResolverProvider, placesAddressRepositoryProvider, preferencesStoreProvider, locationRepositoryProvider, geocodingProvider, reactiveProvider)::get);
    // Stop details needs only the stop repository and the settings resolver besides
    // reactiveProvider.
    map.put(com.fentarix.buses.journeyplanner.stopdetails.StopDetailsViewModel.class, com.fentarix.buses.journeyplanner.stopdetails.StopDetailsViewModelFactory.create(stopRepositoryProvider, settingsResolverProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.journeyplanner.selectroute.SelectRouteViewModel.class, com.fentarix.buses.journeyplanner.selectroute.SelectRouteViewModelFactory.create(journeyFetcherProvider, recentJourneyInteractorProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.journeyplanner.selectroute.search.SearchViewModel.class, com.fentarix.buses.journeyplanner.selectroute.search.SearchViewModelFactory.create(stopAddressSearcherProvider, favoritesManagerProvider, favoritesFeedProvider, recentSearchesProviderProvider, locationRepositoryProvider, bottomSheetListBuilderProvider, geocodingProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationViewModel.class, com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationViewModelFactory.create(geocodingProvider, locationRepositoryProvider, placesAddressRepositoryProvider, settingsResolverProvider, reactiveProvider)::get);
    // The profile view model is the only one here that takes the cart sync use case.
    map.put(com.fentarix.buses.profile.ProfileViewModel.class, com.fentarix.buses.profile.ProfileViewModelFactory.create(userStateStreamsProvider, accountManagerProvider, accountStatusSourceProvider::get, initDataPreferencesProvider, cartSyncUseCaseProvider, preferencesStoreProvider, busOperatorProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.profile.myplaces.MyPlacesViewModel.class, com.fentarix.buses.profile.myplaces.MyPlacesViewModelFactory.create(myPlacesListProviderProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.profile.myplaces.myplacesdetail.MyPlacesDetailViewModel.class, com.fentarix.buses.profile.myplaces.myplacesdetail.MyPlacesDetailViewModelFactory.create(myPlacesListProviderProvider, myPlacesIndexClearerProvider, reactiveProvider)::get);
    // The account screens from here on take the use cases built from the account manager at the
    // end of initializeScreens.
    map.put(com.fentarix.buses.profile.myaccount.MyAccountViewModel.class, com.fentarix.buses.profile.myaccount.MyAccountViewModelFactory.create(accountManagerProvider, marketingPreferencesUseCaseProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.profile.myaccount.changeemail.ChangeEmailViewModel.class, com.fentarix.buses.profile.myaccount.changeemail.ChangeEmailViewModelFactory.create(changeMyInformationUseCaseProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.profile.myaccount.changeemail.ConfirmEmailViewModel.class, com.fentarix.buses.profile.myaccount.changeemail.ConfirmEmailViewModelFactory.create(confirmChangeEmailUseCaseProvider, changeMyInformationUseCaseProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.profile.myaccount.changepassword.ChangePasswordViewModel.class, com.fentarix.buses.profile.myaccount.changepassword.ChangePasswordViewModelFactory.create(changeMyInformationUseCaseProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.profile.myaccount.changename.ChangeNameViewModel.class, com.fentarix.buses.profile.myaccount.changename.ChangeNameViewModelFactory.create(changeMyInformationUseCaseProvider, accountManagerProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.profile.contactus.ContactUsViewModel.class, com.fentarix.buses.profile.contactus.ContactUsViewModelFactory.create(initDataPreferencesProvider, getSupportDetailsUseCaseProvider, reactiveProvider)::get);
    // Among the view models, engineering mode alone receives the environment store, the nullable
    // flags and the data-layer wallet repository.
    map.put(com.fentarix.buses.profile.engineeringmode.EngineeringModeViewModel.class, com.fentarix.buses.profile.engineeringmode.EngineeringModeViewModelFactory.create(settingsResolverProvider, nullableFlagsProvider, preferencesStoreProvider, ticketRepositoryProvider, userStateStreamsProvider, environmentStoreProvider, busOperatorProvider, dataWalletRepositoryProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.profile.about.AboutAppViewModel.class, com.fentarix.buses.profile.about.AboutAppViewModelFactory.create(initDataPreferencesProvider, reactiveProvider)::get);
    // The cart view model is the only one given the application itself, through
    // applicationProvider.
    map.put(com.fentarix.buses.cart.CartViewModel.class, com.fentarix.buses.cart.CartViewModelFactory.create(cartRepositoryProvider, settingsResolverProvider, accountManagerProvider, payUseCaseProvider, googlePayCheckoutUseCaseProvider, cartTicketLoaderProvider, cartPaymentMethodProviderProvider, promotionRepositoryProvider, ticketRepositoryProvider, densityInitLoaderProvider, applicationProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.cart.promocode.PromoCodeViewModel.class, com.fentarix.buses.cart.promocode.PromoCodeViewModelFactory.create(cartRepositoryProvider, promotionRepositoryProvider, reactiveProvider)::get);
    // Both payment-method screens use the payment methods use case and the customer repository.
    // Only the edit screen also gets the repository and the density init loader.
    map.put(com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsViewModel.class, com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsViewModelFactory.create(contextProvider, customerRepositoryProvider, paymentMethodsRepositoryProvider, paymentMethodsUseCaseProvider, preferencesStoreProvider, settingsResolverProvider, densityInitLoaderProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodViewModel.class, com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodViewModelFactory.create(paymentMethodsUseCaseProvider, customerRepositoryProvider, preferencesStoreProvider, initDataPreferencesProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.CardDetailsViewModel.class, com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.CardDetailsViewModelFactory.create(reactiveProvider)::get);
    // The activation state builder goes to this view model and to ticket info only.
    map.put(com.fentarix.buses.tickets.activation.TicketActivationViewModel.class, com.fentarix.buses.tickets.activation.TicketActivationViewModelFactory.create(walletRepositoryProvider, ticketActivatorProvider, accountManagerProvider, ticketActivationStateBuilderProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.tickets.activation.singleactivation.TicketSingleActivationViewModel.class, com.fentarix.buses.tickets.activation.singleactivation.TicketSingleActivationViewModelFactory.create(walletRepositoryProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.tickets.activation.multiactivation.TicketMultiActivationViewModel.class, com.fentarix.buses.tickets.activation.multiactivation.TicketMultiActivationViewModelFactory.create(walletRepositoryProvider, ticketActivatorProvider, reactiveProvider)::get);
    // The ticket purchase, zone and ticket info screens below receive
    // zonePurchaseViewModelProvider, so they all read through the same binding.
    map.put(com.fentarix.buses.tickets.purchase.categories.TicketCategoriesViewModel.class, com.fentarix.buses.tickets.purchase.categories.TicketCategoriesViewModelFactory.create(ticketRepositoryProvider, ticketCategoryListBuilderProvider, zonePurchaseViewModelProvider, settingsResolverProvider, cartRepositoryProvider, locationRepositoryProvider, accountManagerProvider, accountStatusSourceProvider::get, userStateStreamsProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.tickets.purchase.products.TicketProductsViewModel.class, com.fentarix.buses.tickets.purchase.products.TicketProductsViewModelFactory.create(contextProvider, ticketRepositoryProvider, cartRepositoryProvider, journeyRepositoryProvider, zonePurchaseViewModelProvider, locationRepositoryProvider, settingsResolverProvider, accountManagerProvider, accountStatusSourceProvider::get, userStateStreamsProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneViewModel.class, com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneViewModelFactory.create(cartRepositoryProvider, zonePurchaseViewModelProvider, locationRepositoryProvider, settingsResolverProvider, accountManagerProvider, accountStatusSourceProvider::get, userStateStreamsProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoViewModel.class, com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoViewModelFactory.create(zonePurchaseViewModelProvider, settingsResolverProvider, locationRepositoryProvider, geocodingProvider, placesAddressRepositoryProvider, preferencesStoreProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsViewModel.class, com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsViewModelFactory.create(zonePurchaseViewModelProvider, settingsResolverProvider, locationRepositoryProvider, geocodingProvider, placesAddressRepositoryProvider, preferencesStoreProvider, reactiveProvider)::get);
    // Purchased tickets takes twelve bindings, among them the ticket activator that the activation
    // and ticket info screens also get.
    map.put(com.fentarix.buses.tickets.purchasedtickets.PurchasedTicketsViewModel.class, com.fentarix.buses.tickets.purchasedtickets.PurchasedTicketsViewModelFactory.create(walletRepositoryProvider, ticketListItemComposerProvider, ticketActivatorProvider, accountManagerProvider, ticketRepositoryProvider, cartRepositoryProvider, journeyRepositoryProvider, locationRepositoryProvider, settingsResolverProvider, accountStatusSourceProvider::get, userStateStreamsProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoViewModel.class, com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoViewModelFactory.create(walletRepositoryProvider, zonePurchaseViewModelProvider, ticketActivatorProvider, ticketActivationStateBuilderProvider, settingsResolverProvider, locationRepositoryProvider, geocodingProvider, placesAddressRepositoryProvider, preferencesStoreProvider, reactiveProvider)::get);
    // Journey preview and directions share the active tickets, route items and polyline bindings;
    // only preview also takes the wallet repository.
    map.put(com.fentarix.buses.travel.preview.JourneyPreviewViewModel.class, com.fentarix.buses.travel.preview.JourneyPreviewViewModelFactory.create(journeyRepositoryProvider, walletRepositoryProvider, activeTicketsUseCaseProvider, journeyRouteItemsMapperProvider, journeyPolylineComposerProvider, settingsResolverProvider, locationRepositoryProvider, stopRepositoryProvider, favoritesManagerProvider, accountManagerProvider, geocodingProvider, placesAddressRepositoryProvider, preferencesStoreProvider, reactiveProvider)::get);
    map.put(com.fentarix.buses.travel.directions.JourneyDirectionsViewModel.class,
        com.fentarix.buses.travel.directions.JourneyDirectionsViewModelFactory.create(journeyRepositoryProvider,
        activeTicketsUseCaseProvider, journeyRouteItemsMapperProvider, journeyPolylineComposerProvider,
        accountManagerProvider, settingsResolverProvider, locationRepositoryProvider, stopRepositoryProvider,
        favoritesManagerProvider, geocodingProvider, placesAddressRepositoryProvider, preferencesStoreProvider,
        reactiveProvider)::get);
    // The map is not stored, so each call to viewModels() returns a new one.
    return map;
  }

  /**
   * Maps each Activity class to a provider of an injector factory. Each provider returns a builder
   * lambda that ignores the Activity it is given. The builder returns a subcomponent whose
   * injection method is injectActivity, sometimes followed by extra members for that screen.
   * DispatchingAndroidInjector looks up the Activity's exact class, so a class not listed here
   * cannot be injected.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // A worked path for an AboutAppActivity: the provider yields the builder, and the builder
    // yields the subcomponent. Injecting the Activity then runs injectActivity, which sets the
    // Fragment injector and, for a ViewModelActivity, the ViewModelFactory.
    map.put(com.fentarix.buses.profile.about.AboutAppActivity.class, () ->
        (app.di.activity.AboutAppSubcomponent.Builder) activity -> (app.di.activity.AboutAppSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.signin.login.activateaccount.ActivateAccountActivity.class, () ->
        (app.di.activity.ActivateAccountSubcomponent.Builder) activity -> (app.di.activity.ActivateAccountSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.signin.login.addname.AddNameActivity.class, () ->
        (app.di.activity.AddNameSubcomponent.Builder) activity -> (app.di.activity.AddNameSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodActivity.class, () ->
        (app.di.activity.AddPaymentMethodSubcomponent.Builder) activity -> (app.di.activity.AddPaymentMethodSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.myaccount.infoactivities.AgeInfoActivity.class, () ->
        (app.di.activity.AgeInfoSubcomponent.Builder) activity -> (app.di.activity.AgeInfoSubcomponent) this::injectActivity);
    // Runs the common injection first, then sets the preferences store and the location repository
    // on the Activity through its members injector.
    map.put(com.fentarix.buses.signin.accesslocation.AllowLocationActivity.class, () ->
        (app.di.activity.AllowLocationSubcomponent.Builder) activity -> (app.di.activity.AllowLocationSubcomponent) instance -> {
          injectActivity(instance);
          com.fentarix.buses.signin.accesslocation.AllowLocationActivityMembersInjector.injectAppPreferences(instance, preferencesStoreProvider.get());
          com.fentarix.buses.signin.accesslocation.AllowLocationActivityMembersInjector.injectLocationPermissionChecker(instance,
              locationRepositoryProvider.get());
        });
    map.put(com.fentarix.buses.cart.CartActivity.class, () ->
        (app.di.activity.CartSubcomponent.Builder) activity -> (app.di.activity.CartSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.myaccount.changeemail.ChangeEmailActivity.class, () ->
        (app.di.activity.ChangeEmailSubcomponent.Builder) activity -> (app.di.activity.ChangeEmailSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.myaccount.changename.ChangeNameActivity.class, () ->
        (app.di.activity.ChangeNameSubcomponent.Builder) activity -> (app.di.activity.ChangeNameSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.myaccount.changepassword.ChangePasswordActivity.class, () ->
        (app.di.activity.ChangePasswordSubcomponent.Builder) activity -> (app.di.activity.ChangePasswordSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationActivity.class, () ->
        (app.di.activity.ChooseLocationSubcomponent.Builder) activity -> (app.di.activity.ChooseLocationSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.signin.login.choosepassword.ChoosePasswordActivity.class, () ->
        (app.di.activity.ChoosePasswordSubcomponent.Builder) activity -> (app.di.activity.ChoosePasswordSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.contactus.ContactUsActivity.class, () ->
        (app.di.activity.ContactUsSubcomponent.Builder) activity -> (app.di.activity.ContactUsSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsActivity.class, () ->
        (app.di.activity.EditPaymentMethodsSubcomponent.Builder) activity -> (app.di.activity.EditPaymentMethodsSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.engineeringmode.EngineeringModeActivity.class, () ->
        (app.di.activity.EngineeringModeSubcomponent.Builder) activity -> (app.di.activity.EngineeringModeSubcomponent) this::injectActivity);
    // After the common injection, also gets the preferences store and the account manager.
    map.put(com.fentarix.buses.signin.firstsignin.FirstSigninActivity.class, () ->
        (app.di.activity.FirstSigninSubcomponent.Builder) activity -> (app.di.activity.FirstSigninSubcomponent) instance -> {
          injectActivity(instance);
          com.fentarix.buses.signin.firstsignin.FirstSigninMembersInjector.injectAppPreferences(instance, preferencesStoreProvider.get());
          com.fentarix.buses.signin.firstsignin.FirstSigninMembersInjector.injectAccountRepository(instance, accountManagerProvider.get());
        });
    map.put(com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivity.class, () ->
        (app.di.activity.ForgottenPasswordSubcomponent.Builder) activity -> (app.di.activity.ForgottenPasswordSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.giftticket.GiftTicketActivity.class, () ->
        (app.di.activity.GiftTicketSubcomponent.Builder) activity -> (app.di.activity.GiftTicketSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.travel.preview.JourneyPreviewActivity.class, () ->
        (app.di.activity.JourneyPreviewSubcomponent.Builder) activity -> (app.di.activity.JourneyPreviewSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.license.LicenseActivity.class, () ->
        (app.di.activity.LicenseSubcomponent.Builder) activity -> (app.di.activity.LicenseSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.myaccount.MyAccountActivity.class, () ->
        (app.di.activity.MyAccountSubcomponent.Builder) activity -> (app.di.activity.MyAccountSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.myplaces.myplacesdetail.MyPlacesDetailActivity.class, () ->
        (app.di.activity.MyPlacesDetailSubcomponent.Builder) activity -> (app.di.activity.MyPlacesDetailSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.myplaces.MyPlacesActivity.class, () ->
        (app.di.activity.MyPlacesSubcomponent.Builder) activity -> (app.di.activity.MyPlacesSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.navigation.NavigationActivity.class, () ->
        (app.di.activity.NavigationSubcomponent.Builder) activity -> (app.di.activity.NavigationSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.onboarding.OnboardingActivity.class, () ->
        (app.di.activity.OnboardingSubcomponent.Builder) activity -> (app.di.activity.OnboardingSubcomponent) this::injectActivity);
    // The licenses member is filled from the init preferences binding.
    map.put(com.fentarix.buses.profile.license.OpCoLicensesActivity.class, () ->
        (app.di.activity.OpCoLicensesSubcomponent.Builder) activity -> (app.di.activity.OpCoLicensesSubcomponent) instance -> {
          injectActivity(instance);
          com.fentarix.buses.profile.license.OpCoLicensesActivityMembersInjector.injectLicenses(instance, initDataPreferencesProvider.get());
        });
    map.put(com.fentarix.buses.profile.myaccount.infoactivities.PromotionsInfoActivity.class, () ->
        (app.di.activity.PromotionsInfoSubcomponent.Builder) activity -> (app.di.activity.PromotionsInfoSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsActivity.class, () ->
        (app.di.activity.RouteOptionsSubcomponent.Builder) activity -> (app.di.activity.RouteOptionsSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.journeyplanner.selectroute.search.SearchActivity.class, () ->
        (app.di.activity.SearchSubcomponent.Builder) activity -> (app.di.activity.SearchSubcomponent) this::injectActivity);
    // Gets the preferences store as its extra member.
    map.put(com.fentarix.buses.signin.selectopco.SelectOpCoActivity.class, () ->
        (app.di.activity.SelectOpCoSubcomponent.Builder) activity -> (app.di.activity.SelectOpCoSubcomponent) instance -> {
          injectActivity(instance);
          com.fentarix.buses.signin.selectopco.SelectOpCoActivityMembersInjector.injectCommonDependency(instance, preferencesStoreProvider.get());
        });
    map.put(com.fentarix.buses.journeyplanner.selectroute.SelectRouteActivity.class, () ->
        (app.di.activity.SelectRouteSubcomponent.Builder) activity -> (app.di.activity.SelectRouteSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneActivity.class, () ->
        (app.di.activity.SelectZoneSubcomponent.Builder) activity -> (app.di.activity.SelectZoneSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.signin.login.SigninActivity.class, () ->
        (app.di.activity.SigninSubcomponent.Builder) activity -> (app.di.activity.SigninSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.splash.SplashActivity.class, () ->
        (app.di.activity.SplashSubcomponent.Builder) activity -> (app.di.activity.SplashSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.journeyplanner.stopdetails.StopDetailsActivity.class, () ->
        (app.di.activity.StopDetailsSubcomponent.Builder) activity -> (app.di.activity.StopDetailsSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsActivity.class, () ->
        (app.di.activity.TermsAndConditionsSubcomponent.Builder) activity -> (app.di.activity.TermsAndConditionsSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextActivity.class, () ->
        (app.di.activity.TermsAndConditionsTextSubcomponent.Builder) activity -> (app.di.activity.TermsAndConditionsTextSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.tickets.activation.TicketActivationActivity.class, () ->
        (app.di.activity.TicketActivationSubcomponent.Builder) activity -> (app.di.activity.TicketActivationSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.tickets.purchase.categories.TicketCategoriesActivity.class, () ->
        (app.di.activity.TicketCategoriesSubcomponent.Builder) activity -> (app.di.activity.TicketCategoriesSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoActivity.class, () ->
        (app.di.activity.TicketInfoSubcomponent.Builder) activity -> (app.di.activity.TicketInfoSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.tickets.purchase.products.TicketsProductsActivity.class, () ->
        (app.di.activity.TicketsProductsSubcomponent.Builder) activity -> (app.di.activity.TicketsProductsSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.profile.myaccount.infoactivities.TravelInfoActivity.class, () ->
        (app.di.activity.TravelInfoSubcomponent.Builder) activity -> (app.di.activity.TravelInfoSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.paymentmethods.addpaymentmethod.visacheckout.VisaCheckoutActivity.class, () ->
        (app.di.activity.VisaCheckoutSubcomponent.Builder) activity -> (app.di.activity.VisaCheckoutSubcomponent) this::injectActivity);
    // After the common injection, also sets the preferences store.
    map.put(com.fentarix.buses.whatsnew.WhatsNewActivity.class, () ->
        (app.di.activity.WhatsNewSubcomponent.WhatsNewActivitySubcomponent) activity -> (app.di.activity.WhatsNewSubcomponent) instance -> {
          injectActivity(instance);
          com.fentarix.buses.whatsnew.WhatsNewActivityMembersInjector.injectCommonDomain(instance, preferencesStoreProvider.get());
        });
    map.put(com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoActivity.class, () ->
        (app.di.activity.ZoneOptionsInfoSubcomponent.Builder) activity -> (app.di.activity.ZoneOptionsInfoSubcomponent) this::injectActivity);
    map.put(com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsActivity.class, () ->
        (app.di.activity.ZoneOptionsSubcomponent.Builder) activity -> (app.di.activity.ZoneOptionsSubcomponent) this::injectActivity);
    return map;
  }

  /**
   * The Fragment counterpart of activityInjectors(). Each builder ignores the Fragment it is given
   * and returns a subcomponent that runs injectFragment, and a few entries add their own members.
   * injectActivity hands the resulting injector to every BaseActivity, so a Fragment's class must
   * appear here for that injector to handle it.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // A plain entry: the cart fragment gets only what injectFragment gives it.
    map.put(com.fentarix.buses.cart.CartFragment.class, () ->
        (com.fentarix.buses.cart.CartSubcomponent.Builder) fragment -> (com.fentarix.buses.cart.CartSubcomponent) this::injectFragment);
    // injectFragment runs first and sets the factory only for a ViewModelFragment. This entry then
    // passes the ViewModelFactory to the fragment's own members injector in any case.
    map.put(com.fentarix.buses.cart.promocode.PromoCodeFragment.class, () ->
        (com.fentarix.buses.cart.promocode.PromoCodeSubcomponent.Builder) fragment -> (com.fentarix.buses.cart.promocode.PromoCodeSubcomponent) instance -> {
          injectFragment(instance);
          com.fentarix.buses.cart.promocode.PromoCodeFragmentMembersInjector.injectMessages(instance, viewModelFactoryProvider.get());
        });
    map.put(com.fentarix.buses.giftticket.addgiftrecipient.AddGiftRecipientFragment.class, () ->
        (com.fentarix.buses.giftticket.AddGiftRecipientSubcomponent.AddGiftRecipientSubcomponentBuilder) fragment -> (com.fentarix.buses.giftticket.AddGiftRecipientSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.giftticket.confirmgiftrecipient.ConfirmGiftRecipientFragment.class, () ->
        (com.fentarix.buses.giftticket.ConfirmGiftRecipientSubcomponent.ConfirmGiftRecipientSubcomponentBuilder) fragment -> (com.fentarix.buses.giftticket.ConfirmGiftRecipientSubcomponent) this::injectFragment);
    // MapFragment is keyed here under the JourneyPlannerSubcomponent types and gets only
    // injectFragment.
    map.put(com.fentarix.buses.journeyplanner.MapFragment.class, () ->
        (com.fentarix.buses.journeyplanner.JourneyPlannerSubcomponent.JourneyPlannerSubcomponentBuilder) fragment -> (com.fentarix.buses.journeyplanner.JourneyPlannerSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationFragment.class, () ->
        (com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationSubcomponent.Builder) fragment -> (com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.journeyplanner.selectroute.SelectRouteFragment.class, () ->
        (com.fentarix.buses.journeyplanner.selectroute.SelectRouteSubcomponent.Builder) fragment -> (com.fentarix.buses.journeyplanner.selectroute.SelectRouteSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsFragment.class, () ->
        (com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsSubcomponent.Builder) fragment -> (com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.journeyplanner.selectroute.search.SearchFragment.class, () ->
        (com.fentarix.buses.journeyplanner.selectroute.search.SearchSubcomponent.Builder) fragment -> (com.fentarix.buses.journeyplanner.selectroute.search.SearchSubcomponent) this::injectFragment);
    // Each injection gives the Fragment a new PolylineComposer, created here rather than taken
    // from the graph.
    map.put(com.fentarix.buses.journeyplanner.stopdetails.StopDetailsFragment.class, () ->
        (com.fentarix.buses.journeyplanner.stopdetails.StopDetailsSubcomponent.Builder) fragment -> (com.fentarix.buses.journeyplanner.stopdetails.StopDetailsSubcomponent) instance -> {
          injectFragment(instance);
          com.fentarix.buses.journeyplanner.stopdetails.StopDetailsMembersInjector.injectViewModel(instance,
              new com.fentarix.buses.journeyplanner.stopdetails.PolylineComposer());
        });
    map.put(com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodFragment.class, () ->
        (com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodSubcomponent.Builder) fragment -> (com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.CardBillingAddressFragment.class, () ->
        (com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.AddCardSubcomponent.Builder) fragment -> (com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.AddCardSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.CardDetailsFragment.class, () ->
        (com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.CardDetailsSubcomponent.Builder) fragment -> (com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.CardDetailsSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsFragment.class, () ->
        (com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsSubcomponent.Builder) fragment -> (com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.ProfileFragment.class, () ->
        (com.fentarix.buses.profile.ProfileSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.ProfileSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.about.AboutAppFragment.class, () ->
        (com.fentarix.buses.profile.about.AboutAppSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.about.AboutAppSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.contactus.ContactUsFragment.class, () ->
        (com.fentarix.buses.profile.contactus.ContactUsSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.contactus.ContactUsSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.engineeringmode.EngineeringModeFragment.class, () ->
        (com.fentarix.buses.profile.engineeringmode.EngineeringModeSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.engineeringmode.EngineeringModeSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.myaccount.MyAccountFragment.class, () ->
        (com.fentarix.buses.profile.myaccount.MyAccountSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.myaccount.MyAccountSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.myaccount.changeemail.ChangeEmailFragment.class, () ->
        (com.fentarix.buses.profile.myaccount.changeemail.ChangeEmailFragmentSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.myaccount.changeemail.ChangeEmailFragmentSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.myaccount.changeemail.ConfirmEmailFragment.class, () ->
        (com.fentarix.buses.profile.myaccount.changeemail.ConfirmEmailFragmentSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.myaccount.changeemail.ConfirmEmailFragmentSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.myaccount.changename.ChangeNameFragment.class, () ->
        (com.fentarix.buses.profile.myaccount.changename.ChangeNameFragmentSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.myaccount.changename.ChangeNameFragmentSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.myaccount.changepassword.ChangePasswordFragment.class, () ->
        (com.fentarix.buses.profile.myaccount.changepassword.ChangePasswordFragmentSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.myaccount.changepassword.ChangePasswordFragmentSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.myplaces.MyPlacesFragment.class, () ->
        (com.fentarix.buses.profile.myplaces.MyPlacesFragmentSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.myplaces.MyPlacesFragmentSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.profile.myplaces.myplacesdetail.MyPlacesDetailFragment.class, () ->
        (com.fentarix.buses.profile.myplaces.myplacesdetail.MyPlacesDetailFragmentSubcomponent.Builder) fragment -> (com.fentarix.buses.profile.myplaces.myplacesdetail.MyPlacesDetailFragmentSubcomponent) this::injectFragment);
    // CreateAccountFragment's entry uses the LoginActivitySubcomponent types; only the class key
    // decides which entry a Fragment gets.
    map.put(com.fentarix.buses.signin.login.CreateAccountFragment.class, () ->
        (com.fentarix.buses.signin.login.LoginActivitySubcomponent.Builder) fragment -> (com.fentarix.buses.signin.login.LoginActivitySubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.signin.login.LoginFragment.class, () ->
        (com.fentarix.buses.signin.login.LoginFragmentSubcomponent.Builder) fragment -> (com.fentarix.buses.signin.login.LoginFragmentSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.signin.login.activateaccount.ActivateAccountFragment.class, () ->
        (com.fentarix.buses.signin.login.activateaccount.ActivateAccountSubcomponent.Builder) fragment -> (com.fentarix.buses.signin.login.activateaccount.ActivateAccountSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.signin.login.addname.AddNameFragment.class, () ->
        (com.fentarix.buses.signin.login.addname.AddNameSubcomponent.Builder) fragment -> (com.fentarix.buses.signin.login.addname.AddNameSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.signin.login.choosepassword.ChoosePasswordFragment.class, () ->
        (com.fentarix.buses.signin.login.choosepassword.ChoosePasswordSubcomponent.Builder) fragment -> (com.fentarix.buses.signin.login.choosepassword.ChoosePasswordSubcomponent) this::injectFragment);
    // The three forgotten-password fragments each use a differently named subcomponent type, and
    // each still runs only injectFragment.
    map.put(com.fentarix.buses.signin.login.forgottenpassword.EmailEntryFragment.class, () ->
        (com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivitySubcomponent.Builder) fragment -> (com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivitySubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.signin.login.forgottenpassword.ResetNewPasswordFragment.class, () ->
        (com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordFragmentSubcomponent.Builder) fragment -> (com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordFragmentSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.signin.login.forgottenpassword.EnterCodeFragment.class, () ->
        (com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordSubcomponent.Builder) fragment -> (com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsFragment.class, () ->
        (com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsSubcomponent.TermsAndConditionsSubcomponentBuilder) fragment -> (com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextFragment.class, () ->
        (com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextSubcomponent.TermsAndConditionsTextSubcomponentBuilder) fragment -> (com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.tickets.activation.TicketActivationFragment.class, () ->
        (com.fentarix.buses.tickets.activation.TicketActivationSubcomponent.TicketActivationSubcomponentBuilder) fragment -> (com.fentarix.buses.tickets.activation.TicketActivationSubcomponent) this::injectFragment);
    // Like the single-activation entry below, sets the ViewModelFactory through the fragment's own
    // injector after injectFragment.
    map.put(com.fentarix.buses.tickets.activation.multiactivation.TicketMultiActivationFragment.class, () ->
        (com.fentarix.buses.tickets.activation.multiactivation.TicketMultiActivationSubcomponent.TicketMultiActivationSubcomponentBuilder) fragment -> (com.fentarix.buses.tickets.activation.multiactivation.TicketMultiActivationSubcomponent) instance -> {
          injectFragment(instance);
          com.fentarix.buses.tickets.activation.multiactivation.TicketMultiActivationInjector.injectViewModelFactory(instance,
              viewModelFactoryProvider.get());
        });
    map.put(com.fentarix.buses.tickets.activation.singleactivation.TicketSingleActivationFragment.class, () ->
        (com.fentarix.buses.tickets.activation.singleactivation.TicketSingleActivationSubcomponent.TicketSingleActivationSubcomponentBuilder) fragment -> (com.fentarix.buses.tickets.activation.singleactivation.TicketSingleActivationSubcomponent) instance -> {
          injectFragment(instance);
          com.fentarix.buses.tickets.activation.singleactivation.TicketSingleActivationInjector.injectViewModelFactory(instance,
              viewModelFactoryProvider.get());
        });
    map.put(com.fentarix.buses.tickets.purchase.categories.TicketCategoriesFragment.class, () ->
        (com.fentarix.buses.tickets.purchase.categories.TicketCategoriesSubcomponent.TicketCategoriesSubcomponentBuilder) fragment -> (com.fentarix.buses.tickets.purchase.categories.TicketCategoriesSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.tickets.purchase.products.TicketProductsFragment.class, () ->
        (com.fentarix.buses.tickets.purchase.products.TicketProductsSubcomponent.TicketProductsSubcomponentBuilder) fragment -> (com.fentarix.buses.tickets.purchase.products.TicketProductsSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsFragment.class, () ->
        (com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsSubcomponent.Builder) fragment -> (com.fentarix.buses.tickets.purchase.zones.info.zoneoptions.ZoneOptionsSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoFragment.class, () ->
        (com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoSubcomponent.Builder) fragment -> (com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneFragment.class, () ->
        (com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneSubcomponent.Builder) fragment -> (com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.tickets.purchasedtickets.PurchasedTicketsFragment.class, () ->
        (com.fentarix.buses.tickets.purchasedtickets.PurchasedTicketsSubcomponent.Builder) fragment -> (com.fentarix.buses.tickets.purchasedtickets.PurchasedTicketsSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoFragment.class, () ->
        (com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoSubcomponent.Builder) fragment -> (com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.travel.directions.JourneyDirectionsFragment.class, () ->
        (com.fentarix.buses.travel.directions.DirectionsSubcomponent.Builder) fragment -> (com.fentarix.buses.travel.directions.DirectionsSubcomponent) this::injectFragment);
    map.put(com.fentarix.buses.travel.preview.JourneyPreviewFragment.class, () ->
        (com.fentarix.buses.travel.preview.PreviewSubcomponent.Builder) fragment -> (com.fentarix.buses.travel.preview.PreviewSubcomponent) this::injectFragment);
    return map;
  }

  /** What every BaseActivity gets: the fragment injector, and a ViewModelActivity its factory. */
  private void injectActivity(BaseActivity instance) {
    // The map from fragmentInjectors() is built inside that provider's lambda, so it comes into
    // being when the lambda runs, not at construction.
    BaseFragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The instanceof test limits the cast: a BaseActivity that is not a ViewModelActivity gets no
    // ViewModelFactory here.
    if (instance instanceof ViewModelActivity) {
      ViewModelActivityMembersInjector.injectMessages((ViewModelActivity<?>) instance,
          viewModelFactoryProvider.get());
    }
  }

  /**
   * Gives a ViewModelFragment the ViewModelFactory and leaves any other Fragment untouched;
   * entries that need more add it after calling this.
   */
  private void injectFragment(Fragment instance) {
    if (instance instanceof ViewModelFragment) {
      ViewModelFragmentMembersInjector.injectMessages((ViewModelFragment<?>) instance,
          viewModelFactoryProvider.get());
    }
  }

  @Override
  public void inject(BaseApplication application) {
    // The application's entry point. It receives the Activity injector, which Activity injection
    // goes through, so this must run before any Activity is injected.
    BaseApplicationMembersInjector.injectActivityInjector(application, activityInjectorProvider.get());
  }

  /**
   * Collects the application and builds the component from it; build() passes whatever
   * setApplication last stored, or null if it was never called.
   */
  private static final class Builder implements AppComponent.Builder {
    private BaseApplication application;

    /**
     * The module argument is not kept; nothing in this component reads an AppModule.
     */
    @Override
    public AppComponent.Builder setModule(AppModule module) {
      return this;
    }

    @Override
    public AppComponent.Builder setApplication(BaseApplication application) {
      // A later call replaces the earlier application; only the value present when build() runs is
      // used.
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      // Each call makes a separate component with its own provider fields, so two calls yield two
      // independent graphs.
      return new AppComponentImpl(application);
    }
  }
}
