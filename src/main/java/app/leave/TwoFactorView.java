/*
 * Screen contract that adds a two-factor error display, toggled by its flag.
 */
package app.leave;

public interface TwoFactorView extends ScreenView {
    void show2FAError(boolean z);
}
