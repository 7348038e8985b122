package app.leave;

import app.base.BaseView;

/**
 * A form view that can clear, fill three detail strings and show a message.
 */
public interface FormView extends BaseView {
    void clearForm();

    void showDetails(String str, String str2, String str3);

    void showMessage(String str);
}
