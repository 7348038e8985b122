/*
 * Loads payslips from LeaveBalanceRepository and turns them into rows grouped by year for an
 * attached PayslipsView. loadPayslips turns the loading indicator on and hands a
 * PayslipsLoadedCallback to the repository. That callback turns the indicator off, then shows the
 * grouped rows or the error. groupByYear is private, so the callback reaches it and the view
 * through the static access$ methods.
 */
package app.leave;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.repository.LeaveBalanceRepository;
import nz.co.evvano.kiosk.models.data.Payslip;

public final class PayslipsPresenterImpl implements PayslipsPresenter {
    private final LeaveBalanceRepository payslipRepository;
    private PayslipsView view;

    public PayslipsPresenterImpl(LeaveBalanceRepository payslipRepository) {
        Intrinsics.checkNotNullParameter(payslipRepository, "payslipRepository");
        this.payslipRepository = payslipRepository;
    }

    /**
     * Static accessors for the nested callback, which holds only a presenter reference.
     */
    public static final List<RowDescriptor2> access$groupByYear(PayslipsPresenterImpl presenter, List<Payslip> payslips) {
        return presenter.groupByYear(payslips);
    }

    public static final PayslipsView access$getView$p(PayslipsPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void detachView(PayslipsView payslipsView) {
        unbindView(payslipsView);
    }

    @Override
    public void attachView(PayslipsView payslipsView) {
        bindView(payslipsView);
    }

    public void bindView(PayslipsView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public void unbindView(PayslipsView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clears the view only when that same view detaches, so an older view's detach does not
        // drop a newer one.
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }

    @Override
    public void loadPayslips(boolean force) {
        PayslipsView payslipsView = this.view;
        if (payslipsView != null) {
            // The callback turns the indicator off again on every result, including failures.
            payslipsView.setLoadingIndicator(true);
        }
        this.payslipRepository.getPayslips(new PayslipsLoadedCallback(this));
    }

    @Override
    public void openPayslipDetail(int payslipId) {
        PayslipsView payslipsView = this.view;
        if (payslipsView != null) {
            // Passes the int through unchanged; nothing happens when no view is attached.
            payslipsView.openPayslipDetail(payslipId);
        }
    }

    // Groups payslips by pay year; each year gets a header row followed by its payslips
    private final List<RowDescriptor2> groupByYear(List<Payslip> payslips) {
        List<RowDescriptor2> items = new ArrayList<>();
        if (!payslips.isEmpty()) {
            // One Calendar in the default time zone is reused for every payslip. A pay date near
            // midnight at the end of a year therefore lands in the year of the device's zone.
            Calendar calendar = Calendar.getInstance();
            // LinkedHashMap keeps the years in the order each first appears, not sorted. For
            // example, payslips from year A, year B, year A give header A, the first and third
            // payslips, then header B and the second payslip.
            Map<Integer, List<Payslip>> payslipsByYear = new LinkedHashMap<>();
            for (Payslip payslipItem : payslips) {
                calendar.setTime(payslipItem.getPayDate());
                Integer year = calendar.get(Calendar.YEAR);
                List<Payslip> yearPayslips = payslipsByYear.get(year);
                if (yearPayslips == null) {
                    yearPayslips = new ArrayList<>();
                    payslipsByYear.put(year, yearPayslips);
                }
                yearPayslips.add(payslipItem);
            }
            for (Map.Entry<Integer, List<Payslip>> entry : payslipsByYear.entrySet()) {
                items.add(new RowDescriptor2.YearDescriptor(String.valueOf(entry.getKey().intValue())));
                for (Payslip payslip : entry.getValue()) {
                    items.add(new RowDescriptor2.PayslipDescriptor(payslip.getPayDate(), payslip.getTakeHomePay(), payslip.getId(), false));
                }
            }
        } else {
            // An empty list still yields one row, a BlankDescriptor, so the result is never empty.
            items.add(new RowDescriptor2.BlankDescriptor());
        }
        return items;
    }

    private static final class PayslipsLoadedCallback extends Lambda implements Function2 {
        private final PayslipsPresenterImpl presenter;

        PayslipsLoadedCallback(PayslipsPresenterImpl presenter) {
            super(2);
            this.presenter = presenter;
        }

        /**
         * Turns the indicator off first. A non-null list is then grouped and shown, and a non-null
         * error is shown, each only if a view is attached.
         */
        public final void invoke(List<Payslip> list, Error error) {
            PayslipsView view = PayslipsPresenterImpl.access$getView$p(this.presenter);
            if (view != null) {
                view.setLoadingIndicator(false);
            }
            if (list != null) {
                PayslipsView payslipsView = PayslipsPresenterImpl.access$getView$p(this.presenter);
                if (payslipsView != null) {
                    payslipsView.showPayslips(PayslipsPresenterImpl.access$groupByYear(this.presenter, list));
                }
            }
            if (error != null) {
                PayslipsView payslipsView = PayslipsPresenterImpl.access$getView$p(this.presenter);
                if (payslipsView != null) {
                    payslipsView.showError(error);
                }
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Casts the untyped arguments and returns Unit to satisfy the Function2 contract.
            invoke((List) obj, (Error) obj2);
            return Unit.INSTANCE;
        }
    }
}
