package app.leave;

/**
 * Setters the main menu presenter uses to fill the menu screen.
 */
public interface MainMenuView {
    void showUserName(String name);

    void showOrgName(String name);

    void setTimelogVisible(boolean visible);

    void setSummaryVisible(boolean visible);

    void setLogoutVisible(boolean visible);
}
