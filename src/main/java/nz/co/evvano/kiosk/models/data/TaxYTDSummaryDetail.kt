/*
 * Holds one employee's year-to-date tax summary for a single tax year as an immutable value:
 * identifiers, period bounds as strings, money amounts as Doubles, allowance and deduction
 * transaction lists, per-type total maps and boolean display flags. There is no logic here, and
 * Kotlin generates equals, hashCode, copy and componentN from every constructor property.
 */
package nz.co.evvano.kiosk.models.data

import java.util.HashMap

/**
 * Nullable amounts, strings and lists may be absent, so callers must handle null, while
 * employeeId, taxYear, organisationABN, the four maps and every boolean are required. The maps are
 * mutable java.util.HashMap objects held by reference, so changing one after construction changes
 * this object's equality and hash code.
 */
data class TaxYTDSummaryDetail(
        val employeeTFN: String?,
        val employeeId: String,
        val taxYear: Int,
        val startDate: String?,
        val endDate: String?,
        val organisationABN: String,
        val taxWithheld: Double?,
        val grossPayments: Double?,
        val type: String?,
        val resc: Double?,
        val reportableFbt: Double?,
        val allowances: List<TaxYTDSummaryTransaction>?,
        val deductions: List<TaxYTDSummaryTransaction>?,
        val totalAllowances: Double?,
        val totalDeductions: Double?,
        val lumpA: Double?,
        val lumpB: Double?,
        val lumpD: Double?,
        val lumpE: Double?,
        val etpGross: Double?,
        val etpTax: Double?,
        val etpTaxFree: Double?,
        val terminationPayments: Boolean,
        val allowancesTypesTotals: HashMap<String, Double>,
        val deductionsTypesTotals: HashMap<String, Double>,
        val allowancesTypesTotalsV2: HashMap<String, Double>,
        val deductionsTypesTotalsV2: HashMap<String, Double>,
        val stpV2: Boolean,
        val showPaidLeaveDetails: Boolean,
        val showTerminationPayments: Boolean,
        val showLumpSumPayments: Boolean,
        val textAbnOrWpn: String?,
        val employmentBasis: String?,
        val taxTreatmentType: String?,
        val incomeStreamType: String?,
        val overtime: Double?,
        val salarySacrificeSuperannuation: Double?,
        val bonusAndCommission: Double?,
        val salarySacrificeOther: Double?,
        val foreignTaxPaid: Double?,
        val directorsFee: Double?,
        val lumpSumW: Double?,
        val lumpSumATypeT: Double?,
        val lumpSumATypeR: Double?,
        val cashOutLeave: Double?,
        val unusedLeave: Double?,
        val parentalLeave: Double?,
        val workersCompensation: Double?,
        val ancillaryDefenceLeave: Double?,
        val otherPaidLeave: Double?
)
