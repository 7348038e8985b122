package app.payroll

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Navigates by action or destination id. A second tap that fires after the first navigation has
 * left the screen finds no such action there, and is ignored.
 */
object NavigationActions {
    @JvmStatic
    @JvmOverloads
    fun navigate(navController: NavController, id: Int, args: Bundle? = null) {
        try {
            navController.navigate(id, args)
        } catch (e: IllegalArgumentException) {
            // the action belongs to a screen that is no longer current
        }
    }
}
