/*
 * Screen contract that can show a dialog telling the user their access was removed.
 */
package app.leave;

public interface AccessAlertView extends ScreenView {
        void accessRemovedAlertDialog(String message);
}
