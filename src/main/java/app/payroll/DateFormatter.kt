package app.payroll

import org.threeten.bp.LocalDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's one date text form, "dd-MMM-yyyy" in English (05-Jan-2024): shown on screen, sent in
 * API paths and used as the keys of the approver's calendar days.
 */
object DateFormatter {
    private const val PATTERN = "dd-MMM-yyyy"

    fun format(date: Date): String = SimpleDateFormat(PATTERN, Locale.ENGLISH).format(date)

    fun parse(text: String): Date = SimpleDateFormat(PATTERN, Locale.ENGLISH).parse(text)!!

    /** The English ordinal suffix of the day of the month: "st" for the 1st, "th" for the 11th. */
    fun ordinalSuffix(date: LocalDate): String {
        val day = date.dayOfMonth
        return when {
            day in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
    }
}
