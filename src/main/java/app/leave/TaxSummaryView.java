/*
 * Declares a view that loads tax summaries and opens one by id, with a helper that fills in the
 * default reload argument.
 */
package app.leave;

import app.base.BaseView;

public interface TaxSummaryView extends BaseView {
    void loadTaxSummaries(boolean reload);

    void openTaxSummaryDetail(int taxId);

    public static abstract class TaxSummaryViewDefaults {
        /**
         * Bit 1 of flags forces reload to false; a non-null constructorMarker throws instead of
         * calling the view.
         */
        public static void loadTaxSummariesWithDefaults(TaxSummaryView view, boolean reload, int flags, Object constructorMarker) {
            if (constructorMarker == null) {
                if ((flags & 1) != 0) {
                    reload = false;
                }
                view.loadTaxSummaries(reload);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadTaxSummaries");
        }
    }
}
