package nz.co.evvano.kiosk.login;

import static nz.co.evvano.kiosk.AppDriver.idle;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import app.leave.LoginPresenter;
import app.network.KioskApi;
import app.payroll.DownloadService;
import app.repository.AccountRepository;
import app.repository.KioskSettingsRepository;
import app.repository.SessionManager;
import app.secure.AccountStore;
import app.secure.EndpointStore;
import app.secure.KioskSettingsStore;
import app.secure.PinStore;
import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.fragments.LinkAccountFragment;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Login answers the stand-in never gives (it refuses a login only with "Bad credentials"): a
 * login presenter, built as the graph builds it, over a canned token endpoint, put behind the
 * shown link screen.
 */
final class CannedLogin {
    private CannedLogin() {
    }

    /**
     * From now on the link screen's login gets a 400 invalid_grant with the description in
     * answer[0], or no connection while it is null.
     */
    static void behind(Activity login, String[] answer) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (answer[0] == null) {
                throw new IOException("no connection");
            }
            String body = "{\"error\":\"invalid_grant\",\"error_description\":\"" + answer[0] + "\"}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(400).message("Bad Request").header("Content-Type", "application/json")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build();
        KioskApi api = new Retrofit.Builder().baseUrl("https://secure2.vendor.example/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(KioskApi.class);

        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("nz.co.evvano.kiosk.storage", 0);
        Gson gson = new Gson();
        PinStore pins = new PinStore(app);
        AccountRepository accounts = new AccountRepository(new AccountStore(pins, prefs, gson));
        EndpointStore endpoints = new EndpointStore(prefs);
        KioskSettingsStore settings = new KioskSettingsStore(prefs, gson);
        LoginPresenter presenter = new LoginPresenter(new SessionManager(api, pins, accounts, settings, endpoints),
                new KioskSettingsRepository(api, settings), accounts, endpoints, new DownloadService());

        presenter.attachView(login); // shows a new link screen
        idle();
        LinkAccountFragment link = (LinkAccountFragment) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        link.getPresenter().detachView(link);
        link.setPresenter(presenter);
        presenter.attachView(link);
    }
}
