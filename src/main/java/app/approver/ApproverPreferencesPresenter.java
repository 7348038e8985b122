package app.approver;

import app.base.BaseView;

/**
 * The view arrives through attachView and is released through detachView.
 */
public interface ApproverPreferencesPresenter extends BaseView{
    /** Load the approver preferences and shows them */
    public void loadPreferences();
    /** Saves the current preferences */
    public void savePreferences();

    /**
     * Updates the edited value
     *
     * @param value The new value.
     */
    void updateValue(String value);
}
