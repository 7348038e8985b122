/*
 * Switches a view between shown and gone, and opens or closes the soft keyboard through the input
 * method service.
 */
package app.payroll

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object ViewVisibilityHelper {
    @JvmStatic
    fun hide(view: View) {
        // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Puts the cursor in the field and opens the keyboard for it. */
    @JvmStatic
    fun showKeyboard(editText: EditText) {
        // The field takes focus first so that the keyboard opens for it.
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Works from the view's window token, so any view in the window can close its keyboard.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
