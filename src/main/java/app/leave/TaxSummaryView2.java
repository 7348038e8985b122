/*
 * View contract that receives tax summary rows, loading state, errors, and detail navigation by
 * tax year.
 */
package app.leave;

import java.util.List;

public interface TaxSummaryView2 {
    void setLoadingIndicator(boolean active);
    void showTaxSummaries(List<Descriptor2> taxSummaries);
    void showError(Error error);
    void openTaxSummaryDetail(int taxYear);
}
