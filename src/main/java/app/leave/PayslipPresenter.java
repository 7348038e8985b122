/*
 * Fetches one payslip's detail and flattens it into an ordered list of row descriptors for an
 * attached PayslipListView. loadPayslip switches on a loading indicator. The repository callback
 * then switches it off and either reports the error or stores the pay date and sends the rows
 * built by selectRows. selectRows uses the special layout only when both the contractor tax
 * invoice setting and the payslip's own special-format flag are true, and the standard layout
 * otherwise. The view is set through attachView and detachView, and every callback reads it again.
 */
package app.leave;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.payroll.AmountFormat;
import app.payroll.CollectionHelper;
import app.repository.KioskSettingsRepository;
import app.repository.LeaveBalanceRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.PayElement;
import nz.co.evvano.kiosk.models.data.PayslipDetail;

public final class PayslipPresenter implements PayslipSelectionView {
   /**
    * Supplies payslip detail through getPayslipDetail.
    */
   private final LeaveBalanceRepository payslipRepository;
   private final KioskSettingsRepository orgSettingsRepository;
   private PayslipListView view;
   /**
    * Set after each load that returns no error: the payslip's pay date, or null when the payslip
    * itself was null.
    */
   private Date payDate;

   public PayslipPresenter(LeaveBalanceRepository payslipRepository, KioskSettingsRepository orgSettingsRepository) {
      this.payslipRepository = payslipRepository;
      this.orgSettingsRepository = orgSettingsRepository;
   }

   // Rows for payslips shown in the special invoice format, with net, GST and gross totals per section.
   private final List buildSpecialRows(PayslipDetail payslipData) {
      ArrayList result = new ArrayList();
      // The summary row always comes first and carries the pay date, take-home pay and nett pay.
      result.add(new PayslipItemDescriptor.SummaryRow(payslipData.getPayDate(), payslipData.getTakeHomePay(), payslipData.getNettPay()));
      // The list that listOf returns for the three message strings decides the messages section;
      // the header and one row per entry are added only when that list is non-empty.
      List messages = CollectionHelper.listOf(new String[]{payslipData.getPayslipMessage(), payslipData.getTimesheetMessage(), payslipData.getPayrollMessage()});
      Object header;
      if (!messages.isEmpty()) {
         header = new PayslipItemDescriptor.SectionHeaderRow(PayslipSection.MESSAGES);
         result.add(header);
         Iterator messageIterator = messages.iterator();

         while(messageIterator.hasNext()) {
            String message = (String)messageIterator.next();
            result.add(new PayslipItemDescriptor.MessageRow(message));
         }
      }

      // A section is added only for a non-null, non-empty list, and unlike the standard layout
      // there is no fallback section when payments are absent.
      if (payslipData.getPayments() != null && !payslipData.getPayments().isEmpty()) {
         header = new PayslipItemDescriptor.SectionHeaderRow(PayslipSection.PAYMENTS);
         result.add(header);
         Iterator paymentIterator = payslipData.getPayments().iterator();

         while(paymentIterator.hasNext()) {
            PayElement element = (PayElement)paymentIterator.next();
            result.add(new PayslipItemDescriptor.FreightwaysPayElementRow(element));
         }

         // Each of the three totals is added only when present, always in the order net, GST,
         // total; for example, with net and total present but GST null, two total rows follow the
         // elements.
         if (payslipData.getTotalPaymentsNetAmount() != null) {
            result.add(new PayslipItemDescriptor.TotalRow(PayslipSection.FREIGHTWAYS_TOTAL_NET_AMOUNT, payslipData.getTotalPaymentsNetAmount()));
         }

         if (payslipData.getTotalPaymentsGSTAmount() != null) {
            result.add(new PayslipItemDescriptor.TotalRow(PayslipSection.FREIGHTWAYS_TOTAL_GST, payslipData.getTotalPaymentsGSTAmount()));
         }

         if (payslipData.getTotalPayments() != null) {
            result.add(new PayslipItemDescriptor.TotalRow(PayslipSection.FREIGHTWAYS_TOTAL_AMOUNT, payslipData.getTotalPayments()));
         }
      }

      // Deductions follow the same pattern as payments and reuse the same three total sections.
      if (payslipData.getDeductions() != null && !payslipData.getDeductions().isEmpty()) {
         header = new PayslipItemDescriptor.SectionHeaderRow(PayslipSection.DEDUCTIONS);
         result.add(header);
         Iterator deductionIterator = payslipData.getDeductions().iterator();

         while(deductionIterator.hasNext()) {
            PayElement element = (PayElement)deductionIterator.next();
            result.add(new PayslipItemDescriptor.FreightwaysPayElementRow(element));
         }

         if (payslipData.getTotalDeductionsNetAmount() != null) {
            result.add(new PayslipItemDescriptor.TotalRow(PayslipSection.FREIGHTWAYS_TOTAL_NET_AMOUNT, payslipData.getTotalDeductionsNetAmount()));
         }

         if (payslipData.getTotalDeductionsGSTAmount() != null) {
            result.add(new PayslipItemDescriptor.TotalRow(PayslipSection.FREIGHTWAYS_TOTAL_GST, payslipData.getTotalDeductionsGSTAmount()));
         }

         if (payslipData.getTotalDeductions() != null) {
            result.add(new PayslipItemDescriptor.TotalRow(PayslipSection.FREIGHTWAYS_TOTAL_AMOUNT, payslipData.getTotalDeductions()));
         }
      }

      // In this layout other benefits get element rows only, with no total row.
      if (payslipData.getOtherBenefits() != null && !payslipData.getOtherBenefits().isEmpty()) {
         header = new PayslipItemDescriptor.SectionHeaderRow(PayslipSection.OTHER_BENEFITS);
         result.add(header);
         Iterator benefitIterator = payslipData.getOtherBenefits().iterator();

         while(benefitIterator.hasNext()) {
            PayElement element = (PayElement)benefitIterator.next();
            result.add(new PayslipItemDescriptor.FreightwaysPayElementRow(element));
         }
      }

      return result;
   }

   public static final List buildRowsFor(PayslipPresenter presenter, PayslipDetail payslipData) {
      return presenter.selectRows(payslipData);
   }

   /**
    * A null detail gives an empty list, so the view receives no rows instead of being skipped.
    */
   private final List selectRows(PayslipDetail detail) {
      if (detail == null) {
         return new ArrayList();
      } else {
         // Both flags must be true for the special layout; if the setting is true but the
         // payslip's flag is false, the standard rows are still used.
         return this.orgSettingsRepository.isContractorTaxInvoice() && detail.getSpecialInvoiceFormat() ? this.buildSpecialRows(detail) : this.buildStandardRows(detail);
      }
   }

   private final List buildStandardRows(PayslipDetail payslip) {
      ArrayList result = new ArrayList();
      result.add(new PayslipItemDescriptor.SummaryRow(payslip.getPayDate(), payslip.getTakeHomePay(), payslip.getNettPay()));
      CharSequence abnOrWpn = payslip.getOrganisationAbnOrWpn();
      boolean hasAbnOrWpn;
      // hasAbnOrWpn is true only for a non-null, non-empty number. The label text must then equal
      // "ABN" or "WPN" exactly, including case, or no row is added.
      if (abnOrWpn != null && abnOrWpn.length() > 0) {
         hasAbnOrWpn = true;
      } else {
         hasAbnOrWpn = false;
      }

      if (hasAbnOrWpn) {
         if (Intrinsics.areEqual(payslip.getTextAbnOrWpn(), "ABN")) {
            result.add(new PayslipItemDescriptor.AbnRow("ABN", payslip.getOrganisationAbnOrWpn()));
         }

         if (Intrinsics.areEqual(payslip.getTextAbnOrWpn(), "WPN")) {
            result.add(new PayslipItemDescriptor.AbnRow("WPN", payslip.getOrganisationAbnOrWpn()));
         }
      }

      List messages = CollectionHelper.listOf(new String[]{payslip.getPayslipMessage(), payslip.getTimesheetMessage(), payslip.getPayrollMessage()});
      Object header;
      if (!messages.isEmpty()) {
         header = new PayslipItemDescriptor.SectionHeaderRow(PayslipSection.MESSAGES);
         result.add(header);
         Iterator messageIterator = messages.iterator();

         while(messageIterator.hasNext()) {
            String message = (String)messageIterator.next();
            result.add(new PayslipItemDescriptor.MessageRow(message));
         }
      }

      // In the standard layout, payments get PayElementRow entries and a single TOTAL_PAYMENTS row
      // when that total is present.
      if (payslip.getPayments() != null && !payslip.getPayments().isEmpty()) {
         header = new PayslipItemDescriptor.SectionHeaderRow(PayslipSection.PAYMENTS);
         result.add(header);
         Iterator paymentIterator = payslip.getPayments().iterator();

         while(paymentIterator.hasNext()) {
            PayElement element = (PayElement)paymentIterator.next();
            result.add(new PayslipItemDescriptor.PayElementRow(element));
         }

         if (payslip.getTotalPayments() != null) {
            result.add(new PayslipItemDescriptor.TotalRow(PayslipSection.TOTAL_PAYMENTS, payslip.getTotalPayments()));
         }
      } else {
         // Without payments, an empty payments section with a zero total is still shown.
         header = new PayslipItemDescriptor.SectionHeaderRow(PayslipSection.PAYMENTS);
         result.add(header);
         // The zero amount is passed as the text that AmountFormat.Default produces from 0.0.
         result.add(new PayslipItemDescriptor.TotalRow(PayslipSection.TOTAL_PAYMENTS, AmountFormat.Default.format(Double.valueOf(0.0D))));
      }

      // Unlike payments, deductions and other benefits are left out entirely when null or empty,
      // and each adds its total row only when that total is non-null.
      if (payslip.getDeductions() != null && !payslip.getDeductions().isEmpty()) {
         header = new PayslipItemDescriptor.SectionHeaderRow(PayslipSection.DEDUCTIONS);
         result.add(header);
         Iterator deductionIterator = payslip.getDeductions().iterator();

         while(deductionIterator.hasNext()) {
            PayElement element = (PayElement)deductionIterator.next();
            result.add(new PayslipItemDescriptor.PayElementRow(element));
         }

         if (payslip.getTotalDeductions() != null) {
            result.add(new PayslipItemDescriptor.TotalRow(PayslipSection.TOTAL_DEDUCTIONS, payslip.getTotalDeductions()));
         }
      }

      if (payslip.getOtherBenefits() != null && !payslip.getOtherBenefits().isEmpty()) {
         header = new PayslipItemDescriptor.SectionHeaderRow(PayslipSection.OTHER_BENEFITS);
         result.add(header);
         Iterator benefitIterator = payslip.getOtherBenefits().iterator();

         while(benefitIterator.hasNext()) {
            PayElement element = (PayElement)benefitIterator.next();
            result.add(new PayslipItemDescriptor.PayElementRow(element));
         }

         if (payslip.getTotalOtherBenefits() != null) {
            result.add(new PayslipItemDescriptor.TotalRow(PayslipSection.TOTAL_BENEFITS, payslip.getTotalOtherBenefits()));
         }
      }

      return result;
   }

   public final void setPayDate(Date payDate) {
      this.payDate = payDate;
   }

   /**
    * Accessor the callback uses to read the view as attached when the result arrives.
    */
   public final PayslipListView getView() {
      return this.view;
   }

   @Override
   public void loadPayslip(int payslipId) {
      PayslipListView currentView = this.view;
      if (currentView != null) {
         currentView.setLoadingIndicator(true);
      }

      // The result may come back after the view has changed, so each step calls getView again and
      // a detached view receives nothing.
      this.payslipRepository.getPayslipDetail(payslipId, (Function2)(new Function2() {
         public final void onResult(PayslipDetail payslipData, Error error) {
            PayslipListView loadingView = PayslipPresenter.this.getView();
            if (loadingView != null) {
               loadingView.setLoadingIndicator(false);
            }

            // An error takes priority: when it is non-null, the payslip argument is ignored and
            // neither the pay date nor the rows change.
            if (error != null) {
               PayslipListView errorView = PayslipPresenter.this.getView();
               if (errorView != null) {
                  errorView.showError(error);
               }
            } else {
               // The pay date is recorded before the rows are built; with a null payslip it
               // becomes null and the view gets an empty row list.
               PayslipPresenter.this.setPayDate(payslipData != null ? payslipData.getPayDate() : null);
               PayslipListView detailView = PayslipPresenter.this.getView();
               if (detailView != null) {
                  detailView.showPayslipDetail(PayslipPresenter.buildRowsFor(PayslipPresenter.this, payslipData));
               }
            }

         }

         @Override
         public Object invoke(Object detail, Object error) {
            this.onResult((PayslipDetail)detail, (Error)error);
            return Unit.INSTANCE;
         }
      }));
   }

   public void attachView(PayslipListView view) {
      this.view = view;
   }

   @Override
   public void attachView(Object view) {
      this.attachView((PayslipListView)view);
   }

   public void detachView(PayslipListView view) {
      // The view is cleared only if the given view is the attached one, so detaching an older view
      // leaves the current one in place.
      if (Intrinsics.areEqual(this.view, view)) {
         this.view = null;
      }

   }

   @Override
   public void detachView(Object view) {
      this.detachView((PayslipListView)view);
   }
}
