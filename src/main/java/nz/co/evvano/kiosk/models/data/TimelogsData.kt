/*
 * Bundles the per-day Timelogs entries with a payroll frequency and a nullable overall total.
 */
package nz.co.evvano.kiosk.models.data

data class TimelogsData(
    val days:               List<Timelogs>,
    val payrollFrequency:   TimelogPayrollFrequency,
    val total:              Double?,
)
