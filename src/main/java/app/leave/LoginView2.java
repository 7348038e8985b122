/*
 * Adds username and password error toggles and an activate-user prompt to ScreenView.
 */
package app.leave;

public interface LoginView2 extends ScreenView {
    void hideUsernameError();

    void showActivateUser();

    void showPasswordError(boolean show);

    void showUsernameEmptyError(boolean show);

    void showUsernameError(boolean show);
}
