package app.leave;

import app.base.BaseView;

/**
 * The manager-account link presenter (LoginPresenter2) as ProfileLoginFragment sees it: select the
 * linked manager account, link with username, password and optional environment, verify a 2FA code.
 */
public interface FormView extends BaseView {
    void clear();

    void linkAccount(String username, String password, String environment);

    void verify2FA(String twoFACode);
}
