/*
 * BaseView that selects a position and receives an Android Context.
 */
package app.leave;

import android.content.Context;
import app.base.BaseView;

public interface SelectionView extends BaseView {
    void selectPosition(int position);

    void bindContext(Context context);
}
