/*
 * Shows the signed-in user's profile as a list of header, field, click and switch rows, and lets
 * the user edit details, request changes, link or unlink an approver account, open the privacy
 * policy and log out. A TimelogSettingsView presenter drives everything: it is attached in
 * onCreateView, detached in onDestroyView, refreshed on each resume, and calls back into
 * showProfile, setLoadingIndicator and the error methods. The saved options menu is shared state.
 * showProfile and showNetworkError toggle its group, so they rely on onCreateOptionsMenu having
 * run first.
 */
package nz.co.evvano.kiosk.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ProfileBinding
import com.google.android.material.snackbar.Snackbar
import app.di.ScreenNameProvider
import app.epoxy.kioskNetworkError
import app.epoxy.standardHeader
import app.epoxy.standardRow
import app.epoxy.switchRow
import errors.ErrorHandler
import app.leave.ApproverView
import app.leave.ProfileContract
import app.leave.ProfileContract.ProfileRow
import app.leave.ProfileContract.ProfileRow.FieldRow
import app.leave.ProfileContract.ProfileRow.HeaderRow
import app.leave.ProfileContract.ProfileRow.SingleRow
import app.leave.ProfileContract.ProfileRow.SwitchRow
import app.leave.TimelogSettingsView
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import app.payroll.ClipboardHelper
import app.payroll.CollectionHelper
import app.payroll.NavigationActions
import app.payroll.SnackbarHelper

class ProfileFragment : Fragment(), ApproverView, ScreenNameProvider, ErrorHandler,
    ProfileLoginFragment.ApproverDialogListener {

    companion object {
        /**
         * The arguments Bundle is empty, and none of the code here reads it.
         */
        fun newInstance() = ProfileFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through safe calls, so a
     * presenter callback that arrives while there is no view does nothing.
     */
    private var binding: ProfileBinding? = null
    /**
     * Assigned only in onCreateOptionsMenu. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menu: Menu
    /**
     * True only until the first onResume finishes. That resume refreshes with true and every later
     * one with false.
     */
    private var firstLoad: Boolean = true

    /**
     * Must be assigned before onCreateView, which calls attachView on it.
     */
    lateinit var presenter: TimelogSettingsView

    private fun showNetworkError() {
        // Hides the profile menu actions and replaces every list model with a single error model.
        // showProfile makes the group visible again.
        menu.setGroupVisible(R.id.profile_menu_group, false)
        binding?.recycler?.withModels {
            kioskNetworkError {
                id(-1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true)
    }

    @SuppressLint("InflateParams")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
        this.menu = menu
        // The edit action is kept only when personal details may be changed.
        if (presenter.canChangePersonalDetails()) {
            menu.findItem(R.id.action_profile_edit).setOnMenuItemClickListener {
                NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_profile_edit)
                true
            }
        } else {
            menu.removeItem(R.id.action_profile_edit)
        }

        // The change request action is kept only when the organisation lets kiosk users request
        // changes (canRequestDetailChanges = allowReqKioskUsersToChangeDetails).
        if (presenter.canRequestDetailChanges()) {
            menu.findItem(R.id.action_change_request).setOnMenuItemClickListener {
                // Inflated with a null root, which the InflateParams suppression above covers. The
                // AlertDialog then hosts the view through setView.
                val editTextDialogFragment =
                    LayoutInflater.from(parentFragment?.context).inflate(
                        R.layout.dialog_edit_text,
                        null,
                        false
                    )
                val editText = editTextDialogFragment.findViewById<EditText>(R.id.editText)
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.profile_change_request_title))
                    .setMessage(getString(R.string.profile_change_request_message))
                    .setView(editTextDialogFragment)
                    .setOnDismissListener {
                        // Runs on every way the dialog closes, so the keyboard opened for the text
                        // field is hidden after submit and after cancel alike.
                        val imm =
                            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            editTextDialogFragment?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                    .setPositiveButton(getString(R.string.submit)) { dialogInterface, _ ->
                        presenter.submitChangeRequest(editText.text.toString())
                        // The text is read at submit time, and an empty string is still passed to
                        // submitChangeRequest.
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.cancel()
                    }.create().show()

                // Returning true marks the menu click as handled.
                true
            }
        } else {
            menu.removeItem(R.id.action_change_request)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileBinding.inflate(layoutInflater, container, false)
        // A pull to refresh always passes true, unlike onResume, which passes firstLoad.
        binding?.swipeRefresh?.setOnRefreshListener { presenter.refreshProfile(true) }
        // Attached after binding is set, so any immediate callback already has a recycler to fill.
        presenter.attachView(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before binding is cleared, so the presenter stops calling back before the views
        // go away.
        presenter.detachView(this)
        binding = null
    }

    /**
     * Reached from the login dialog through ApproverDialogListener and from removeApprover's
     * buttons. It forwards the final approver switch state to the presenter.
     */
    override fun onFinishEditDialog(enabled: Boolean) {
        presenter.setApproverSwitchOn(enabled)
    }

    override fun onResume() {
        super.onResume()
        // The approver switch is reset first, then the profile is reloaded, with true on the first
        // resume only.
        presenter.resetApproverSwitch()
        presenter.refreshProfile(firstLoad)
        firstLoad = false
    }

    override fun privacyPolicy() {
        val intentBuilder = CustomTabsIntent.Builder()
        val customTabsIntent = intentBuilder.build()

        try {
            // launchUrl throws when no activity can handle the intent. The catch turns that into a
            // snackbar.
            customTabsIntent.launchUrl(requireContext(), Uri.parse(ProfileContract.Companion.privacyUrl))
        } catch (e: Exception) {
            //If there is no supported browser we fall down to here
            SnackbarHelper.show(view, getString(R.string.no_browser), Snackbar.LENGTH_SHORT)
        }
    }

    override fun removeApprover() {
        (presenter.getOrgUsername())?.let {
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.org_user_logout_question, it))
                .setPositiveButton(R.string.profile_logout) { _, _ ->
                    onFinishEditDialog(false)
                    // The switch is turned off before the account with that username is removed.
                    presenter.removeAccount(it)
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    onFinishEditDialog(true)
                    presenter?.restoreApproverSwitch()
                    // dismiss() does not fire the cancel listener, so this path reaches
                    // onFinishEditDialog(true) once.
                    dialog.dismiss()
                }
                .setTitle(getString(R.string.profile_dialog_logout_title))
                .create()
            // A tap outside cancels the dialog, and the cancel listener below turns the switch
            // back on.
            dialog.setCanceledOnTouchOutside(true)
            // Only cancel paths reach this. The positive button dismisses and so leaves the switch
            // off.
            dialog.setOnCancelListener {
                onFinishEditDialog(true)
            }
            dialog.show()
        }
    }

    override fun showProfile(profile: List<ProfileRow>) {
        menu.setGroupVisible(R.id.profile_menu_group, true)
        // withModels rebuilds the whole list from the given rows on each call.
        binding?.recycler?.withModels {
            profile.forEach { row ->
                when (row) {
                    is HeaderRow -> standardHeader {
                        // Header and field rows are keyed by their own hashCode.
                        id(row.hashCode())
                        title(getString(row.title.labelRes))
                    }

                    is FieldRow -> standardRow {
                        id(row.hashCode())
                        subtitle(getString(row.title.labelRes))
                        // A null value is shown as an empty title.
                        title(row.value.orEmpty())
                        longClickHandler { _ ->
                            val capturedText = CollectionHelper.listOf(getString(row.title.labelRes), row.value).joinToString("\n")
                            ClipboardHelper.copy(requireContext(), capturedText)
                            SnackbarHelper.show(view, getString(R.string.clipBoardSnackbarText), Snackbar.LENGTH_SHORT)
                        }
                    }

                    is SingleRow -> standardRow {
                        id(row.hashCode())
                        subtitle(getString(row.title.labelRes))
                        // The row's own onClick is passed through unchanged.
                        clickHandler(row.onClick)
                    }

                    is SwitchRow -> switchRow {
                        // Keyed by title alone, so the id does not depend on the switch state or
                        // description.
                        id(row.title.hashCode())
                        title(getString(row.title.labelRes))
                        description(row.description.orEmpty())
                        checked(row.isSwitchOn)
                        // Toggles go straight to the row's own listener and are not handled here.
                        checkedChangeListener(row.onSwitchChanged)
                    }
                }
            }
        }
    }

    override fun setLoadingIndicator(active: Boolean) {
        // Shows or hides the pull-to-refresh spinner.
        binding?.swipeRefresh?.isRefreshing = active
    }

    override fun showSetPreferenceError(preference: String, error: Error) {
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (NetworkUtils.isNetworkError(connectivityManager, error)) {
            showNetworkError()
        }

        // The snackbar is shown whether or not the network-error screen has just replaced the
        // list.
        SnackbarHelper.show(view, getString(R.string.profile_error_set_preference), Snackbar.LENGTH_SHORT)
    }

    override fun showError(error: Error) {
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (NetworkUtils.isNetworkError(connectivityManager, error)) {
            showNetworkError()
        } else {
            // A non-network error leaves the current list on screen and only shows a snackbar.
            SnackbarHelper.show(view, getString(R.string.error_loading_profile), Snackbar.LENGTH_SHORT)
        }
    }

    override fun showSubmitError(error: Error) {
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val errorMsg = error.message
        if (NetworkUtils.isNetworkError(connectivityManager, error)) {
            showNetworkError()
        } else if (errorMsg != null && !errorMsg.isBlank()) {
            SnackbarHelper.show(view, errorMsg, Snackbar.LENGTH_SHORT)
        }
    }

    @Suppress("unused")
    override fun addApprover() {
        // Login is opened only when no org account is linked yet.
        if (presenter.getOrgUsername() != null) {
            return
        }
        NavHostFragment.findNavController(this).navigate(R.id.action_profile_login)
    }

    override fun logoutAlertDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.approve_logout_question)
            .setCancelable(false)
            .setPositiveButton(R.string.profile_logout) { _, _ -> presenter.logout() }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
        builder.setTitle(getString(R.string.profile_dialog_logout_title))
        val alert = builder.create()
        alert.show()
    }

    /**
     * A fixed name, used wherever ScreenNameProvider is read.
     */
    override fun getScreenName(): String = "Profile"
}
