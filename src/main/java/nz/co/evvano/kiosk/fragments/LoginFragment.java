/*
 * Abstract fragment giving subclasses two view helpers that act only while the fragment has a
 * view. showSnackbarWithError maps each ErrorCode to a string resource and shows it in a short
 * Snackbar. showVersion writes a fixed version string into versionTextView if the layout has one.
 * Neither keeps state, and both do nothing before the view exists or after it is gone.
 */
package nz.co.evvano.kiosk.fragments;

import kotlin.NoWhenBranchMatchedException;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import app.leave.ErrorCode;

import nz.co.evvano.kiosk.R;

public abstract class LoginFragment extends Fragment {

    public final void showSnackbarWithError(ErrorCode error) {
        View view = getView();
        // Without a view there is no anchor for the Snackbar, so the error is dropped without any
        // message.
        if (view != null) {
            int errorMessageId;
            // A null error throws NullPointerException at this switch, and an ErrorCode constant
            // not listed falls to the default and throws NoWhenBranchMatchedException, so each new
            // constant needs its own case.
            switch (error) {
                case ERROR_2FA:
                    errorMessageId = R.string.login_error_2fa;
                    break;
                case ERROR_ACCOUNT_IS_LOCKED:
                    errorMessageId = R.string.login_error_account_is_locked;
                    break;
                case ERROR_AUTHENTICATION:
                    errorMessageId = R.string.error_authentication;
                    break;
                case ERROR_EXPIRED:
                    errorMessageId = R.string.token_expired_error;
                    break;
                case ERROR_GENERIC:
                    errorMessageId = R.string.login_error_generic;
                    break;
                case ERROR_GENERIC_2FA:
                    errorMessageId = R.string.login_error_generic_2fa;
                    break;
                case ERROR_NETWORK:
                    errorMessageId = R.string.error_internet_connection;
                    break;
                case ERROR_NO_BROWSER:
                    errorMessageId = R.string.no_browser;
                    break;
                case ERROR_PASSWORD_EXPIRED:
                    errorMessageId = R.string.login_error_password_expired;
                    break;
                case ERROR_PIN_INCORRECT:
                    errorMessageId = R.string.error_incorrect_pin;
                    break;
                case ERROR_PIN_MATCH:
                    errorMessageId = R.string.pin_match_error;
                    break;
                case ERROR_PIN_VALIDATION:
                    errorMessageId = R.string.invalid_pin_error;
                    break;
                case ERROR_USER_IS_DISABLED:
                    errorMessageId = R.string.login_error_user_is_disabled;
                    break;
                case INCORRECT_ENV:
                    errorMessageId = R.string.incorrect_environment;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Snackbar snackbar = Snackbar.make(view, errorMessageId, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    public final void showVersion() {
        View view = getView();
        TextView textView = view == null ? null : view.findViewById(R.id.versionTextView);
        if (textView != null) {
            // The text is a literal, so the shown version changes only when this line does.
            textView.setText("2.4.6");
        }
    }
}
