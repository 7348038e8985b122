/*
 * Loads one tax summary by id from the payslip repository, turns it into labelled display rows for
 * the bound view, and starts a download of the same summary. selectPosition must run before
 * bindContext, because the download uses the id stored by the last selection, or the default -1 if
 * there was none. The repository answers through a callback that clears the loading indicator and
 * then shows rows, an error, or both. The rows come from createRows, which takes its labels from
 * the view. The view is a nullable field, so every view call is skipped while none is bound.
 */
package app.leave;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.payroll.AmountFormat;
import app.payroll.DateFormatter;
import app.payroll.EventBus;
import app.payroll.PayslipDownloader;
import app.repository.PayslipRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.TaxSummaryDetail;
import nz.co.evvano.kiosk.models.event.DownloadTaxSummaryEvent;

public final class TaxSummaryPresenter3 implements SelectionView {
    private final PayslipRepository summaryRepository;
    private final PayslipDownloader downloadService;

    private TaxSummaryView3 view;
    /**
     * This stays -1 until selectPosition stores a real id; bindContext sends the value as text, so
     * the default would request "-1".
     */
    private int summaryId = -1;

    public TaxSummaryPresenter3(
            PayslipRepository summaryRepository,
            PayslipDownloader downloadService
    ) {
        this.summaryRepository = summaryRepository;
        this.downloadService = downloadService;
    }

    public final TaxSummaryView3 getView() {
        return this.view;
    }

    public void bindView(TaxSummaryView3 newView) {
        this.view = newView;
    }

    public void unbindView(TaxSummaryView3 theView) {
        // Clears the field only if the same view is passed, so detaching a stale view leaves a
        // newer binding in place.
        if (Intrinsics.areEqual(this.view, theView)) {
            this.view = null;
        }
    }

    @Override
    public void attachView(Object view) {
        this.bindView((TaxSummaryView3) view);
    }

    @Override
    public void detachView(Object view) {
        this.unbindView((TaxSummaryView3) view);
    }

    @Override
    public void bindContext(Context context) {
        // The event is posted before the download starts, whatever the download's outcome.
        EventBus.INSTANCE.post(new DownloadTaxSummaryEvent());
        this.downloadService.downloadTaxSummary(context, String.valueOf(this.summaryId));
    }

    @Override
    public void selectPosition(int id) {
        // The id is stored before the request, so a later bindContext downloads the summary just
        // selected.
        this.summaryId = id;

        if (this.view != null) {
            this.view.setLoadingIndicator(true);
        }

        // The callback may receive a detail, an error or both, and handles each separately. The
        // loading indicator is cleared first in every case. If the view was detached in the
        // meantime, nothing is shown.
        this.summaryRepository.getTaxSummary(id, (Function2<TaxSummaryDetail, Error, Unit>) (s, error) -> {
            if (this.view != null) {
                this.view.setLoadingIndicator(false);
            }

            if (s != null) {
                if (this.view != null) {
                    this.view.showSummaryDetail(this.createRows(s));
                }
            }

            if (error != null) {
                if (this.view != null) {
                    this.view.showError(error);
                }
            }

            return Unit.INSTANCE;
        });
    }

    // Builds the display rows; without a bound view the list stays empty
    private List<SummaryItem> createRows(TaxSummaryDetail detail) {
        List<SummaryItem> list = new ArrayList<>();
        TaxSummaryView3 view = this.view;

        if (view == null) {
            return list;
        }

        // The first three rows always appear: tax year, tax number and tax code. The tax year
        // label is used as a format pattern and filled, in order, with the formatted start and end
        // dates.
        list.add(
                new SummaryItem(
                        view.getLabel(TaxSummaryLabel.TITLE_TAX_YEAR),
                        String.format(
                                view.getLabel(TaxSummaryLabel.TAX_YEAR),
                                DateFormatter.INSTANCE.format(detail.getStartDate()),
                                DateFormatter.INSTANCE.format(detail.getEndDate())
                        ),
                        app.leave.SummaryItemType.ELEMENT_DARK
                )
        );

        list.add(
                new SummaryItem(
                        view.getLabel(TaxSummaryLabel.TAX_NUMBER),
                        detail.getTaxNumber(),
                        app.leave.SummaryItemType.ELEMENT_DARK
                )
        );

        list.add(
                new SummaryItem(
                        view.getLabel(TaxSummaryLabel.TAX_CODE),
                        detail.getTaxCodeDescription(),
                        app.leave.SummaryItemType.ELEMENT_DARK
                )
        );

        // Each of the four sections is added only when its map is non-empty. It gets a HEADER row
        // with a blank value and one ELEMENT row per map entry. Earnings, deductions and
        // superannuation then end with TOTAL rows. Example: two earnings entries give four rows:
        // the header, two elements and the total.
        if (detail.getYearToDateEarnings().isEmpty() == false) {
            list.add(
                    new SummaryItem(
                            view.getLabel(TaxSummaryLabel.TITLE_TAXABLE_EARNINGS),
                            " ",
                            app.leave.SummaryItemType.HEADER
                    )
            );

            // Row order follows the map's iteration order, which depends on the map implementation
            // the detail returns.
            for (Map.Entry<String, Double> e : detail.getYearToDateEarnings().entrySet()) {
                list.add(
                        new SummaryItem(
                                e.getKey(),
                                AmountFormat.Default.format(e.getValue()),
                                app.leave.SummaryItemType.ELEMENT
                        )
                );
            }

            list.add(
                    new SummaryItem(
                            view.getLabel(TaxSummaryLabel.TITLE_TOTAL_TAXABLE_EARNINGS),
                            AmountFormat.Default.format(detail.getTotalTaxableEarnings()),
                            app.leave.SummaryItemType.TOTAL
                    )
            );
        }

        if (detail.getYearToDateDeductions().isEmpty() == false) {
            list.add(
                    new SummaryItem(
                            view.getLabel(TaxSummaryLabel.TITLE_TAX_DEDUCTIONS),
                            " ",
                            app.leave.SummaryItemType.HEADER
                    )
            );

            for (Map.Entry<String, Double> e : detail.getYearToDateDeductions().entrySet()) {
                list.add(
                        new SummaryItem(
                                e.getKey(),
                                AmountFormat.Default.format(e.getValue()),
                                app.leave.SummaryItemType.ELEMENT
                        )
                );
            }

            // The deductions section ends with up to three summary rows: total deductions, an
            // optional ACC earner row, and total tax deductions.
            list.add(
                    new SummaryItem(
                            view.getLabel(TaxSummaryLabel.TITLE_TOTAL_DEDUCTIONS),
                            AmountFormat.Default.format(detail.getTotalDeductions()),
                            app.leave.SummaryItemType.TOTAL
                    )
            );

            // The ACC row appears only when its text is non-null, and it is shown as a SUB_ELEMENT
            // between the two deduction totals.
            if (detail.getACCEarnerText() != null) {
                list.add(
                        new SummaryItem(
                                detail.getACCEarnerText(),
                                AmountFormat.Default.format(detail.getACCEarnerValue()),
                                app.leave.SummaryItemType.SUB_ELEMENT
                        )
                );
            }

            list.add(
                    new SummaryItem(
                            view.getLabel(TaxSummaryLabel.TITLE_TOTAL_TAX_DEDUCTIONS),
                            AmountFormat.Default.format(detail.getTotalTaxDeductions()),
                            app.leave.SummaryItemType.TOTAL
                    )
            );
        }

        if (detail.getYearToDateSuperannuationSubsidies().isEmpty() == false) {
            list.add(
                    new SummaryItem(
                            view.getLabel(TaxSummaryLabel.TITLE_SUPERANNUATION_HEADER),
                            " ",
                            app.leave.SummaryItemType.HEADER
                    )
            );

            for (Map.Entry<String, Double> e : detail.getYearToDateSuperannuationSubsidies().entrySet()) {
                list.add(
                        new SummaryItem(
                                e.getKey(),
                                AmountFormat.Default.format(e.getValue()),
                                app.leave.SummaryItemType.ELEMENT
                        )
                );
            }

            list.add(
                    new SummaryItem(
                            view.getLabel(TaxSummaryLabel.TITLE_SUPERANNUATION),
                            AmountFormat.Default.format(detail.getSuperannuationSubsidiesGross()),
                            app.leave.SummaryItemType.TOTAL
                    )
            );
        }

        // This section has no closing TOTAL row, unlike the three above.
        if (detail.getYearToDateAdditionalTotals().isEmpty() == false) {
            list.add(
                    new SummaryItem(
                            view.getLabel(TaxSummaryLabel.TITLE_ADDITIONAL_TOTALS),
                            " ",
                            app.leave.SummaryItemType.HEADER
                    )
            );

            for (Map.Entry<String, Double> e : detail.getYearToDateAdditionalTotals().entrySet()) {
                list.add(
                        new SummaryItem(
                                e.getKey(),
                                AmountFormat.Default.format(e.getValue()),
                                app.leave.SummaryItemType.ELEMENT
                        )
                );
            }
        }

        return list;
    }
}
