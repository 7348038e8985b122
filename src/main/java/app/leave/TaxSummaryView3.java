/*
 * Tax summary screen that supplies label text by key and shows SummaryItem rows or errors.
 */
package app.leave;

import java.util.List;

public interface TaxSummaryView3 {
    String getLabel(TaxSummaryLabel labelId);

    void setLoadingIndicator(boolean loading);

    void showError(Error error);

    void showSummaryDetail(List<? extends SummaryItem> rows);
}
