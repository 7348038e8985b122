package nz.co.evvano.kiosk.models.data

import java.util.Date

/**
 * Every field is non-null, so whatever builds this must supply each value, including empty maps
 * where there are no year to date entries. The maps are keyed by String with Double amounts.
 */
data class TaxSummaryDetail(/** The start date of the tax period */
    val startDate: Date,
    /** The end date of the tax period */
    val endDate: Date,
    /** The employee's tax number */
    val taxNumber: String,
    /** The employee's tax code description */
    val taxCodeDescription: String
, /** Total of taxable earnings */
    val totalTaxableEarnings: Double
, /** Amount of donations */
    val amountOfDonations: Double,
    /** The total deductions */
    val totalDeductions: Double,
    /** The total tax deductions */
    val totalTaxDeductions: Double,
    /**The total superannuation subsidies on gross */
    val superannuationSubsidiesGross: Double,

    /** Year to date earnings */
    val yearToDateEarnings: Map<String, Double>,
    /** Year to date deductions */
    val yearToDateDeductions: Map<String, Double>,
    /** Year to date superannuation subsidies */
    val yearToDateSuperannuationSubsidies: Map<String, Double>,
    /** Year to date additional totals */
    val yearToDateAdditionalTotals: Map<String, Double>,
    /** The ACC earner text */
    val aCCEarnerText: String,
    /** The ACC earner value */
    val aCCEarnerValue: Double)
