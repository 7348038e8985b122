/*
 * Callbacks a screen exposes for loading state, messages, errors and URLs.
 */
package app.leave;

public interface ScreenView {
    void setLoadingIndicator(boolean isLoading);

    void showEmergencyMessage(String str);

    void showError(ErrorCode errorCode);

    void showUrl(String str);
}
