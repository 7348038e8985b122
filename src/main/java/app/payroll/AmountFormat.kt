package app.payroll

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Money as the screens show it: "$1,234.56", "-$12.00"; no amount gives an empty text.
 */
class AmountFormat {
    companion object Default {
        @JvmStatic
        fun format(amount: Double?): String =
            if (amount == null) "" else DecimalFormat("$#,##0.00;-$#,##0.00", DecimalFormatSymbols(Locale.ENGLISH)).format(amount)
    }
}
