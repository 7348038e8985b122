package app.payroll

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Hours or days as the screens show them: "1,234.50"; no value gives an empty text.
 */
class HoursFormat {
    companion object Default {
        @JvmStatic
        fun format(value: Double?): String =
            if (value == null) "" else DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH)).format(value)
    }
}
