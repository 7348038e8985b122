package app.payroll

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message, or a list of messages one per line, at the foot of the screen; nothing without
 * a view or a text.
 */
object SnackbarHelper {
    @JvmStatic
    @JvmOverloads
    fun show(view: View?, message: String?, duration: Int = Snackbar.LENGTH_LONG) {
        if (view != null && !message.isNullOrEmpty()) {
            Snackbar.make(view, message, duration).show()
        }
    }

    @JvmStatic
    fun show(view: View?, messages: List<*>?) {
        show(view, messages?.filterNotNull()?.joinToString("\n"))
    }
}
