/*
 * Menu presenter contract: load the menu contents and lock the session.
 */
package app.leave;

import app.base.BaseView;

public interface MainMenuPresenter extends BaseView {
    void loadMenu();

    void lock();
}
