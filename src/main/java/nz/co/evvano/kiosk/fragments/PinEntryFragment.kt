/*
 * Shows a PIN entry screen configured by a bundle that newInstance builds and onCreate copies into
 * fields. onResume attaches this fragment to the presenter, fills the views from those fields,
 * raises the keyboard and passes each entered PIN, tagged with the request code, to the presenter.
 * onPause detaches it again, so the presenter is attached only between onResume and onPause. The
 * presenter must be assigned before the first onResume, because it is lateinit.
 */
package nz.co.evvano.kiosk.fragments

import app.leave.AccessAlertView
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.PinEntryBinding
import app.leave.AgendaView
import app.di.ScreenNameProvider
import app.leave.ErrorCode
import nz.co.evvano.kiosk.R
import app.payroll.ViewVisibilityHelper

class PinEntryFragment :
  LoginFragment(),
  AccessAlertView,
  ScreenNameProvider {

  companion object {
    private const val ARG_INSTRUCTIONS = "PinEntryFragment.ARG_INSTRUCTIONS"
    private const val ARG_TITLE = "PinEntryFragment.ARG_TITLE"
    private const val ARG_REQUEST_CODE = "PinEntryFragment.ARG_REQUEST_CODE"
    private const val ARG_RELINK = "PinEntryFragment.ARG_RELINK"
    private const val ARG_ENV_WARN = "PinEntryFragment.ARG_ENV_WARN"

    /**
     * Packs every setting into arguments, so the values come back when the fragment is re-created.
     * A null environmentWarning later hides the warning view.
     */
    fun newInstance(
      instructions: String,
      title: String,
      requestCode: Int,
      displayRelink: Boolean = false,
      environmentWarning: String? = null
    ): PinEntryFragment {
      val fragment = PinEntryFragment()

      val args = Bundle().apply {
        putString(ARG_INSTRUCTIONS, instructions)
        putString(ARG_TITLE, title)
        putInt(ARG_REQUEST_CODE, requestCode)
        putBoolean(ARG_RELINK, displayRelink)
        putString(ARG_ENV_WARN, environmentWarning)
      }
      fragment.arguments = args

      return fragment
    }
  }

  /**
   * Holds the views only between onCreateView and onDestroyView. Because it is nullable, calls
   * that arrive while no view exists do nothing.
   */
  private var binding: PinEntryBinding? = null

  private var instructions: String? = null
  private var title: String? = null
  private var requestCode = 0
  private var displayRelink = false
  private var environmentWarning: String? = null

  lateinit var presenter: AgendaView

  override fun getScreenName(): String = "PinEntry"

  /**
   * Uses a non-cancelable dialog, so the only way out is the logout button, which sends the user
   * back to linking.
   */
  override fun accessRemovedAlertDialog(organisationName: String) {
    val builder = AlertDialog.Builder(requireContext())
    builder.setMessage(getString(R.string.account_access_removed, organisationName))
      .setCancelable(false)
      .setPositiveButton(R.string.profile_logout) { _, _ -> presenter.backToLinking() }
    builder.setTitle(getString(R.string.account_terminated))
    builder.create().show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val args = arguments
    // With no arguments, the fields keep their defaults: null texts, request code 0 and the relink
    // button hidden.
    if (args != null) {
      instructions = args.getString(ARG_INSTRUCTIONS)
      title = args.getString(ARG_TITLE)
      requestCode = args.getInt(ARG_REQUEST_CODE)
      displayRelink = args.getBoolean(ARG_RELINK)
      environmentWarning = args.getString(ARG_ENV_WARN)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = PinEntryBinding.inflate(layoutInflater, container, false)

    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Drops the binding so the fragment holds no views after they are destroyed.
    binding = null
  }

  override fun onPause() {
    // Detaches before super.onPause so the presenter stops calling this view first.
    presenter.detachView(this)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    presenter.attachView(this)

    binding?.apply {
      instructionsTextView.text = instructions
      environmentTextView.text = environmentWarning
      // Only a null warning hides the view. An empty string still shows it.
      environmentTextView.visibility = if (environmentWarning != null) {
        View.VISIBLE
      } else {
        View.GONE
      }

      val pinEntryEditText = pinEntryEditText
      ViewVisibilityHelper.showKeyboard(pinEntryEditText)

      // Sends the request code with the PIN, so the presenter can tell apart the flows that open
      // this screen.
      pinEntryEditText.setOnPinEnteredListener { str: CharSequence ->
        presenter.enterPin(
          requestCode,
          str.toString()
        )
      }

      relinkAccountButton.visibility = if (displayRelink) View.VISIBLE else View.GONE
      relinkAccountButton.setOnClickListener { presenter.backToLinking() }
    }

    showVersion()

    // Throws if the host activity is not an AppCompatActivity.
    val activity: AppCompatActivity = activity as AppCompatActivity
    val actionBar = activity.supportActionBar

    // Uses "Pin Entry" when no title argument was given.
    actionBar?.title = title ?: "Pin Entry"
  }

  override fun setLoadingIndicator(active: Boolean) {
    val progress = binding?.loadingIndicator
    // INVISIBLE keeps the indicator's space in the layout, so other views do not shift when it
    // toggles.
    progress?.visibility = if (active) View.VISIBLE else View.INVISIBLE
  }

  override fun showEmergencyMessage(message: String) {
    // Looks the view up on the fragment's root view, so nothing happens when there is no view.
    view?.findViewById<TextView>(R.id.emergencyTextView)?.apply {
      // A blank message, such as "  ", hides the banner, but its text is still set.
      visibility = if (message.isBlank()) {
        View.GONE
      } else {
        View.VISIBLE
      }

      text = message
    }
  }

  override fun showUrl(url: String) {
// Not used
  }

  override fun showError(error: ErrorCode) {
    showSnackbarWithError(error)
    // Clears the typed PIN after an error so the user can enter it again.
    clearPinEntry()
  }

  private fun clearPinEntry() {
    binding?.pinEntryEditText?.setText("", TextView.BufferType.EDITABLE)
  }
}
