/*
 * Drives a login dialog through a password step and an optional two-factor step, saving the
 * session and reporting to the view and the EventBus. linkAccount passes the credentials to
 * SessionManager. Its callback either completes the login or, when the scope is exactly "2FA",
 * keeps the username and company code, caches the access token and asks the view for a code.
 * verify2FA then sends that code, and its callback saves the session with the values kept from the
 * first step, so linkAccount must succeed first. View calls are skipped while no view is attached.
 */
package app.leave;

import android.text.TextUtils;

import java.util.Objects;

import app.payroll.EventBus;
import app.repository.AccountRepository;
import app.repository.SessionManager;
import kotlin.Unit;
import nz.co.evvano.kiosk.models.event.ManagerLogin2FA;
import nz.co.evvano.kiosk.models.event.ManagerLoginFailure;
import nz.co.evvano.kiosk.models.event.ManagerLoginSuccess;
import nz.co.evvano.kiosk.models.response.AuthResponse;

public final class LoginPresenter2 implements FormView {

    private LoginView loginView;

    private boolean loggedIn;

    private final SessionManager authenticationRepository;

    private final AccountRepository accountRepository;

    /**
     * The tokens start as empty strings and are replaced from each response that carries an access
     * token.
     */
    private String accessToken;

    private String refreshToken;

    /**
     * username and companyCode are set only when two-factor is required, for handleLoginResult;
     * until then they are empty strings.
     */
    private String username;

    private String companyCode;

    /**
     * Callback for the two-factor step. A token saves the session with the stored username and
     * company code and posts ManagerLogin2FA rather than ManagerLoginSuccess. Without a token only
     * a non-null error is reported; a response with neither changes nothing.
     */
    private final void handleLoginResult(AuthResponse response, Error error) {
        if ((response != null ? response.getAccessToken() : null) != null) {
            this.accessToken = response.getAccessToken();
            this.refreshToken = response.getRefreshToken();
            this.authenticationRepository.saveSession(this.accessToken, this.refreshToken, this.username, this.companyCode);
            this.loggedIn = true;
            EventBus.INSTANCE.post(new ManagerLogin2FA());
            LoginView view = this.loginView;
            if (view != null) {
                view.dismissDialog();
            }

            view = this.loginView;
            if (view != null) {
                view.switchAccount();
            }
        }
        else {
            if (error != null) {
                EventBus.INSTANCE.post(new ManagerLoginFailure());
                LoginView view = this.loginView;
                if (view != null) {
                    view.handleError(error);
                }
            }
        }
    }

    private final void handleLoginResponse(AuthResponse response, Error error, String username, String companyCode) {
        if ((response != null ? response.getAccessToken() : null) != null) {
            this.accessToken = response.getAccessToken();
            this.refreshToken = response.getRefreshToken();
            if (this.requires2FA(response)) {
                this.companyCode = companyCode;
                this.username = username;
                // No session is saved yet; only the token is cached, and the session is written
                // once verify2FA succeeds.
                this.accountRepository.setCachedToken(this.accessToken);
                LoginView view = this.loginView;
                if (view != null) {
                    view.show2FAView();
                }
            } else {
                // Uses the username and companyCode passed in, not the fields, which stay
                // unchanged on this path.
                this.authenticationRepository.saveSession(this.accessToken, this.refreshToken, username, companyCode);
                this.loggedIn = true;
                EventBus.INSTANCE.post(new ManagerLoginSuccess());
                LoginView view = this.loginView;
                if (view != null) {
                    view.dismissDialog();
                }

                view = this.loginView;
                if (view != null) {
                    view.switchAccount();
                }
            }
        }  else if (error != null) {
                EventBus.INSTANCE.post(new ManagerLoginFailure());
                LoginView view = this.loginView;
                if (view != null) {
                    view.handleError(error);
                }
            }
    }

    private final boolean requires2FA(AuthResponse response) {
        // A null response or scope gives false; the match is exact and case-sensitive.
        return Objects.equals(response != null ? response.getScope() : null, "2FA");
    }

    public LoginPresenter2(SessionManager authenticationRepository, AccountRepository accountRepository) {
        super();
        this.authenticationRepository = authenticationRepository;
        this.accountRepository = accountRepository;
        this.accessToken = "";
        this.refreshToken = "";
        this.username = "";
        this.companyCode = "";
    }

    public void setView(LoginView view) {
        this.loginView = view;
    }

    public void clearView(LoginView view) {
        // Clears only when the same view asks, so a late detach from an old view cannot drop a
        // newer one.
        if (Objects.equals(this.loginView, view)) {
            this.loginView = null;
        }
    }

    @Override
    public void clear() {
        this.accountRepository.selectOrgAccount();
    }

    @Override
    public void verify2FA(String twoFACode) {
        // TextUtils.isEmpty is true for null or "". show2FAError gets false for a real code, which
        // lets the view clear an earlier error, and the request is sent only for a non-empty code.
        final boolean isCodeEmpty = TextUtils.isEmpty(twoFACode);
        LoginView view = this.loginView;
        if (view != null) {
            view.show2FAError(isCodeEmpty);
        }

        if (!isCodeEmpty) {
            this.authenticationRepository.verifyTwoFactor(twoFACode, (responseData, errorData) -> {
                handleLoginResult((AuthResponse) responseData, (Error) errorData);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void linkAccount(final String username, String password, final String companyCode) {
        // username and companyCode are captured so that the callback can store them if two-factor
        // is needed.
        this.authenticationRepository.loginWithPassword(username, password, (responseData, errorData) -> {
            handleLoginResponse((AuthResponse) responseData, (Error) errorData, username, companyCode);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void attachView(Object view) {
        // A non-null argument that is not a LoginView throws ClassCastException.
        this.setView((LoginView)view);
    }

    @Override
    public void detachView(Object view) {
        this.clearView((LoginView)view);
    }
}
