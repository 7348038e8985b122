/*
 * Presenter that loads tax summaries from the payslip repository and pushes them to an attached
 * view. A feature flag picks which repository call runs, but both callbacks do the same three
 * things: clear the loading indicator, show the mapped summaries, and show any error. The view
 * field is read again inside each callback, so a response that arrives after detach updates
 * nothing. Attaching stores the view, and detaching clears it only when the same view is passed.
 */
package app.leave;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.payroll.FeatureFlags;
import app.repository.PayslipRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.evvano.kiosk.models.data.TaxSummary;

public final class TaxSummaryPresenter implements TaxSummaryView {
    private final PayslipRepository taxSummaryRepository;
    private TaxSummaryView2 view;

    public TaxSummaryPresenter(PayslipRepository taxSummaryRepository) {
        this.taxSummaryRepository = taxSummaryRepository;
    }

    @Override
    public void loadTaxSummaries(boolean force) {
        TaxSummaryView2 view = this.view;
        if (view != null) view.setLoadingIndicator(true);

        // With the flag on, year-to-date summaries are fetched, otherwise the plain tax list; both
        // are mapped through toSummaryItems.
        if (FeatureFlags.payslipSummaries.isEnabled()) {
            taxSummaryRepository.getTaxYtdSummaries(new Function2<List, Error, Unit>() {
                @Override
                public Unit invoke(List summaries, Error e) {
                    TaxSummaryView2 v = TaxSummaryPresenter.this.view;
                    if (v != null) v.setLoadingIndicator(false);
                    // The result and the error are checked separately, so if both arrive, the view
                    // gets the summaries and then the error.
                    if (summaries != null) {
                        TaxSummaryView2 v2 = TaxSummaryPresenter.this.view;
                        if (v2 != null) v2.showTaxSummaries(toSummaryItems(summaries));
                    }
                    if (e != null) {
                        TaxSummaryView2 v2 = TaxSummaryPresenter.this.view;
                        if (v2 != null) v2.showError(e);
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            taxSummaryRepository.getTaxes(new Function2<List, Error, Unit>() {
                @Override
                public Unit invoke(List summaries, Error e) {
                    TaxSummaryView2 v = TaxSummaryPresenter.this.view;
                    if (v != null) v.setLoadingIndicator(false);
                    if (summaries != null) {
                        TaxSummaryView2 v2 = TaxSummaryPresenter.this.view;
                        if (v2 != null) v2.showTaxSummaries(toSummaryItems(summaries));
                    }
                    if (e != null) {
                        TaxSummaryView2 v2 = TaxSummaryPresenter.this.view;
                        if (v2 != null) v2.showError(e);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Maps each TaxSummary to a row holding its tax year and date range. An empty input gives a
     * single empty-state row rather than an empty list, so zero summaries yields one
     * EmptyDescriptor.
     */
    private List toSummaryItems(List summaries) {
        List result = new ArrayList();
        if (!summaries.isEmpty()) {
            Iterator it = summaries.iterator();
            while (it.hasNext()) {
                TaxSummary summary = (TaxSummary)it.next();
                result.add(new Descriptor2.SummaryDescriptor(summary.getTaxYear(), summary.getStartDate(), summary.getEndDate()));
            }
        } else {
            result.add(new Descriptor2.EmptyDescriptor());
        }

        return result;
    }

    @Override
    public void openTaxSummaryDetail(int taxYear) {
        TaxSummaryView2 v = view;
        if (v != null) v.openTaxSummaryDetail(taxYear);
    }

    @Override
    public void attachView(Object view) {
        this.onAttach((TaxSummaryView2)view);
    }

    @Override
    public void detachView(Object view) {
        this.onDetach((TaxSummaryView2)view);
    }

    public void onAttach(TaxSummaryView2 view) {
        this.view = view;
    }

    public void onDetach(TaxSummaryView2 view) {
        // A detach from a view that is no longer the current one leaves the current view attached.
        if (Objects.equals(this.view, view)) this.view = null;
    }

    public static final TaxSummaryView2 getView(TaxSummaryPresenter p) { return p.view; }
}
