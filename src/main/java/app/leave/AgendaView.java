package app.leave;

import app.base.BaseView;

/**
 * The kiosk login presenter (LoginPresenter) as the login screens see it: linkAccount links
 * the account (username, password, environment), enterPin takes a PIN for its request code
 * (1 set, 2 confirm, 3 unlock), verifyTwoFactor verifies a 2FA code, backToLinking goes back to linking
 * (relink, or log out), showResetPassword opens the reset-password page, showEmptyState the activation
 * page.
 */
public interface AgendaView extends BaseView {
    void backToLinking();

    void showEmptyState();

    void enterPin(int i, String str);

    void linkAccount(String str, String str2, String str3);

    void showResetPassword();

    void verifyTwoFactor(String str);
}
