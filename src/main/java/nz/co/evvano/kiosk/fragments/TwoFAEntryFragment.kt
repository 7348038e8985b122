/*
 * Runs the two-factor passcode step of the login flow as the view of an injected presenter. The
 * fragment attaches itself to the presenter in onResume and detaches in onPause, so the presenter
 * can only reach setLoadingIndicator, show2FAError, showError and showEmergencyMessage through a
 * registration made while the fragment is resumed. onResume also renders the title from the
 * arguments set by newInstance and wires the verify, back-to-linking and setup links. Verifying
 * sends the typed passcode to verifyTwoFactor.
 */
package nz.co.evvano.kiosk.fragments

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import app.ui.binding.TwoFactorEntryBinding
import app.leave.AgendaView
import app.leave.TwoFactorView
import app.leave.ErrorCode
import app.secure.EndpointStore
import app.di.ScreenNameProvider
import nz.co.evvano.kiosk.R
import javax.inject.Inject

class TwoFAEntryFragment : LoginFragment(), TwoFactorView, ScreenNameProvider {

  @Inject
  lateinit var presenter: AgendaView

  @Inject
  lateinit var endpointProvider: EndpointStore

  private var title: String? = null
  private var binding: TwoFactorEntryBinding? = null

  override fun getScreenName(): String = "TwoFAEntry"

  override fun setLoadingIndicator(active: Boolean) {
    binding?.loadingIndicator?.visibility = if (active) View.VISIBLE else View.INVISIBLE
  }

  /**
   * Only sets the message. Passing false leaves an earlier error showing, and onVerifyPressed
   * clears it before each new attempt.
   */
  override fun show2FAError(show: Boolean) {
    if (show) {
      binding?.twoFAEntryInputLayout?.error = getString(R.string.two_fa_error)
    }
  }

  override fun showError(error: ErrorCode) {
    showSnackbarWithError(error)
  }

  override fun showUrl(url: String) {
    // intentionally blank
  }

  private fun dismissKeyboard() {
    requireActivity().currentFocus?.let {
      // Hides the keyboard using the window token of the focused view; with nothing focused, no
      // call is made.
      val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
  }

  private fun onVerifyPressed() {
    val binding = binding
    if (binding != null && binding.verifyButton.isClickable) {
      binding.twoFAEntryInputLayout.error = ""
      val passcode = binding.twoFAEntryEditText.text.toString()
      dismissKeyboard()
      presenter.verifyTwoFactor(passcode)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let { intent ->
      title = intent.getString(ARG_TITLE)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = TwoFactorEntryBinding.inflate(layoutInflater, container, false)
    .also {
      binding = it
    }
    .root

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onPause() {
    presenter.detachView(this)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    binding?.apply {
      presenter.attachView(this@TwoFAEntryFragment)
      instructionsTextView.text = getString(R.string.two_fa_label)
      // Bolds the text from after the first newline to the end, e.g. "Sign in to\nFront Desk"
      // bolds only "Front Desk". With no newline, indexOf gives -1, so the span starts at 0 and
      // the whole title is bold.
      titleTextView.text = SpannableStringBuilder(title).apply {
        setSpan(
          StyleSpan(Typeface.BOLD),
          indexOf("\n") + 1,
          length,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
      }
      verifyButton.setOnClickListener { onVerifyPressed() }
      loginTextView.setOnClickListener { presenter.backToLinking() }
      setup2FATextView.setOnClickListener {
        val defaultBrowser = CustomTabsIntent.Builder()
          .build()
        try {
          defaultBrowser.launchUrl(
            requireContext(),
            Uri.parse(endpointProvider.baseUrl + getString(R.string.setup_2fa_url))
          )
        } catch (ignored: Exception) {
          // Any exception from launching the tab is reported through the snackbar helper as
          // ERROR_NO_BROWSER.
          showSnackbarWithError(ErrorCode.ERROR_NO_BROWSER)
        }
      }
    }
  }

  override fun showEmergencyMessage(message: String) {
    view?.apply {
      // The view is found through the root view, not the binding, so nothing happens when there is
      // no view or no such id. A blank message hides the view with GONE, which also frees its
      // space.
      findViewById<TextView>(R.id.emergencyTextView)?.apply {
        visibility = if (message.isNotBlank()) {
          View.VISIBLE
        } else {
          View.GONE
        }
        text = message
      }
    }
  }

  companion object {
    private const val ARG_TITLE = "TwoFAEntryFragment.ARG_TITLE"

    /**
     * Keeping the title in the arguments lets it survive the fragment being recreated; onCreate
     * reads it back into title.
     */
    fun newInstance(title: String): TwoFAEntryFragment =
      TwoFAEntryFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_TITLE, title)
        }
      }
  }
}
