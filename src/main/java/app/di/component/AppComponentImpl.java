package app.di.component;

import android.app.Activity;
import android.content.Context;
import android.location.Geocoder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.auth.state.StateStream;
import app.auth.state.UserStateStreams;
import app.di.activity.SplashSubcomponent;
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
import com.fentarix.buses.splash.SplashActivity;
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
import app.di.activity.ActivateAccountSubcomponent;
import app.di.activity.AddNameSubcomponent;
import app.di.activity.AgeInfoSubcomponent;
import app.di.activity.AllowLocationSubcomponent;
import app.di.activity.ChoosePasswordSubcomponent;
import app.di.activity.ForgottenPasswordSubcomponent;
import app.di.activity.LicenseSubcomponent;
import app.di.activity.OnboardingSubcomponent;
import app.di.activity.PromotionsInfoSubcomponent;
import app.di.activity.RouteOptionsSubcomponent;
import app.di.activity.SelectOpCoSubcomponent;
import app.di.activity.SigninSubcomponent;
import app.di.activity.TermsAndConditionsSubcomponent;
import app.di.activity.TermsAndConditionsTextSubcomponent;
import app.di.activity.TravelInfoSubcomponent;
import app.di.activity.VisaCheckoutSubcomponent;
import app.di.activity.WhatsNewSubcomponent;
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
import com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsActivity;
import com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsFragment;
import com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsViewModel;
import com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsViewModelFactory;
import com.fentarix.buses.onboarding.OnboardingActivity;
import com.fentarix.buses.onboarding.OnboardingViewModel;
import com.fentarix.buses.onboarding.OnboardingViewModelFactory;
import com.fentarix.buses.paymentmethods.addpaymentmethod.visacheckout.VisaCheckoutActivity;
import com.fentarix.buses.profile.license.LicenseActivity;
import com.fentarix.buses.profile.myaccount.infoactivities.AgeInfoActivity;
import com.fentarix.buses.profile.myaccount.infoactivities.PromotionsInfoActivity;
import com.fentarix.buses.profile.myaccount.infoactivities.TravelInfoActivity;
import com.fentarix.buses.signin.accesslocation.AllowLocationActivity;
import com.fentarix.buses.signin.accesslocation.AllowLocationActivityMembersInjector;
import com.fentarix.buses.signin.accesslocation.AllowLocationViewModel;
import com.fentarix.buses.signin.accesslocation.AllowLocationViewModelFactory;
import com.fentarix.buses.signin.login.CreateAccountFragment;
import com.fentarix.buses.signin.login.CreateAccountViewModel;
import com.fentarix.buses.signin.login.CreateAccountViewModel_Factory;
import com.fentarix.buses.signin.login.LoginActivitySubcomponent;
import com.fentarix.buses.signin.login.LoginFragment;
import com.fentarix.buses.signin.login.LoginFragmentSubcomponent;
import com.fentarix.buses.signin.login.LoginViewModel;
import com.fentarix.buses.signin.login.LoginViewModel_Factory;
import com.fentarix.buses.signin.login.SigninActivity;
import com.fentarix.buses.signin.login.activateaccount.ActivateAccountActivity;
import com.fentarix.buses.signin.login.activateaccount.ActivateAccountFragment;
import com.fentarix.buses.signin.login.activateaccount.ActivateAccountViewModel;
import com.fentarix.buses.signin.login.activateaccount.ActivateAccountViewModel_Factory;
import com.fentarix.buses.signin.login.addname.AddNameActivity;
import com.fentarix.buses.signin.login.addname.AddNameFragment;
import com.fentarix.buses.signin.login.addname.AddNameViewModel;
import com.fentarix.buses.signin.login.addname.AddNameViewModel_Factory;
import com.fentarix.buses.signin.login.choosepassword.ChoosePasswordActivity;
import com.fentarix.buses.signin.login.choosepassword.ChoosePasswordFragment;
import com.fentarix.buses.signin.login.choosepassword.ChoosePasswordViewModel;
import com.fentarix.buses.signin.login.choosepassword.ChoosePasswordViewModel_Factory;
import com.fentarix.buses.signin.login.forgottenpassword.EmailEntryFragment;
import com.fentarix.buses.signin.login.forgottenpassword.EnterCodeFragment;
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivity;
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordActivitySubcomponent;
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordFragmentSubcomponent;
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordViewModel;
import com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordViewModel_Factory;
import com.fentarix.buses.signin.login.forgottenpassword.ResetNewPasswordFragment;
import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsActivity;
import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsFragment;
import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsViewModel;
import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsViewModelFactory;
import com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextActivity;
import com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextFragment;
import com.fentarix.buses.signin.selectopco.SelectOpCoActivity;
import com.fentarix.buses.signin.selectopco.SelectOpCoActivityMembersInjector;
import com.fentarix.buses.whatsnew.WhatsNewActivity;
import com.fentarix.buses.whatsnew.WhatsNewActivityMembersInjector;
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
  private final app.di.network.ApplicationModule databaseModule = new app.di.network.ApplicationModule();
  private Provider<BaseApplication> applicationProvider;
  private Provider<Context> contextProvider;
  private Provider<PreferencesStore> preferencesStoreProvider;
  private Provider<StringPreferences> stringPreferencesProvider;
  private Provider<BuildType> buildTypeProvider;
  private Provider<BusOperator> busOperatorProvider;
  private Provider<FusedLocationProviderClient> fusedLocationClientProvider;
  private Provider<Geocoder> geocoderProvider;
  private Provider<KmlStyleConverter> kmlStyleConverterProvider;
  private Provider<PlacesClient> placesClientProvider;
  private Provider<String> initFileNameProvider;
  private Provider<ReactiveProvider> reactiveProvider;
  private Provider<EnvironmentStore> environmentStoreProvider;
  private Provider<EncryptedStringCache> encryptedStringCacheProvider;
  private Provider<LocalDateTimeAdapter> localDateTimeAdapterProvider;
  private Provider<Moshi> moshiProvider;
  private Provider<Set<Interceptor>> interceptorsProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<AuthApi> authApiProvider;
  private Provider<UserApi> userApiProvider;
  private Provider<SignUpService> signUpServiceProvider;
  private Provider<SupportDetailsService> supportDetailsServiceProvider;
  private Provider<ForgottenPasswordApi> forgottenPasswordApiProvider;
  private Provider<Single<List<StopEntity>>> stopEntitiesProvider;
  private Provider<AddressDatabase> addressDatabaseProvider;
  private Provider<UserStore> userStoreProvider;
  private Provider<InitApi> initApiProvider;
  private Provider<TicketsApi> ticketsApiProvider;
  private Provider<StopApi> stopApiProvider;
  private Provider<WalletApi> walletApiProvider;
  private Provider<CustomerApi> customerApiProvider;
  private Provider<TicketRepository> ticketRepositoryProvider;
  private Provider<StopRepository> stopRepositoryProvider;
  private Provider<WalletRepository> walletRepositoryProvider;
  private Provider<StateStream> stateStreamProvider;
  private Provider<NullableFlags> nullableFlagsProvider;
  private Provider<SettingsResolver> settingsResolverProvider;
  private Provider<CustomerRepository> customerRepositoryProvider;
  private Provider<UserStateStreams> userStateStreamsProvider;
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
  private Provider<ViewModelFactory> viewModelFactoryProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private AppComponentImpl(BaseApplication application) {
    initialize(application);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(BaseApplication application) {
    applicationProvider = InstanceProvider.of(application);
    contextProvider = ContextFactory.create(applicationProvider::get);
    preferencesStoreProvider = LazyProvider.create(CommonServiceFactory.create(contextProvider::get));
    stringPreferencesProvider = LazyProvider.create(StorageFactory.create(contextProvider::get));
    buildTypeProvider = RepositoryFactory.create();
    busOperatorProvider = SettingsFactory.create();
    fusedLocationClientProvider = LazyProvider.create(LocationClientFactory.create(contextProvider::get));
    geocoderProvider = LazyProvider.create(GeocoderFactory.create(contextProvider::get));
    kmlStyleConverterProvider = LazyProvider.create(PreferencesFactory.create(contextProvider::get));
    placesClientProvider = LazyProvider.create(PlacesClientFactory.create(contextProvider::get));
    initFileNameProvider = ApiKeyFactory.create(preferencesStoreProvider::get);
    reactiveProvider = DomainAdapterFactory.create(AndroidUiThread::new);
    environmentStoreProvider = ComponentFactory.create(stringPreferencesProvider, buildTypeProvider)::get;
    encryptedStringCacheProvider = LazyProvider.create(SingletonHolderFactory.getInstance());
    localDateTimeAdapterProvider = LocalDateTimeAdapterFactory.getInstance();
    moshiProvider = LazyProvider.create(MoshiFactory.create(localDateTimeAdapterProvider::get));
    interceptorsProvider = SetProvider.<Interceptor>builder(3, 0)
        .addProvider(AppDatabaseFactory.create(contextProvider::get))
        .addProvider(SessionManagerFactory.create(preferencesStoreProvider, busOperatorProvider))
        .addProvider(ConfigProviderFactory.create(() -> userStateStreamsProvider.get()))
        .build();
    okHttpClientProvider = LazyProvider.create(HttpClientFactory.create(contextProvider::get,
        interceptorsProvider::get, SetProvider.<Interceptor>empty()::get));
    retrofitProvider = LazyProvider.create(RetrofitFactory.create(environmentStoreProvider::get,
        okHttpClientProvider::get, moshiProvider::get));
    authApiProvider = LazyProvider.create(LoginServiceFactory.create(retrofitProvider));
    userApiProvider = LazyProvider.create(UserServiceFactory.create(retrofitProvider));
    signUpServiceProvider = LazyProvider.create(SignupApiFactory.create(retrofitProvider::get));
    supportDetailsServiceProvider = LazyProvider.create(ContactUsServiceFactory.create(retrofitProvider));
    forgottenPasswordApiProvider = LazyProvider.create(ForgottenPasswordServiceFactory.create(retrofitProvider));
    stopEntitiesProvider = LazyProvider.create(StopListProviderFactory.create(contextProvider, moshiProvider));
    addressDatabaseProvider = LazyProvider.create(DataSourceFactory.create(databaseModule, contextProvider,
        moshiProvider, encryptedStringCacheProvider, stopEntitiesProvider));
    userStoreProvider = UserRepositoryFactory.create(databaseModule, addressDatabaseProvider);
    initApiProvider = LazyProvider.create(InitServiceFactory.create(retrofitProvider));
    initEntityProvider = LazyProvider.create(InitEntityFactory.create(contextProvider, moshiProvider,
        initFileNameProvider));
    initDataPreferencesProvider = LazyProvider.create(
        com.fentarix.domain.common.ContextFactory.create(contextProvider));
    initRepositoryProvider = LazyProvider.create(InitializerFactory.create(initApiProvider,
        InitConfigFactory.getInstance(), initDataPreferencesProvider, initEntityProvider));
    densityInitLoaderProvider = LazyProvider.create(InitTaskFactory.create(contextProvider,
        initRepositoryProvider));
    accountManagerProvider = LazyProvider.create(AccountUseCaseFactory.create(signUpServiceProvider,
        authApiProvider, userApiProvider, supportDetailsServiceProvider, forgottenPasswordApiProvider,
        preferencesStoreProvider, userStoreProvider, WalletDefaultFactory.getInstance(),
        WalletSingletonFactory.getInstance()));
    loginUseCaseProvider = LogoutUseCaseFactory.create(accountManagerProvider);
    signUpUseCaseProvider = SignUpUseCaseFactory.create(accountManagerProvider);
    activateAccountUseCaseProvider = ContactUsUseCaseFactory.create(accountManagerProvider);
    resendActivationUseCaseProvider = WalletUseCaseFactory.create(accountManagerProvider);
    forgottenPasswordUseCaseProvider = LoginUseCaseFactory.create(accountManagerProvider);
    accountStatusSourceProvider = ContactUsFormUseCaseFactory.create(accountManagerProvider);
    ticketsApiProvider = LazyProvider.create(TicketServiceFactory.create(retrofitProvider));
    stopApiProvider = LazyProvider.create(StopApiFactory.create(retrofitProvider::get));
    walletApiProvider = LazyProvider.create(WalletServiceFactory.create(retrofitProvider));
    customerApiProvider = LazyProvider.create(ProfileApiFactory.create(retrofitProvider));
    ticketRepositoryProvider = LazyProvider.create(() -> new TicketRepository(preferencesStoreProvider.get(),
        ticketsApiProvider.get(), TicketRepositoryFactory.create(databaseModule, addressDatabaseProvider).get()));
    stopRepositoryProvider = LazyProvider.create(() -> new StopRepository(new StopDepartureMapper(),
        new StopDatabaseMapper(), StopRepositoryFactory.getInstance().get(), stopApiProvider.get(),
        StopServiceFactory.create(databaseModule, addressDatabaseProvider).get(), preferencesStoreProvider.get()));
    stateStreamProvider = LazyProvider.create((Provider<StateStream>) ActivationInteractorFactory.create(
        () -> walletRepositoryProvider.get())::get);
    walletRepositoryProvider = LazyProvider.create(WalletManagerFactory.create(preferencesStoreProvider,
        () -> new com.fentarix.data.wallet.WalletRepository(addressDatabaseProvider.get()), walletApiProvider,
        ticketRepositoryProvider, accountStatusSourceProvider::get, stateStreamProvider));
    nullableFlagsProvider = LazyProvider.create(CommonSingletonFactory.getInstance());
    settingsResolverProvider = LazyProvider.create(PaymentFactory.create(nullableFlagsProvider,
        initDataPreferencesProvider));
    customerRepositoryProvider = LazyProvider.create(CustomerFactory.create(preferencesStoreProvider,
        customerApiProvider, CustomerDefaultFactory.getInstance(), () -> userStateStreamsProvider.get(),
        settingsResolverProvider));
    userStateStreamsProvider = LazyProvider.create((Provider<UserStateStreams>) ProfileUseCaseFactory.create(
        accountManagerProvider, customerRepositoryProvider, stateStreamProvider)::get);
    locationObservableProvider = LazyProvider.create(LocationProviderFactory.create(contextProvider,
        fusedLocationClientProvider));
    locationRepositoryProvider = LazyProvider.create(
        app.location.SettingsFactory.create(locationObservableProvider));
    viewModelFactoryProvider = LazyProvider.create(() -> new ViewModelFactory(viewModels()));
    fragmentInjectorProvider = LazyProvider.create(() ->
        DispatchingAndroidInjector_Factory.newInstance(fragmentInjectors(), new HashMap<>()));
    activityInjectorProvider = LazyProvider.create(() ->
        DispatchingAndroidInjector_Factory.newInstance(activityInjectors(), new HashMap<>()));
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new HashMap<>();
    map.put(SplashViewModel.class, SplashViewModelFactory.create(densityInitLoaderProvider,
        ticketRepositoryProvider, preferencesStoreProvider, initApiProvider, stopRepositoryProvider,
        stateStreamProvider, busOperatorProvider, accountManagerProvider, reactiveProvider)::get);
    map.put(OnboardingViewModel.class, OnboardingViewModelFactory.create(preferencesStoreProvider,
        reactiveProvider)::get);
    map.put(WhatsNewViewModel.class, WhatsNewViewModelFactory.create(preferencesStoreProvider,
        reactiveProvider)::get);
    map.put(AllowLocationViewModel.class, AllowLocationViewModelFactory.create(
        locationRepositoryProvider, reactiveProvider)::get);
    map.put(LoginViewModel.class, LoginViewModel_Factory.create(accountManagerProvider,
        loginUseCaseProvider, initDataPreferencesProvider, reactiveProvider)::get);
    map.put(CreateAccountViewModel.class, CreateAccountViewModel_Factory.create(reactiveProvider)::get);
    map.put(AddNameViewModel.class, AddNameViewModel_Factory.create(reactiveProvider)::get);
    map.put(ChoosePasswordViewModel.class, ChoosePasswordViewModel_Factory.create(reactiveProvider)::get);
    map.put(TermsAndConditionsViewModel.class, TermsAndConditionsViewModelFactory.create(
        signUpUseCaseProvider, initDataPreferencesProvider, reactiveProvider)::get);
    map.put(ActivateAccountViewModel.class, ActivateAccountViewModel_Factory.create(
        accountManagerProvider, activateAccountUseCaseProvider, resendActivationUseCaseProvider,
        reactiveProvider)::get);
    map.put(ForgottenPasswordViewModel.class, ForgottenPasswordViewModel_Factory.create(
        forgottenPasswordUseCaseProvider, reactiveProvider)::get);
    map.put(RouteOptionsViewModel.class, RouteOptionsViewModelFactory.create(reactiveProvider)::get);
    return map;
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    map.put(SplashActivity.class, () -> (SplashSubcomponent.Builder) activity ->
        (SplashSubcomponent) this::injectActivity);
    map.put(SelectOpCoActivity.class, () -> (SelectOpCoSubcomponent.Builder) activity ->
        (SelectOpCoSubcomponent) instance -> {
          injectActivity(instance);
          SelectOpCoActivityMembersInjector.injectCommonDependency(instance, preferencesStoreProvider.get());
        });
    map.put(OnboardingActivity.class, () -> (OnboardingSubcomponent.Builder) activity ->
        (OnboardingSubcomponent) this::injectActivity);
    map.put(WhatsNewActivity.class, () -> (WhatsNewSubcomponent.WhatsNewActivitySubcomponent) activity ->
        (WhatsNewSubcomponent) instance -> {
          injectActivity(instance);
          WhatsNewActivityMembersInjector.injectCommonDomain(instance, preferencesStoreProvider.get());
        });
    map.put(AllowLocationActivity.class, () -> (AllowLocationSubcomponent.Builder) activity ->
        (AllowLocationSubcomponent) instance -> {
          injectActivity(instance);
          AllowLocationActivityMembersInjector.injectAppPreferences(instance, preferencesStoreProvider.get());
          AllowLocationActivityMembersInjector.injectLocationPermissionChecker(instance,
              locationRepositoryProvider.get());
        });
    map.put(SigninActivity.class, () -> (SigninSubcomponent.Builder) activity ->
        (SigninSubcomponent) this::injectActivity);
    map.put(AddNameActivity.class, () -> (AddNameSubcomponent.Builder) activity ->
        (AddNameSubcomponent) this::injectActivity);
    map.put(ChoosePasswordActivity.class, () -> (ChoosePasswordSubcomponent.Builder) activity ->
        (ChoosePasswordSubcomponent) this::injectActivity);
    map.put(ActivateAccountActivity.class, () -> (ActivateAccountSubcomponent.Builder) activity ->
        (ActivateAccountSubcomponent) this::injectActivity);
    map.put(ForgottenPasswordActivity.class, () -> (ForgottenPasswordSubcomponent.Builder) activity ->
        (ForgottenPasswordSubcomponent) this::injectActivity);
    map.put(TermsAndConditionsActivity.class, () -> (TermsAndConditionsSubcomponent.Builder) activity ->
        (TermsAndConditionsSubcomponent) this::injectActivity);
    map.put(TermsAndConditionsTextActivity.class, () ->
        (TermsAndConditionsTextSubcomponent.Builder) activity ->
            (TermsAndConditionsTextSubcomponent) this::injectActivity);
    map.put(AgeInfoActivity.class, () -> (AgeInfoSubcomponent.Builder) activity ->
        (AgeInfoSubcomponent) this::injectActivity);
    map.put(PromotionsInfoActivity.class, () -> (PromotionsInfoSubcomponent.Builder) activity ->
        (PromotionsInfoSubcomponent) this::injectActivity);
    map.put(TravelInfoActivity.class, () -> (TravelInfoSubcomponent.Builder) activity ->
        (TravelInfoSubcomponent) this::injectActivity);
    map.put(LicenseActivity.class, () -> (LicenseSubcomponent.Builder) activity ->
        (LicenseSubcomponent) this::injectActivity);
    map.put(RouteOptionsActivity.class, () -> (RouteOptionsSubcomponent.Builder) activity ->
        (RouteOptionsSubcomponent) this::injectActivity);
    map.put(VisaCheckoutActivity.class, () -> (VisaCheckoutSubcomponent.Builder) activity ->
        (VisaCheckoutSubcomponent) this::injectActivity);
    return map;
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    map.put(LoginFragment.class, () -> (LoginFragmentSubcomponent.Builder) fragment ->
        (LoginFragmentSubcomponent) this::injectFragment);
    map.put(CreateAccountFragment.class, () -> (LoginActivitySubcomponent.Builder) fragment ->
        (LoginActivitySubcomponent) this::injectFragment);
    map.put(AddNameFragment.class, () ->
        (com.fentarix.buses.signin.login.addname.AddNameSubcomponent.Builder) fragment ->
            (com.fentarix.buses.signin.login.addname.AddNameSubcomponent) this::injectFragment);
    map.put(ChoosePasswordFragment.class, () ->
        (com.fentarix.buses.signin.login.choosepassword.ChoosePasswordSubcomponent.Builder) fragment ->
            (com.fentarix.buses.signin.login.choosepassword.ChoosePasswordSubcomponent) this::injectFragment);
    map.put(ActivateAccountFragment.class, () ->
        (com.fentarix.buses.signin.login.activateaccount.ActivateAccountSubcomponent.Builder) fragment ->
            (com.fentarix.buses.signin.login.activateaccount.ActivateAccountSubcomponent) this::injectFragment);
    map.put(EmailEntryFragment.class, () -> (ForgottenPasswordActivitySubcomponent.Builder) fragment ->
        (ForgottenPasswordActivitySubcomponent) this::injectFragment);
    map.put(EnterCodeFragment.class, () ->
        (com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordSubcomponent.Builder) fragment ->
            (com.fentarix.buses.signin.login.forgottenpassword.ForgottenPasswordSubcomponent) this::injectFragment);
    map.put(ResetNewPasswordFragment.class, () -> (ForgottenPasswordFragmentSubcomponent.Builder) fragment ->
        (ForgottenPasswordFragmentSubcomponent) this::injectFragment);
    map.put(TermsAndConditionsFragment.class, () ->
        (com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsSubcomponent.TermsAndConditionsSubcomponentBuilder) fragment ->
            (com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsSubcomponent) this::injectFragment);
    map.put(TermsAndConditionsTextFragment.class, () ->
        (com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextSubcomponent.TermsAndConditionsTextSubcomponentBuilder) fragment ->
            (com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextSubcomponent) this::injectFragment);
    map.put(RouteOptionsFragment.class, () ->
        (com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsSubcomponent.Builder) fragment ->
            (com.fentarix.buses.journeyplanner.selectroute.routeoptions.RouteOptionsSubcomponent) this::injectFragment);
    return map;
  }

  /** What every BaseActivity gets: the fragment injector, and a ViewModelActivity its factory. */
  private void injectActivity(BaseActivity instance) {
    BaseFragmentMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    if (instance instanceof ViewModelActivity) {
      ViewModelActivityMembersInjector.injectMessages((ViewModelActivity<?>) instance,
          viewModelFactoryProvider.get());
    }
  }

  private void injectFragment(Fragment instance) {
    if (instance instanceof ViewModelFragment) {
      ViewModelFragmentMembersInjector.injectMessages((ViewModelFragment<?>) instance,
          viewModelFactoryProvider.get());
    }
  }

  @Override
  public void inject(BaseApplication application) {
    BaseApplicationMembersInjector.injectActivityInjector(application, activityInjectorProvider.get());
  }

  private static final class Builder implements AppComponent.Builder {
    private BaseApplication application;

    @Override
    public AppComponent.Builder setModule(AppModule module) {
      return this;
    }

    @Override
    public AppComponent.Builder setApplication(BaseApplication application) {
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      return new AppComponentImpl(application);
    }
  }
}
