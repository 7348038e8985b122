/*
 * Callbacks through which LoginPresenter2 updates the login dialog.
 */
package app.leave;

public interface LoginView {

    void handleError(Error error);

    void switchAccount();

    void show2FAError(boolean show);

    void dismissDialog();

    void show2FAView();
}
