package app.leave;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

import app.network.CodedError;
import app.payroll.DownloadService;
import app.payroll.EventBus;
import app.repository.AccountRepository;
import app.repository.KioskSettingsRepository;
import app.repository.SessionManager;
import app.secure.EndpointStore;
import kotlin.Unit;
import nz.co.evvano.kiosk.R;
import nz.co.evvano.kiosk.models.data.Account;
import nz.co.evvano.kiosk.models.event.ForgotPinEvent;
import nz.co.evvano.kiosk.models.event.GoToLoginEvent;
import nz.co.evvano.kiosk.models.event.GoToUpdateVersion;
import nz.co.evvano.kiosk.models.event.LoginEvent;
import nz.co.evvano.kiosk.models.event.UnlockPinEvent;
import nz.co.evvano.kiosk.models.response.AuthResponse;
import nz.co.evvano.kiosk.models.response.VersionResponse;

/**
 * Drives the kiosk login (LoginActivity and its screens): link the account with username and
 * password (plus an optional environment word), a second factor when the server asks for it, then
 * set and confirm a PIN; a returning user unlocks with the PIN. One instance serves the activity
 * (a LeaveView, which shows the steps) and the screen shown in it (LoginView2, TwoFactorView or
 * AccessAlertView).
 */
public final class LoginPresenter implements AgendaView {
    private static final int REQUEST_SET_PIN = 1;
    private static final int REQUEST_CONFIRM_PIN = 2;
    private static final int REQUEST_UNLOCK = 3;

    private static final Pattern PIN_PATTERN = Pattern.compile("[0-9]{4}");

    private final SessionManager sessionManager;

    private final KioskSettingsRepository kioskSettingsRepository;

    private final AccountRepository accountRepository;

    private final EndpointStore endpointStore;

    private final DownloadService downloadService;

    private LeaveView leaveView;

    /**
     * The activity, for the URL paths in the resources.
     */
    private Context context;

    private ScreenView screenView;

    // Tokens and username of the linked account, held until the PIN is set.
    private String accessToken = "";

    private String refreshToken = "";

    private String username = "";

    private String newPin;

    /**
     * An error for the next screen that attaches.
     */
    private ErrorCode pendingError;

    private boolean accessRemoved;

    public LoginPresenter(SessionManager sessionManager, KioskSettingsRepository kioskSettingsRepository,
            AccountRepository accountRepository, EndpointStore endpointStore, DownloadService downloadService) {
        this.sessionManager = sessionManager;
        this.kioskSettingsRepository = kioskSettingsRepository;
        this.accountRepository = accountRepository;
        this.endpointStore = endpointStore;
        this.downloadService = downloadService;
    }

    /**
     * The activity attaching shows the first screen: PIN entry when an account is linked, linking
     * otherwise.
     */
    @Override
    public void attachView(Object view) {
        if (view instanceof LeaveView) {
            leaveView = (LeaveView) view;
            context = (Context) view;
            checkVersion();
            showFirstScreen();
        } else {
            screenView = (ScreenView) view;
            if (pendingError != null) {
                screenView.showError(pendingError);
                pendingError = null;
            }
        }
    }

    @Override
    public void detachView(Object view) {
        if (view == leaveView) {
            leaveView = null;
            context = null;
        }
        if (view == screenView) {
            screenView = null;
        }
    }

    public void detachView() {
        leaveView = null;
        context = null;
        screenView = null;
    }

    /**
     * A lock (TIMEOUT) finds the user on a login screen already. A logout or a failed token
     * refresh may have removed the account, so the first screen is chosen again.
     */
    public void onGoToLoginEvent(GoToLoginEvent event) {
        if (event.getSource() == GoToLoginEvent.EventSource.TIMEOUT) {
            return;
        }
        if (event.getSource() == GoToLoginEvent.EventSource.HTTP_CODE_401) {
            pendingError = ErrorCode.ERROR_EXPIRED;
        }
        showFirstScreen();
    }

    /**
     * Asks the server whether the installed version (the manifest's versionName) must be upgraded;
     * if so the update screen opens. On any failure the start goes on.
     */
    private void checkVersion() {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        kioskSettingsRepository.checkVersion("android", version, (response, error) -> {
            if (response != null && ((VersionResponse) response).getShouldUpgrade()) {
                EventBus.INSTANCE.post(new GoToUpdateVersion());
            }
            return Unit.INSTANCE;
        });
    }

    private void showFirstScreen() {
        if (leaveView == null) {
            return;
        }
        newPin = null;
        if (sessionManager.isLoggedIn()) {
            leaveView.showLeaveEmpty();
        } else {
            leaveView.onLeaveEnd();
        }
    }

    /**
     * Link the account. An unknown environment word makes setEndpointTypeName throw, which the
     * link screen shows as an incorrect environment.
     */
    @Override
    public void linkAccount(final String username, String password, String environment) {
        if (!isValidLogin(username, password)) {
            return;
        }
        if (environment != null) {
            endpointStore.setEndpointTypeName(environment);
        } else {
            endpointStore.useDefaultEndpoint();
        }
        setLoading(true);
        sessionManager.loginWithPassword(username, password, (response, error) -> {
            onLoginResult((AuthResponse) response, (Error) error, username);
            return Unit.INSTANCE;
        });
    }

    private boolean isValidLogin(String username, String password) {
        boolean usernameEmpty = TextUtils.isEmpty(username);
        boolean usernameInvalid = !usernameEmpty && !Account.Companion.getUserNameCheck().matcher(username).matches();
        boolean passwordEmpty = TextUtils.isEmpty(password);
        if (screenView instanceof LoginView2) {
            LoginView2 view = (LoginView2) screenView;
            if (!usernameEmpty && !usernameInvalid) {
                view.hideUsernameError();
            }
            view.showUsernameEmptyError(usernameEmpty);
            view.showUsernameError(usernameInvalid);
            view.showPasswordError(passwordEmpty);
        }
        return !usernameEmpty && !usernameInvalid && !passwordEmpty;
    }

    private void onLoginResult(AuthResponse response, Error error, String username) {
        setLoading(false);
        if (response != null && response.getAccessToken() != null) {
            keepTokens(response);
            this.username = username;
            if ("2FA".equals(response.getScope())) {
                // verifyTwoFactor sends the cached token as the user token
                accountRepository.setCachedToken(accessToken);
                if (leaveView != null) {
                    leaveView.showLeaveType(username);
                }
            } else if (leaveView != null) {
                leaveView.onLeaveStart();
            }
        } else if (error != null) {
            String message = error.getMessage() == null ? "" : error.getMessage().toLowerCase(Locale.ROOT);
            if (error instanceof CodedError && ((CodedError) error).getCode() == 400
                    && message.equals("password change required")) {
                if (screenView instanceof LoginView2) {
                    ((LoginView2) screenView).showActivateUser();
                }
            } else {
                showError(errorCodeOf(error, false));
            }
        }
    }

    /**
     * Verify the second factor.
     */
    @Override
    public void verifyTwoFactor(String code) {
        boolean codeEmpty = TextUtils.isEmpty(code);
        if (screenView instanceof TwoFactorView) {
            ((TwoFactorView) screenView).show2FAError(codeEmpty);
        }
        if (codeEmpty) {
            return;
        }
        setLoading(true);
        sessionManager.verifyTwoFactor(code, (response, error) -> {
            onTwoFactorResult((AuthResponse) response, (Error) error);
            return Unit.INSTANCE;
        });
    }

    private void onTwoFactorResult(AuthResponse response, Error error) {
        setLoading(false);
        if (response != null && response.getAccessToken() != null) {
            keepTokens(response);
            if (leaveView != null) {
                leaveView.onLeaveStart();
            }
        } else if (error != null) {
            showError(errorCodeOf(error, true));
        }
    }

    private void keepTokens(AuthResponse response) {
        accessToken = response.getAccessToken();
        refreshToken = response.getRefreshToken() == null ? "" : response.getRefreshToken();
    }

    private static ErrorCode errorCodeOf(Error error, boolean twoFactor) {
        if (error.getCause() instanceof IOException) {
            return ErrorCode.ERROR_NETWORK;
        }
        if (error instanceof CodedError && ((CodedError) error).getCode() == 400) {
            if (twoFactor) {
                return ErrorCode.ERROR_2FA;
            }
            String message = error.getMessage() == null ? "" : error.getMessage().toLowerCase(Locale.ROOT);
            switch (message) {
                case "user is disabled":
                    return ErrorCode.ERROR_USER_IS_DISABLED;
                case "password expired":
                    return ErrorCode.ERROR_PASSWORD_EXPIRED;
                case "account is locked":
                    return ErrorCode.ERROR_ACCOUNT_IS_LOCKED;
                default:
                    return ErrorCode.ERROR_AUTHENTICATION;
            }
        }
        return twoFactor ? ErrorCode.ERROR_GENERIC_2FA : ErrorCode.ERROR_GENERIC;
    }

    /**
     * A PIN entered on the set (1), confirm (2) or unlock (3) screen.
     */
    @Override
    public void enterPin(int requestCode, String pin) {
        switch (requestCode) {
            case REQUEST_SET_PIN:
                setPin(pin);
                break;
            case REQUEST_CONFIRM_PIN:
                confirmPin(pin);
                break;
            case REQUEST_UNLOCK:
                unlock(pin);
                break;
            default:
                break;
        }
    }

    private void setPin(String pin) {
        if (!PIN_PATTERN.matcher(pin).matches()) {
            showError(ErrorCode.ERROR_PIN_VALIDATION);
            return;
        }
        newPin = pin;
        if (leaveView != null) {
            leaveView.showLeaveLoading();
        }
    }

    /**
     * A mismatch starts the PIN over; a match stores the account under the PIN.
     */
    private void confirmPin(String pin) {
        if (!pin.equals(newPin)) {
            newPin = null;
            showError(ErrorCode.ERROR_PIN_MATCH);
            if (leaveView != null) {
                leaveView.onLeaveStart();
            }
            return;
        }
        sessionManager.signIn(accessToken, pin, refreshToken, username, endpointStore.getEndpointType().name());
        accessToken = "";
        refreshToken = "";
        newPin = null;
        EventBus.INSTANCE.post(new LoginEvent());
        openMain();
    }

    private void unlock(String pin) {
        final boolean[] unlocked = new boolean[1];
        sessionManager.verifyPin(pin, result -> {
            unlocked[0] = (Boolean) result;
            return Unit.INSTANCE;
        });
        // Acted on only once verifyPin has returned, with the account's endpoint restored: the
        // settings request below must go to that endpoint.
        if (!unlocked[0]) {
            showError(ErrorCode.ERROR_PIN_INCORRECT);
            return;
        }
        EventBus.INSTANCE.post(new UnlockPinEvent());
        if (!sessionManager.hasStoredToken()) {
            // nothing to use the account with: link it again (the logout posts a GoToLoginEvent)
            sessionManager.logout();
            return;
        }
        openMain();
    }

    /**
     * Fetch the kiosk settings, then open the kiosk or, for a manager account, the approver side.
     * A failed fetch keeps the stored settings.
     */
    private void openMain() {
        setLoading(true);
        kioskSettingsRepository.refreshKioskSettings((settings, error) -> {
            onSettingsResult();
            return Unit.INSTANCE;
        });
    }

    private void onSettingsResult() {
        setLoading(false);
        // A 401 the token refresh could not mend has removed the account and sent a GoToLoginEvent.
        if (!sessionManager.isLoggedIn()) {
            return;
        }
        if (!kioskSettingsRepository.getEnabled()) {
            accessRemoved = true;
            if (screenView instanceof AccessAlertView) {
                ((AccessAlertView) screenView).accessRemovedAlertDialog(kioskSettingsRepository.getOrganisationName());
            }
            return;
        }
        if (leaveView != null) {
            leaveView.showLeaveList(accountRepository.isOrgUser() ? AppMode.APPROVER : AppMode.KIOSK);
        }
    }

    /**
     * Back to linking: from the 2FA screen back to the link screen; from a PIN screen (forgot PIN,
     * or the access-removed dialog) a logout, whose GoToLoginEvent brings the link screen.
     */
    @Override
    public void backToLinking() {
        if (sessionManager.isLoggedIn()) {
            if (!accessRemoved) {
                EventBus.INSTANCE.post(new ForgotPinEvent());
            }
            accessRemoved = false;
            sessionManager.logout();
        } else {
            accountRepository.clearCachedToken();
            showFirstScreen();
        }
    }

    /**
     * Forgot password.
     */
    @Override
    public void showResetPassword() {
        showUrl(R.string.reset_password_url);
    }

    /**
     * Activate the account.
     */
    @Override
    public void showEmptyState() {
        showUrl(R.string.activate_account_url);
    }

    private void showUrl(int pathId) {
        if (screenView != null && context != null) {
            screenView.showUrl(endpointStore.getBaseUrl() + context.getString(pathId));
        }
    }

    private void setLoading(boolean loading) {
        if (screenView != null) {
            screenView.setLoadingIndicator(loading);
        }
    }

    private void showError(ErrorCode errorCode) {
        if (screenView != null) {
            screenView.showError(errorCode);
        }
    }
}
