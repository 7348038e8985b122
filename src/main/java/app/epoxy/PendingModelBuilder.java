/*
 * Chainable builder contract for a pending row: title, id, detail and click listener.
 */
package app.epoxy;

import android.view.View;

public interface PendingModelBuilder {
    PendingModelBuilder setTitle(String str);
    PendingModelBuilder setId(long id);
    PendingModelBuilder setDataDetail(String str);
    PendingModelBuilder setClickListener(View.OnClickListener onClickListener);
}
