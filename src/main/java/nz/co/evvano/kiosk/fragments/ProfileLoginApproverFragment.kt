/*
 * Presents a username and password form, checks the input, and passes it up to the parent
 * ProfileLoginFragment through onLinkAccount. The parent later calls handleError here to turn a
 * failure into a message in errorText. The username field may hold an environment after
 * whitespace, and that part is split off before validation. The binding exists only between
 * onCreateView and onDestroyView, and every UI helper reaches it through a safe call, so the
 * helpers do nothing once the view is gone. The reset password button opens the endpoint's base
 * URL plus a reset path in a custom tab.
 */
package nz.co.evvano.kiosk.fragments

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import errors.ErrorHandler
import app.di.ScreenNameProvider
import app.network.CodedError
import app.secure.EndpointStore
import app.ui.binding.LoginApproverBinding
import java.io.IOException
import javax.inject.Inject
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Account

class ProfileLoginApproverFragment : Fragment(), ScreenNameProvider, ErrorHandler {

    private var binding: LoginApproverBinding? = null

    @Inject
    lateinit var endpointProvider: EndpointStore

    override fun getScreenName(): String = "LoginApprover"

    /**
     * Splits on any run of whitespace, so "alice   test" gives ["alice", "test"].
     */
    val USERNAME_ENV_DELIMITER = Regex("\\s+")

    companion object {
        fun newInstance() = ProfileLoginApproverFragment()
    }

    fun interface LinkApproverListener {
        fun handleError(error: Error)
    }

    private fun resetError() {
        binding?.apply {
            errorText.text = ""
            errorText.visibility = View.GONE
        }
    }

    /**
     * Checks in order for empty, shorter than 5 characters, then the Account.orgUserNameCheck
     * pattern, and sets only the first failing message on usernameLayout; returns true when an
     * error was set.
     */
    private fun showUsernameError(username: String): Boolean {
        when {
            TextUtils.isEmpty(username) -> {
                binding?.usernameLayout?.error = getString(R.string.usernameEmptyError)
                return true
            }
            username.length < 5 -> {
                binding?.usernameLayout?.error = getString(R.string.org_user_error_length)
                return true
            }
            !Account.orgUserNameCheck.matcher(username).matches() -> {
                binding?.usernameLayout?.error = getString(R.string.org_user_error)
                return true
            }
            else -> return false
        }
    }

    private fun showPasswordError(passwordEmpty: Boolean) {
        binding?.passwordLayout?.error =
            if (passwordEmpty) getString(R.string.password_error) else ""
    }

    private fun hideUsernameError() {
        binding?.usernameLayout?.error = ""
    }

    /**
     * Runs both checks before returning so that username and password errors show together; an
     * earlier username error is cleared once the username passes.
     */
    private fun isValidUserPass(username: String, password: String): Boolean {
        val usernameError = showUsernameError(username)
        if (!usernameError) {
            hideUsernameError()
        }
        val passwordEmpty = TextUtils.isEmpty(password)
        showPasswordError(passwordEmpty)

        return !usernameError && !passwordEmpty
    }

    private fun onLoginPressed() {
        resetError()
        val binding = this.binding
        // Both the button and the keyboard action come through here, so the clickable check also
        // blocks the keyboard path.
        if (binding != null && binding.loginButton.isClickable) {
            val username: String
            val environment: String?
            val usernameString = binding.usernameInput.text.toString().trim()
            // The username field may also carry an environment after whitespace
            val usernameComponents = usernameString.split(USERNAME_ENV_DELIMITER)
            // The input was trimmed first, so there is no empty leading part. For example, "alice
            // test" gives username alice and environment test, "alice" gives environment null, and
            // parts after the second are dropped.
            if (usernameComponents.size > 1 && !usernameComponents[1].isNullOrBlank()) {
                username = usernameComponents[0].trim()
                environment = usernameComponents[1].trim()
            } else {
                username = usernameString
                environment = null
            }

            val password = binding.passwordInput.text.toString()
            if (isValidUserPass(username, password)) {
                (parentFragment as ProfileLoginFragment)
                    .onLinkAccount(username.trim(), password, environment)
            }
        }
    }

    /**
     * A network cause takes priority over everything else, and a coded 400 is mapped by its
     * message. Anything else gets the generic text, or the 2FA variant when t is true.
     */
    fun handleError(error: Error, t: Boolean) {
        if (error.cause is IOException) {
            showError(R.string.error_internet_connection)
        } else if (error is CodedError && error.code == 400) {
            handleError400(error)
        } else {
            showError(if (t) R.string.login_error_generic_2fa else R.string.login_error_generic)
        }
    }

    private fun handleError400(error: Error) {
        // Matching is case-insensitive; a null or unrecognised message falls through to the
        // general authentication error.
        when (error.message?.lowercase()) {
            "user is disabled" -> {
                showError(R.string.login_error_user_is_disabled)
            }
            "password expired", "password change required" -> {
                showError(R.string.login_error_password_expired)
            }
            "account is locked" -> {
                showError(R.string.login_error_account_is_locked)
            }
            else -> showError(R.string.error_authentication)
        }
    }

    private fun showError(@StringRes message: Int) {
        binding?.apply {
            errorText.visibility = View.VISIBLE
            errorText.text = getString(message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginApproverBinding.inflate(layoutInflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            loginButton.setOnClickListener { onLoginPressed() }
            // Returning true marks the editor action as handled.
            passwordInput.setOnEditorActionListener { _, _, _ ->
                onLoginPressed()
                return@setOnEditorActionListener true
            }
            resetPasswordButton.setOnClickListener {
                val customTabsIntent = CustomTabsIntent.Builder()
                    .build()

                // Any exception from launching, not only a missing browser, ends in the same
                // message.
                try {
                    customTabsIntent.launchUrl(
                        requireContext(),
                        Uri.parse("${endpointProvider.baseUrl}${getString(R.string.reset_password_url)}")
                    )
                } catch (e: Exception) {
                    // No app is available to open the link
                    showError(R.string.no_browser)
                }
            }
        }
    }
}
