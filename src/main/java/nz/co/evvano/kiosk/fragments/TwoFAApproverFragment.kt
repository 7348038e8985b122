/*
 * Shows a two-factor code prompt that must sit inside a ProfileLoginFragment, because each action
 * casts parentFragment to that type. Verify hands the typed code to the parent's onVerify2FA, and
 * failures come back through handleError or showError, which write into the input layout's error
 * slot. Cancel reports loginSuccess(false) to the parent. The binding exists only between
 * onCreateView and onDestroyView, so every use checks for null.
 */
package nz.co.evvano.kiosk.fragments

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import app.ui.binding.ProfileLogin2faBinding
import app.network.CodedError
import app.secure.EndpointStore
import app.di.ScreenNameProvider
import nz.co.evvano.kiosk.R
import errors.ErrorHandler
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class TwoFAApproverFragment : Fragment(), ScreenNameProvider, ErrorHandler {

  @Inject
  lateinit var endpointProvider: EndpointStore

  private var binding: ProfileLogin2faBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return ProfileLogin2faBinding.inflate(layoutInflater, container, false)
      .also {
        binding = it
      }
      .root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the view hierarchy be freed while the fragment stays alive; later
    // calls then find null and do nothing.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.let {
      it.verifyButton.setOnClickListener {
        onVerifyPressed()
      }
      it.twoFAEditText.addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Runs after every edit, so the message from the last attempt disappears as soon as the
        // user changes the code.
        override fun afterTextChanged(s: Editable?) {
          resetError()
        }
      })
      it.setup2FATextView.setOnClickListener {
        val defaultBrowser = CustomTabsIntent.Builder()
          .build()
        try {
          defaultBrowser.launchUrl(
            requireContext(),
            Uri.parse(endpointProvider.baseUrl + getString(R.string.setup_2fa_url))
          )
        } catch (ignored: Exception) {
        }
      }
      it.cancelTextView.setOnClickListener {
        (parentFragment as ProfileLoginFragment).loginSuccess(false)
      }
    }
  }

  private fun resetError() {
    binding?.twoFAInputLayout?.error = ""
  }

  override fun getScreenName(): String = "TwoFAApprover"

  fun showError(@StringRes messageId: Int) {
    binding?.twoFAInputLayout?.error = getString(messageId)
  }

  private fun onVerifyPressed() {
    val binding = binding
    // The local copy allows a smart cast of the nullable property; the isClickable check ignores
    // presses while the button is made non-clickable.
    if (binding != null && binding.verifyButton.isClickable) {
      resetError()
      val verifyCode = binding.twoFAEditText.text.toString()
      (parentFragment as ProfileLoginFragment).onVerify2FA(verifyCode)
    }
  }

  fun handleError(error: Error, twoFactor: Boolean) {
    when {
      // Checks run in order: a network cause wins even for a coded 400, and any other code gets
      // the generic message, or the 2FA variant when twoFactor is true.
      error.cause is IOException -> {
        showError(R.string.error_internet_connection)
      }
      error is CodedError && error.code == 400 -> {
        handleError400(error)
      }
      else -> {
        showError(if (twoFactor) R.string.login_error_generic_2fa else R.string.login_error_generic)
      }
    }
  }

  private fun handleError400(error: Error) {
    val message = error.message
    if (message == null) {
      showError(R.string.error_authentication)
      return
    }
    // Matches the whole message without regard to case, e.g. "Password Expired" becomes "password
    // expired" and picks the expired-password text; any other wording shows the generic
    // authentication error.
    when (message.lowercase(Locale.getDefault())) {
      "account is locked" -> {
        showError(R.string.login_error_account_is_locked)
      }
      "password expired" -> {
        showError(R.string.login_error_password_expired)
      }
      "user is disabled" -> {
        showError(R.string.login_error_user_is_disabled)
      }
      else -> {
        showError(R.string.error_authentication)
      }
    }
  }

  companion object {

    fun newInstance() = TwoFAApproverFragment()
  }
}
