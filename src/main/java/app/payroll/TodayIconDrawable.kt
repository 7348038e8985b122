package app.payroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * The day of the month, drawn in the middle of its bounds (the number on the calendar's "today"
 * menu icon).
 */
class TodayIconDrawable(context: Context) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
        textSize = 11f * context.resources.displayMetrics.scaledDensity
    }
    private var day = ""

    fun setDate(day: Int) {
        this.day = day.toString()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val x = bounds.exactCenterX()
        // Centres the digits' height on the middle of the bounds.
        val y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(day, x, y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
