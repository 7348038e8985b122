/*
 * View callbacks for a summary detail screen: loading flag, error, detail rows.
 */
package app.leave;

import java.util.List;

public interface SummaryDetailView {
    void setLoadingIndicator(boolean z);

    void showError(Error error);

    void showSummaryDetail(List<SummaryDescriptor> list);
}
