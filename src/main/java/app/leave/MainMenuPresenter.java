package app.leave;

/**
 * Main menu presenter contract. loadMenu fills the bound view.
 */
public interface MainMenuPresenter extends BaseView {
    void loadMenu();

    void logout();
}
