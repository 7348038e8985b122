/*
 * Links an account through a login-style form: the username field may also carry a client name
 * after whitespace, and it is sent with the password to the presenter's linkAccount. The presenter
 * is attached in onResume and detached in onPause, and in between it calls back through the
 * LoginView2 methods to toggle loading, set field errors, show dialogs, an emergency banner or a
 * URL. The view binding exists only between onCreateView and onDestroyView, so all UI access goes
 * through it null-safely.
 */
package nz.co.evvano.kiosk.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import app.ui.binding.LinkAccountBinding
import app.di.ScreenNameProvider
import app.leave.AgendaView
import app.leave.ErrorCode
import app.leave.LoginView2
import nz.co.evvano.kiosk.R

class LinkAccountFragment : LoginFragment(), LoginView2, ScreenNameProvider {

    /**
     * Cleared in onDestroyView so that presenter callbacks arriving after the view is gone do
     * nothing.
     */
    private var binding: LinkAccountBinding? = null

    // Accepts single or pair of vars in one entry
    private val USERNAME_ENV_DELIMITER = "\\s+".toRegex()

    /**
     * Must be assigned before onResume runs, because reading an unset lateinit property throws.
     */
    lateinit var presenter: AgendaView

    override fun getScreenName(): String = "LinkAccount"

    private fun dismissKeyboard() {
        requireActivity().currentFocus?.let {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * The button's clickable flag also serves as the busy flag that onLoginPressed checks;
     * fillAfter keeps the login text at its final alpha after the 500 ms fade.
     */
    private fun displayLoading(isLoading: Boolean) {
        binding?.let {
            it.loginButton.isClickable = !isLoading
            val alphaAnimation = if (isLoading) {
                it.loadingIndicator.show()
                AlphaAnimation(1f, 0f)
            } else {
                it.loadingIndicator.hide()
                AlphaAnimation(0f, 1f)
            }
            alphaAnimation.duration = 500
            alphaAnimation.fillAfter = true
            it.loginTextView.startAnimation(alphaAnimation)
        }
    }

    private fun onLoginPressed() {
        binding?.let {
            // Ignores presses while loading, so a request cannot be sent twice.
            if (!it.loginButton.isClickable) return
            var clientName: String? = null
            try {
                // Trace: " jane acme " trims to "jane acme", giving username "jane" and clientName
                // "acme"; "jane" alone has one part, so clientName stays null; in "a b c" the
                // third part is dropped.
                val username = it.usernameEditText.text.toString().trim().let { uname ->
                    val vars = uname.split(USERNAME_ENV_DELIMITER)
                    if (vars.size > 1 && !vars[1].isNullOrBlank()) {
                        clientName = vars[1].trim()
                        vars[0].trim()
                    } else uname
                }
                val password = it.passwordEditText.text.toString()
                dismissKeyboard()
                presenter.linkAccount(username.trim(), password, clientName)
            } catch (e: Exception) {
                showError(ErrorCode.INCORRECT_ENV)
            }
        }
    }

    override fun hideUsernameError() {
        binding?.usernameInputLayout?.error = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LinkAccountBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Detaches before the superclass pause so the presenter stops calling back into a paused
        // screen.
        presenter.detachView(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        presenter.attachView(this)
        binding?.loginButton?.setOnClickListener { onLoginPressed() }
        // Login fires on the Done action or on the release of an Enter key, not on its press.
        binding?.passwordEditText?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                event != null && event.action == KeyEvent.ACTION_UP &&
                event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                onLoginPressed()
            }
            // Returning true consumes every editor action, including those that do not trigger
            // login.
            true
        }

        binding?.resetTextView?.setOnClickListener { presenter.showResetPassword() }
        showVersion()

        (activity as AppCompatActivity).supportActionBar?.setTitle(
            getString(R.string.link_account_title))
    }

    override fun setLoadingIndicator(isLoading: Boolean) {
        displayLoading(isLoading)
    }

    override fun showActivateUser() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("Your account is not active.")
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick a
        // button.
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.activate)
        ) { _, _ -> presenter.showEmptyState() }

        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ -> dialog.cancel() }

        builder.create().show()
    }

    override fun showEmergencyMessage(message: String) {
        view?.let {
            // Found through the root view, not the binding; a blank message hides the banner.
            it.findViewById<TextView>(R.id.emergencyTextView)?.apply {
                visibility = if (message.isBlank()) View.GONE else View.VISIBLE
                text = message
            }
        }
    }

    override fun showError(error: ErrorCode) {
        showSnackbarWithError(error)
    }

    override fun showPasswordError(isError: Boolean) {
        binding?.passwordInputLayout?.error = if (isError) getString(R.string.password_error) else ""
    }

    override fun showUrl(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        try {
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
        } catch (e: Exception) {
            // Any failure to launch the tab is reported as a missing browser.
            showSnackbarWithError(ErrorCode.ERROR_NO_BROWSER)
        }
    }

    override fun showUsernameEmptyError(isEmpty: Boolean) {
        // False leaves any existing error in place; only hideUsernameError clears it.
        if (isEmpty) {
            binding?.usernameInputLayout?.error = getString(R.string.usernameEmptyError)
        }
    }

    override fun showUsernameError(isInvalid: Boolean) {
        if (isInvalid) {
            binding?.usernameInputLayout?.error = getString(R.string.email_error)
        }
    }

    companion object {

        fun newInstance(): LinkAccountFragment {
            return LinkAccountFragment()
        }
    }
}
