package app.payroll

/**
 * The region switches of the app: Australia or New Zealand. No server setting carries the region
 * (KioskSettings and OrgConfig have none), so every flag here comes from the one switch
 * [australia], which EndpointStore sets whenever it sets or reads back its type: true while the
 * app talks to the Australian server (EndpointStore.EndpointType.AU4), false (New Zealand, as the
 * package and the default endpoint are) otherwise. True turns on, together:
 * - the Australian address form and profile rows (state and postcode pickers, state instead of
 *   city), for an employee whose country is "Australia": [isEnabled], [REGION];
 * - the Australian privacy policy: [isAustralia] (read once, when ProfileContract loads);
 * - the year-to-date (STP) tax summaries instead of the New Zealand ones, in the list
 *   ([payslipSummaries]) and the detail ([isYtdEnabled]), which must agree;
 * - the nett pay line on the payslip card: [isNettPayEnabled].
 */
object FeatureFlags {
    @JvmStatic
    var australia: Boolean = false

    /** One switch read through isEnabled(), as its callers do. */
    class Flag internal constructor(private val enabled: () -> Boolean) {
        fun isEnabled(): Boolean = enabled()
    }

    @JvmField
    val REGION = Flag { australia }

    @JvmField
    val payslipSummaries = Flag { australia }

    @JvmStatic
    fun isEnabled(): Boolean = australia

    @JvmStatic
    fun isAustralia(): Boolean = australia

    @JvmStatic
    fun isYtdEnabled(): Boolean = australia

    @JvmStatic
    fun isNettPayEnabled(): Boolean = australia
}
