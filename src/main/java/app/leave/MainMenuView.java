/*
 * Display operations the main menu presenter drives: names shown and sections toggled.
 */
package app.leave;

public interface MainMenuView {
    void showUserName(String name);

    void showOrgName(String name);

    void setLeaveVisible(boolean visible);

    void setDonationsVisible(boolean visible);

    void setTimelogsVisible(boolean visible);
}
