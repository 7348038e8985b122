/*
 * Turns a year-to-date tax summary from a payslip repository into a flat list of display rows for
 * an attached view, and starts a download of that summary on request. loadSummary toggles the
 * view's loading indicator, fetches a year, then builds rows with buildStpRows or buildLegacyRows
 * according to getStpV2 and passes them to showSummaryDetail. The last successful result is kept
 * in summaryDetail, which downloadSummary reads for the tax year, so a download needs a prior
 * successful load or a setSummaryDetail call. The view is optional: attachView and detachView set
 * and clear it, and each view call checks it for null.
 */
package app.leave;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.payroll.AmountChecks;
import app.payroll.AmountFormat;
import app.payroll.EventBus;
import app.payroll.PayslipDownloader;
import app.repository.PayslipRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.TaxYTDSummaryDetail;
import nz.co.evvano.kiosk.models.data.TaxYTDSummaryTransaction;
import nz.co.evvano.kiosk.models.event.DownloadTaxSummaryEvent;
import kotlin.text.StringsKt;

public final class TaxSummaryPresenter2 implements ThemedView {
    /**
     * Used only by downloadSummary, which passes it a context and the cached summary's tax year as
     * a string.
     */
    private final PayslipDownloader downloadService;
    /**
     * Used only by loadSummary to fetch a summary for a given year; the result arrives through a
     * callback, not a return value.
     */
    private final PayslipRepository repository;
    /**
     * Most recent summary from a successful load or from setSummaryDetail; null until then, and
     * downloadSummary does nothing while it is null. A failed load or a null result leaves it
     * unchanged.
     */
    private TaxYTDSummaryDetail summaryDetail;
    /**
     * Currently attached view, or null; loadSummary reads it again inside its callback, so a view
     * detached while a request is in flight receives no updates.
     */
    private SummaryDetailView view;

    public TaxSummaryPresenter2(PayslipRepository summaryRepository, PayslipDownloader downloadService) {
        // Both dependencies are required; a null argument makes these checks throw before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(summaryRepository, "summaryRepository");
        Intrinsics.checkNotNullParameter(downloadService, "downloadService");
        this.repository = summaryRepository;
        this.downloadService = downloadService;
    }

    /**
     * Builds rows for summaries without the STP v2 flag. A null start date is treated as no data
     * and yields a single empty-state row. Otherwise rows follow a fixed order: identity rows,
     * payment details, allowances grouped by type, deductions grouped by type, then termination
     * payments. Payment amounts here are gated by a plain null check, so a present value of zero
     * still produces a row.
     */
    private final List<SummaryDescriptor> buildLegacyRows(TaxYTDSummaryDetail detail) {
        List<SummaryDescriptor> rows = new ArrayList<>();
        if (detail.getStartDate() != null) {
            rows.add(new SummaryDescriptor.DarkElementDescriptor("ABN", detail.getOrganisationABN()));
            // Built by string concatenation, so a null end date appears as the text null after the
            // word to.
            rows.add(new SummaryDescriptor.DarkElementDescriptor("Period", detail.getStartDate() + " to " + detail.getEndDate()));
            // The TFN row is omitted, not blanked, when the TFN is null; the ABN row above is
            // added regardless of its value.
            if (detail.getEmployeeTFN() != null) {
                rows.add(new SummaryDescriptor.DarkElementDescriptor("TFN", detail.getEmployeeTFN()));
            }
            // This header is added even when none of the five amount rows below has a value.
            rows.add(new SummaryDescriptor.HeaderDescriptor("Payment Details"));
            if (detail.getTaxWithheld() != null) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Tax Withheld", AmountFormat.Default.format(detail.getTaxWithheld()), null, 4, null));
            }
            if (detail.getGrossPayments() != null) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Gross Payments", AmountFormat.Default.format(detail.getGrossPayments()), null, 4, null));
            }
            if (detail.getResc() != null) {
                rows.add(new SummaryDescriptor.ElementDescriptor("RESC", AmountFormat.Default.format(detail.getResc()), null, 4, null));
            }
            if (detail.getReportableFbt() != null) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Reportable FBT", AmountFormat.Default.format(detail.getReportableFbt()), null, 4, null));
            }
            if (detail.getType() != null) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Type", detail.getType(), null, 4, null));
            }
            // The comparator is applied only to allowance groups; the deduction groups further
            // down are not sorted.
            Comparator<String> comparator = (left, right) -> TaxSummaryPresenter2.compareLegacyTypes(left, right);
            if (detail.getAllowances() != null) {
                // The header is added whenever the list is non-null; an empty list yields this
                // header followed directly by a Total Allowances row.
                rows.add(new SummaryDescriptor.HeaderDescriptor("Allowances"));
                List<TaxYTDSummaryTransaction> allowances = detail.getAllowances();
                // The LinkedHashMap keeps groups in the order each type first appears, and each
                // list keeps input order, e.g. types Other, Car, Meal, Car give groups Other [1],
                // Car [2], Meal [1].
                Map groupedAllowances = new LinkedHashMap();
                Iterator iterator = allowances.iterator();
                while (iterator.hasNext()) {
                    TaxYTDSummaryTransaction transaction = (TaxYTDSummaryTransaction) iterator.next();
                    String key = transaction.getType();
                    Object list = groupedAllowances.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        groupedAllowances.put(key, list);
                    }
                    ((List) list).add(transaction);
                }
                // Copying into a sorted map reorders groups by compareLegacyTypes, so the example
                // above becomes Car, Meal, Other while transactions inside each group keep their
                // order. Matching is case-sensitive, so only the exact text Other moves last.
                Iterator entryIterator = MapsKt.toSortedMap(groupedAllowances, comparator).entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    String key = (String) entry.getKey();
                    List entries = (List) entry.getValue();
                    // Each key was stored together with a freshly created list, so this check does
                    // not trip.
                    Intrinsics.checkNotNull(entries);
                    Iterator entryTransactions = entries.iterator();
                    while (entryTransactions.hasNext()) {
                        TaxYTDSummaryTransaction transaction = (TaxYTDSummaryTransaction) entryTransactions.next();
                        // A named transaction shows its name with the type as a secondary line; an
                        // unnamed one uses the type text itself as the row label.
                        if (transaction.getName() != null) {
                            rows.add(new SummaryDescriptor.TypeElementDescriptor(transaction.getName(), AmountFormat.Default.format(transaction.getAmount()),
                                    "Type: " + transaction.getType()));
                        } else {
                            rows.add(new SummaryDescriptor.ElementDescriptor("Type: " + transaction.getType(), AmountFormat.Default.format(transaction.getAmount()),
                                    null, 4, null));
                        }
                    }
                    // The subtotal comes from the totals map in the detail, not from summing the
                    // transactions above; a type missing from the map shows a subtotal of 0.0.
                    Double total = detail.getAllowancesTypesTotals().get(key);
                    if (total == null) {
                        total = 0.0;
                    }
                    // The label carries the type, e.g. Total Car, with the formatted amount as the
                    // value.
                    rows.add(new SummaryDescriptor.SubtotalDescriptor("Total " + key, AmountFormat.Default.format(total)));
                }
                // The grand total is also read from the detail rather than summed; a null total is
                // formatted as 0.0.
                Double totalAllowances = detail.getTotalAllowances();
                rows.add(new SummaryDescriptor.TotalDescriptor("Total Allowances", AmountFormat.Default.format(Double.valueOf(totalAllowances != null ? totalAllowances.doubleValue() : 0.0d))));
            }
            if (detail.getDeductions() != null) {
                // As with allowances, a non-null but empty list still produces this header and a
                // Total Deductions row.
                rows.add(new SummaryDescriptor.HeaderDescriptor("Deductions"));
                List<TaxYTDSummaryTransaction> deductions = detail.getDeductions();
                Map groupedDeductions = new LinkedHashMap();
                Iterator iterator = deductions.iterator();
                while (iterator.hasNext()) {
                    TaxYTDSummaryTransaction transaction = (TaxYTDSummaryTransaction) iterator.next();
                    String key = transaction.getType();
                    Object list = groupedDeductions.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        groupedDeductions.put(key, list);
                    }
                    ((List) list).add(transaction);
                }
                // Deduction groups are iterated in first-appearance order, so a type named Other
                // stays where it first occurred, e.g. Union, Other, Union gives Union [2] then
                // Other [1].
                Iterator deductionsIterator = groupedDeductions.entrySet().iterator();
                while (deductionsIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) deductionsIterator.next();
                    String key = (String) entry.getKey();
                    List entries = (List) entry.getValue();
                    Iterator entryTransactions = entries.iterator();
                    while (entryTransactions.hasNext()) {
                        TaxYTDSummaryTransaction transaction = (TaxYTDSummaryTransaction) entryTransactions.next();
                        if (transaction.getName() != null) {
                            rows.add(new SummaryDescriptor.TypeElementDescriptor(transaction.getName(), AmountFormat.Default.format(transaction.getAmount()),
                                    "Type: " + transaction.getType()));
                        } else {
                            rows.add(new SummaryDescriptor.ElementDescriptor("Type: " + transaction.getType(), AmountFormat.Default.format(transaction.getAmount()),
                                    null, 4, null));
                        }
                    }
                    // Same fallback as for allowances: a type absent from the deduction totals map
                    // shows 0.0.
                    Double total = detail.getDeductionsTypesTotals().get(key);
                    if (total == null) {
                        total = 0.0;
                    }
                    rows.add(new SummaryDescriptor.SubtotalDescriptor("Total " + key, AmountFormat.Default.format(total)));
                }
                Double totalDeductions = detail.getTotalDeductions();
                rows.add(new SummaryDescriptor.TotalDescriptor("Total Deductions", AmountFormat.Default.format(Double.valueOf(totalDeductions != null ? totalDeductions.doubleValue() : 0.0d))));
            }
            // The section depends on a boolean flag, and its header is added whenever the flag is
            // set; the entries beneath are filtered with AmountChecks.hasValue instead of the null
            // checks used above.
            if (detail.getTerminationPayments()) {
                rows.add(new SummaryDescriptor.HeaderDescriptor("Termination Payments"));
                if (AmountChecks.hasValue(detail.getLumpA())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Lump Sum A", AmountFormat.Default.format(detail.getLumpA()), null, 4, null));
                }
                if (AmountChecks.hasValue(detail.getLumpB())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Lump Sum B", AmountFormat.Default.format(detail.getLumpB()), null, 4, null));
                }
                if (AmountChecks.hasValue(detail.getLumpD())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Lump Sum D", AmountFormat.Default.format(detail.getLumpD()), null, 4, null));
                }
                if (AmountChecks.hasValue(detail.getLumpE())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Lump Sum E", AmountFormat.Default.format(detail.getLumpE()), null, 4, null));
                }
                if (AmountChecks.hasValue(detail.getEtpGross())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("ETP Gross", AmountFormat.Default.format(detail.getEtpGross()), null, 4, null));
                }
                if (AmountChecks.hasValue(detail.getEtpTax())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("ETP Tax", AmountFormat.Default.format(detail.getEtpTax()), null, 4, null));
                }
                if (AmountChecks.hasValue(detail.getEtpTaxFree())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("ETP Tax Free", AmountFormat.Default.format(detail.getEtpTaxFree()), null, 4, null));
                }
            }
        } else {
            // The empty-state row is the only row when the start date is missing; loadSummary
            // still passes this one-row list to the view.
            rows.add(new SummaryDescriptor.EmptyStateDescriptor());
        }
        return rows;
    }

    // Sorts the "Other" group after the other types.
    private static final int compareLegacyTypes(String left, String right) {
        // "Other" ranks after every other key, whichever side it is on. Any other pair uses natural
        // string order from compareValues, which ranks null before non-null.
        return Intrinsics.areEqual(left, "Other") ? (Intrinsics.areEqual(right, "Other") ? 0 : 1) : Intrinsics.areEqual(right, "Other") ? -1 : ComparisonsKt.compareValues(left, right);
    }

    /**
     * Builds rows for summaries flagged STP v2. It uses the same empty-state rule and identity
     * rows as the legacy builder, followed by payment details, allowances and deductions grouped
     * by a resolved type label, and three optional sections gated by their own show flags. Unlike
     * the legacy builder, optional amounts are filtered through AmountChecks.hasValue, and group
     * subtotals put the word Total into the value with an empty label.
     */
    private final List<SummaryDescriptor> buildStpRows(TaxYTDSummaryDetail detail) {
        List<SummaryDescriptor> rows = new ArrayList<>();
        if (detail.getStartDate() != null) {
            rows.add(new SummaryDescriptor.DarkElementDescriptor("ABN", detail.getOrganisationABN()));
            rows.add(new SummaryDescriptor.DarkElementDescriptor("Period", detail.getStartDate() + " to " + detail.getEndDate()));
            if (detail.getEmployeeTFN() != null) {
                rows.add(new SummaryDescriptor.DarkElementDescriptor("TFN", detail.getEmployeeTFN()));
            }
            rows.add(new SummaryDescriptor.HeaderDescriptor("Payment Details"));
            // These three descriptive rows are always present; a null field becomes an empty value
            // rather than dropping the row.
            SummaryDescriptor.ElementDescriptor row = new SummaryDescriptor.ElementDescriptor("Employment Basis", detail.getEmploymentBasis() != null ? detail.getEmploymentBasis() : "", null, 4, null);
            rows.add(row);
            SummaryDescriptor.ElementDescriptor row2 = new SummaryDescriptor.ElementDescriptor("Tax Treatment Category", detail.getTaxTreatmentType() != null ? detail.getTaxTreatmentType() : "", null, 4, null);
            rows.add(row2);
            SummaryDescriptor.ElementDescriptor row3 = new SummaryDescriptor.ElementDescriptor("Income Type", detail.getIncomeStreamType() != null ? detail.getIncomeStreamType() : "", null, 4, null);
            rows.add(row3);
            // From here on, each amount row appears only when AmountChecks.hasValue accepts its
            // value.
            if (AmountChecks.hasValue(detail.getGrossPayments())) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Gross Amount (less other reported amounts)", AmountFormat.Default.format(detail.getGrossPayments()), null, 4, null));
            }
            if (AmountChecks.hasValue(detail.getOvertime())) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Overtime", AmountFormat.Default.format(detail.getOvertime()), null, 4, null));
            }
            if (AmountChecks.hasValue(detail.getBonusAndCommission())) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Bonuses & Commissions", AmountFormat.Default.format(detail.getBonusAndCommission()), null, 4, null));
            }
            if (AmountChecks.hasValue(detail.getDirectorsFee())) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Directors' Fees", AmountFormat.Default.format(detail.getDirectorsFee()), null, 4, null));
            }
            if (AmountChecks.hasValue(detail.getResc())) {
                rows.add(new SummaryDescriptor.ElementDescriptor("RESC", AmountFormat.Default.format(detail.getResc()), null, 4, null));
            }
            if (AmountChecks.hasValue(detail.getSalarySacrificeSuperannuation())) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Salary Sacrifice - Superannuation", AmountFormat.Default.format(detail.getSalarySacrificeSuperannuation()), null, 4, null));
            }
            if (AmountChecks.hasValue(detail.getSalarySacrificeOther())) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Salary Sacrifice - Other", AmountFormat.Default.format(detail.getSalarySacrificeOther()), null, 4, null));
            }
            if (AmountChecks.hasValue(detail.getTaxWithheld())) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Tax Withheld", AmountFormat.Default.format(detail.getTaxWithheld()), null, 4, null));
            }
            if (AmountChecks.hasValue(detail.getReportableFbt())) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Reportable FBT", AmountFormat.Default.format(detail.getReportableFbt()), null, 4, null));
            }
            if (AmountChecks.hasValue(detail.getForeignTaxPaid())) {
                rows.add(new SummaryDescriptor.ElementDescriptor("Foreign Tax Paid", AmountFormat.Default.format(detail.getForeignTaxPaid()), null, 4, null));
            }
            // Case-insensitive comparator for the Other group, used only for allowances.
            Comparator<String> comparator = (left, right) -> TaxSummaryPresenter2.compareStpTypes(left, right);
            if (detail.getAllowances() != null) {
                // A non-null empty list still yields this header and a Total Allowances row.
                rows.add(new SummaryDescriptor.HeaderDescriptor("Allowances"));
                List<TaxYTDSummaryTransaction> allowances = detail.getAllowances();
                Map groupedAllowances = new LinkedHashMap();
                Iterator iterator = allowances.iterator();
                while (iterator.hasNext()) {
                    TaxYTDSummaryTransaction transaction = (TaxYTDSummaryTransaction) iterator.next();
                    // Groups by resolveTypeLabel instead of getType, so transactions share a group
                    // when their resolved labels match, e.g. one with custom type Tools and
                    // another with only v2 type Tools both land in the Tools group.
                    String key = resolveTypeLabel(transaction);
                    Object list = groupedAllowances.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        groupedAllowances.put(key, list);
                    }
                    ((List) list).add(transaction);
                }
                // Sorted with compareStpTypes, so any casing of Other moves to the end, e.g.
                // groups Meals, other, Car become Car, Meals, other.
                Iterator entryIterator = MapsKt.toSortedMap(groupedAllowances, comparator).entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    String key = (String) entry.getKey();
                    List entries = (List) entry.getValue();
                    Intrinsics.checkNotNull(entries);
                    Iterator entryTransactions = entries.iterator();
                    while (entryTransactions.hasNext()) {
                        TaxYTDSummaryTransaction transaction = (TaxYTDSummaryTransaction) entryTransactions.next();
                        if (transaction.getName() != null) {
                            rows.add(new SummaryDescriptor.TypeElementDescriptor(transaction.getName(), AmountFormat.Default.format(transaction.getAmount()),
                                    "Type: " + resolveTypeLabel(transaction)));
                        } else {
                            rows.add(new SummaryDescriptor.ElementDescriptor("Type: " + resolveTypeLabel(transaction), AmountFormat.Default.format(transaction.getAmount()), null, 4, null));
                        }
                    }
                    // The v2 totals map is keyed by the resolved label, matching the grouping key;
                    // a missing entry shows 0.0.
                    Double total = detail.getAllowancesTypesTotalsV2().get(key);
                    if (total == null) {
                        total = 0.0;
                    }
                    // The label is empty and the value reads Total followed by the formatted
                    // amount; the type name is not repeated here, unlike in the legacy subtotal.
                    rows.add(new SummaryDescriptor.SubtotalDescriptor("", "Total " + AmountFormat.Default.format(total)));
                }
                Double totalAllowances = detail.getTotalAllowances();
                rows.add(new SummaryDescriptor.TotalDescriptor("Total Allowances", AmountFormat.Default.format(Double.valueOf(totalAllowances != null ? totalAllowances.doubleValue() : 0.0d))));
            }
            if (detail.getDeductions() != null) {
                rows.add(new SummaryDescriptor.HeaderDescriptor("Deductions"));
                List<TaxYTDSummaryTransaction> deductions = detail.getDeductions();
                Map groupedDeductions = new LinkedHashMap();
                Iterator iterator = deductions.iterator();
                while (iterator.hasNext()) {
                    TaxYTDSummaryTransaction transaction = (TaxYTDSummaryTransaction) iterator.next();
                    String key = resolveTypeLabel(transaction);
                    Object list = groupedDeductions.get(key);
                    if (list == null) {
                        list = new ArrayList();
                        groupedDeductions.put(key, list);
                    }
                    ((List) list).add(transaction);
                }
                // Deduction groups are not sorted; they appear in the order each resolved label
                // first occurs.
                Iterator deductionsIterator = groupedDeductions.entrySet().iterator();
                while (deductionsIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) deductionsIterator.next();
                    String key = (String) entry.getKey();
                    List entries = (List) entry.getValue();
                    Iterator entryTransactions = entries.iterator();
                    while (entryTransactions.hasNext()) {
                        TaxYTDSummaryTransaction transaction = (TaxYTDSummaryTransaction) entryTransactions.next();
                        if (transaction.getName() != null) {
                            rows.add(new SummaryDescriptor.TypeElementDescriptor(transaction.getName(), AmountFormat.Default.format(transaction.getAmount()),
                                    "Type: " + resolveTypeLabel(transaction)));
                        } else {
                            rows.add(new SummaryDescriptor.ElementDescriptor("Type: " + resolveTypeLabel(transaction), AmountFormat.Default.format(transaction.getAmount()),
                                    null, 4, null));
                        }
                    }
                    // The subtotal is looked up in the v2 deduction totals map with the same
                    // resolved label used for grouping.
                    rows.add(new SummaryDescriptor.SubtotalDescriptor("", "Total " + AmountFormat.Default.format(detail.getDeductionsTypesTotalsV2().get(key))));
                }
                Double totalDeductions = detail.getTotalDeductions();
                rows.add(new SummaryDescriptor.TotalDescriptor("Total Deductions", AmountFormat.Default.format(Double.valueOf(totalDeductions != null ? totalDeductions.doubleValue() : 0.0d))));
            }
            // The header is added whenever the flag is set, even if none of the six entries passes
            // hasValue. Each entry here passes an explanatory text as the third constructor
            // argument.
            if (detail.getShowPaidLeaveDetails()) {
                rows.add(new SummaryDescriptor.HeaderDescriptor("Paid Leave Details"));
                if (AmountChecks.hasValue(detail.getCashOutLeave())) {
                    SummaryDescriptor.ElementDescriptor row4 = new SummaryDescriptor.ElementDescriptor("Cash Out of Leave in Service", AmountFormat.Default.format(detail.getCashOutLeave()), "The YTD amount of leave entitlements classified as ordinary time earnings that were paid out in lieu of leave.");
                    rows.add(row4);
                }
                if (AmountChecks.hasValue(detail.getUnusedLeave())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Unused Leave on Termination", AmountFormat.Default.format(detail.getUnusedLeave()), "Unused annual leave accrued after 17-Aug-1993 (including leave loading if applicable) and unused long service leave paid out on termination."));
                }
                if (AmountChecks.hasValue(detail.getParentalLeave())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Paid Parental Leave", AmountFormat.Default.format(detail.getParentalLeave()), "Both Government Paid Parental Leave and Employer Paid Parental Leave if applicable."));
                }
                if (AmountChecks.hasValue(detail.getWorkersCompensation())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Workers' Compensation", AmountFormat.Default.format(detail.getWorkersCompensation()), "Any workers' compensation payments received for hours not worked (or not attending work as required) or if no longer employed."));
                }
                if (AmountChecks.hasValue(detail.getAncillaryDefenceLeave())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Ancillary and Defence Leave", AmountFormat.Default.format(detail.getAncillaryDefenceLeave()), "Paid leave for absences such as for Australian Defence Force, Emergency Leave, eligible Community Service and Jury Service."));
                }
                if (AmountChecks.hasValue(detail.getOtherPaidLeave())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Other Paid Leave", AmountFormat.Default.format(detail.getOtherPaidLeave()), "All other paid absences that are ordinary time earnings excluding:\nCash Out of Leave in Service\nUnused Leave on Termination'\nPaid Parental Leave'\nWorkers' Compensation' &\nAncillary and Defence Leave"));
                }
            }
            // The lump sum section is gated by its own flag, independently of the termination
            // section below.
            if (detail.getShowLumpSumPayments()) {
                rows.add(new SummaryDescriptor.HeaderDescriptor("Lump Sum Payments"));
                // Two rows can share the label Lump Sum A; only their descriptions tell type R
                // from type T, and both appear when both have values.
                if (AmountChecks.hasValue(detail.getLumpSumATypeR())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Lump Sum A", AmountFormat.Default.format(detail.getLumpSumATypeR()), "Type R - All Unused Annual Leave (including leave loading) and Long Service Leave accrued from 16-Aug-1978 for Genuine Redundancy, Invalidity or Early Retirement Scheme"));
                }
                if (AmountChecks.hasValue(detail.getLumpSumATypeT())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Lump Sum A", AmountFormat.Default.format(detail.getLumpSumATypeT()), "Type T - Unused Annual Leave (including leave loading) accrued before 17-Aug-1993 and Long Service Leave accrued between 16-Aug-1978 and 17-Aug-1993 paid on termination (not Genuine Redundancy, Invalidity or Early Retirement Scheme"));
                }
                if (AmountChecks.hasValue(detail.getLumpB())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Lump Sum B", AmountFormat.Default.format(detail.getLumpB()), "Long Service Leave accrued prior to 16-Aug-1978 paid on termination"));
                }
                if (AmountChecks.hasValue(detail.getLumpD())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Lump Sum D", AmountFormat.Default.format(detail.getLumpD()), "Tax-free amount of Genuine Redundancy or Early Retirement Scheme"));
                }
                if (AmountChecks.hasValue(detail.getLumpE())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Lump Sum E", AmountFormat.Default.format(detail.getLumpE()), "Back payments accrued more than 12 mths before payment"));
                }
                if (AmountChecks.hasValue(detail.getLumpSumW())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Lump Sum W (Return to Work Payments)", AmountFormat.Default.format(detail.getLumpSumW()), "Paid to induce a person to resume work"));
                }
            }
            // In this layout the termination section holds only ETP rows; the lump sums sit in
            // their own section above.
            if (detail.getShowTerminationPayments()) {
                rows.add(new SummaryDescriptor.HeaderDescriptor("Termination Payments"));
                if (AmountChecks.hasValue(detail.getEtpGross())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Employment Termination Payment (ETP) Gross", AmountFormat.Default.format(detail.getEtpGross()), null, 4, null));
                }
                if (AmountChecks.hasValue(detail.getEtpTax())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Employment Termination Payment (ETP) Tax", AmountFormat.Default.format(detail.getEtpTax()), null, 4, null));
                }
                if (AmountChecks.hasValue(detail.getEtpTaxFree())) {
                    rows.add(new SummaryDescriptor.ElementDescriptor("Employment Termination Payment (ETP) Tax Free", AmountFormat.Default.format(detail.getEtpTaxFree()), null, 4, null));
                }
            }
        } else {
            rows.add(new SummaryDescriptor.EmptyStateDescriptor());
        }
        return rows;
    }

    // Sorts the "Other" group after the other types.
    private static final int compareStpTypes(String left, String right) {
        // Left keys must be non-null, because a null left key makes checkNotNull throw a
        // NullPointerException. Matching of Other ignores case, so other and OTHER also rank last;
        // a null right key goes to compareValues and sorts before the left key.
        Intrinsics.checkNotNull(left);
        return StringsKt.equals(left, "Other", true) ? (StringsKt.equals(right, "Other", true) ? 0 : 1) : StringsKt.equals(right, "Other", true) ? -1 : ComparisonsKt.compareValues(left, right);
    }

    // Prefers the custom v2 type, then the v2 type, then the legacy type.
    private final String resolveTypeLabel(TaxYTDSummaryTransaction transaction) {
        // A null or blank custom type falls through to the v2 type. If that also
        // fails, the legacy getType() is returned whatever its value.
        String typeOther = transaction.getV2typeOther();
        // Example: a custom type made of spaces with v2 type Car resolves to Car, while a custom
        // type Tools resolves to Tools whatever the other fields hold.
        if (typeOther == null || StringsKt.isBlank(typeOther)) {
            String type = transaction.getV2type();
            return (type == null || StringsKt.isBlank(type)) ? transaction.getType() : transaction.getV2type();
        }
        return transaction.getV2typeOther();
    }

    /**
     * Returns the attached view, or null when none is attached or it has been detached.
     */
    public final SummaryDetailView getView() {
        return this.view;
    }

    /**
     * Only replaces the cached summary that downloadSummary reads; it builds no rows and does not
     * touch the view.
     */
    public final void setSummaryDetail(TaxYTDSummaryDetail summaryDetail) {
        this.summaryDetail = summaryDetail;
    }

    /**
     * Replaces any previously attached view without detaching it; later callbacks and the loading
     * indicator target this view.
     */
    @Override
    public void attachView(SummaryDetailView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    /**
     * Clears the view only if the given one equals the attached one, so a late detach from an old
     * view does not drop a newer view attached since.
     */
    @Override
    public void detachView(SummaryDetailView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }

    /**
     * Shows the loading indicator, then requests the summary for the year. The callback hides the
     * indicator and handles exactly one outcome: error, null result or rows.
     */
    @Override
    public void loadSummary(int year) {
        SummaryDetailView summaryDetailView = this.view;
        if (summaryDetailView != null) {
            summaryDetailView.setLoadingIndicator(true);
        }
        // The callback reads this.view each time instead of the local captured above, so it
        // reports to whichever view is attached when the result arrives, or to none.
        this.repository.getTaxYtdSummary(year, (Function2<TaxYTDSummaryDetail, Error, Unit>) (result, error) -> {
            SummaryDetailView summaryDetailView2 = this.view;
            if (summaryDetailView2 != null) {
                summaryDetailView2.setLoadingIndicator(false);
            }
            // An error takes precedence: the result is ignored and summaryDetail keeps its
            // previous value, so a later download still uses the last good summary.
            if (error != null) {
                SummaryDetailView summaryDetailView3 = this.view;
                if (summaryDetailView3 != null) {
                    summaryDetailView3.showError(error);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // A null result without an error shows an empty list, not the empty-state row the
            // builders produce, and leaves summaryDetail unchanged.
            if (result == null) {
                SummaryDetailView summaryDetailView4 = this.view;
                if (summaryDetailView4 != null) {
                    summaryDetailView4.showSummaryDetail(new ArrayList<>());
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Cached before building rows, so downloadSummary uses this summary even when no view
            // is attached to receive the rows.
            this.summaryDetail = result;
            TaxYTDSummaryDetail detail = result;
            // getStpV2 picks the builder; both return only the empty-state row when the start date
            // is null.
            List rows = detail.getStpV2() ? buildStpRows(detail) : buildLegacyRows(detail);
            SummaryDetailView summaryDetailView5 = this.view;
            if (summaryDetailView5 != null) {
                summaryDetailView5.showSummaryDetail(rows);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void downloadSummary(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With nothing cached the method returns silently: no event is posted and no download
        // starts.
        TaxYTDSummaryDetail ytdSummary = this.summaryDetail;
        if (ytdSummary != null) {
            TaxYTDSummaryDetail it = ytdSummary;
            // The event goes to the shared EventBus instance before the download request is made.
            EventBus.INSTANCE.post(new DownloadTaxSummaryEvent());
            // Uses the tax year of the cached summary rather than the year last requested; these
            // differ when the last load failed and an older summary remains cached.
            this.downloadService.downloadTaxYtdSummary(context, String.valueOf(it.getTaxYear()));
        }
    }
}
