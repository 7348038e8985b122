package app.payroll

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.TemporalAdjusters
import java.util.Date

/**
 * Between java.util.Date and ThreeTenBP's dates, in the device's time zone. Weeks run Monday to
 * Sunday.
 */
object CalendarUtils {
    @JvmStatic
    fun toLocalDate(date: Date): LocalDate = toDateTime(date).toLocalDate()

    @JvmStatic
    fun toDateTime(date: Date): LocalDateTime =
        LocalDateTime.ofInstant(DateTimeUtils.toInstant(date), ZoneId.systemDefault())

    @JvmStatic
    fun toDate(date: LocalDate): Date = DateTimeUtils.toDate(date.atStartOfDay(ZoneId.systemDefault()).toInstant())

    /** The start of the date's day, for measuring a period in whole days. */
    @JvmStatic
    fun toPeriodDate(date: Date): LocalDateTime = toLocalDate(date).atStartOfDay()

    /** Calendar months from the month of [from] to the month of [to]: March to May is 2. */
    @JvmStatic
    fun monthsBetween(from: Date, to: Date): Int {
        val start = YearMonth.from(toLocalDate(from))
        val end = YearMonth.from(toLocalDate(to))
        return (end.year - start.year) * 12 + (end.monthValue - start.monthValue)
    }

    @JvmStatic
    fun startOfWeek(date: LocalDate): LocalDate = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

    @JvmStatic
    fun endOfWeek(date: LocalDate): LocalDate = date.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
}
