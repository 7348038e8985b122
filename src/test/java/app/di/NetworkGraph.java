/*
 * Builds the app's network objects for a test from the real Dagger factories and exposes the
 * finished endpoint store, account repository, API, session and settings repository. Each provider
 * is created only after the providers it takes, and nothing is actually built until the get()
 * calls at the end of the constructor. signIn drives the password login and then the PIN sign-in
 * through SessionManager, waiting on a Reply callback. freshAccountStore reopens the stored
 * account as a new process would.
 */
package app.di;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.network.KioskApi;
import app.repository.AccountRepository;
import app.repository.AccountRepositoryFactory;
import app.repository.KioskSettingsRepository;
import app.repository.KioskSettingsRepositoryFactory;
import app.repository.LeaveDashboardFactory;
import app.repository.SessionManager;
import app.secure.AccountStore;
import app.secure.AccountStoreProvider;
import app.secure.EndpointStore;
import app.secure.EndpointStoreProvider;
import app.secure.KioskSettingsStoreProvider;
import app.secure.PinStore;
import app.secure.PinStoreFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.evvano.kiosk.models.response.AuthResponse;
import okhttp3.Interceptor;
import org.robolectric.RuntimeEnvironment;
import stubserver.AndroidKeyStoreProvider;
import stubserver.StubServer;

/**
 * The app's network graph for a test, wired from the real modules and factories as
 * KioskAppComponent.initialize() wires them (app-scoped ones through DoubleCheck, the five
 * interceptors through a SetFactory), talking to the stand-in server on port 443.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkGraph {
    // Used by both signIn and freshAccountStore; a store locked with one PIN opens only with the
    // same PIN.
    public static final String PIN = "2468";

    // Every graph asks startOnce for its server, so a second graph in the same test works against
    // the same server.
    public final StubServer stub = StubServer.startOnce();
    public final Application app = RuntimeEnvironment.getApplication();
    public final AppModule appModule = new AppModule(app);
    public final EndpointStore endpoints;
    public final AccountRepository accounts;
    public final KioskApi api;
    public final SessionManager session;
    public final KioskSettingsRepository settings;

    public NetworkGraph() {
        // Has to run before the get() calls below, because the stores that need a key store are
        // built only then.
        AndroidKeyStoreProvider.install();
        NetworkModule network = new NetworkModule();
        // DoubleCheck.provider memoises, so each get() of a wrapped provider returns the same
        // instance, as an app-scoped binding does.
        Provider application = DoubleCheck.provider(ApplicationProvider.create(appModule));
        Provider cache = DoubleCheck.provider(ApplicationProviderFactory.create(network, application));
        Provider prefs = DoubleCheck.provider(SharedPreferencesProvider.create(appModule, application));
        Provider endpoints = DoubleCheck.provider(EndpointStoreProvider.create(prefs));
        Provider pins = DoubleCheck.provider(PinStoreFactory.create(application));
        Provider gson = DoubleCheck.provider(GsonProvider.create(appModule));
        Provider accountStore = DoubleCheck.provider(AccountStoreProvider.create(pins, prefs, gson));
        Provider accountRepository = DoubleCheck.provider(AccountRepositoryFactory.create(accountStore));
        // Dagger's SetFactory builder takes five single-interceptor providers and no collection
        // providers; the resulting set has no guaranteed order.
        Provider interceptors = SetFactory.<Interceptor>builder(5, 0)
                .addProvider(EndpointInterceptorFactory.create(network, endpoints))
                .addProvider(TokenApiProvider.create(network, accountRepository))
                .addProvider(AccountApiProvider.create(network, accountRepository))
                .addProvider(HeaderInterceptorFactory.create(network))
                .addProvider(LoggingInterceptorFactory.create(network))
                .build();
        // Not wrapped in DoubleCheck, but the client that uses it is built once, so only one
        // authenticator is created.
        Provider authenticator = AuthenticatorFactory.create(network, accountRepository, endpoints);
        Provider client = DoubleCheck.provider(OkHttpClientFactory.create(network, cache, interceptors, authenticator));
        Provider retrofit = DoubleCheck.provider(RetrofitFactory.create(network, gson, client, endpoints));
        Provider apiService = DoubleCheck.provider(ApiServiceFactory.create(network, retrofit));
        Provider settingsStore = DoubleCheck.provider(KioskSettingsStoreProvider.create(prefs, gson));
        // this.endpoints is the field; the bare name endpoints here refers to the local Provider
        // above.
        this.endpoints = (EndpointStore) endpoints.get();
        accounts = (AccountRepository) accountRepository.get();
        api = (KioskApi) apiService.get();
        // Wrapped and read at once, so the graph holds the single SessionManager that the factory
        // builds.
        session = (SessionManager) DoubleCheck.provider(LeaveDashboardFactory.create(
                apiService, pins, accountRepository, settingsStore, endpoints)).get();
        settings = (KioskSettingsRepository) DoubleCheck.provider(
                KioskSettingsRepositoryFactory.create(apiService, settingsStore)).get();
    }

    /** A store as a restarted app has it: new PinStore and AccountStore on the same files, unlocked with the PIN. */
    public AccountStore freshAccountStore() {
        // A new PinStore starts locked; unlock must succeed before the AccountStore can read the
        // encrypted preferences.
        PinStore pins = new PinStore(app);
        pins.unlock(PIN);
        // Builds its own objects instead of using the graph's providers, so what it sees is what
        // was written to the shared files.
        return new AccountStore(pins, appModule.provideSharedPreferences(app), appModule.provideGson());
    }

    /** Links a kiosk user (no second factor) as the login screens do: password grant, then signIn with the PIN. */
    public AuthResponse signIn(String username, String endpoint) throws InterruptedException {
        Reply login = new Reply();
        // Password grant with the fixed password the test server accepts.
        session.loginWithPassword(username, "secret", login);
        // If the callback reports an error instead, body is null and the dereference on the next
        // line throws.
        AuthResponse tokens = (AuthResponse) login.await().body;
        // Stores the returned tokens under the graph's PIN for this username and endpoint.
        session.signIn(tokens.getAccessToken(), PIN, tokens.getRefreshToken(), username, endpoint);
        return tokens;
    }

    /** The app's (body, error) callback, recorded so a test can wait for it. */
    public static final class Reply implements Function2<Object, Object, Unit> {
        /**
         * Counts down once; a later invoke overwrites body and error but does not block or release
         * anything again.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because the callback may write these on another thread than the one that reads
         * them after await.
         */
        public volatile Object body;
        public volatile Error error;

        @Override
        public Unit invoke(Object body, Object error) {
            this.body = body;
            this.error = (Error) error;
            done.countDown();
            return Unit.INSTANCE;
        }

        /** Waits up to 20 s, idling the main looper meanwhile in case the answer is posted to it. */
        public Reply await() throws InterruptedException {
            long end = System.currentTimeMillis() + 20_000;
            // Short timed waits instead of one long one, because a callback posted to the main
            // looper runs only when this thread idles it.
            while (!done.await(10, TimeUnit.MILLISECONDS)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (System.currentTimeMillis() > end) throw new AssertionError("no answer within 20 s");
            }
            return this;
        }
    }
}
