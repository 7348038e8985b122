/*
 * Builds the application's object graph with Dagger's runtime helpers and hands the finished
 * objects to the application, its four activities and their fragments. initialize() wires the
 * app-wide providers once, and most of them are wrapped in DoubleCheck so that each yields one
 * shared instance for this component. Statement order matters there, because each create() call
 * receives the provider fields already assigned. inject(KioskApplication) then gives the
 * application two dispatching injectors, an OkHttp client and several observers. Each activity
 * subcomponent comes from a seed-then-build builder and adds its own memoized repositories and
 * presenters, so fragments injected through one subcomponent share those objects while a newly
 * built subcomponent gets new ones.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.SetFactory;
import dagger.internal.Preconditions;
import dagger.internal.MapBuilder;
import dagger.internal.DoubleCheck;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.DispatchingAndroidInjector;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.analytics.FragmentTracker;
import app.approver.ApproverLeaveListPresenterImpl;
import app.approver.ApproverLeaveListPresenterProvider;
import app.approver.ApproverLeaveRequestPresenterImpl;
import app.approver.ApproverLeaveRequestPresenterProvider;
import app.approver.ApproverPreferencesPresenterFactory;
import app.approver.ApproverPreferencesPresenterImpl;
import app.approver.ApproverProfilePresenter2;
import app.approver.ApproverProfilePresenter;
import app.approver.ApproverProfilePresenterFactory;
import app.approver.ApproverProfilePresenterImpl;
import app.approver.CalendarPresenter;
import app.approver.CalendarPresenterFactory;
import app.approver.LeaveCardsPresenter;
import app.approver.LeaveCardsPresenterFactory;
import app.approver.TabPresenter;
import app.approver.TabPresenterFactory;
import app.leave.AgendaPresenter;
import app.leave.AgendaPresenterProvider;
import app.leave.AgendaView;
import app.leave.BalancePresenter;
import app.leave.BalancePresenterProvider2;
import app.leave.BalancePresenterProvider;
import app.leave.DashboardPresenterProvider;
import app.leave.DonationFactory;
import app.leave.DonationPresenter;
import app.leave.DonationPresenterFactory;
import app.leave.DonationPresenterImpl;
import app.leave.LeaveFactory;
import app.leave.LeavePresenter2;
import app.leave.LeavePresenter;
import app.leave.LeavePresenterFactory;
import app.leave.LeavePresenterImpl2;
import app.leave.LeaveRequestPresenter2;
import app.leave.LeaveRequestPresenter;
import app.leave.LoginPresenter2;
import app.leave.LoginPresenter;
import app.leave.LoginPresenterFactory;
import app.leave.MainMenuPresenter;
import app.leave.MainMenuPresenterImpl;
import app.leave.PayslipNavigationPresenter;
import app.leave.PayslipNavigationPresenterFactory;
import app.leave.PayslipPresenter;
import app.leave.PayslipPresenterFactory;
import app.leave.PayslipsPresenterFactory;
import app.leave.PayslipsPresenterImpl;
import app.leave.PresenterContract;
import app.leave.ProfileEditPresenter;
import app.leave.ProfileEditPresenterProvider;
import app.leave.ProfilePresenterImpl;
import app.leave.ProfilePresenterProvider2;
import app.leave.ProfilePresenterProvider3;
import app.leave.ProfilePresenterProvider;
import app.leave.ProjectedLeavePresenter;
import app.leave.ProjectedLeavePresenterFactory;
import app.leave.SingleViewPresenter;
import app.leave.TaxSummaryPresenter2;
import app.leave.TaxSummaryPresenter3;
import app.leave.TaxSummaryPresenter;
import app.leave.TaxSummaryPresenterFactory;
import app.leave.TimelogPresenter;
import app.leave.TimelogPresenterFactory;
import app.leave.TimelogsPresenter;
import app.leave.TimelogsPresenterFactory;
import app.leave.ViewPresenterFactory;
import app.repository.AccountRepositoryFactory;
import app.repository.ApproverLeaveRepository;
import app.repository.ApproverLeaveRepositoryFactory;
import app.repository.ApproverRepository;
import app.repository.ApproverRepositoryFactory;
import app.repository.DateRangeRepositoryFactory;
import app.repository.DonationRepositoryFactory;
import app.repository.KioskSettingsRepository;
import app.repository.KioskSettingsRepositoryFactory;
import app.repository.LeaveBalanceRepositoryFactory;
import app.repository.LeaveDashboardFactory;
import app.repository.LeaveRequestRepository;
import app.repository.LeaveRequestRepositoryFactory;
import app.repository.PayslipRepositoryFactory;
import app.repository.ProfileServiceFactory;
import app.repository.ProjectedLeaveRepositoryFactory;
import app.repository.ProjectedLeaveStoreFactory;
import app.repository.SessionManager;
import app.repository.ThemePreferences;
import app.repository.ThemePreferencesFactory;
import app.repository.TimelogRepositoryFactory;
import leave.ApproverLeavePresenter;
import app.inject.ActivityInjector;
import app.inject.ApplicationInjector;
import app.inject.ApproverActivityInjector;
import app.inject.KioskActivityInjector;
import app.inject.LoginActivityInjector;
import app.payroll.DownloadHelper;
import app.payroll.DownloadService;
import app.payroll.DownloadServiceFactory;
import app.payroll.PayslipDownloader;
import app.payroll.PayslipDownloaderFactory;
import app.secure.AccountStoreProvider;
import app.secure.ApproverStoreProvider;
import app.secure.EndpointStore;
import app.secure.EndpointStoreProvider;
import app.secure.KioskSettingsStoreProvider;
import app.secure.PinStoreFactory;

import java.util.Collections;
import java.util.Map;

import nz.co.evvano.kiosk.AppLockLifecycleObserver;
import nz.co.evvano.kiosk.ApproverActivity;
import nz.co.evvano.kiosk.KioskActivity;
import nz.co.evvano.kiosk.KioskApplication;
import nz.co.evvano.kiosk.LoginActivity;
import nz.co.evvano.kiosk.VersionActivity;
import nz.co.evvano.kiosk.fragments.BalancesFragment;
import nz.co.evvano.kiosk.fragments.BalancesFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.DashboardFragment;
import nz.co.evvano.kiosk.fragments.DashboardFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.DatePickerFragment;
import nz.co.evvano.kiosk.fragments.DatePickerFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.DonationFragment;
import nz.co.evvano.kiosk.fragments.DonationFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.DonationRequestFragment;
import nz.co.evvano.kiosk.fragments.DonationRequestFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.LeaveAgendaFragment;
import nz.co.evvano.kiosk.fragments.LeaveAgendaFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.LeaveFragment;
import nz.co.evvano.kiosk.fragments.LeaveFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.LeaveRequestFragment;
import nz.co.evvano.kiosk.fragments.LeaveRequestFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.LeaveSubmenuFragment;
import nz.co.evvano.kiosk.fragments.LeaveSubmenuFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.LeaveTypeFragment;
import nz.co.evvano.kiosk.fragments.LeaveTypeFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.LinkAccountFragment;
import nz.co.evvano.kiosk.fragments.LinkAccountFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.PayslipDetailFragment;
import nz.co.evvano.kiosk.fragments.PayslipDetailFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.PayslipListFragment;
import nz.co.evvano.kiosk.fragments.PayslipListFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.PayslipSubmenuFragment;
import nz.co.evvano.kiosk.fragments.PayslipSubmenuFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.PinEntryFragment;
import nz.co.evvano.kiosk.fragments.PinEntryFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.ProfileFormFragment;
import nz.co.evvano.kiosk.fragments.ProfileFormFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.ProfileFragment;
import nz.co.evvano.kiosk.fragments.ProfileFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.ProfileLoginApproverFragment;
import nz.co.evvano.kiosk.fragments.ProfileLoginApproverFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.ProfileLoginFragment;
import nz.co.evvano.kiosk.fragments.ProfileLoginFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.ProjectedLeaveFragment;
import nz.co.evvano.kiosk.fragments.ProjectedLeaveFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.SummaryDetailFragment;
import nz.co.evvano.kiosk.fragments.SummaryDetailFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.SummaryListFragment;
import nz.co.evvano.kiosk.fragments.SummaryListFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.SummaryYTDDetailFragment;
import nz.co.evvano.kiosk.fragments.SummaryYTDDetailFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.TimelogsDetailFragment;
import nz.co.evvano.kiosk.fragments.TimelogsDetailFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.TimelogsFormFragment;
import nz.co.evvano.kiosk.fragments.TimelogsFormFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.TimelogsFragment;
import nz.co.evvano.kiosk.fragments.TimelogsFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.TwoFAApproverFragment;
import nz.co.evvano.kiosk.fragments.TwoFAApproverFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.TwoFAEntryFragment;
import nz.co.evvano.kiosk.fragments.TwoFAEntryFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.approver.DashboardApproverFragment;
import nz.co.evvano.kiosk.fragments.approver.DashboardApproverFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.approver.LaCalendarDayViewFragment;
import nz.co.evvano.kiosk.fragments.approver.LaCalendarDayViewFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.approver.LaCalendarMonthViewFragment;
import nz.co.evvano.kiosk.fragments.approver.LaCalendarMonthViewFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.approver.LaLeaveRequestsDetailedFragment;
import nz.co.evvano.kiosk.fragments.approver.LaLeaveRequestsDetailedFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.approver.LaLeaveRequestsFormFragment;
import nz.co.evvano.kiosk.fragments.approver.LaLeaveRequestsFormFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.approver.LaPrefrencesFormFragment;
import nz.co.evvano.kiosk.fragments.approver.LaPrefrencesFormFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.approver.LaPrefrencesFragment;
import nz.co.evvano.kiosk.fragments.approver.LaPrefrencesFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.approver.LaProjectedLeaveFragment;
import nz.co.evvano.kiosk.fragments.approver.LaProjectedLeaveFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.approver.LaSubmenuFragment;
import nz.co.evvano.kiosk.fragments.approver.LaSubmenuFragment_MembersInjector;
import nz.co.evvano.kiosk.fragments.approver.LeaveApproverFragment;
import nz.co.evvano.kiosk.fragments.approver.LeaveApproverFragment_MembersInjector;
import nz.co.evvano.kiosk.utils.analytics.FirebaseAnalyticsObserver;

/**
 * Implements AppComponent with raw Provider fields, so every get() result is cast where it is
 * used, and a wrong type shows up only at runtime as a ClassCastException. The inner subcomponent
 * classes are non-static, so they read these app-level fields through the enclosing instance and
 * share whatever those providers cache.
 */
public final class KioskAppComponent implements AppComponent {
  /**
   * Memoized application from AppModule. The application context, shared preferences, pin store
   * and analytics providers are all built from it, so initialize() assigns it before them.
   */
  private Provider applicationProvider;

  /**
   * Memoized context derived from NetworkModule and the application provider.
   */
  private Provider applicationContextProvider;

  /**
   * The single SharedPreferences binding behind the endpoint, account, kiosk settings, approver
   * and theme stores; createLockObserver also reads it directly.
   */
  private Provider sharedPreferencesProvider;

  /**
   * App-level EndpointStore. The endpoint interceptor, authenticator, Retrofit, session manager,
   * payslip downloader and login presenter are built on it, and LoginActivity, the two 2FA
   * fragments and ProfileLoginApproverFragment receive the same instance.
   */
  private Provider endpointStoreProvider;

  /**
   * Held as an unwrapped factory, so each get() reaches EndpointInterceptorFactory with no caching
   * layer in front of it.
   */
  private Provider endpointInterceptorProvider;

  /**
   * Memoized pin store built straight from the application; the account store and the session
   * manager depend on it.
   */
  private Provider pinStoreProvider;

  /**
   * One Gson from AppModule, shared by the account, kiosk settings and approver stores and by
   * Retrofit.
   */
  private Provider gsonProvider;

  /**
   * Account store over the pin store, shared preferences and Gson; AccountRepositoryFactory is its
   * only reader in this class.
   */
  private Provider accountStoreProvider;

  /**
   * App-wide account repository. The token and account API interceptors, the authenticator, the
   * session manager, the payslip downloader and many per-activity presenters read it, and because
   * it is memoized they all hold the same instance.
   */
  private Provider accountRepositoryProvider;

  /**
   * Unscoped provider from NetworkModule that reads the account repository; it is the second
   * member of the interceptor set.
   */
  private Provider tokenApiProvider;

  /**
   * Unscoped like the token provider and also built on the account repository; third member of the
   * interceptor set.
   */
  private Provider accountApiProvider;

  /**
   * Takes only the module, so it depends on no other binding here; fourth member of the
   * interceptor set.
   */
  private Provider headerInterceptorProvider;

  /**
   * Module-only like the header provider; last member of the interceptor set.
   */
  private Provider loggingInterceptorProvider;

  /**
   * SetFactory over the five interceptor providers. Each get() asks every member provider and
   * gathers the results into one Set; OkHttpClientFactory is its only consumer.
   */
  private Provider interceptorProviders;

  /**
   * Unscoped authenticator provider built from the account repository and endpoint store. The same
   * object reaches OkHttpClientFactory through the typed local in initialize().
   */
  private Provider authenticatorProvider;

  /**
   * Memoized OkHttp client. Retrofit and injectKioskApplication both read it, so both see one
   * client carrying the same interceptors and authenticator.
   */
  private Provider okHttpClientProvider;

  /**
   * Memoized Retrofit built from Gson, the client and the endpoint store; ApiServiceFactory is its
   * only reader.
   */
  private Provider retrofitProvider;

  /**
   * Single API service. Every repository in this class except the account repository is built from
   * it, at app level and inside every activity subcomponent.
   */
  private Provider apiServiceProvider;

  /**
   * Kiosk settings store over shared preferences and Gson; the session manager reads it and the
   * kiosk settings repository wraps it.
   */
  private Provider kioskSettingsStoreProvider;

  /**
   * Built by LeaveDashboardFactory and cast to SessionManager where read. Its inputs are the API
   * service, pin store, account repository, kiosk settings store and endpoint store. The main menu
   * presenter, lock observer, login and profile presenters and the approver preferences presenter
   * all share this one instance.
   */
  private Provider sessionManagerProvider;

  /**
   * Memoized DownloadService with no inputs. createDownloadHelper wraps it, and the login
   * presenter factory receives it as its fifth input.
   */
  private Provider downloadServiceProvider;

  /**
   * Theme preferences over shared preferences. Analytics is built with it, and KioskActivity,
   * ApproverActivity and the profile presenter factories receive the same instance.
   */
  private Provider themePreferencesProvider;

  /**
   * FirebaseAnalytics from AppModule, built with the application and theme preferences. Every
   * FragmentTracker and the Firebase observer read this one instance.
   */
  private Provider analyticsProvider;

  /**
   * FirebaseCrashlytics from AppModule alone; only createFirebaseObserver reads it.
   */
  private Provider crashlyticsProvider;

  /**
   * App-level kiosk settings repository that combines the API service with the local store. Many
   * presenters take it, among them the main menu, login, leave, profile, payslip detail,
   * dashboard, timelog and projected leave presenters.
   */
  private Provider kioskSettingsRepositoryProvider;

  /**
   * Shared PayslipDownloader over the endpoint store and account repository. The payslip list and
   * detail fragments and the tax summary detail and YTD presenter factories use it.
   */
  private Provider payslipDownloaderProvider;

  /**
   * Kept at app level, so every PayslipSubmenuFragment in every KioskActivity subcomponent
   * receives the same navigation presenter, while most other presenters are cached per activity
   * subcomponent.
   */
  private Provider payslipNavigationPresenterProvider;

  /**
   * Approver store over shared preferences and Gson; only the approver repository reads it.
   */
  private Provider approverStoreProvider;

  /**
   * App-level approver repository read by the approver menu presenter and by approver presenters
   * in both activity subcomponents, so the Kiosk and Approver subcomponents work against one
   * instance.
   */
  private Provider approverRepositoryProvider;

  /**
   * Date range repository from the API service; only the two dashboard presenter factories take
   * it.
   */
  private Provider dateRangeRepositoryProvider;

  /**
   * Each get() returns a fresh KioskActivity subcomponent builder. This field is the KioskActivity
   * value in all four injector maps, so the dispatcher of any subcomponent can start a
   * KioskActivity subcomponent.
   */
  private Provider kioskActivityBuilder;

  /**
   * Provider of ApproverActivity subcomponent builders, listed under ApproverActivity in every
   * injector map in this class.
   */
  private Provider approverActivityBuilder;

  /**
   * Provider of LoginActivity subcomponent builders; each builder yields a subcomponent with its
   * own login presenter cache.
   */
  private Provider loginActivityBuilder;

  /**
   * Provider of VersionActivity subcomponent builders, whose subcomponents hold no providers of
   * their own.
   */
  private Provider versionActivityBuilder;

  /**
   * Returns a new MainMenuPresenterImpl on each call, over the shared session manager and kiosk
   * settings repository. Only KioskActivity injection calls it, so each KioskActivity injection
   * gets its own menu presenter.
   */
  private MainMenuPresenter createMainMenuPresenter() {
    return new MainMenuPresenterImpl((SessionManager) sessionManagerProvider.get(),
        (KioskSettingsRepository) kioskSettingsRepositoryProvider.get());
  }

  /**
   * The keys are only the four activity classes, so a fragment looked up in this map finds no
   * entry. Fragment bindings live in the maps of the activity subcomponents. A new map is built on
   * every call. The 4 passed to MapBuilder.newMapBuilder equals the number of chained entries, and every map in
   * this file follows that rule (7 = 4 + 3, 23 = 4 + 19, 39 = 4 + 35). Keep the count in step when
   * adding or removing a row.
   */
  private Map buildInjectorMap() {
    // Reads the four builder provider fields at the moment of the call. They are set at the top of
    // initialize(), which the constructor runs, so any constructed component yields a complete
    // map.
    return MapBuilder.newMapBuilder(4).put(KioskActivity.class, kioskActivityBuilder).put(ApproverActivity.class, approverActivityBuilder)
        .put(LoginActivity.class, loginActivityBuilder).put(VersionActivity.class, versionActivityBuilder).build();
  }

  /**
   * New DownloadHelper per call, wrapping the single DownloadService; injectKioskApplication is
   * the only caller.
   */
  private DownloadHelper createDownloadHelper() {
    return new DownloadHelper((DownloadService) downloadServiceProvider.get());
  }

  /**
   * Assigns every app-level provider field. Each create() receives the current value of the fields
   * it names, so a field read before its own assignment would be passed as null; the order below
   * follows the dependency order. DoubleCheck defers each memoized object until its first get().
   */
  private void initialize(NetworkModule networkModule, AppModule appModule, KioskApplication application) {
    // The four activity builder providers come first. They capture only the enclosing component,
    // and the injector maps read these fields later.
    this.kioskActivityBuilder = new Provider() {
      @Override
      public KioskActivitySubcomponent.Builder get() {
        // A new builder per get(). Builders keep the seeded activity in a field, so one shared
        // builder would let a second seedInstance() overwrite the first.
        return new KioskActivitySubcomponentBuilder();
      }
    };

    this.approverActivityBuilder = new Provider() {
      @Override
      public ApproverActivitySubcomponent.Builder get() {
        // Fresh builder per get(); its build() creates an ApproverActivity subcomponent that runs
        // its own initialize().
        return new ApproverActivitySubcomponentBuilder();
      }
    };

    this.loginActivityBuilder = new Provider() {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        // Fresh builder per get(); each login subcomponent it builds memoizes its own presenter.
        return new LoginActivitySubcomponentBuilder();
      }
    };

    this.versionActivityBuilder = new Provider() {
      @Override
      public VersionActivitySubcomponent.Builder get() {
        // Fresh builder per get() for VersionActivity.
        return new VersionActivitySubcomponentBuilder();
      }
    };

    // DoubleCheck caches the first value, so every consumer below shares one application object
    // for the life of this component.
    this.applicationProvider = DoubleCheck.provider(ApplicationProvider.create(appModule));
    // Only OkHttpClientFactory below reads this provider.
    this.applicationContextProvider =
        DoubleCheck.provider(ApplicationProviderFactory.create(networkModule, applicationProvider));
    // Depends on the memoized application, so it must follow the application provider.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(SharedPreferencesProvider.create(appModule, applicationProvider));
    // Needs only shared preferences. It must come before the endpoint interceptor, authenticator,
    // Retrofit, session manager and payslip downloader, which all take it.
    this.endpointStoreProvider =
        DoubleCheck.provider(EndpointStoreProvider.create(sharedPreferencesProvider));
    // This provider and the four interceptor providers after it are stored without DoubleCheck.provider,
    // unlike the stores and repositories around them.
    this.endpointInterceptorProvider = EndpointInterceptorFactory.create(networkModule, endpointStoreProvider);
    // The pin store is built from the application provider, not from shared preferences.
    this.pinStoreProvider = DoubleCheck.provider(PinStoreFactory.create(applicationProvider));
    // Gson depends on AppModule alone, so only its consumers constrain where it sits.
    this.gsonProvider = DoubleCheck.provider(GsonProvider.create(appModule));
    // Placed after the pin store, shared preferences and Gson, which are its three inputs.
    this.accountStoreProvider =
        DoubleCheck.provider(AccountStoreProvider.create(pinStoreProvider, sharedPreferencesProvider, gsonProvider));
    // Must come before the token and account API interceptors, the authenticator and the session
    // manager, all of which read the account repository.
    this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(accountStoreProvider));
    // Unscoped like the endpoint interceptor. This provider and the account API provider both read
    // the account repository assigned just above.
    this.tokenApiProvider = TokenApiProvider.create(networkModule, accountRepositoryProvider);
    this.accountApiProvider = AccountApiProvider.create(networkModule, accountRepositoryProvider);
    // The header and logging interceptors need only the module; they only have to exist before the
    // interceptor set is built.
    this.headerInterceptorProvider = HeaderInterceptorFactory.create(networkModule);
    this.loggingInterceptorProvider = LoggingInterceptorFactory.create(networkModule);
    // Five providers are added, matching the 5 passed to SetFactory.builder. They are added in this order:
    // endpoint, token API, account API, header, logging. Reordering these lines changes the
    // sequence handed to OkHttpClientFactory.
    this.interceptorProviders =
        SetFactory.builder(5, 0)
            .addProvider(endpointInterceptorProvider)
            .addProvider(tokenApiProvider)
            .addProvider(accountApiProvider)
            .addProvider(headerInterceptorProvider)
            .addProvider(loggingInterceptorProvider)
            .build();
    // One statement stores the provider in the field and also keeps a typed local. The typed local
    // is what OkHttpClientFactory.create receives. The authenticator reads the account repository
    // and endpoint store, so both must already be assigned.
    AuthenticatorFactory authenticatorFactory = (AuthenticatorFactory) (this.authenticatorProvider =
        AuthenticatorFactory.create(networkModule, accountRepositoryProvider, endpointStoreProvider));
    // DoubleCheck calls OkHttpClientFactory's get() only once, so the interceptor set and the
    // authenticator are read into the client on that first call; later calls return the cached
    // client.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                networkModule, applicationContextProvider, interceptorProviders, authenticatorFactory));
    // Must follow the client and Gson; it also takes the endpoint store directly.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(
                networkModule, gsonProvider, okHttpClientProvider, endpointStoreProvider));
    // Every API-backed repository, here and in the activity subcomponents, is created from this
    // provider, so it must come before all of them.
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule, retrofitProvider));
    // Built from shared preferences and Gson; must come before the session manager and the kiosk
    // settings repository.
    this.kioskSettingsStoreProvider =
        DoubleCheck.provider(KioskSettingsStoreProvider.create(sharedPreferencesProvider, gsonProvider));
    // Needs the API service, pin store, account repository, kiosk settings store and endpoint
    // store, so it comes after all five.
    this.sessionManagerProvider =
        DoubleCheck.provider(
            LeaveDashboardFactory.create(
                apiServiceProvider,
                pinStoreProvider,
                accountRepositoryProvider,
                kioskSettingsStoreProvider,
                endpointStoreProvider));
    // Takes no inputs, so its place in this sequence is unconstrained.
    this.downloadServiceProvider = DoubleCheck.provider(DownloadServiceFactory.create());
    // Must come before analytics, which takes it.
    this.themePreferencesProvider =
        DoubleCheck.provider(ThemePreferencesFactory.create(sharedPreferencesProvider));
    // Analytics is built with the application and the theme preferences.
    this.analyticsProvider =
        DoubleCheck.provider(
            AnalyticsProvider.create(appModule, applicationProvider, themePreferencesProvider));
    // Crashlytics needs only AppModule.
    this.crashlyticsProvider =
        DoubleCheck.provider(CrashlyticsProvider.create(appModule));
    // Needs the API service and the kiosk settings store, both assigned above.
    this.kioskSettingsRepositoryProvider =
        DoubleCheck.provider(KioskSettingsRepositoryFactory.create(apiServiceProvider, kioskSettingsStoreProvider));
    // Combines the endpoint store and the account repository; the kiosk subcomponent reads it for
    // the payslip and tax summary screens.
    this.payslipDownloaderProvider =
        DoubleCheck.provider(PayslipDownloaderFactory.create(endpointStoreProvider, accountRepositoryProvider));
    // No inputs. The single navigation presenter is created on the first PayslipSubmenuFragment
    // injection.
    this.payslipNavigationPresenterProvider =
        DoubleCheck.provider(PayslipNavigationPresenterFactory.create());
    // Approver store over shared preferences and Gson, created before the repository that wraps
    // it.
    this.approverStoreProvider =
        DoubleCheck.provider(ApproverStoreProvider.create(sharedPreferencesProvider, gsonProvider));
    // Approver repository from the API service and the approver store; the approver menu presenter
    // and approver presenters in both activity subcomponents take it.
    this.approverRepositoryProvider =
        DoubleCheck.provider(ApproverRepositoryFactory.create(apiServiceProvider, approverStoreProvider));
    // Date range repository from the API service alone; read only by the dashboard presenter
    // factories.
    this.dateRangeRepositoryProvider =
        DoubleCheck.provider(DateRangeRepositoryFactory.create(apiServiceProvider));
  }

  /**
   * Fills the application in a fixed sequence: activity dispatcher, fragment dispatcher, then
   * initApp. The get() on the client provider is what first builds the network chain, unless
   * something earlier already did.
   */
  private KioskApplication injectKioskApplication(KioskApplication application) {
    // Both dispatchers come from the same four-entry activity map, but each call builds its own
    // map and DispatchingAndroidInjector, so the two injected objects are distinct.
    ApplicationInjector.injectDispatchingAndroidInjector(application, createAppInjector());
    ApplicationInjector.injectDispatchingAndroidFragmentInjector(application, createFragmentInjector());
    // The client is cast from the raw provider. The lock observer, download helper and Firebase
    // observer are each created fresh for this call, while their inputs are shared.
    ApplicationInjector.initApp(application, (okhttp3.OkHttpClient) okHttpClientProvider.get(), createLockObserver(),
        createDownloadHelper(), createFirebaseObserver());
    return application;
  }

  /**
   * Only way to obtain this component; appModule() and application() must both be called before
   * build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * New observer per call over the shared session manager and raw SharedPreferences;
   * injectKioskApplication calls it once per application injection.
   */
  private AppLockLifecycleObserver createLockObserver() {
    return new AppLockLifecycleObserver((SessionManager) sessionManagerProvider.get(),
        (SharedPreferences) sharedPreferencesProvider.get());
  }

  /**
   * Returns a new approver menu presenter on each call. It wraps the app-level approver repository,
   * so every ApproverActivity shares that repository but gets its own menu presenter.
   */
  private ApproverProfilePresenter createApproverMenuPresenter() {
    return new ApproverProfilePresenterImpl((ApproverRepository) approverRepositoryProvider.get());
  }

  /**
   * The string-keyed map is empty, so only the four class keys from buildInjectorMap can match an
   * instance.
   */
  private DispatchingAndroidInjector createAppInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), Collections.emptyMap());
  }

  /**
   * Built from exactly the same inputs as createAppInjector. VersionActivity also receives an
   * injector from here, so fragments hosted there find no entry in this map.
   */
  private DispatchingAndroidInjector createFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), Collections.emptyMap());
  }

  /**
   * New observer per call, combining the single analytics and crashlytics instances.
   */
  private FirebaseAnalyticsObserver createFirebaseObserver() {
    return new FirebaseAnalyticsObserver((FirebaseAnalytics) analyticsProvider.get(),
        (FirebaseCrashlytics) crashlyticsProvider.get());
  }

  /**
   * Runs the whole application setup against the instance passed here; this method does not
   * compare it with the instance given to the builder.
   */
  public void inject(KioskApplication application) {
    injectKioskApplication(application);
  }


  /**
   * Private, so instances come only from Builder.build(). All provider wiring runs here, while
   * DoubleCheck defers object creation to each first get().
   */
  private KioskAppComponent(NetworkModule networkModule, AppModule appModule, KioskApplication application) {
    initialize(networkModule, appModule, application);
  }

  /**
   * Collects the modules and the application. The setters may run in any order but must all come
   * before build().
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * No setter in this builder assigns this field, so build() always supplies a NetworkModule
     * made with its no-argument constructor.
     */
    private NetworkModule networkModule;

    private AppModule appModule;

    private KioskApplication application;

    /**
     * A missing appModule or application makes checkBuilderRequirement throw IllegalStateException
     * naming that class, and nothing is constructed.
     */
    @Override
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(application, KioskApplication.class);
      return new KioskAppComponent(networkModule, appModule, application);
    }

    /**
     * Passing null throws NullPointerException at once, so build() can only fail on a value that
     * was never set.
     */
    @Override
    public Builder appModule(AppModule appModule) {
      // Stores the value returned by Preconditions.checkNotNull, not the raw argument.
      this.appModule = (AppModule) Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as appModule(); returns this so calls can chain.
     */
    @Override
    public Builder application(KioskApplication application) {
      this.application = (KioskApplication) Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Holds no providers of its own; injection uses only the enclosing component's fragment
   * injector.
   */
  private final class VersionActivitySubcomponentImpl implements VersionActivitySubcomponent {
    /**
     * Sets only the AndroidInjector, whose map carries the four activity keys and no fragment
     * keys.
     */
    private VersionActivity injectVersionActivity(VersionActivity activity) {
      ActivityInjector.injectAndroidInjector(activity, KioskAppComponent.this.createFragmentInjector());
      return activity;
    }


    /**
     * Entry point for VersionActivity; delegates to the private injector method.
     */
    public void inject(VersionActivity activity) {
      injectVersionActivity(activity);
    }

    private VersionActivitySubcomponentImpl(VersionActivity activity) {}
  }

  /**
   * Seeding happens in seedInstance(), building in build(). build() reads the field that
   * seedInstance() filled, so seedInstance() has to
   * run first with the activity. Each build() call returns a new subcomponent.
   */
  private final class VersionActivitySubcomponentBuilder extends VersionActivitySubcomponent.Builder {
    /**
     * Null until seedInstance() runs; build() throws IllegalStateException while it is still null.
     */
    private VersionActivity activity;


    @Override
    public VersionActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, VersionActivity.class);
      return new VersionActivitySubcomponentImpl(activity);
    }

    /**
     * Rejects null with NullPointerException. A second call replaces the stored activity, so the
     * last seed wins.
     */
    @Override
    public void seedInstance(VersionActivity activity) {
      this.activity = (VersionActivity) Preconditions.checkNotNull(activity);
    }
  }

  /**
   * LoginActivity and its three fragments (LinkAccount, PinEntry, TwoFAEntry) all take their
   * presenter from the single loginPresenterProvider held here. Each build() on the login builder
   * creates a new instance of this class with its own loginPresenterProvider.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    /**
     * Fragment builder provider for LinkAccountFragment; each get() yields a new builder bound to
     * this login subcomponent.
     */
    private Provider linkAccountBuilder;

    /**
     * Fragment builder provider for PinEntryFragment, bound the same way.
     */
    private Provider pinEntryBuilder;

    /**
     * Fragment builder provider for TwoFAEntryFragment.
     */
    private Provider twoFaEntryBuilder;

    /**
     * Memoized login presenter. Every get() within this subcomponent returns the first presenter
     * created, which the reader then casts to LoginPresenter or AgendaView.
     */
    private Provider loginPresenterProvider;

    /**
     * Unlike the top-level injector, this one also resolves the three login fragments.
     */
    private DispatchingAndroidInjector createDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), Collections.emptyMap());
    }

    /**
     * Inside this class the unqualified buildInjectorMap() resolves to this method, which shadows
     * the top-level one; it adds LinkAccount, PinEntry and TwoFAEntry to the four activity keys.
     */
    private Map buildInjectorMap() {
      return MapBuilder.newMapBuilder(7).put(KioskActivity.class, kioskActivityBuilder).put(ApproverActivity.class, approverActivityBuilder)
          .put(LoginActivity.class, loginActivityBuilder).put(VersionActivity.class, versionActivityBuilder)
          .put(LinkAccountFragment.class, linkAccountBuilder).put(PinEntryFragment.class, pinEntryBuilder)
          .put(TwoFAEntryFragment.class, twoFaEntryBuilder).build();
    }

    /**
     * Sets the three fragment builder providers and the memoized login presenter; every other
     * input is an app-level field reached through the enclosing component.
     */
    private void initialize(LoginActivity activity) {
      this.linkAccountBuilder = new Provider() {
        @Override
        public LinkAccountFragmentSubcomponent.Builder get() {
          return new LinkAccountFragmentSubcomponentBuilder();
        }
      };

      this.pinEntryBuilder = new Provider() {
        @Override
        public PinEntryFragmentSubcomponent.Builder get() {
          return new PinEntryFragmentSubcomponentBuilder();
        }
      };

      this.twoFaEntryBuilder = new Provider() {
        @Override
        public TwoFAEntryFragmentSubcomponent.Builder get() {
          return new TwoFAEntryFragmentSubcomponentBuilder();
        }
      };

      // ProfilePresenterProvider takes five app-level providers: session manager, kiosk settings
      // repository, account repository, endpoint store and download service. DoubleCheck makes the
      // presenter once per login subcomponent.
      this.loginPresenterProvider = DoubleCheck.provider(ProfilePresenterProvider.create(sessionManagerProvider,
          kioskSettingsRepositoryProvider, accountRepositoryProvider, endpointStoreProvider, downloadServiceProvider));
    }

    /**
     * Order is AndroidInjector, presenter, endpoint store. Whichever of the activity or a fragment
     * reads the presenter first creates it, and the others get the same object.
     */
    private LoginActivity injectLoginActivity(LoginActivity activity) {
      ActivityInjector.injectAndroidInjector(activity, createDispatchingInjector());
      LoginActivityInjector.injectPresenter(activity, (LoginPresenter) loginPresenterProvider.get());
      LoginActivityInjector.injectEndpointProvider(activity, (EndpointStore) endpointStoreProvider.get());
      return activity;
    }


    /**
     * Entry point for LoginActivity, called on the subcomponent built for that activity.
     */
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Runs initialize() during construction, so the providers exist before inject() is called.
     */
    private LoginActivitySubcomponentImpl(LoginActivity activity) {
      initialize(activity);
    }

    /**
     * Receives the presenter typed as AgendaView, from the same provider the activity
     * reads as LoginPresenter, plus the app-level endpoint store.
     */
    private final class TwoFAEntryFragmentSubcomponentImpl implements TwoFAEntryFragmentSubcomponent {
      /**
       * The AgendaView cast here and the LoginPresenter cast in the activity apply to one object,
       * which must implement both types or one of the casts throws ClassCastException.
       */
      private TwoFAEntryFragment injectTwoFAEntryFragment(TwoFAEntryFragment fragment) {
        TwoFAEntryFragment_MembersInjector.injectPresenter(fragment, (AgendaView) loginPresenterProvider.get());
        TwoFAEntryFragment_MembersInjector.injectEndpointProvider(fragment, (EndpointStore) endpointStoreProvider.get());
        return fragment;
      }


      public void inject(TwoFAEntryFragment fragment) {
        injectTwoFAEntryFragment(fragment);
      }

      private TwoFAEntryFragmentSubcomponentImpl(TwoFAEntryFragment fragment) {}
    }

    /**
     * Builder for the 2FA entry fragment; the Impl it builds reads this login subcomponent's
     * presenter provider.
     */
    private final class TwoFAEntryFragmentSubcomponentBuilder extends TwoFAEntryFragmentSubcomponent.Builder {
      private TwoFAEntryFragment fragment;


      /**
       * Throws IllegalStateException naming TwoFAEntryFragment when no fragment was seeded.
       */
      @Override
      public TwoFAEntryFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, TwoFAEntryFragment.class);
        return new TwoFAEntryFragmentSubcomponentImpl(fragment);
      }

      /**
       * Rejects null with NullPointerException before storing.
       */
      @Override
      public void seedInstance(TwoFAEntryFragment fragment) {
        this.fragment = (TwoFAEntryFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives only the shared login presenter, as AgendaView; unlike TwoFAEntryFragment it gets
     * no endpoint store.
     */
    private final class PinEntryFragmentSubcomponentImpl implements PinEntryFragmentSubcomponent {
      private PinEntryFragment injectPinEntryFragment(PinEntryFragment fragment) {
        PinEntryFragment_MembersInjector.injectPresenter(fragment, (AgendaView) loginPresenterProvider.get());
        return fragment;
      }


      public void inject(PinEntryFragment fragment) {
        injectPinEntryFragment(fragment);
      }

      private PinEntryFragmentSubcomponentImpl(PinEntryFragment fragment) {}
    }

    /**
     * Builder for PinEntryFragment, with the same seed-then-build rule.
     */
    private final class PinEntryFragmentSubcomponentBuilder extends PinEntryFragmentSubcomponent.Builder {
      private PinEntryFragment fragment;


      /**
       * Fails with IllegalStateException if seedInstance() was skipped.
       */
      @Override
      public PinEntryFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, PinEntryFragment.class);
        return new PinEntryFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(PinEntryFragment fragment) {
        this.fragment = (PinEntryFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * LinkAccountFragment receives only the login presenter, cast to AgendaView, from the same
     * cached provider the activity reads.
     */
    private final class LinkAccountFragmentSubcomponentImpl implements LinkAccountFragmentSubcomponent {
      private LinkAccountFragment injectLinkAccountFragment(LinkAccountFragment fragment) {
        LinkAccountFragment_MembersInjector.injectPresenter(fragment, (AgendaView) loginPresenterProvider.get());
        return fragment;
      }


      public void inject(LinkAccountFragment fragment) {
        injectLinkAccountFragment(fragment);
      }

      private LinkAccountFragmentSubcomponentImpl(LinkAccountFragment fragment) {}
    }

    /**
     * Same seed-then-build pattern as the other builders. build() returns an instance bound to the
     * enclosing login subcomponent's presenter provider.
     */
    private final class LinkAccountFragmentSubcomponentBuilder extends LinkAccountFragmentSubcomponent.Builder {
      private LinkAccountFragment fragment;


      /**
       * Throws IllegalStateException naming LinkAccountFragment when unseeded.
       */
      @Override
      public LinkAccountFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LinkAccountFragment.class);
        return new LinkAccountFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LinkAccountFragment fragment) {
        this.fragment = (LinkAccountFragment) Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Each build() returns a new LoginActivitySubcomponentImpl whose constructor runs its own
   * initialize().
   */
  private final class LoginActivitySubcomponentBuilder extends LoginActivitySubcomponent.Builder {
    /**
     * Null until seedInstance() runs; build() refuses to proceed while it is null.
     */
    private LoginActivity activity;


    /**
     * Each call constructs a new login subcomponent, so repeated build() calls on one builder
     * produce separate presenter caches.
     */
    @Override
    public LoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, LoginActivity.class);
      return new LoginActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.activity = (LoginActivity) Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for an ApproverActivity, with nineteen fragment builder providers plus
   * repositories and presenters memoized for its lifetime. Fragments injected through it share
   * those objects, and a subcomponent built for another activity gets new ones. App-level
   * providers such as the approver repository stay shared with every other subcomponent.
   */
  private final class ApproverActivitySubcomponentImpl implements ApproverActivitySubcomponent {
    /**
     * Builder provider for LeaveFragment, whose injection also fills the leave submenu presenter.
     */
    private Provider leaveFragmentBuilder;

    /**
     * Builder provider for LeaveTypeFragment, whose presenter is created fresh per injection.
     */
    private Provider leaveTypeBuilder;

    /**
     * Builder provider for DatePickerFragment, also given a fresh presenter per injection.
     */
    private Provider datePickerBuilder;

    /**
     * Builder provider for LeaveRequestFragment.
     */
    private Provider leaveRequestBuilder;

    /**
     * Builder provider for LeaveAgendaFragment.
     */
    private Provider leaveAgendaBuilder;

    private Provider leaveSubmenuBuilder;

    /**
     * Builder provider for LeaveApproverFragment, the approver list screen.
     */
    private Provider leaveApproverBuilder;

    private Provider laLeaveRequestsDetailedBuilder;

    private Provider laLeaveRequestsFormBuilder;

    private Provider laCalendarDayViewBuilder;

    private Provider laCalendarMonthViewBuilder;

    private Provider laSubmenuBuilder;

    private Provider laProjectedLeaveBuilder;

    private Provider profileBuilder;

    private Provider profileFormBuilder;

    private Provider laPrefrencesBuilder;

    private Provider laPrefrencesFormBuilder;

    private Provider dashboardBuilder;

    private Provider dashboardApproverBuilder;

    /**
     * Raw factory kept beside its memoized wrapper. Injection reads only the wrapper, so reading
     * this field would bypass the per-subcomponent cache.
     */
    private Provider leaveSubmenuPresenterFactory;

    /**
     * One LeavePresenter2 per subcomponent, shared by the leave, agenda and leave submenu
     * fragments.
     */
    private Provider leaveSubmenuPresenterProvider;

    /**
     * Per-subcomponent leave request repository; the leave, agenda and dashboard presenter
     * factories and the three create methods take it.
     */
    private Provider leaveRequestRepositoryProvider;

    private Provider leavePresenterFactory;

    /**
     * Memoized LeavePresenter for LeaveFragment.
     */
    private Provider leavePresenterProvider;

    private Provider leaveAgendaPresenterFactory;

    /**
     * Memoized AgendaPresenter for LeaveAgendaFragment.
     */
    private Provider leaveAgendaPresenterProvider;

    private Provider laSubmenuPresenterFactory;

    /**
     * One TabPresenter shared by the approver submenu, list, calendar and projected leave
     * fragments.
     */
    private Provider laSubmenuPresenterProvider;

    /**
     * Per-subcomponent approver leave repository, separate from the one a KioskActivity
     * subcomponent creates.
     */
    private Provider approverLeaveRepositoryProvider;

    private Provider leaveApproverPresenterFactory;

    /**
     * Memoized list presenter, cast to ApproverLeaveListPresenterImpl when injected.
     */
    private Provider leaveApproverPresenterProvider;

    private Provider laLeaveRequestsDetailedPresenterFactory;

    /**
     * Memoized detailed request presenter over the approver leave repository and the app-level
     * approver repository.
     */
    private Provider laLeaveRequestsDetailedPresenterProvider;

    private Provider laCalendarPresenterFactory;

    /**
     * Single CalendarPresenter shared by the day and month view fragments.
     */
    private Provider laCalendarPresenterProvider;

    /**
     * Approver-side projected leave repository from ProjectedLeaveRepositoryFactory.
     */
    private Provider approverProjectedLeaveRepositoryProvider;

    private Provider laProjectedLeavePresenterFactory;

    /**
     * Memoized approver projected leave presenter.
     */
    private Provider laProjectedLeavePresenterProvider;

    /**
     * Per-subcomponent profile repository from ProfileServiceFactory; the profile, profile form
     * and dashboard presenters read it.
     */
    private Provider profileRepositoryProvider;

    private Provider profilePresenterFactory;

    /**
     * Memoized profile presenter, cast to ProfilePresenterImpl when injected.
     */
    private Provider profilePresenterProvider;

    private Provider profileFormPresenterFactory;

    /**
     * Memoized profile edit presenter for ProfileFormFragment.
     */
    private Provider profileFormPresenterProvider;

    private Provider laPreferencesPresenterFactory;

    /**
     * Memoized approver preferences presenter for LaPrefrencesFragment.
     */
    private Provider laPreferencesPresenterProvider;

    private Provider laPreferencesFormPresenterFactory;

    /**
     * Memoized approver preferences form presenter for LaPrefrencesFormFragment.
     */
    private Provider laPreferencesFormPresenterProvider;

    /**
     * Per-subcomponent timelog repository; in this subcomponent only the dashboard presenter reads
     * it.
     */
    private Provider timelogRepositoryProvider;

    private Provider dashboardPresenterFactory;

    /**
     * Memoized dashboard presenter, cast to PresenterContract.
     */
    private Provider dashboardPresenterProvider;

    private Provider dashboardApproverPresenterFactory;

    /**
     * Memoized LeaveCardsPresenter for DashboardApproverFragment.
     */
    private Provider dashboardApproverPresenterProvider;

    /**
     * Builder providers come first, then each repository ahead of the presenter factories that
     * take it. Moving a repository below a consumer would pass that factory a null provider.
     */
    private void initialize(ApproverActivity activity) {
      // Each builder provider returns a new builder per get(); as inner classes, the builders bind
      // to this subcomponent's providers.
      this.leaveFragmentBuilder = new Provider() {
        @Override
        public LeaveFragmentSubcomponent.Builder get() {
          return new LeaveFragmentSubcomponentBuilder();
        }
      };

      this.leaveTypeBuilder = new Provider() {
        @Override
        public LeaveTypeFragmentSubcomponent.Builder get() {
          return new LeaveTypeFragmentSubcomponentBuilder();
        }
      };

      this.datePickerBuilder = new Provider() {
        @Override
        public DatePickerFragmentSubcomponent.Builder get() {
          return new DatePickerFragmentSubcomponentBuilder();
        }
      };

      this.leaveRequestBuilder = new Provider() {
        @Override
        public LeaveRequestFragmentSubcomponent.Builder get() {
          return new LeaveRequestFragmentSubcomponentBuilder();
        }
      };

      this.leaveAgendaBuilder = new Provider() {
        @Override
        public LeaveAgendaFragmentSubcomponent.Builder get() {
          return new LeaveAgendaFragmentSubcomponentBuilder();
        }
      };

      this.leaveSubmenuBuilder = new Provider() {
        @Override
        public LeaveSubmenuFragmentSubcomponent.Builder get() {
          return new LeaveSubmenuFragmentSubcomponentBuilder();
        }
      };

      this.leaveApproverBuilder = new Provider() {
        @Override
        public LeaveApproverFragmentSubcomponent.Builder get() {
          return new LeaveApproverFragmentSubcomponentBuilder();
        }
      };

      this.laLeaveRequestsDetailedBuilder = new Provider() {
        @Override
        public LaLeaveRequestsDetailedFragmentSubcomponent.Builder get() {
          return new LaLeaveRequestsDetailedFragmentSubcomponentBuilder();
        }
      };

      this.laLeaveRequestsFormBuilder = new Provider() {
        @Override
        public LaLeaveRequestsFormFragmentSubcomponent.Builder get() {
          return new LaLeaveRequestsFormFragmentSubcomponentBuilder();
        }
      };

      this.laCalendarDayViewBuilder = new Provider() {
        @Override
        public LaCalendarDayViewFragmentSubcomponent.Builder get() {
          return new LaCalendarDayViewFragmentSubcomponentBuilder();
        }
      };

      this.laCalendarMonthViewBuilder = new Provider() {
        @Override
        public LaCalendarMonthViewFragmentSubcomponent.Builder get() {
          return new LaCalendarMonthViewFragmentSubcomponentBuilder();
        }
      };

      this.laSubmenuBuilder = new Provider() {
        @Override
        public LaSubmenuFragmentSubcomponent.Builder get() {
          return new LaSubmenuFragmentSubcomponentBuilder();
        }
      };

      this.laProjectedLeaveBuilder = new Provider() {
        @Override
        public LaProjectedLeaveFragmentSubcomponent.Builder get() {
          return new LaProjectedLeaveFragmentSubcomponentBuilder();
        }
      };

      this.profileBuilder = new Provider() {
        @Override
        public ProfileFragmentSubcomponent.Builder get() {
          return new ProfileFragmentSubcomponentBuilder();
        }
      };

      this.profileFormBuilder = new Provider() {
        @Override
        public ProfileFormFragmentSubcomponent.Builder get() {
          return new ProfileFormFragmentSubcomponentBuilder();
        }
      };

      this.laPrefrencesBuilder = new Provider() {
        @Override
        public LaPrefrencesFragmentSubcomponent.Builder get() {
          return new LaPrefrencesFragmentSubcomponentBuilder();
        }
      };

      this.laPrefrencesFormBuilder = new Provider() {
        @Override
        public LaPrefrencesFormFragmentSubcomponent.Builder get() {
          return new LaPrefrencesFormFragmentSubcomponentBuilder();
        }
      };

      this.dashboardBuilder = new Provider() {
        @Override
        public DashboardFragmentSubcomponent.Builder get() {
          return new DashboardFragmentSubcomponentBuilder();
        }
      };

      this.dashboardApproverBuilder = new Provider() {
        @Override
        public DashboardApproverFragmentSubcomponent.Builder get() {
          return new DashboardApproverFragmentSubcomponentBuilder();
        }
      };

      // LeaveFactory needs only the kiosk settings repository, so it has no local ordering
      // constraint.
      this.leaveSubmenuPresenterFactory = LeaveFactory.create(kioskSettingsRepositoryProvider);
      this.leaveSubmenuPresenterProvider = DoubleCheck.provider(leaveSubmenuPresenterFactory);
      // Must come before the leave, agenda and dashboard presenter factories.
      this.leaveRequestRepositoryProvider = DoubleCheck.provider(LeaveRequestRepositoryFactory.create(apiServiceProvider));
      // LeavePresenterFactory takes the local leave request repository and the app-level kiosk
      // settings.
      this.leavePresenterFactory = LeavePresenterFactory.create(leaveRequestRepositoryProvider, kioskSettingsRepositoryProvider);
      this.leavePresenterProvider = DoubleCheck.provider(leavePresenterFactory);
      // Agenda presenter over the same two inputs as the leave presenter.
      this.leaveAgendaPresenterFactory = AgendaPresenterProvider.create(leaveRequestRepositoryProvider, kioskSettingsRepositoryProvider);
      this.leaveAgendaPresenterProvider = DoubleCheck.provider(leaveAgendaPresenterFactory);
      // TabPresenterFactory needs only the kiosk settings.
      this.laSubmenuPresenterFactory = TabPresenterFactory.create(kioskSettingsRepositoryProvider);
      this.laSubmenuPresenterProvider = DoubleCheck.provider(laSubmenuPresenterFactory);
      // Feeds the leave approver, detailed, calendar and dashboard approver presenters, and each
      // ApproverLeavePresenter made by createLeaveRequestFormPresenter.
      this.approverLeaveRepositoryProvider = DoubleCheck.provider(ApproverLeaveRepositoryFactory.create(apiServiceProvider));
      // List presenter over the approver leave repository alone.
      this.leaveApproverPresenterFactory = ApproverLeaveListPresenterProvider.create(approverLeaveRepositoryProvider);
      this.leaveApproverPresenterProvider = DoubleCheck.provider(leaveApproverPresenterFactory);
      // The detailed presenter also takes the app-level approver repository.
      this.laLeaveRequestsDetailedPresenterFactory = ApproverLeaveRequestPresenterProvider.create(approverLeaveRepositoryProvider, approverRepositoryProvider);
      this.laLeaveRequestsDetailedPresenterProvider = DoubleCheck.provider(laLeaveRequestsDetailedPresenterFactory);
      // Calendar presenter over the approver leave repository.
      this.laCalendarPresenterFactory = CalendarPresenterFactory.create(approverLeaveRepositoryProvider);
      this.laCalendarPresenterProvider = DoubleCheck.provider(laCalendarPresenterFactory);
      // Created just before the projected leave factory, which is its only reader.
      this.approverProjectedLeaveRepositoryProvider = DoubleCheck.provider(ProjectedLeaveRepositoryFactory.create(apiServiceProvider));
      // Fully qualified because the simple name ProjectedLeavePresenterFactory is imported from
      // app.leave and refers to the kiosk-side factory.
      this.laProjectedLeavePresenterFactory = app.approver.ProjectedLeavePresenterFactory.create(approverProjectedLeaveRepositoryProvider, approverRepositoryProvider);
      this.laProjectedLeavePresenterProvider = DoubleCheck.provider(laProjectedLeavePresenterFactory);
      // Placed later than in the kiosk subcomponent, but still before the profile, profile form
      // and dashboard factories that read it.
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileServiceFactory.create(apiServiceProvider));
      // The profile presenter takes five providers: profile repository, kiosk settings, theme
      // preferences, session manager and account repository.
      this.profilePresenterFactory = ProfilePresenterProvider3.create(profileRepositoryProvider, kioskSettingsRepositoryProvider, themePreferencesProvider, sessionManagerProvider, accountRepositoryProvider);
      this.profilePresenterProvider = DoubleCheck.provider(profilePresenterFactory);
      // Profile edit presenter over the profile repository and the kiosk settings.
      this.profileFormPresenterFactory = ProfileEditPresenterProvider.create(profileRepositoryProvider, kioskSettingsRepositoryProvider);
      this.profileFormPresenterProvider = DoubleCheck.provider(profileFormPresenterFactory);
      // Approver preferences presenter over the approver repository, session manager and account
      // repository.
      this.laPreferencesPresenterFactory = ApproverProfilePresenterFactory.create(approverRepositoryProvider, sessionManagerProvider, accountRepositoryProvider);
      this.laPreferencesPresenterProvider = DoubleCheck.provider(laPreferencesPresenterFactory);
      // Preferences form presenter over the approver and account repositories.
      this.laPreferencesFormPresenterFactory = ApproverPreferencesPresenterFactory.create(approverRepositoryProvider, accountRepositoryProvider);
      this.laPreferencesFormPresenterProvider = DoubleCheck.provider(laPreferencesFormPresenterFactory);
      // Must come before the dashboard factory that follows it.
      this.timelogRepositoryProvider = DoubleCheck.provider(TimelogRepositoryFactory.create(apiServiceProvider));
      // Six inputs in this order: date range, kiosk settings, profile, leave request, account and
      // timelog providers. Both local repositories it needs are assigned above.
      this.dashboardPresenterFactory = DashboardPresenterProvider.create(dateRangeRepositoryProvider, kioskSettingsRepositoryProvider, profileRepositoryProvider, leaveRequestRepositoryProvider, accountRepositoryProvider, timelogRepositoryProvider);
      this.dashboardPresenterProvider = DoubleCheck.provider(dashboardPresenterFactory);
      // Leave cards presenter over the approver leave and account repositories.
      this.dashboardApproverPresenterFactory = LeaveCardsPresenterFactory.create(approverLeaveRepositoryProvider, accountRepositoryProvider);
      this.dashboardApproverPresenterProvider = DoubleCheck.provider(dashboardApproverPresenterFactory);
    }

    /**
     * Order is AndroidInjector, menu presenter, theme preferences, fragment tracker. The menu
     * presenter comes from the top-level createApproverMenuPresenter rather than from a provider
     * here.
     */
    private ApproverActivity injectApproverActivity(ApproverActivity activity) {
      ActivityInjector.injectAndroidInjector(activity, createDispatchingInjector());
      ApproverActivityInjector.injectMenuPresenter(activity, createApproverMenuPresenter());
      ApproverActivityInjector.injectThemePreferences(activity, (ThemePreferences) themePreferencesProvider.get());
      ApproverActivityInjector.injectFragmentTracker(activity, createFragmentTracker());
      return activity;
    }

    /**
     * Uses this class's own 23-entry map.
     */
    private DispatchingAndroidInjector createDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), Collections.emptyMap());
    }

    /**
     * New FragmentTracker per call over the shared FirebaseAnalytics.
     */
    private FragmentTracker createFragmentTracker() {
      return new FragmentTracker((FirebaseAnalytics) analyticsProvider.get());
    }

    /**
     * Not memoized: each call pairs this subcomponent's approver leave repository with the
     * app-level approver repository in a new presenter.
     */
    private ApproverLeavePresenter createLeaveRequestFormPresenter() {
      return new ApproverLeavePresenter((ApproverLeaveRepository) approverLeaveRepositoryProvider.get(),
          (ApproverRepository) approverRepositoryProvider.get());
    }

    /**
     * New LeaveRequestPresenter per call around the per-subcomponent leave request repository.
     */
    private LeaveRequestPresenter createDatePickerPresenter() {
      return new LeaveRequestPresenter((LeaveRequestRepository) leaveRequestRepositoryProvider.get());
    }

    /**
     * New LeaveRequestPresenter2 per call, adding the kiosk settings to the same repository.
     */
    private LeaveRequestPresenter2 createLeaveRequestPresenter() {
      return new LeaveRequestPresenter2((LeaveRequestRepository) leaveRequestRepositoryProvider.get(),
          (KioskSettingsRepository) kioskSettingsRepositoryProvider.get());
    }

    /**
     * New LeavePresenterImpl2 per call over the leave request repository.
     */
    private LeavePresenterImpl2 createLeaveTypePresenter() {
      return new LeavePresenterImpl2((LeaveRequestRepository) leaveRequestRepositoryProvider.get());
    }

    /**
     * Four activity keys plus this subcomponent's nineteen fragment keys. A fragment class absent
     * here finds no builder in this map.
     */
    private Map buildInjectorMap() {
      return MapBuilder.newMapBuilder(23).put(KioskActivity.class, kioskActivityBuilder).put(ApproverActivity.class, approverActivityBuilder)
          .put(LoginActivity.class, loginActivityBuilder).put(VersionActivity.class, versionActivityBuilder)
          .put(LeaveFragment.class, leaveFragmentBuilder).put(LeaveTypeFragment.class, leaveTypeBuilder)
          .put(DatePickerFragment.class, datePickerBuilder).put(LeaveRequestFragment.class, leaveRequestBuilder)
          .put(LeaveAgendaFragment.class, leaveAgendaBuilder).put(LeaveSubmenuFragment.class, leaveSubmenuBuilder)
          .put(LeaveApproverFragment.class, leaveApproverBuilder)
          .put(LaLeaveRequestsDetailedFragment.class, laLeaveRequestsDetailedBuilder)
          .put(LaLeaveRequestsFormFragment.class, laLeaveRequestsFormBuilder)
          .put(LaCalendarDayViewFragment.class, laCalendarDayViewBuilder)
          .put(LaCalendarMonthViewFragment.class, laCalendarMonthViewBuilder)
          .put(LaSubmenuFragment.class, laSubmenuBuilder).put(LaProjectedLeaveFragment.class, laProjectedLeaveBuilder)
          .put(ProfileFragment.class, profileBuilder).put(ProfileFormFragment.class, profileFormBuilder)
          .put(LaPrefrencesFragment.class, laPrefrencesBuilder)
          .put(LaPrefrencesFormFragment.class, laPrefrencesFormBuilder).put(DashboardFragment.class, dashboardBuilder)
          .put(DashboardApproverFragment.class, dashboardApproverBuilder).build();
    }

    /**
     * Entry point for ApproverActivity.
     */
    public void inject(ApproverActivity activity) {
      injectApproverActivity(activity);
    }


    /**
     * The constructor runs initialize(), so every provider is set before inject().
     */
    private ApproverActivitySubcomponentImpl(ApproverActivity activity) {
      initialize(activity);
    }

    /**
     * Receives the LeaveCardsPresenter cached in this subcomponent.
     */
    private final class DashboardApproverFragmentSubcomponentImpl implements DashboardApproverFragmentSubcomponent {
      private DashboardApproverFragment injectDashboardApproverFragment(DashboardApproverFragment fragment) {
        DashboardApproverFragment_MembersInjector.injectPresenter(fragment, (LeaveCardsPresenter) dashboardApproverPresenterProvider.get());
        return fragment;
      }


      public void inject(DashboardApproverFragment fragment) {
        injectDashboardApproverFragment(fragment);
      }

      private DashboardApproverFragmentSubcomponentImpl(DashboardApproverFragment fragment) {}
    }

    /**
     * Follows the same pattern as every fragment builder: seedInstance() seeds, and build() returns an
     * instance tied to the enclosing ApproverActivity subcomponent.
     */
    private final class DashboardApproverFragmentSubcomponentBuilder extends DashboardApproverFragmentSubcomponent.Builder {
      private DashboardApproverFragment fragment;


      /**
       * Throws IllegalStateException naming DashboardApproverFragment when unseeded.
       */
      @Override
      public DashboardApproverFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, DashboardApproverFragment.class);
        return new DashboardApproverFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(DashboardApproverFragment fragment) {
        this.fragment = (DashboardApproverFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Casts the cached dashboard presenter to PresenterContract. That presenter combines the
     * app-level date range repository with this subcomponent's profile, leave request and timelog
     * repositories.
     */
    private final class DashboardFragmentSubcomponentImpl implements DashboardFragmentSubcomponent {
      private DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
        DashboardFragment_MembersInjector.injectPresenter(fragment, (PresenterContract) dashboardPresenterProvider.get());
        return fragment;
      }


      public void inject(DashboardFragment fragment) {
        injectDashboardFragment(fragment);
      }

      private DashboardFragmentSubcomponentImpl(DashboardFragment fragment) {}
    }

    /**
     * Builder for DashboardFragment; seedInstance() must run before build().
     */
    private final class DashboardFragmentSubcomponentBuilder extends DashboardFragmentSubcomponent.Builder {
      private DashboardFragment fragment;


      @Override
      public DashboardFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, DashboardFragment.class);
        return new DashboardFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(DashboardFragment fragment) {
        this.fragment = (DashboardFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Casts to the concrete ApproverPreferencesPresenterImpl, so the factory's product must be
     * that class or a subclass.
     */
    private final class LaPrefrencesFormFragmentSubcomponentImpl implements LaPrefrencesFormFragmentSubcomponent {
      private LaPrefrencesFormFragment injectLaPrefrencesFormFragment(LaPrefrencesFormFragment fragment) {
        LaPrefrencesFormFragment_MembersInjector.injectPresenter(fragment, (ApproverPreferencesPresenterImpl) laPreferencesFormPresenterProvider.get());
        return fragment;
      }


      public void inject(LaPrefrencesFormFragment fragment) {
        injectLaPrefrencesFormFragment(fragment);
      }

      private LaPrefrencesFormFragmentSubcomponentImpl(LaPrefrencesFormFragment fragment) {}
    }

    /**
     * Builder for the preferences form fragment; an unseeded build() throws IllegalStateException.
     */
    private final class LaPrefrencesFormFragmentSubcomponentBuilder extends LaPrefrencesFormFragmentSubcomponent.Builder {
      private LaPrefrencesFormFragment fragment;


      @Override
      public LaPrefrencesFormFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaPrefrencesFormFragment.class);
        return new LaPrefrencesFormFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaPrefrencesFormFragment fragment) {
        this.fragment = (LaPrefrencesFormFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives ApproverProfilePresenter2. The activity's menu presenter is a separate object made
     * by createApproverMenuPresenter.
     */
    private final class LaPrefrencesFragmentSubcomponentImpl implements LaPrefrencesFragmentSubcomponent {
      private LaPrefrencesFragment injectLaPrefrencesFragment(LaPrefrencesFragment fragment) {
        LaPrefrencesFragment_MembersInjector.injectPresenter(fragment, (ApproverProfilePresenter2) laPreferencesPresenterProvider.get());
        return fragment;
      }


      public void inject(LaPrefrencesFragment fragment) {
        injectLaPrefrencesFragment(fragment);
      }

      private LaPrefrencesFragmentSubcomponentImpl(LaPrefrencesFragment fragment) {}
    }

    private final class LaPrefrencesFragmentSubcomponentBuilder extends LaPrefrencesFragmentSubcomponent.Builder {
      private LaPrefrencesFragment fragment;


      @Override
      public LaPrefrencesFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaPrefrencesFragment.class);
        return new LaPrefrencesFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaPrefrencesFragment fragment) {
        this.fragment = (LaPrefrencesFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the cached ProfileEditPresenter.
     */
    private final class ProfileFormFragmentSubcomponentImpl implements ProfileFormFragmentSubcomponent {
      private ProfileFormFragment injectProfileFormFragment(ProfileFormFragment fragment) {
        ProfileFormFragment_MembersInjector.injectPresenter(fragment, (ProfileEditPresenter) profileFormPresenterProvider.get());
        return fragment;
      }


      public void inject(ProfileFormFragment fragment) {
        injectProfileFormFragment(fragment);
      }

      private ProfileFormFragmentSubcomponentImpl(ProfileFormFragment fragment) {}
    }

    private final class ProfileFormFragmentSubcomponentBuilder extends ProfileFormFragmentSubcomponent.Builder {
      private ProfileFormFragment fragment;


      @Override
      public ProfileFormFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, ProfileFormFragment.class);
        return new ProfileFormFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(ProfileFormFragment fragment) {
        this.fragment = (ProfileFormFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Casts the cached profile presenter to the concrete ProfilePresenterImpl.
     */
    private final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
      private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
        ProfileFragment_MembersInjector.injectPresenter(fragment, (ProfilePresenterImpl) profilePresenterProvider.get());
        return fragment;
      }


      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {}
    }

    private final class ProfileFragmentSubcomponentBuilder extends ProfileFragmentSubcomponent.Builder {
      private ProfileFragment fragment;


      @Override
      public ProfileFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, ProfileFragment.class);
        return new ProfileFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(ProfileFragment fragment) {
        this.fragment = (ProfileFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Two injections in order: the shared TabPresenter through LaSubmenuFragment's injector, then
     * the approver projected leave presenter, written with its package because the simple name is
     * imported from app.leave.
     */
    private final class LaProjectedLeaveFragmentSubcomponentImpl implements LaProjectedLeaveFragmentSubcomponent {
      private LaProjectedLeaveFragment injectLaProjectedLeaveFragment(LaProjectedLeaveFragment fragment) {
        LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (TabPresenter) laSubmenuPresenterProvider.get());
        LaProjectedLeaveFragment_MembersInjector.injectPresenter(fragment, (app.approver.ProjectedLeavePresenter) laProjectedLeavePresenterProvider.get());
        return fragment;
      }


      public void inject(LaProjectedLeaveFragment fragment) {
        injectLaProjectedLeaveFragment(fragment);
      }

      private LaProjectedLeaveFragmentSubcomponentImpl(LaProjectedLeaveFragment fragment) {}
    }

    private final class LaProjectedLeaveFragmentSubcomponentBuilder extends LaProjectedLeaveFragmentSubcomponent.Builder {
      private LaProjectedLeaveFragment fragment;


      @Override
      public LaProjectedLeaveFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaProjectedLeaveFragment.class);
        return new LaProjectedLeaveFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaProjectedLeaveFragment fragment) {
        this.fragment = (LaProjectedLeaveFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Only the tab presenter; the list, calendar and projected leave fragments injected through
     * this subcomponent receive the same instance.
     */
    private final class LaSubmenuFragmentSubcomponentImpl implements LaSubmenuFragmentSubcomponent {
      private LaSubmenuFragment injectLaSubmenuFragment(LaSubmenuFragment fragment) {
        LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (TabPresenter) laSubmenuPresenterProvider.get());
        return fragment;
      }


      public void inject(LaSubmenuFragment fragment) {
        injectLaSubmenuFragment(fragment);
      }

      private LaSubmenuFragmentSubcomponentImpl(LaSubmenuFragment fragment) {}
    }

    private final class LaSubmenuFragmentSubcomponentBuilder extends LaSubmenuFragmentSubcomponent.Builder {
      private LaSubmenuFragment fragment;


      @Override
      public LaSubmenuFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaSubmenuFragment.class);
        return new LaSubmenuFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaSubmenuFragment fragment) {
        this.fragment = (LaSubmenuFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Tab presenter first, then the CalendarPresenter it shares with the day view.
     */
    private final class LaCalendarMonthViewFragmentSubcomponentImpl implements LaCalendarMonthViewFragmentSubcomponent {
      private LaCalendarMonthViewFragment injectLaCalendarMonthViewFragment(LaCalendarMonthViewFragment fragment) {
        LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (TabPresenter) laSubmenuPresenterProvider.get());
        LaCalendarMonthViewFragment_MembersInjector.injectPresenter(fragment, (CalendarPresenter) laCalendarPresenterProvider.get());
        return fragment;
      }


      public void inject(LaCalendarMonthViewFragment fragment) {
        injectLaCalendarMonthViewFragment(fragment);
      }

      private LaCalendarMonthViewFragmentSubcomponentImpl(LaCalendarMonthViewFragment fragment) {}
    }

    private final class LaCalendarMonthViewFragmentSubcomponentBuilder extends LaCalendarMonthViewFragmentSubcomponent.Builder {
      private LaCalendarMonthViewFragment fragment;


      @Override
      public LaCalendarMonthViewFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaCalendarMonthViewFragment.class);
        return new LaCalendarMonthViewFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaCalendarMonthViewFragment fragment) {
        this.fragment = (LaCalendarMonthViewFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Mirrors the month view, with the same tab presenter and the same cached CalendarPresenter.
     */
    private final class LaCalendarDayViewFragmentSubcomponentImpl implements LaCalendarDayViewFragmentSubcomponent {
      private LaCalendarDayViewFragment injectLaCalendarDayViewFragment(LaCalendarDayViewFragment fragment) {
        LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (TabPresenter) laSubmenuPresenterProvider.get());
        LaCalendarDayViewFragment_MembersInjector.injectPresenter(fragment, (CalendarPresenter) laCalendarPresenterProvider.get());
        return fragment;
      }


      public void inject(LaCalendarDayViewFragment fragment) {
        injectLaCalendarDayViewFragment(fragment);
      }

      private LaCalendarDayViewFragmentSubcomponentImpl(LaCalendarDayViewFragment fragment) {}
    }

    private final class LaCalendarDayViewFragmentSubcomponentBuilder extends LaCalendarDayViewFragmentSubcomponent.Builder {
      private LaCalendarDayViewFragment fragment;


      @Override
      public LaCalendarDayViewFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaCalendarDayViewFragment.class);
        return new LaCalendarDayViewFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaCalendarDayViewFragment fragment) {
        this.fragment = (LaCalendarDayViewFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Calls createLeaveRequestFormPresenter, so each injection gets its own
     * ApproverLeavePresenter, unlike the detailed fragment.
     */
    private final class LaLeaveRequestsFormFragmentSubcomponentImpl implements LaLeaveRequestsFormFragmentSubcomponent {
      private LaLeaveRequestsFormFragment injectLaLeaveRequestsFormFragment(LaLeaveRequestsFormFragment fragment) {
        LaLeaveRequestsFormFragment_MembersInjector.injectPresenter(fragment, createLeaveRequestFormPresenter());
        return fragment;
      }


      public void inject(LaLeaveRequestsFormFragment fragment) {
        injectLaLeaveRequestsFormFragment(fragment);
      }

      private LaLeaveRequestsFormFragmentSubcomponentImpl(LaLeaveRequestsFormFragment fragment) {}
    }

    private final class LaLeaveRequestsFormFragmentSubcomponentBuilder extends LaLeaveRequestsFormFragmentSubcomponent.Builder {
      private LaLeaveRequestsFormFragment fragment;


      @Override
      public LaLeaveRequestsFormFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaLeaveRequestsFormFragment.class);
        return new LaLeaveRequestsFormFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaLeaveRequestsFormFragment fragment) {
        this.fragment = (LaLeaveRequestsFormFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the cached detailed presenter, cast to ApproverLeaveRequestPresenterImpl.
     */
    private final class LaLeaveRequestsDetailedFragmentSubcomponentImpl implements LaLeaveRequestsDetailedFragmentSubcomponent {
      private LaLeaveRequestsDetailedFragment injectLaLeaveRequestsDetailedFragment(LaLeaveRequestsDetailedFragment fragment) {
        LaLeaveRequestsDetailedFragment_MembersInjector.injectPresenter(fragment, (ApproverLeaveRequestPresenterImpl) laLeaveRequestsDetailedPresenterProvider.get());
        return fragment;
      }


      public void inject(LaLeaveRequestsDetailedFragment fragment) {
        injectLaLeaveRequestsDetailedFragment(fragment);
      }

      private LaLeaveRequestsDetailedFragmentSubcomponentImpl(LaLeaveRequestsDetailedFragment fragment) {}
    }

    private final class LaLeaveRequestsDetailedFragmentSubcomponentBuilder extends LaLeaveRequestsDetailedFragmentSubcomponent.Builder {
      private LaLeaveRequestsDetailedFragment fragment;


      @Override
      public LaLeaveRequestsDetailedFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaLeaveRequestsDetailedFragment.class);
        return new LaLeaveRequestsDetailedFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaLeaveRequestsDetailedFragment fragment) {
        this.fragment = (LaLeaveRequestsDetailedFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Tab presenter first, then the cached list presenter cast to ApproverLeaveListPresenterImpl.
     */
    private final class LeaveApproverFragmentSubcomponentImpl implements LeaveApproverFragmentSubcomponent {
      private LeaveApproverFragment injectLeaveApproverFragment(LeaveApproverFragment fragment) {
        LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (TabPresenter) laSubmenuPresenterProvider.get());
        LeaveApproverFragment_MembersInjector.injectPresenter(fragment, (ApproverLeaveListPresenterImpl) leaveApproverPresenterProvider.get());
        return fragment;
      }


      public void inject(LeaveApproverFragment fragment) {
        injectLeaveApproverFragment(fragment);
      }

      private LeaveApproverFragmentSubcomponentImpl(LeaveApproverFragment fragment) {}
    }

    private final class LeaveApproverFragmentSubcomponentBuilder extends LeaveApproverFragmentSubcomponent.Builder {
      private LeaveApproverFragment fragment;


      @Override
      public LeaveApproverFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveApproverFragment.class);
        return new LeaveApproverFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveApproverFragment fragment) {
        this.fragment = (LeaveApproverFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the subcomponent's single LeavePresenter2.
     */
    private final class LeaveSubmenuFragmentSubcomponentImpl implements LeaveSubmenuFragmentSubcomponent {
      private LeaveSubmenuFragment injectLeaveSubmenuFragment(LeaveSubmenuFragment fragment) {
        LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (LeavePresenter2) leaveSubmenuPresenterProvider.get());
        return fragment;
      }


      public void inject(LeaveSubmenuFragment fragment) {
        injectLeaveSubmenuFragment(fragment);
      }

      private LeaveSubmenuFragmentSubcomponentImpl(LeaveSubmenuFragment fragment) {}
    }

    private final class LeaveSubmenuFragmentSubcomponentBuilder extends LeaveSubmenuFragmentSubcomponent.Builder {
      private LeaveSubmenuFragment fragment;


      @Override
      public LeaveSubmenuFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveSubmenuFragment.class);
        return new LeaveSubmenuFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveSubmenuFragment fragment) {
        this.fragment = (LeaveSubmenuFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Leave submenu presenter through LeaveSubmenuFragment's injector first, then the cached
     * AgendaPresenter.
     */
    private final class LeaveAgendaFragmentSubcomponentImpl implements LeaveAgendaFragmentSubcomponent {
      private LeaveAgendaFragment injectLeaveAgendaFragment(LeaveAgendaFragment fragment) {
        LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (LeavePresenter2) leaveSubmenuPresenterProvider.get());
        LeaveAgendaFragment_MembersInjector.injectPresenter(fragment, (AgendaPresenter) leaveAgendaPresenterProvider.get());
        return fragment;
      }


      public void inject(LeaveAgendaFragment fragment) {
        injectLeaveAgendaFragment(fragment);
      }

      private LeaveAgendaFragmentSubcomponentImpl(LeaveAgendaFragment fragment) {}
    }

    private final class LeaveAgendaFragmentSubcomponentBuilder extends LeaveAgendaFragmentSubcomponent.Builder {
      private LeaveAgendaFragment fragment;


      @Override
      public LeaveAgendaFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveAgendaFragment.class);
        return new LeaveAgendaFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveAgendaFragment fragment) {
        this.fragment = (LeaveAgendaFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Each injection gets a new LeaveRequestPresenter2 from createLeaveRequestPresenter.
     */
    private final class LeaveRequestFragmentSubcomponentImpl implements LeaveRequestFragmentSubcomponent {
      private LeaveRequestFragment injectLeaveRequestFragment(LeaveRequestFragment fragment) {
        // createLeaveRequestPresenter reads both providers at call time, so the repositories are
        // shared even though the presenter is new.
        LeaveRequestFragment_MembersInjector.injectPresenter(fragment, createLeaveRequestPresenter());
        return fragment;
      }


      public void inject(LeaveRequestFragment fragment) {
        injectLeaveRequestFragment(fragment);
      }

      private LeaveRequestFragmentSubcomponentImpl(LeaveRequestFragment fragment) {}
    }

    private final class LeaveRequestFragmentSubcomponentBuilder extends LeaveRequestFragmentSubcomponent.Builder {
      private LeaveRequestFragment fragment;


      @Override
      public LeaveRequestFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveRequestFragment.class);
        return new LeaveRequestFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveRequestFragment fragment) {
        this.fragment = (LeaveRequestFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * New LeaveRequestPresenter on each injection, built around the shared leave request
     * repository.
     */
    private final class DatePickerFragmentSubcomponentImpl implements DatePickerFragmentSubcomponent {
      private DatePickerFragment injectDatePickerFragment(DatePickerFragment fragment) {
        DatePickerFragment_MembersInjector.injectPresenter(fragment, createDatePickerPresenter());
        return fragment;
      }


      public void inject(DatePickerFragment fragment) {
        injectDatePickerFragment(fragment);
      }

      private DatePickerFragmentSubcomponentImpl(DatePickerFragment fragment) {}
    }

    private final class DatePickerFragmentSubcomponentBuilder extends DatePickerFragmentSubcomponent.Builder {
      private DatePickerFragment fragment;


      @Override
      public DatePickerFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, DatePickerFragment.class);
        return new DatePickerFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(DatePickerFragment fragment) {
        this.fragment = (DatePickerFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Each injection gets a new LeavePresenterImpl2.
     */
    private final class LeaveTypeFragmentSubcomponentImpl implements LeaveTypeFragmentSubcomponent {
      private LeaveTypeFragment injectLeaveTypeFragment(LeaveTypeFragment fragment) {
        LeaveTypeFragment_MembersInjector.injectPresenter(fragment, createLeaveTypePresenter());
        return fragment;
      }


      public void inject(LeaveTypeFragment fragment) {
        injectLeaveTypeFragment(fragment);
      }

      private LeaveTypeFragmentSubcomponentImpl(LeaveTypeFragment fragment) {}
    }

    private final class LeaveTypeFragmentSubcomponentBuilder extends LeaveTypeFragmentSubcomponent.Builder {
      private LeaveTypeFragment fragment;


      @Override
      public LeaveTypeFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveTypeFragment.class);
        return new LeaveTypeFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveTypeFragment fragment) {
        this.fragment = (LeaveTypeFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Submenu presenter first, then the cached LeavePresenter.
     */
    private final class LeaveFragmentSubcomponentImpl implements LeaveFragmentSubcomponent {
      private LeaveFragment injectLeaveFragment(LeaveFragment fragment) {
        LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (LeavePresenter2) leaveSubmenuPresenterProvider.get());
        LeaveFragment_MembersInjector.injectPresenter(fragment, (LeavePresenter) leavePresenterProvider.get());
        return fragment;
      }


      public void inject(LeaveFragment fragment) {
        injectLeaveFragment(fragment);
      }

      private LeaveFragmentSubcomponentImpl(LeaveFragment fragment) {}
    }

    private final class LeaveFragmentSubcomponentBuilder extends LeaveFragmentSubcomponent.Builder {
      private LeaveFragment fragment;


      @Override
      public LeaveFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveFragment.class);
        return new LeaveFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveFragment fragment) {
        this.fragment = (LeaveFragment) Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Each build() returns a new ApproverActivitySubcomponentImpl whose constructor runs its own
   * initialize().
   */
  private final class ApproverActivitySubcomponentBuilder extends ApproverActivitySubcomponent.Builder {
    /**
     * Null until seedInstance(); build() checks it before constructing the subcomponent.
     */
    private ApproverActivity activity;


    @Override
    public ApproverActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, ApproverActivity.class);
      return new ApproverActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(ApproverActivity activity) {
      this.activity = (ApproverActivity) Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for a KioskActivity, with 35 fragment builder providers. Besides every fragment
   * the Approver subcomponent maps, it covers the payslip, summary, donation, timelog and
   * profile-login screens. Its repositories and presenters are separate instances from those of
   * any ApproverActivity subcomponent; only the app-level providers are shared.
   */
  private final class KioskActivitySubcomponentImpl implements KioskActivitySubcomponent {
    /**
     * Builder provider for PayslipListFragment. The payslip, balances, summary, donation, timelog
     * and profile-login builders exist only in this subcomponent.
     */
    private Provider payslipListBuilder;

    private Provider payslipDetailBuilder;

    private Provider payslipSubmenuBuilder;

    private Provider balancesBuilder;

    private Provider leaveBuilder;

    private Provider leaveTypeBuilder;

    private Provider datePickerBuilder;

    private Provider leaveRequestBuilder;

    private Provider leaveAgendaBuilder;

    private Provider leaveSubmenuBuilder;

    private Provider leaveApproverBuilder;

    private Provider laLeaveRequestsDetailedBuilder;

    private Provider laLeaveRequestsFormBuilder;

    private Provider laCalendarDayViewBuilder;

    private Provider laCalendarMonthViewBuilder;

    private Provider laSubmenuBuilder;

    private Provider laProjectedLeaveBuilder;

    private Provider profileBuilder;

    private Provider profileFormBuilder;

    private Provider laPrefrencesBuilder;

    private Provider laPrefrencesFormBuilder;

    private Provider summaryListBuilder;

    private Provider summaryDetailBuilder;

    private Provider summaryYtdDetailBuilder;

    private Provider donationBuilder;

    private Provider donationRequestBuilder;

    private Provider dashboardBuilder;

    private Provider dashboardApproverBuilder;

    private Provider timelogsBuilder;

    private Provider timelogsFormBuilder;

    private Provider timelogsDetailBuilder;

    private Provider projectedLeaveBuilder;

    private Provider profileLoginBuilder;

    private Provider profileLoginApproverBuilder;

    private Provider twoFaApproverBuilder;

    /**
     * Per-subcomponent repository read only by the payslip list and detail presenter factories.
     */
    private Provider payslipRepositoryProvider;

    private Provider payslipListPresenterFactory;

    /**
     * Memoized payslip list presenter, cast to PayslipsPresenterImpl.
     */
    private Provider payslipListPresenterProvider;

    private Provider payslipDetailPresenterFactory;

    /**
     * Memoized payslip detail presenter.
     */
    private Provider payslipDetailPresenterProvider;

    private Provider leaveSubmenuPresenterFactory;

    /**
     * One LeavePresenter2 shared by the leave, agenda, balances, projected leave and leave submenu
     * fragments of this subcomponent.
     */
    private Provider leaveSubmenuPresenterProvider;

    /**
     * Feeds the balances, profile, profile form and dashboard presenter factories.
     */
    private Provider profileRepositoryProvider;

    private Provider balancesPresenterFactory;

    /**
     * Memoized balances presenter.
     */
    private Provider balancesPresenterProvider;

    /**
     * Read by the leave, agenda, dashboard and timelogs presenter factories and by the three
     * create methods.
     */
    private Provider leaveRequestRepositoryProvider;

    private Provider leavePresenterFactory;

    private Provider leavePresenterProvider;

    private Provider leaveAgendaPresenterFactory;

    private Provider leaveAgendaPresenterProvider;

    private Provider laSubmenuPresenterFactory;

    /**
     * Shared TabPresenter for the approver-style fragments injected through this subcomponent.
     */
    private Provider laSubmenuPresenterProvider;

    /**
     * Kiosk-side approver leave repository, a separate instance from the ApproverActivity one.
     */
    private Provider approverLeaveRepositoryProvider;

    private Provider leaveApproverPresenterFactory;

    private Provider leaveApproverPresenterProvider;

    private Provider laLeaveRequestsDetailedPresenterFactory;

    private Provider laLeaveRequestsDetailedPresenterProvider;

    private Provider laCalendarPresenterFactory;

    private Provider laCalendarPresenterProvider;

    /**
     * Approver projected leave repository, distinct from projectedLeaveRepositoryProvider further
     * down.
     */
    private Provider approverProjectedLeaveRepositoryProvider;

    private Provider laProjectedLeavePresenterFactory;

    private Provider laProjectedLeavePresenterProvider;

    private Provider profilePresenterFactory;

    private Provider profilePresenterProvider;

    private Provider profileFormPresenterFactory;

    private Provider profileFormPresenterProvider;

    private Provider laPreferencesPresenterFactory;

    private Provider laPreferencesPresenterProvider;

    private Provider laPreferencesFormPresenterFactory;

    private Provider laPreferencesFormPresenterProvider;

    /**
     * Tax summary repository read by the summary list, detail and YTD presenter factories.
     */
    private Provider summaryRepositoryProvider;

    private Provider summaryListPresenterFactory;

    /**
     * Memoized summary list presenter, cast to TaxSummaryPresenter.
     */
    private Provider summaryListPresenterProvider;

    private Provider summaryDetailPresenterFactory;

    /**
     * Memoized summary detail presenter, cast to TaxSummaryPresenter3.
     */
    private Provider summaryDetailPresenterProvider;

    private Provider summaryYtdDetailPresenterFactory;

    /**
     * Memoized YTD detail presenter, cast to TaxSummaryPresenter2.
     */
    private Provider summaryYtdDetailPresenterProvider;

    /**
     * Donation repository shared by both donation presenters.
     */
    private Provider donationRepositoryProvider;

    private Provider donationPresenterFactory;

    /**
     * Memoized presenter for DonationFragment.
     */
    private Provider donationPresenterProvider;

    private Provider donationRequestPresenterFactory;

    /**
     * Memoized presenter for DonationRequestFragment, cast to DonationPresenterImpl.
     */
    private Provider donationRequestPresenterProvider;

    /**
     * Timelog repository read by the dashboard, timelogs and timelog form factories.
     */
    private Provider timelogRepositoryProvider;

    private Provider dashboardPresenterFactory;

    private Provider dashboardPresenterProvider;

    private Provider dashboardApproverPresenterFactory;

    private Provider dashboardApproverPresenterProvider;

    private Provider timelogsPresenterFactory;

    /**
     * Memoized timelogs presenter.
     */
    private Provider timelogsPresenterProvider;

    private Provider timelogsFormPresenterFactory;

    /**
     * Memoized timelog form presenter.
     */
    private Provider timelogsFormPresenterProvider;

    /**
     * No factory field exists for this presenter because ViewPresenterFactory.getInstance
     * takes no inputs.
     */
    private Provider timelogsDetailPresenterProvider;

    /**
     * Kiosk projected leave repository from ProjectedLeaveStoreFactory.
     */
    private Provider projectedLeaveRepositoryProvider;

    private Provider projectedLeavePresenterFactory;

    /**
     * Memoized kiosk projected leave presenter.
     */
    private Provider projectedLeavePresenterProvider;

    /**
     * No separate factory field: the LoginPresenterFactory output is memoized directly, giving one
     * LoginPresenter2 per subcomponent for ProfileLoginFragment.
     */
    private Provider profileLoginPresenterProvider;

    /**
     * Uses this class's own 39-entry map.
     */
    private DispatchingAndroidInjector createDispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), Collections.emptyMap());
    }

    /**
     * New FragmentTracker per call over the shared FirebaseAnalytics.
     */
    private FragmentTracker createFragmentTracker() {
      return new FragmentTracker((FirebaseAnalytics) analyticsProvider.get());
    }

    /**
     * Same as the approver version, but bound to this subcomponent's approver leave repository.
     */
    private ApproverLeavePresenter createLeaveRequestFormPresenter() {
      return new ApproverLeavePresenter((ApproverLeaveRepository) approverLeaveRepositoryProvider.get(),
          (ApproverRepository) approverRepositoryProvider.get());
    }

    /**
     * New presenter per call over this subcomponent's leave request repository.
     */
    private LeaveRequestPresenter createDatePickerPresenter() {
      return new LeaveRequestPresenter((LeaveRequestRepository) leaveRequestRepositoryProvider.get());
    }

    /**
     * New LeaveRequestPresenter2 per call, with the app-level kiosk settings added.
     */
    private LeaveRequestPresenter2 createLeaveRequestPresenter() {
      return new LeaveRequestPresenter2((LeaveRequestRepository) leaveRequestRepositoryProvider.get(),
          (KioskSettingsRepository) kioskSettingsRepositoryProvider.get());
    }

    /**
     * New LeavePresenterImpl2 per call.
     */
    private LeavePresenterImpl2 createLeaveTypePresenter() {
      return new LeavePresenterImpl2((LeaveRequestRepository) leaveRequestRepositoryProvider.get());
    }

    /**
     * Shadows the top-level method inside this class. Keys are the 4 activities, the 19 fragment
     * classes that ApproverActivity also maps, and 16 kiosk-only fragments.
     */
    private Map buildInjectorMap() {
      return MapBuilder.newMapBuilder(39).put(KioskActivity.class, kioskActivityBuilder).put(ApproverActivity.class, approverActivityBuilder)
          .put(LoginActivity.class, loginActivityBuilder).put(VersionActivity.class, versionActivityBuilder)
          .put(PayslipListFragment.class, payslipListBuilder).put(PayslipDetailFragment.class, payslipDetailBuilder)
          .put(PayslipSubmenuFragment.class, payslipSubmenuBuilder).put(BalancesFragment.class, balancesBuilder)
          .put(LeaveFragment.class, leaveBuilder).put(LeaveTypeFragment.class, leaveTypeBuilder)
          .put(DatePickerFragment.class, datePickerBuilder).put(LeaveRequestFragment.class, leaveRequestBuilder)
          .put(LeaveAgendaFragment.class, leaveAgendaBuilder).put(LeaveSubmenuFragment.class, leaveSubmenuBuilder)
          .put(LeaveApproverFragment.class, leaveApproverBuilder)
          .put(LaLeaveRequestsDetailedFragment.class, laLeaveRequestsDetailedBuilder)
          .put(LaLeaveRequestsFormFragment.class, laLeaveRequestsFormBuilder)
          .put(LaCalendarDayViewFragment.class, laCalendarDayViewBuilder)
          .put(LaCalendarMonthViewFragment.class, laCalendarMonthViewBuilder)
          .put(LaSubmenuFragment.class, laSubmenuBuilder).put(LaProjectedLeaveFragment.class, laProjectedLeaveBuilder)
          .put(ProfileFragment.class, profileBuilder).put(ProfileFormFragment.class, profileFormBuilder)
          .put(LaPrefrencesFragment.class, laPrefrencesBuilder)
          .put(LaPrefrencesFormFragment.class, laPrefrencesFormBuilder).put(SummaryListFragment.class, summaryListBuilder)
          .put(SummaryDetailFragment.class, summaryDetailBuilder)
          .put(SummaryYTDDetailFragment.class, summaryYtdDetailBuilder).put(DonationFragment.class, donationBuilder)
          .put(DonationRequestFragment.class, donationRequestBuilder).put(DashboardFragment.class, dashboardBuilder)
          .put(DashboardApproverFragment.class, dashboardApproverBuilder).put(TimelogsFragment.class, timelogsBuilder)
          .put(TimelogsFormFragment.class, timelogsFormBuilder)
          .put(TimelogsDetailFragment.class, timelogsDetailBuilder).put(ProjectedLeaveFragment.class, projectedLeaveBuilder)
          .put(ProfileLoginFragment.class, profileLoginBuilder)
          .put(ProfileLoginApproverFragment.class, profileLoginApproverBuilder)
          .put(TwoFAApproverFragment.class, twoFaApproverBuilder).build();
    }

    /**
     * Builder providers first, then each repository ahead of its presenter factories. The
     * app-level providers are all assigned before any subcomponent can exist.
     */
    private void initialize(KioskActivity activity) {
      // These builder providers mirror the map keys; a provider added without a map entry would
      // never be reached.
      this.payslipListBuilder = new Provider() {
        @Override
        public PayslipListFragmentSubcomponent.Builder get() {
          return new PayslipListFragmentSubcomponentBuilder();
        }
      };

      this.payslipDetailBuilder = new Provider() {
        @Override
        public PayslipDetailFragmentSubcomponent.Builder get() {
          return new PayslipDetailFragmentSubcomponentBuilder();
        }
      };

      this.payslipSubmenuBuilder = new Provider() {
        @Override
        public PayslipSubmenuFragmentSubcomponent.Builder get() {
          return new PayslipSubmenuFragmentSubcomponentBuilder();
        }
      };

      this.balancesBuilder = new Provider() {
        @Override
        public BalancesFragmentSubcomponent.Builder get() {
          return new BalancesFragmentSubcomponentBuilder();
        }
      };

      this.leaveBuilder = new Provider() {
        @Override
        public LeaveFragmentSubcomponent.Builder get() {
          return new LeaveFragmentSubcomponentBuilder();
        }
      };

      this.leaveTypeBuilder = new Provider() {
        @Override
        public LeaveTypeFragmentSubcomponent.Builder get() {
          return new LeaveTypeFragmentSubcomponentBuilder();
        }
      };

      this.datePickerBuilder = new Provider() {
        @Override
        public DatePickerFragmentSubcomponent.Builder get() {
          return new DatePickerFragmentSubcomponentBuilder();
        }
      };

      this.leaveRequestBuilder = new Provider() {
        @Override
        public LeaveRequestFragmentSubcomponent.Builder get() {
          return new LeaveRequestFragmentSubcomponentBuilder();
        }
      };

      this.leaveAgendaBuilder = new Provider() {
        @Override
        public LeaveAgendaFragmentSubcomponent.Builder get() {
          return new LeaveAgendaFragmentSubcomponentBuilder();
        }
      };

      this.leaveSubmenuBuilder = new Provider() {
        @Override
        public LeaveSubmenuFragmentSubcomponent.Builder get() {
          return new LeaveSubmenuFragmentSubcomponentBuilder();
        }
      };

      this.leaveApproverBuilder = new Provider() {
        @Override
        public LeaveApproverFragmentSubcomponent.Builder get() {
          return new LeaveApproverFragmentSubcomponentBuilder();
        }
      };

      this.laLeaveRequestsDetailedBuilder = new Provider() {
        @Override
        public LaLeaveRequestsDetailedFragmentSubcomponent.Builder get() {
          return new LaLeaveRequestsDetailedFragmentSubcomponentBuilder();
        }
      };

      this.laLeaveRequestsFormBuilder = new Provider() {
        @Override
        public LaLeaveRequestsFormFragmentSubcomponent.Builder get() {
          return new LaLeaveRequestsFormFragmentSubcomponentBuilder();
        }
      };

      this.laCalendarDayViewBuilder = new Provider() {
        @Override
        public LaCalendarDayViewFragmentSubcomponent.Builder get() {
          return new LaCalendarDayViewFragmentSubcomponentBuilder();
        }
      };

      this.laCalendarMonthViewBuilder = new Provider() {
        @Override
        public LaCalendarMonthViewFragmentSubcomponent.Builder get() {
          return new LaCalendarMonthViewFragmentSubcomponentBuilder();
        }
      };

      this.laSubmenuBuilder = new Provider() {
        @Override
        public LaSubmenuFragmentSubcomponent.Builder get() {
          return new LaSubmenuFragmentSubcomponentBuilder();
        }
      };

      this.laProjectedLeaveBuilder = new Provider() {
        @Override
        public LaProjectedLeaveFragmentSubcomponent.Builder get() {
          return new LaProjectedLeaveFragmentSubcomponentBuilder();
        }
      };

      this.profileBuilder = new Provider() {
        @Override
        public ProfileFragmentSubcomponent.Builder get() {
          return new ProfileFragmentSubcomponentBuilder();
        }
      };

      this.profileFormBuilder = new Provider() {
        @Override
        public ProfileFormFragmentSubcomponent.Builder get() {
          return new ProfileFormFragmentSubcomponentBuilder();
        }
      };

      this.laPrefrencesBuilder = new Provider() {
        @Override
        public LaPrefrencesFragmentSubcomponent.Builder get() {
          return new LaPrefrencesFragmentSubcomponentBuilder();
        }
      };

      this.laPrefrencesFormBuilder = new Provider() {
        @Override
        public LaPrefrencesFormFragmentSubcomponent.Builder get() {
          return new LaPrefrencesFormFragmentSubcomponentBuilder();
        }
      };

      this.summaryListBuilder = new Provider() {
        @Override
        public SummaryListFragmentSubcomponent.Builder get() {
          return new SummaryListFragmentSubcomponentBuilder();
        }
      };

      this.summaryDetailBuilder = new Provider() {
        @Override
        public SummaryDetailFragmentSubcomponent.Builder get() {
          return new SummaryDetailFragmentSubcomponentBuilder();
        }
      };

      this.summaryYtdDetailBuilder = new Provider() {
        @Override
        public SummaryYTDDetailFragmentSubcomponent.Builder get() {
          return new SummaryYTDDetailFragmentSubcomponentBuilder();
        }
      };

      this.donationBuilder = new Provider() {
        @Override
        public DonationFragmentSubcomponent.Builder get() {
          return new DonationFragmentSubcomponentBuilder();
        }
      };

      this.donationRequestBuilder = new Provider() {
        @Override
        public DonationRequestFragmentSubcomponent.Builder get() {
          return new DonationRequestFragmentSubcomponentBuilder();
        }
      };

      this.dashboardBuilder = new Provider() {
        @Override
        public DashboardFragmentSubcomponent.Builder get() {
          return new DashboardFragmentSubcomponentBuilder();
        }
      };

      this.dashboardApproverBuilder = new Provider() {
        @Override
        public DashboardApproverFragmentSubcomponent.Builder get() {
          return new DashboardApproverFragmentSubcomponentBuilder();
        }
      };

      this.timelogsBuilder = new Provider() {
        @Override
        public TimelogsFragmentSubcomponent.Builder get() {
          return new TimelogsFragmentSubcomponentBuilder();
        }
      };

      this.timelogsFormBuilder = new Provider() {
        @Override
        public TimelogsFormFragmentSubcomponent.Builder get() {
          return new TimelogsFormFragmentSubcomponentBuilder();
        }
      };

      this.timelogsDetailBuilder = new Provider() {
        @Override
        public TimelogsDetailFragmentSubcomponent.Builder get() {
          return new TimelogsDetailFragmentSubcomponentBuilder();
        }
      };

      this.projectedLeaveBuilder = new Provider() {
        @Override
        public ProjectedLeaveFragmentSubcomponent.Builder get() {
          return new ProjectedLeaveFragmentSubcomponentBuilder();
        }
      };

      this.profileLoginBuilder = new Provider() {
        @Override
        public ProfileLoginFragmentSubcomponent.Builder get() {
          return new ProfileLoginFragmentSubcomponentBuilder();
        }
      };

      this.profileLoginApproverBuilder = new Provider() {
        @Override
        public ProfileLoginApproverFragmentSubcomponent.Builder get() {
          return new ProfileLoginApproverFragmentSubcomponentBuilder();
        }
      };

      this.twoFaApproverBuilder = new Provider() {
        @Override
        public TwoFAApproverFragmentSubcomponent.Builder get() {
          return new TwoFAApproverFragmentSubcomponentBuilder();
        }
      };

      // Must precede the payslip list and payslip detail presenter factories. The payslip calls
      // (getPayslips, getPayslipDetail) are in LeaveBalanceRepository.
      this.payslipRepositoryProvider = DoubleCheck.provider(LeaveBalanceRepositoryFactory.create(apiServiceProvider));
      // The payslip list presenter needs only the payslip repository.
      this.payslipListPresenterFactory = PayslipsPresenterFactory.create(payslipRepositoryProvider);
      this.payslipListPresenterProvider = DoubleCheck.provider(payslipListPresenterFactory);
      // The detail presenter also reads the kiosk settings.
      this.payslipDetailPresenterFactory = PayslipPresenterFactory.create(payslipRepositoryProvider, kioskSettingsRepositoryProvider);
      this.payslipDetailPresenterProvider = DoubleCheck.provider(payslipDetailPresenterFactory);
      // LeaveFactory needs only the kiosk settings.
      this.leaveSubmenuPresenterFactory = LeaveFactory.create(kioskSettingsRepositoryProvider);
      this.leaveSubmenuPresenterProvider = DoubleCheck.provider(leaveSubmenuPresenterFactory);
      // Assigned before the balances factory that reads it; the approver subcomponent creates its
      // profile repository later.
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileServiceFactory.create(apiServiceProvider));
      // The balances presenter is built from the profile repository and the kiosk settings, not
      // from a balance-specific repository.
      this.balancesPresenterFactory = BalancePresenterProvider2.create(profileRepositoryProvider, kioskSettingsRepositoryProvider);
      this.balancesPresenterProvider = DoubleCheck.provider(balancesPresenterFactory);
      // Must come before the leave, agenda, dashboard and timelogs factories.
      this.leaveRequestRepositoryProvider = DoubleCheck.provider(LeaveRequestRepositoryFactory.create(apiServiceProvider));
      // Leave presenter over the leave request repository and the kiosk settings.
      this.leavePresenterFactory = LeavePresenterFactory.create(leaveRequestRepositoryProvider, kioskSettingsRepositoryProvider);
      this.leavePresenterProvider = DoubleCheck.provider(leavePresenterFactory);
      // Agenda presenter over the same two inputs.
      this.leaveAgendaPresenterFactory = AgendaPresenterProvider.create(leaveRequestRepositoryProvider, kioskSettingsRepositoryProvider);
      this.leaveAgendaPresenterProvider = DoubleCheck.provider(leaveAgendaPresenterFactory);
      // Tab presenter over the kiosk settings alone.
      this.laSubmenuPresenterFactory = TabPresenterFactory.create(kioskSettingsRepositoryProvider);
      this.laSubmenuPresenterProvider = DoubleCheck.provider(laSubmenuPresenterFactory);
      // Must come before the list, detailed, calendar and leave cards factories.
      this.approverLeaveRepositoryProvider = DoubleCheck.provider(ApproverLeaveRepositoryFactory.create(apiServiceProvider));
      // List presenter over the approver leave repository.
      this.leaveApproverPresenterFactory = ApproverLeaveListPresenterProvider.create(approverLeaveRepositoryProvider);
      this.leaveApproverPresenterProvider = DoubleCheck.provider(leaveApproverPresenterFactory);
      // Detailed presenter also takes the app-level approver repository.
      this.laLeaveRequestsDetailedPresenterFactory = ApproverLeaveRequestPresenterProvider.create(approverLeaveRepositoryProvider, approverRepositoryProvider);
      this.laLeaveRequestsDetailedPresenterProvider = DoubleCheck.provider(laLeaveRequestsDetailedPresenterFactory);
      // Calendar presenter shared by the day and month views.
      this.laCalendarPresenterFactory = CalendarPresenterFactory.create(approverLeaveRepositoryProvider);
      this.laCalendarPresenterProvider = DoubleCheck.provider(laCalendarPresenterFactory);
      // Feeds only the approver projected leave factory that follows.
      this.approverProjectedLeaveRepositoryProvider = DoubleCheck.provider(ProjectedLeaveRepositoryFactory.create(apiServiceProvider));
      // Fully qualified to reach the app.approver factory, since the simple name is imported from
      // app.leave.
      this.laProjectedLeavePresenterFactory = app.approver.ProjectedLeavePresenterFactory.create(approverProjectedLeaveRepositoryProvider, approverRepositoryProvider);
      this.laProjectedLeavePresenterProvider = DoubleCheck.provider(laProjectedLeavePresenterFactory);
      // Same five inputs as the approver subcomponent's profile presenter.
      this.profilePresenterFactory = ProfilePresenterProvider3.create(profileRepositoryProvider, kioskSettingsRepositoryProvider, themePreferencesProvider, sessionManagerProvider, accountRepositoryProvider);
      this.profilePresenterProvider = DoubleCheck.provider(profilePresenterFactory);
      // Profile edit presenter over the profile repository and the kiosk settings.
      this.profileFormPresenterFactory = ProfileEditPresenterProvider.create(profileRepositoryProvider, kioskSettingsRepositoryProvider);
      this.profileFormPresenterProvider = DoubleCheck.provider(profileFormPresenterFactory);
      // Approver preferences presenter over the approver repository, session manager and account
      // repository.
      this.laPreferencesPresenterFactory = ApproverProfilePresenterFactory.create(approverRepositoryProvider, sessionManagerProvider, accountRepositoryProvider);
      this.laPreferencesPresenterProvider = DoubleCheck.provider(laPreferencesPresenterFactory);
      // Preferences form presenter over the approver and account repositories.
      this.laPreferencesFormPresenterFactory = ApproverPreferencesPresenterFactory.create(approverRepositoryProvider, accountRepositoryProvider);
      this.laPreferencesFormPresenterProvider = DoubleCheck.provider(laPreferencesFormPresenterFactory);
      // Must precede the three summary presenter factories. The detail and YTD factories also take
      // the app-level payslipDownloaderProvider. The tax summary calls are in PayslipRepository.
      this.summaryRepositoryProvider = DoubleCheck.provider(PayslipRepositoryFactory.create(apiServiceProvider));
      // BalancePresenterProvider builds the summary list presenter that SummaryListFragment reads
      // as TaxSummaryPresenter.
      this.summaryListPresenterFactory = BalancePresenterProvider.create(summaryRepositoryProvider);
      this.summaryListPresenterProvider = DoubleCheck.provider(summaryListPresenterFactory);
      // TaxSummaryPresenterFactory builds the detail presenter, read as TaxSummaryPresenter3.
      this.summaryDetailPresenterFactory = TaxSummaryPresenterFactory.create(summaryRepositoryProvider, payslipDownloaderProvider);
      this.summaryDetailPresenterProvider = DoubleCheck.provider(summaryDetailPresenterFactory);
      // ProfilePresenterProvider2 builds the YTD presenter, read as TaxSummaryPresenter2.
      this.summaryYtdDetailPresenterFactory = ProfilePresenterProvider2.create(summaryRepositoryProvider, payslipDownloaderProvider);
      this.summaryYtdDetailPresenterProvider = DoubleCheck.provider(summaryYtdDetailPresenterFactory);
      // Must come before both donation presenter factories.
      this.donationRepositoryProvider = DoubleCheck.provider(DonationRepositoryFactory.create(apiServiceProvider));
      // DonationFactory feeds DonationFragment.
      this.donationPresenterFactory = DonationFactory.create(donationRepositoryProvider);
      this.donationPresenterProvider = DoubleCheck.provider(donationPresenterFactory);
      // DonationPresenterFactory feeds DonationRequestFragment.
      this.donationRequestPresenterFactory = DonationPresenterFactory.create(donationRepositoryProvider);
      this.donationRequestPresenterProvider = DoubleCheck.provider(donationRequestPresenterFactory);
      // Must come before the dashboard, timelogs and timelog form factories.
      this.timelogRepositoryProvider = DoubleCheck.provider(TimelogRepositoryFactory.create(apiServiceProvider));
      // Same six inputs in the same order as the approver dashboard factory, all from this
      // subcomponent or app level.
      this.dashboardPresenterFactory = DashboardPresenterProvider.create(dateRangeRepositoryProvider, kioskSettingsRepositoryProvider, profileRepositoryProvider, leaveRequestRepositoryProvider, accountRepositoryProvider, timelogRepositoryProvider);
      this.dashboardPresenterProvider = DoubleCheck.provider(dashboardPresenterFactory);
      // Leave cards presenter over the approver leave and account repositories.
      this.dashboardApproverPresenterFactory = LeaveCardsPresenterFactory.create(approverLeaveRepositoryProvider, accountRepositoryProvider);
      this.dashboardApproverPresenterProvider = DoubleCheck.provider(dashboardApproverPresenterFactory);
      // The timelogs presenter takes the kiosk settings, timelog and leave request providers.
      this.timelogsPresenterFactory = TimelogsPresenterFactory.create(kioskSettingsRepositoryProvider, timelogRepositoryProvider, leaveRequestRepositoryProvider);
      this.timelogsPresenterProvider = DoubleCheck.provider(timelogsPresenterFactory);
      // The timelog form presenter takes only the timelog repository.
      this.timelogsFormPresenterFactory = TimelogPresenterFactory.create(timelogRepositoryProvider);
      this.timelogsFormPresenterProvider = DoubleCheck.provider(timelogsFormPresenterFactory);
      // Has no ordering constraint among these assignments; DoubleCheck still caches the first
      // presenter for this subcomponent.
      this.timelogsDetailPresenterProvider = DoubleCheck.provider(ViewPresenterFactory.getInstance());
      // Must precede the projected leave presenter factory on the next line. The kiosk projected
      // leave calls are in ProjectedLeaveStore; ProjectedLeaveRepository holds the approver ones.
      this.projectedLeaveRepositoryProvider = DoubleCheck.provider(ProjectedLeaveStoreFactory.create(apiServiceProvider));
      // Resolves to the imported app.leave ProjectedLeavePresenterFactory, a different class from
      // the approver factory used above.
      this.projectedLeavePresenterFactory = ProjectedLeavePresenterFactory.create(projectedLeaveRepositoryProvider, kioskSettingsRepositoryProvider);
      this.projectedLeavePresenterProvider = DoubleCheck.provider(projectedLeavePresenterFactory);
      // Session manager and account repository feed the profile login presenter.
      this.profileLoginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(sessionManagerProvider, accountRepositoryProvider));
    }

    /**
     * Mirrors the approver activity, except that the menu presenter is a new MainMenuPresenter
     * from the top-level createMainMenuPresenter.
     */
    private KioskActivity injectKioskActivity(KioskActivity activity) {
      ActivityInjector.injectAndroidInjector(activity, createDispatchingInjector());
      KioskActivityInjector.injectMenuPresenter(activity, createMainMenuPresenter());
      KioskActivityInjector.injectThemePreferences(activity, (ThemePreferences) themePreferencesProvider.get());
      KioskActivityInjector.injectFragmentTracker(activity, createFragmentTracker());
      return activity;
    }

    /**
     * Entry point for KioskActivity.
     */
    public void inject(KioskActivity activity) {
      injectKioskActivity(activity);
    }


    /**
     * The constructor runs initialize(), so all providers are set before inject().
     */
    private KioskActivitySubcomponentImpl(KioskActivity activity) {
      initialize(activity);
    }

    /**
     * Receives only the app-level endpoint store, and no presenter.
     */
    private final class TwoFAApproverFragmentSubcomponentImpl implements TwoFAApproverFragmentSubcomponent {
      private TwoFAApproverFragment injectTwoFAApproverFragment(TwoFAApproverFragment fragment) {
        TwoFAApproverFragment_MembersInjector.injectEndpointProvider(fragment, (EndpointStore) endpointStoreProvider.get());
        return fragment;
      }


      public void inject(TwoFAApproverFragment fragment) {
        injectTwoFAApproverFragment(fragment);
      }

      private TwoFAApproverFragmentSubcomponentImpl(TwoFAApproverFragment fragment) {}
    }

    /**
     * Builder for TwoFAApproverFragment; build() throws IllegalStateException if seedInstance()
     * never ran.
     */
    private final class TwoFAApproverFragmentSubcomponentBuilder extends TwoFAApproverFragmentSubcomponent.Builder {
      private TwoFAApproverFragment fragment;


      @Override
      public TwoFAApproverFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, TwoFAApproverFragment.class);
        return new TwoFAApproverFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(TwoFAApproverFragment fragment) {
        this.fragment = (TwoFAApproverFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Like the 2FA approver fragment, it receives only the endpoint store.
     */
    private final class ProfileLoginApproverFragmentSubcomponentImpl implements ProfileLoginApproverFragmentSubcomponent {
      private ProfileLoginApproverFragment injectProfileLoginApproverFragment(ProfileLoginApproverFragment fragment) {
        ProfileLoginApproverFragment_MembersInjector.injectEndpointProvider(fragment, (EndpointStore) endpointStoreProvider.get());
        return fragment;
      }


      public void inject(ProfileLoginApproverFragment fragment) {
        injectProfileLoginApproverFragment(fragment);
      }

      private ProfileLoginApproverFragmentSubcomponentImpl(ProfileLoginApproverFragment fragment) {}
    }

    /**
     * Builder for ProfileLoginApproverFragment, bound as an inner class to this KioskActivity
     * subcomponent.
     */
    private final class ProfileLoginApproverFragmentSubcomponentBuilder extends ProfileLoginApproverFragmentSubcomponent.Builder {
      private ProfileLoginApproverFragment fragment;


      @Override
      public ProfileLoginApproverFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, ProfileLoginApproverFragment.class);
        return new ProfileLoginApproverFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(ProfileLoginApproverFragment fragment) {
        this.fragment = (ProfileLoginApproverFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the cached LoginPresenter2, built from the session manager and the account
     * repository.
     */
    private final class ProfileLoginFragmentSubcomponentImpl implements ProfileLoginFragmentSubcomponent {
      private ProfileLoginFragment injectProfileLoginFragment(ProfileLoginFragment fragment) {
        ProfileLoginFragment_MembersInjector.injectPresenter(fragment, (LoginPresenter2) profileLoginPresenterProvider.get());
        return fragment;
      }


      public void inject(ProfileLoginFragment fragment) {
        injectProfileLoginFragment(fragment);
      }

      private ProfileLoginFragmentSubcomponentImpl(ProfileLoginFragment fragment) {}
    }

    /**
     * Builder for ProfileLoginFragment; seedInstance(null) throws NullPointerException.
     */
    private final class ProfileLoginFragmentSubcomponentBuilder extends ProfileLoginFragmentSubcomponent.Builder {
      private ProfileLoginFragment fragment;


      @Override
      public ProfileLoginFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, ProfileLoginFragment.class);
        return new ProfileLoginFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(ProfileLoginFragment fragment) {
        this.fragment = (ProfileLoginFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Leave submenu presenter first, then the kiosk projected leave presenter from the app.leave
     * package.
     */
    private final class ProjectedLeaveFragmentSubcomponentImpl implements ProjectedLeaveFragmentSubcomponent {
      private ProjectedLeaveFragment injectProjectedLeaveFragment(ProjectedLeaveFragment fragment) {
        LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (LeavePresenter2) leaveSubmenuPresenterProvider.get());
        ProjectedLeaveFragment_MembersInjector.injectPresenter(fragment, (ProjectedLeavePresenter) projectedLeavePresenterProvider.get());
        return fragment;
      }


      public void inject(ProjectedLeaveFragment fragment) {
        injectProjectedLeaveFragment(fragment);
      }

      private ProjectedLeaveFragmentSubcomponentImpl(ProjectedLeaveFragment fragment) {}
    }

    /**
     * Builder for ProjectedLeaveFragment, which throws IllegalStateException when unseeded.
     */
    private final class ProjectedLeaveFragmentSubcomponentBuilder extends ProjectedLeaveFragmentSubcomponent.Builder {
      private ProjectedLeaveFragment fragment;


      @Override
      public ProjectedLeaveFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, ProjectedLeaveFragment.class);
        return new ProjectedLeaveFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(ProjectedLeaveFragment fragment) {
        this.fragment = (ProjectedLeaveFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the SingleViewPresenter cached for this subcomponent.
     */
    private final class TimelogsDetailFragmentSubcomponentImpl implements TimelogsDetailFragmentSubcomponent {
      private TimelogsDetailFragment injectTimelogsDetailFragment(TimelogsDetailFragment fragment) {
        TimelogsDetailFragment_MembersInjector.injectPresenter(fragment, (SingleViewPresenter) timelogsDetailPresenterProvider.get());
        return fragment;
      }


      public void inject(TimelogsDetailFragment fragment) {
        injectTimelogsDetailFragment(fragment);
      }

      private TimelogsDetailFragmentSubcomponentImpl(TimelogsDetailFragment fragment) {}
    }

    private final class TimelogsDetailFragmentSubcomponentBuilder extends TimelogsDetailFragmentSubcomponent.Builder {
      private TimelogsDetailFragment fragment;


      @Override
      public TimelogsDetailFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, TimelogsDetailFragment.class);
        return new TimelogsDetailFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(TimelogsDetailFragment fragment) {
        this.fragment = (TimelogsDetailFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the cached TimelogPresenter, which reads only the timelog repository.
     */
    private final class TimelogsFormFragmentSubcomponentImpl implements TimelogsFormFragmentSubcomponent {
      private TimelogsFormFragment injectTimelogsFormFragment(TimelogsFormFragment fragment) {
        TimelogsFormFragment_MembersInjector.injectPresenter(fragment, (TimelogPresenter) timelogsFormPresenterProvider.get());
        return fragment;
      }


      public void inject(TimelogsFormFragment fragment) {
        injectTimelogsFormFragment(fragment);
      }

      private TimelogsFormFragmentSubcomponentImpl(TimelogsFormFragment fragment) {}
    }

    private final class TimelogsFormFragmentSubcomponentBuilder extends TimelogsFormFragmentSubcomponent.Builder {
      private TimelogsFormFragment fragment;


      @Override
      public TimelogsFormFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, TimelogsFormFragment.class);
        return new TimelogsFormFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(TimelogsFormFragment fragment) {
        this.fragment = (TimelogsFormFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the cached TimelogsPresenter, which combines the kiosk settings with the timelog
     * and leave request repositories.
     */
    private final class TimelogsFragmentSubcomponentImpl implements TimelogsFragmentSubcomponent {
      private TimelogsFragment injectTimelogsFragment(TimelogsFragment fragment) {
        TimelogsFragment_MembersInjector.injectPresenter(fragment, (TimelogsPresenter) timelogsPresenterProvider.get());
        return fragment;
      }


      public void inject(TimelogsFragment fragment) {
        injectTimelogsFragment(fragment);
      }

      private TimelogsFragmentSubcomponentImpl(TimelogsFragment fragment) {}
    }

    private final class TimelogsFragmentSubcomponentBuilder extends TimelogsFragmentSubcomponent.Builder {
      private TimelogsFragment fragment;


      @Override
      public TimelogsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, TimelogsFragment.class);
        return new TimelogsFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(TimelogsFragment fragment) {
        this.fragment = (TimelogsFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Kiosk-side copy of the approver dashboard fragment injector; it reads this subcomponent's
     * LeaveCardsPresenter.
     */
    private final class DashboardApproverFragmentSubcomponentImpl implements DashboardApproverFragmentSubcomponent {
      private DashboardApproverFragment injectDashboardApproverFragment(DashboardApproverFragment fragment) {
        DashboardApproverFragment_MembersInjector.injectPresenter(fragment, (LeaveCardsPresenter) dashboardApproverPresenterProvider.get());
        return fragment;
      }


      public void inject(DashboardApproverFragment fragment) {
        injectDashboardApproverFragment(fragment);
      }

      private DashboardApproverFragmentSubcomponentImpl(DashboardApproverFragment fragment) {}
    }

    private final class DashboardApproverFragmentSubcomponentBuilder extends DashboardApproverFragmentSubcomponent.Builder {
      private DashboardApproverFragment fragment;


      @Override
      public DashboardApproverFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, DashboardApproverFragment.class);
        return new DashboardApproverFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(DashboardApproverFragment fragment) {
        this.fragment = (DashboardApproverFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Reads this subcomponent's dashboard presenter as PresenterContract, separate from any
     * ApproverActivity dashboard presenter.
     */
    private final class DashboardFragmentSubcomponentImpl implements DashboardFragmentSubcomponent {
      private DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
        DashboardFragment_MembersInjector.injectPresenter(fragment, (PresenterContract) dashboardPresenterProvider.get());
        return fragment;
      }


      public void inject(DashboardFragment fragment) {
        injectDashboardFragment(fragment);
      }

      private DashboardFragmentSubcomponentImpl(DashboardFragment fragment) {}
    }

    private final class DashboardFragmentSubcomponentBuilder extends DashboardFragmentSubcomponent.Builder {
      private DashboardFragment fragment;


      @Override
      public DashboardFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, DashboardFragment.class);
        return new DashboardFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(DashboardFragment fragment) {
        this.fragment = (DashboardFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Casts the cached donation request presenter to the concrete DonationPresenterImpl.
     */
    private final class DonationRequestFragmentSubcomponentImpl implements DonationRequestFragmentSubcomponent {
      private DonationRequestFragment injectDonationRequestFragment(DonationRequestFragment fragment) {
        DonationRequestFragment_MembersInjector.injectPresenter(fragment, (DonationPresenterImpl) donationRequestPresenterProvider.get());
        return fragment;
      }


      public void inject(DonationRequestFragment fragment) {
        injectDonationRequestFragment(fragment);
      }

      private DonationRequestFragmentSubcomponentImpl(DonationRequestFragment fragment) {}
    }

    private final class DonationRequestFragmentSubcomponentBuilder extends DonationRequestFragmentSubcomponent.Builder {
      private DonationRequestFragment fragment;


      @Override
      public DonationRequestFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, DonationRequestFragment.class);
        return new DonationRequestFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(DonationRequestFragment fragment) {
        this.fragment = (DonationRequestFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the cached DonationPresenter, which shares its repository with the request screen.
     */
    private final class DonationFragmentSubcomponentImpl implements DonationFragmentSubcomponent {
      private DonationFragment injectDonationFragment(DonationFragment fragment) {
        DonationFragment_MembersInjector.injectPresenter(fragment, (DonationPresenter) donationPresenterProvider.get());
        return fragment;
      }


      public void inject(DonationFragment fragment) {
        injectDonationFragment(fragment);
      }

      private DonationFragmentSubcomponentImpl(DonationFragment fragment) {}
    }

    private final class DonationFragmentSubcomponentBuilder extends DonationFragmentSubcomponent.Builder {
      private DonationFragment fragment;


      @Override
      public DonationFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, DonationFragment.class);
        return new DonationFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(DonationFragment fragment) {
        this.fragment = (DonationFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the YTD presenter, which also holds the app-level payslip downloader.
     */
    private final class SummaryYTDDetailFragmentSubcomponentImpl implements SummaryYTDDetailFragmentSubcomponent {
      private SummaryYTDDetailFragment injectSummaryYTDDetailFragment(SummaryYTDDetailFragment fragment) {
        SummaryYTDDetailFragment_MembersInjector.injectPresenter(fragment, (TaxSummaryPresenter2) summaryYtdDetailPresenterProvider.get());
        return fragment;
      }


      public void inject(SummaryYTDDetailFragment fragment) {
        injectSummaryYTDDetailFragment(fragment);
      }

      private SummaryYTDDetailFragmentSubcomponentImpl(SummaryYTDDetailFragment fragment) {}
    }

    private final class SummaryYTDDetailFragmentSubcomponentBuilder extends SummaryYTDDetailFragmentSubcomponent.Builder {
      private SummaryYTDDetailFragment fragment;


      @Override
      public SummaryYTDDetailFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, SummaryYTDDetailFragment.class);
        return new SummaryYTDDetailFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(SummaryYTDDetailFragment fragment) {
        this.fragment = (SummaryYTDDetailFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the detail presenter, built with the summary repository and the payslip downloader.
     */
    private final class SummaryDetailFragmentSubcomponentImpl implements SummaryDetailFragmentSubcomponent {
      private SummaryDetailFragment injectSummaryDetailFragment(SummaryDetailFragment fragment) {
        SummaryDetailFragment_MembersInjector.injectPresenter(fragment, (TaxSummaryPresenter3) summaryDetailPresenterProvider.get());
        return fragment;
      }


      public void inject(SummaryDetailFragment fragment) {
        injectSummaryDetailFragment(fragment);
      }

      private SummaryDetailFragmentSubcomponentImpl(SummaryDetailFragment fragment) {}
    }

    private final class SummaryDetailFragmentSubcomponentBuilder extends SummaryDetailFragmentSubcomponent.Builder {
      private SummaryDetailFragment fragment;


      @Override
      public SummaryDetailFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, SummaryDetailFragment.class);
        return new SummaryDetailFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(SummaryDetailFragment fragment) {
        this.fragment = (SummaryDetailFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the summary list presenter, whose only input is the summary repository.
     */
    private final class SummaryListFragmentSubcomponentImpl implements SummaryListFragmentSubcomponent {
      private SummaryListFragment injectSummaryListFragment(SummaryListFragment fragment) {
        SummaryListFragment_MembersInjector.injectPresenter(fragment, (TaxSummaryPresenter) summaryListPresenterProvider.get());
        return fragment;
      }


      public void inject(SummaryListFragment fragment) {
        injectSummaryListFragment(fragment);
      }

      private SummaryListFragmentSubcomponentImpl(SummaryListFragment fragment) {}
    }

    private final class SummaryListFragmentSubcomponentBuilder extends SummaryListFragmentSubcomponent.Builder {
      private SummaryListFragment fragment;


      @Override
      public SummaryListFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, SummaryListFragment.class);
        return new SummaryListFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(SummaryListFragment fragment) {
        this.fragment = (SummaryListFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Reads the preferences form presenter of this subcomponent, cast to
     * ApproverPreferencesPresenterImpl.
     */
    private final class LaPrefrencesFormFragmentSubcomponentImpl implements LaPrefrencesFormFragmentSubcomponent {
      private LaPrefrencesFormFragment injectLaPrefrencesFormFragment(LaPrefrencesFormFragment fragment) {
        LaPrefrencesFormFragment_MembersInjector.injectPresenter(fragment, (ApproverPreferencesPresenterImpl) laPreferencesFormPresenterProvider.get());
        return fragment;
      }


      public void inject(LaPrefrencesFormFragment fragment) {
        injectLaPrefrencesFormFragment(fragment);
      }

      private LaPrefrencesFormFragmentSubcomponentImpl(LaPrefrencesFormFragment fragment) {}
    }

    private final class LaPrefrencesFormFragmentSubcomponentBuilder extends LaPrefrencesFormFragmentSubcomponent.Builder {
      private LaPrefrencesFormFragment fragment;


      @Override
      public LaPrefrencesFormFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaPrefrencesFormFragment.class);
        return new LaPrefrencesFormFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaPrefrencesFormFragment fragment) {
        this.fragment = (LaPrefrencesFormFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Reads ApproverProfilePresenter2, built with the app-level approver repository.
     */
    private final class LaPrefrencesFragmentSubcomponentImpl implements LaPrefrencesFragmentSubcomponent {
      private LaPrefrencesFragment injectLaPrefrencesFragment(LaPrefrencesFragment fragment) {
        LaPrefrencesFragment_MembersInjector.injectPresenter(fragment, (ApproverProfilePresenter2) laPreferencesPresenterProvider.get());
        return fragment;
      }


      public void inject(LaPrefrencesFragment fragment) {
        injectLaPrefrencesFragment(fragment);
      }

      private LaPrefrencesFragmentSubcomponentImpl(LaPrefrencesFragment fragment) {}
    }

    private final class LaPrefrencesFragmentSubcomponentBuilder extends LaPrefrencesFragmentSubcomponent.Builder {
      private LaPrefrencesFragment fragment;


      @Override
      public LaPrefrencesFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaPrefrencesFragment.class);
        return new LaPrefrencesFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaPrefrencesFragment fragment) {
        this.fragment = (LaPrefrencesFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the ProfileEditPresenter cached in this subcomponent.
     */
    private final class ProfileFormFragmentSubcomponentImpl implements ProfileFormFragmentSubcomponent {
      private ProfileFormFragment injectProfileFormFragment(ProfileFormFragment fragment) {
        ProfileFormFragment_MembersInjector.injectPresenter(fragment, (ProfileEditPresenter) profileFormPresenterProvider.get());
        return fragment;
      }


      public void inject(ProfileFormFragment fragment) {
        injectProfileFormFragment(fragment);
      }

      private ProfileFormFragmentSubcomponentImpl(ProfileFormFragment fragment) {}
    }

    private final class ProfileFormFragmentSubcomponentBuilder extends ProfileFormFragmentSubcomponent.Builder {
      private ProfileFormFragment fragment;


      @Override
      public ProfileFormFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, ProfileFormFragment.class);
        return new ProfileFormFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(ProfileFormFragment fragment) {
        this.fragment = (ProfileFormFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the profile presenter, cast to ProfilePresenterImpl.
     */
    private final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
      private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
        ProfileFragment_MembersInjector.injectPresenter(fragment, (ProfilePresenterImpl) profilePresenterProvider.get());
        return fragment;
      }


      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {}
    }

    private final class ProfileFragmentSubcomponentBuilder extends ProfileFragmentSubcomponent.Builder {
      private ProfileFragment fragment;


      @Override
      public ProfileFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, ProfileFragment.class);
        return new ProfileFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(ProfileFragment fragment) {
        this.fragment = (ProfileFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Tab presenter first, then the approver projected leave presenter over the approver-side
     * repository.
     */
    private final class LaProjectedLeaveFragmentSubcomponentImpl implements LaProjectedLeaveFragmentSubcomponent {
      private LaProjectedLeaveFragment injectLaProjectedLeaveFragment(LaProjectedLeaveFragment fragment) {
        LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (TabPresenter) laSubmenuPresenterProvider.get());
        LaProjectedLeaveFragment_MembersInjector.injectPresenter(fragment, (app.approver.ProjectedLeavePresenter) laProjectedLeavePresenterProvider.get());
        return fragment;
      }


      public void inject(LaProjectedLeaveFragment fragment) {
        injectLaProjectedLeaveFragment(fragment);
      }

      private LaProjectedLeaveFragmentSubcomponentImpl(LaProjectedLeaveFragment fragment) {}
    }

    private final class LaProjectedLeaveFragmentSubcomponentBuilder extends LaProjectedLeaveFragmentSubcomponent.Builder {
      private LaProjectedLeaveFragment fragment;


      @Override
      public LaProjectedLeaveFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaProjectedLeaveFragment.class);
        return new LaProjectedLeaveFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaProjectedLeaveFragment fragment) {
        this.fragment = (LaProjectedLeaveFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Only the tab presenter, shared with the other approver-style fragments of this subcomponent.
     */
    private final class LaSubmenuFragmentSubcomponentImpl implements LaSubmenuFragmentSubcomponent {
      private LaSubmenuFragment injectLaSubmenuFragment(LaSubmenuFragment fragment) {
        LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (TabPresenter) laSubmenuPresenterProvider.get());
        return fragment;
      }


      public void inject(LaSubmenuFragment fragment) {
        injectLaSubmenuFragment(fragment);
      }

      private LaSubmenuFragmentSubcomponentImpl(LaSubmenuFragment fragment) {}
    }

    private final class LaSubmenuFragmentSubcomponentBuilder extends LaSubmenuFragmentSubcomponent.Builder {
      private LaSubmenuFragment fragment;


      @Override
      public LaSubmenuFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaSubmenuFragment.class);
        return new LaSubmenuFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaSubmenuFragment fragment) {
        this.fragment = (LaSubmenuFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Tab presenter, then the CalendarPresenter shared with the day view.
     */
    private final class LaCalendarMonthViewFragmentSubcomponentImpl implements LaCalendarMonthViewFragmentSubcomponent {
      private LaCalendarMonthViewFragment injectLaCalendarMonthViewFragment(LaCalendarMonthViewFragment fragment) {
        LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (TabPresenter) laSubmenuPresenterProvider.get());
        LaCalendarMonthViewFragment_MembersInjector.injectPresenter(fragment, (CalendarPresenter) laCalendarPresenterProvider.get());
        return fragment;
      }


      public void inject(LaCalendarMonthViewFragment fragment) {
        injectLaCalendarMonthViewFragment(fragment);
      }

      private LaCalendarMonthViewFragmentSubcomponentImpl(LaCalendarMonthViewFragment fragment) {}
    }

    private final class LaCalendarMonthViewFragmentSubcomponentBuilder extends LaCalendarMonthViewFragmentSubcomponent.Builder {
      private LaCalendarMonthViewFragment fragment;


      @Override
      public LaCalendarMonthViewFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaCalendarMonthViewFragment.class);
        return new LaCalendarMonthViewFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaCalendarMonthViewFragment fragment) {
        this.fragment = (LaCalendarMonthViewFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same two injections as the month view, reading the same cached instances.
     */
    private final class LaCalendarDayViewFragmentSubcomponentImpl implements LaCalendarDayViewFragmentSubcomponent {
      private LaCalendarDayViewFragment injectLaCalendarDayViewFragment(LaCalendarDayViewFragment fragment) {
        LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (TabPresenter) laSubmenuPresenterProvider.get());
        LaCalendarDayViewFragment_MembersInjector.injectPresenter(fragment, (CalendarPresenter) laCalendarPresenterProvider.get());
        return fragment;
      }


      public void inject(LaCalendarDayViewFragment fragment) {
        injectLaCalendarDayViewFragment(fragment);
      }

      private LaCalendarDayViewFragmentSubcomponentImpl(LaCalendarDayViewFragment fragment) {}
    }

    private final class LaCalendarDayViewFragmentSubcomponentBuilder extends LaCalendarDayViewFragmentSubcomponent.Builder {
      private LaCalendarDayViewFragment fragment;


      @Override
      public LaCalendarDayViewFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaCalendarDayViewFragment.class);
        return new LaCalendarDayViewFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaCalendarDayViewFragment fragment) {
        this.fragment = (LaCalendarDayViewFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Each injection gets a new ApproverLeavePresenter.
     */
    private final class LaLeaveRequestsFormFragmentSubcomponentImpl implements LaLeaveRequestsFormFragmentSubcomponent {
      private LaLeaveRequestsFormFragment injectLaLeaveRequestsFormFragment(LaLeaveRequestsFormFragment fragment) {
        // Each call builds a new ApproverLeavePresenter over this subcomponent's approver leave
        // repository.
        LaLeaveRequestsFormFragment_MembersInjector.injectPresenter(fragment, createLeaveRequestFormPresenter());
        return fragment;
      }


      public void inject(LaLeaveRequestsFormFragment fragment) {
        injectLaLeaveRequestsFormFragment(fragment);
      }

      private LaLeaveRequestsFormFragmentSubcomponentImpl(LaLeaveRequestsFormFragment fragment) {}
    }

    private final class LaLeaveRequestsFormFragmentSubcomponentBuilder extends LaLeaveRequestsFormFragmentSubcomponent.Builder {
      private LaLeaveRequestsFormFragment fragment;


      @Override
      public LaLeaveRequestsFormFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaLeaveRequestsFormFragment.class);
        return new LaLeaveRequestsFormFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaLeaveRequestsFormFragment fragment) {
        this.fragment = (LaLeaveRequestsFormFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the cached detailed presenter, cast to ApproverLeaveRequestPresenterImpl.
     */
    private final class LaLeaveRequestsDetailedFragmentSubcomponentImpl implements LaLeaveRequestsDetailedFragmentSubcomponent {
      private LaLeaveRequestsDetailedFragment injectLaLeaveRequestsDetailedFragment(LaLeaveRequestsDetailedFragment fragment) {
        LaLeaveRequestsDetailedFragment_MembersInjector.injectPresenter(fragment, (ApproverLeaveRequestPresenterImpl) laLeaveRequestsDetailedPresenterProvider.get());
        return fragment;
      }


      public void inject(LaLeaveRequestsDetailedFragment fragment) {
        injectLaLeaveRequestsDetailedFragment(fragment);
      }

      private LaLeaveRequestsDetailedFragmentSubcomponentImpl(LaLeaveRequestsDetailedFragment fragment) {}
    }

    private final class LaLeaveRequestsDetailedFragmentSubcomponentBuilder extends LaLeaveRequestsDetailedFragmentSubcomponent.Builder {
      private LaLeaveRequestsDetailedFragment fragment;


      @Override
      public LaLeaveRequestsDetailedFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LaLeaveRequestsDetailedFragment.class);
        return new LaLeaveRequestsDetailedFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LaLeaveRequestsDetailedFragment fragment) {
        this.fragment = (LaLeaveRequestsDetailedFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Tab presenter, then the cached list presenter.
     */
    private final class LeaveApproverFragmentSubcomponentImpl implements LeaveApproverFragmentSubcomponent {
      private LeaveApproverFragment injectLeaveApproverFragment(LeaveApproverFragment fragment) {
        LaSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (TabPresenter) laSubmenuPresenterProvider.get());
        LeaveApproverFragment_MembersInjector.injectPresenter(fragment, (ApproverLeaveListPresenterImpl) leaveApproverPresenterProvider.get());
        return fragment;
      }


      public void inject(LeaveApproverFragment fragment) {
        injectLeaveApproverFragment(fragment);
      }

      private LeaveApproverFragmentSubcomponentImpl(LeaveApproverFragment fragment) {}
    }

    private final class LeaveApproverFragmentSubcomponentBuilder extends LeaveApproverFragmentSubcomponent.Builder {
      private LeaveApproverFragment fragment;


      @Override
      public LeaveApproverFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveApproverFragment.class);
        return new LeaveApproverFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveApproverFragment fragment) {
        this.fragment = (LeaveApproverFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Receives the LeavePresenter2 that the leave, agenda, balances and projected leave fragments
     * also get.
     */
    private final class LeaveSubmenuFragmentSubcomponentImpl implements LeaveSubmenuFragmentSubcomponent {
      private LeaveSubmenuFragment injectLeaveSubmenuFragment(LeaveSubmenuFragment fragment) {
        LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (LeavePresenter2) leaveSubmenuPresenterProvider.get());
        return fragment;
      }


      public void inject(LeaveSubmenuFragment fragment) {
        injectLeaveSubmenuFragment(fragment);
      }

      private LeaveSubmenuFragmentSubcomponentImpl(LeaveSubmenuFragment fragment) {}
    }

    private final class LeaveSubmenuFragmentSubcomponentBuilder extends LeaveSubmenuFragmentSubcomponent.Builder {
      private LeaveSubmenuFragment fragment;


      @Override
      public LeaveSubmenuFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveSubmenuFragment.class);
        return new LeaveSubmenuFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveSubmenuFragment fragment) {
        this.fragment = (LeaveSubmenuFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Submenu presenter through LeaveSubmenuFragment's injector, then the cached AgendaPresenter.
     */
    private final class LeaveAgendaFragmentSubcomponentImpl implements LeaveAgendaFragmentSubcomponent {
      private LeaveAgendaFragment injectLeaveAgendaFragment(LeaveAgendaFragment fragment) {
        LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (LeavePresenter2) leaveSubmenuPresenterProvider.get());
        LeaveAgendaFragment_MembersInjector.injectPresenter(fragment, (AgendaPresenter) leaveAgendaPresenterProvider.get());
        return fragment;
      }


      public void inject(LeaveAgendaFragment fragment) {
        injectLeaveAgendaFragment(fragment);
      }

      private LeaveAgendaFragmentSubcomponentImpl(LeaveAgendaFragment fragment) {}
    }

    private final class LeaveAgendaFragmentSubcomponentBuilder extends LeaveAgendaFragmentSubcomponent.Builder {
      private LeaveAgendaFragment fragment;


      @Override
      public LeaveAgendaFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveAgendaFragment.class);
        return new LeaveAgendaFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveAgendaFragment fragment) {
        this.fragment = (LeaveAgendaFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Each injection gets a new LeaveRequestPresenter2.
     */
    private final class LeaveRequestFragmentSubcomponentImpl implements LeaveRequestFragmentSubcomponent {
      private LeaveRequestFragment injectLeaveRequestFragment(LeaveRequestFragment fragment) {
        // createLeaveRequestPresenter reads this subcomponent's leave request repository and the
        // app-level kiosk settings.
        LeaveRequestFragment_MembersInjector.injectPresenter(fragment, createLeaveRequestPresenter());
        return fragment;
      }


      public void inject(LeaveRequestFragment fragment) {
        injectLeaveRequestFragment(fragment);
      }

      private LeaveRequestFragmentSubcomponentImpl(LeaveRequestFragment fragment) {}
    }

    private final class LeaveRequestFragmentSubcomponentBuilder extends LeaveRequestFragmentSubcomponent.Builder {
      private LeaveRequestFragment fragment;


      @Override
      public LeaveRequestFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveRequestFragment.class);
        return new LeaveRequestFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveRequestFragment fragment) {
        this.fragment = (LeaveRequestFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * New LeaveRequestPresenter per injection, around the shared leave request repository.
     */
    private final class DatePickerFragmentSubcomponentImpl implements DatePickerFragmentSubcomponent {
      private DatePickerFragment injectDatePickerFragment(DatePickerFragment fragment) {
        DatePickerFragment_MembersInjector.injectPresenter(fragment, createDatePickerPresenter());
        return fragment;
      }


      public void inject(DatePickerFragment fragment) {
        injectDatePickerFragment(fragment);
      }

      private DatePickerFragmentSubcomponentImpl(DatePickerFragment fragment) {}
    }

    private final class DatePickerFragmentSubcomponentBuilder extends DatePickerFragmentSubcomponent.Builder {
      private DatePickerFragment fragment;


      @Override
      public DatePickerFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, DatePickerFragment.class);
        return new DatePickerFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(DatePickerFragment fragment) {
        this.fragment = (DatePickerFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Each injection gets a new LeavePresenterImpl2.
     */
    private final class LeaveTypeFragmentSubcomponentImpl implements LeaveTypeFragmentSubcomponent {
      private LeaveTypeFragment injectLeaveTypeFragment(LeaveTypeFragment fragment) {
        // createLeaveTypePresenter builds a new LeavePresenterImpl2 on each call.
        LeaveTypeFragment_MembersInjector.injectPresenter(fragment, createLeaveTypePresenter());
        return fragment;
      }


      public void inject(LeaveTypeFragment fragment) {
        injectLeaveTypeFragment(fragment);
      }

      private LeaveTypeFragmentSubcomponentImpl(LeaveTypeFragment fragment) {}
    }

    private final class LeaveTypeFragmentSubcomponentBuilder extends LeaveTypeFragmentSubcomponent.Builder {
      private LeaveTypeFragment fragment;


      @Override
      public LeaveTypeFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveTypeFragment.class);
        return new LeaveTypeFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveTypeFragment fragment) {
        this.fragment = (LeaveTypeFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Submenu presenter first, then the cached LeavePresenter.
     */
    private final class LeaveFragmentSubcomponentImpl implements LeaveFragmentSubcomponent {
      private LeaveFragment injectLeaveFragment(LeaveFragment fragment) {
        LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (LeavePresenter2) leaveSubmenuPresenterProvider.get());
        LeaveFragment_MembersInjector.injectPresenter(fragment, (LeavePresenter) leavePresenterProvider.get());
        return fragment;
      }


      public void inject(LeaveFragment fragment) {
        injectLeaveFragment(fragment);
      }

      private LeaveFragmentSubcomponentImpl(LeaveFragment fragment) {}
    }

    private final class LeaveFragmentSubcomponentBuilder extends LeaveFragmentSubcomponent.Builder {
      private LeaveFragment fragment;


      @Override
      public LeaveFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, LeaveFragment.class);
        return new LeaveFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(LeaveFragment fragment) {
        this.fragment = (LeaveFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Submenu presenter first, then the cached BalancePresenter built from the profile repository
     * and the kiosk settings.
     */
    private final class BalancesFragmentSubcomponentImpl implements BalancesFragmentSubcomponent {
      private BalancesFragment injectBalancesFragment(BalancesFragment fragment) {
        LeaveSubmenuFragment_MembersInjector.injectSubmenuPresenter(fragment, (LeavePresenter2) leaveSubmenuPresenterProvider.get());
        BalancesFragment_MembersInjector.injectPresenter(fragment, (BalancePresenter) balancesPresenterProvider.get());
        return fragment;
      }


      public void inject(BalancesFragment fragment) {
        injectBalancesFragment(fragment);
      }

      private BalancesFragmentSubcomponentImpl(BalancesFragment fragment) {}
    }

    private final class BalancesFragmentSubcomponentBuilder extends BalancesFragmentSubcomponent.Builder {
      private BalancesFragment fragment;


      @Override
      public BalancesFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, BalancesFragment.class);
        return new BalancesFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(BalancesFragment fragment) {
        this.fragment = (BalancesFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Reads the app-level navigation presenter, so every KioskActivity subcomponent hands out the
     * same one.
     */
    private final class PayslipSubmenuFragmentSubcomponentImpl implements PayslipSubmenuFragmentSubcomponent {
      private PayslipSubmenuFragment injectPayslipSubmenuFragment(PayslipSubmenuFragment fragment) {
        PayslipSubmenuFragment_MembersInjector.injectPresenter(fragment, (PayslipNavigationPresenter) payslipNavigationPresenterProvider.get());
        return fragment;
      }


      public void inject(PayslipSubmenuFragment fragment) {
        injectPayslipSubmenuFragment(fragment);
      }

      private PayslipSubmenuFragmentSubcomponentImpl(PayslipSubmenuFragment fragment) {}
    }

    private final class PayslipSubmenuFragmentSubcomponentBuilder extends PayslipSubmenuFragmentSubcomponent.Builder {
      private PayslipSubmenuFragment fragment;


      @Override
      public PayslipSubmenuFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, PayslipSubmenuFragment.class);
        return new PayslipSubmenuFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(PayslipSubmenuFragment fragment) {
        this.fragment = (PayslipSubmenuFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Presenter first, then the app-level PayslipDownloader passed to injectDownloadService.
     */
    private final class PayslipDetailFragmentSubcomponentImpl implements PayslipDetailFragmentSubcomponent {
      private PayslipDetailFragment injectPayslipDetailFragment(PayslipDetailFragment fragment) {
        PayslipDetailFragment_MembersInjector.injectPresenter(fragment, (PayslipPresenter) payslipDetailPresenterProvider.get());
        PayslipDetailFragment_MembersInjector.injectDownloadService(fragment, (PayslipDownloader) payslipDownloaderProvider.get());
        return fragment;
      }


      public void inject(PayslipDetailFragment fragment) {
        injectPayslipDetailFragment(fragment);
      }

      private PayslipDetailFragmentSubcomponentImpl(PayslipDetailFragment fragment) {}
    }

    private final class PayslipDetailFragmentSubcomponentBuilder extends PayslipDetailFragmentSubcomponent.Builder {
      private PayslipDetailFragment fragment;


      @Override
      public PayslipDetailFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, PayslipDetailFragment.class);
        return new PayslipDetailFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(PayslipDetailFragment fragment) {
        this.fragment = (PayslipDetailFragment) Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Presenter cast to PayslipsPresenterImpl, then the same app-level PayslipDownloader the
     * detail fragment receives.
     */
    private final class PayslipListFragmentSubcomponentImpl implements PayslipListFragmentSubcomponent {
      private PayslipListFragment injectPayslipListFragment(PayslipListFragment fragment) {
        PayslipListFragment_MembersInjector.injectPresenter(fragment, (PayslipsPresenterImpl) payslipListPresenterProvider.get());
        PayslipListFragment_MembersInjector.injectDownloadService(fragment, (PayslipDownloader) payslipDownloaderProvider.get());
        return fragment;
      }


      public void inject(PayslipListFragment fragment) {
        injectPayslipListFragment(fragment);
      }

      private PayslipListFragmentSubcomponentImpl(PayslipListFragment fragment) {}
    }

    private final class PayslipListFragmentSubcomponentBuilder extends PayslipListFragmentSubcomponent.Builder {
      private PayslipListFragment fragment;


      @Override
      public PayslipListFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(fragment, PayslipListFragment.class);
        return new PayslipListFragmentSubcomponentImpl(fragment);
      }

      @Override
      public void seedInstance(PayslipListFragment fragment) {
        this.fragment = (PayslipListFragment) Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Each build() returns a new KioskActivitySubcomponentImpl whose constructor runs its own
   * initialize(); seedInstance() must have seeded the activity first.
   */
  private final class KioskActivitySubcomponentBuilder extends KioskActivitySubcomponent.Builder {
    /**
     * Null until seedInstance(); build() checks it before constructing the subcomponent.
     */
    private KioskActivity activity;


    @Override
    public KioskActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, KioskActivity.class);
      return new KioskActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(KioskActivity activity) {
      this.activity = (KioskActivity) Preconditions.checkNotNull(activity);
    }
  }
}
