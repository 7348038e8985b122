/*
 * Shows a preferences screen as an Epoxy list with swipe-to-refresh, driven by a
 * LeaveListFilterView presenter. The presenter is attached in onCreateView and detached in
 * onDestroyView, and the fragment asks it to load on resume or on swipe. The presenter's view
 * callbacks then rebuild the list from profile rows, toggle the refresh spinner, or report errors.
 * An error is shown as a network error row replacing the list or as a snackbar. showProfile reads
 * the menu stored by onCreateOptionsMenu, so the options menu must exist before rows are shown.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import errors.ErrorHandler
import app.epoxy.NetworkErrorModel
import app.epoxy.StandardHeaderModel
import app.epoxy.StandardRowModel
import app.epoxy.SwitchRowModel
import app.network.NetworkUtils
import nz.co.evvano.kiosk.KioskActivity
import nz.co.evvano.kiosk.R
import androidx.navigation.fragment.NavHostFragment
import app.approver.LeaveListFilterView
import app.approver.ApproverSettingsView
import app.leave.ProfileContract
import app.di.ScreenNameProvider
import app.payroll.ClipboardHelper
import app.payroll.CollectionHelper
import app.payroll.NavigationActions
import app.payroll.SnackbarHelper

class LaPrefrencesFragment : Fragment(), ApproverSettingsView, ScreenNameProvider, ErrorHandler {
    /**
     * Must be assigned before onCreateView runs, because that method calls attachView on it.
     */
    lateinit var presenter: LeaveListFilterView

    private lateinit var list: EpoxyRecyclerView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var menu: Menu
    /**
     * True only until the first onResume, so only the first resume passes true to setLoading and
     * every later resume passes false.
     */
    private var firstLoad = true

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): LaPrefrencesFragment {
            val result = LaPrefrencesFragment()
            result.arguments = Bundle()
            return result
        }
    }

    /**
     * Asks for confirmation using presenter.filter in the message; the dialog is not cancelable,
     * so only the two buttons close it, and only the positive one calls showEmptyState.
     */
    override fun logoutAlertDialog() {
        val filter = presenter.filter
        val build = AlertDialog.Builder(requireContext())
        build.setMessage(getString(R.string.org_user_logout_question, filter))
        build.setCancelable(false)
        build.setPositiveButton(R.string.profile_logout) { dialog, id ->
            presenter.showEmptyState()
        }
        build.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }
        build.setTitle(getString(R.string.profile_dialog_logout_title))
        val alertDialog = build.create()
        alertDialog.show()
    }

    /**
     * Opens the privacy URL in a Custom Tab; if launching throws, a snackbar is shown instead of
     * crashing.
     */
    override fun privacyPolicy() {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        try {
            customTabsIntent.launchUrl(
                requireContext(),
                Uri.parse(ProfileContract.Companion.privacyUrl)
            )
        } catch (e: Exception) {
            SnackbarHelper.show(view, getString(R.string.no_browser), -1)
        }
    }

    override fun goToKioskUser() {
        val intent = Intent(activity, KioskActivity::class.java)

        // Extras are forwarded only when the current activity was started with ACTION_MAIN and
        // actually carries extras.
        activity?.let { safeActivity ->
            val extras = safeActivity.intent?.extras
            val action = safeActivity.intent?.action
            if (Intent.ACTION_MAIN == action && null != extras) {
                intent.putExtras(extras)
            }
        }

        startActivity(intent)
        // Finishing the current activity removes it from the back stack, so back does not return
        // here.
        activity?.finish()
    }

    @SuppressLint("InflateParams")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_preference, menu)
        this.menu = menu

        // The menu item id is also passed as the navigation action id.
        menu.findItem(R.id.action_preference_edit).setOnMenuItemClickListener {
            NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_preference_edit)

            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_refresh_epoxy_list, container, false)
        list = root.findViewById(android.R.id.list)
        // Without this the fragment would not receive onCreateOptionsMenu.
        setHasOptionsMenu(true)

        swipeRefresh = root.findViewById(R.id.swiperefresh)
        swipeRefresh.setOnRefreshListener {
            presenter.setLoading(true)
        }

        // Attached last so that list and swipeRefresh are already initialized when any view
        // callback uses them.
        presenter.attachView(this)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onCreateView, so the presenter stops holding a view that has
        // been torn down.
        presenter.detachView(this)
    }

    override fun onResume() {
        super.onResume()

        presenter.setLoading(firstLoad)
        firstLoad = false
    }

    private fun showNetworkError() {
        // Replaces every model in the list with a single error row whose fixed id is -1.
        list.withModels {
            val model = NetworkErrorModel()
            model.id(-1)
            model.addTo(this)
        }
    }

    override fun removeApprover() {
        val username = presenter.filter
        // With a null filter no dialog is shown at all.
        username?.let {
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.org_user_logout_question, it))
                .setPositiveButton(R.string.profile_logout) { _, _ ->
                    presenter.filter = username
                    // Each exit path (positive, negative, outside touch or back) ends with
                    // hideLoading.
                    presenter.hideLoading()
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    presenter.hideLoading()
                    // cancel() also fires the OnCancelListener below, so hideLoading runs a second
                    // time on this path.
                    dialog.cancel()
                }
                .setTitle(getString(R.string.profile_dialog_logout_title))
                .create()

            dialog.setCanceledOnTouchOutside(true)
            dialog.setOnCancelListener {
                presenter.hideLoading()
            }
            dialog.show()
        }
    }

    override fun setLoadingIndicator(indicator: Boolean) {
        swipeRefresh.isRefreshing = indicator
    }

    override fun showError(error: Error) {
        val connMgr = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Network errors swap the list for the error row, and anything else gets a generic
        // profile-loading snackbar.
        if (NetworkUtils.isNetworkError(connMgr, error)) {
            showNetworkError()
        } else {
            SnackbarHelper.show(view, getString(R.string.error_loading_profile), -1)
        }
    }

    override fun showProfile(profile: List<ProfileContract.ProfileRow>) {
        // Reveals the preference menu group only once rows are available.
        menu.setGroupVisible(R.id.preference_menu_group, true)

        // Rebuilds the whole list on each call; ids come from each title's hashCode, so a row
        // keeps the same id across rebuilds and Epoxy can diff them.
        list.withModels {
            profile.forEach { row ->
                when (row) {
                    is ProfileContract.ProfileRow.HeaderRow -> {
                        val model = StandardHeaderModel()
                        model.id(row.title.hashCode())
                        model.title(getString(row.title.labelRes))
                        model.addTo(this)
                    }
                    is ProfileContract.ProfileRow.FieldRow -> {
                        val model = StandardRowModel()
                        model.id(row.title.hashCode())
                        model.subtitle(getString(row.title.labelRes))
                        // A null value is shown as an empty title rather than the text "null".
                        model.title(row.value ?: "")
                        // Long click copies the field's title and value to the clipboard
                        model.longClickHandler { _ ->
                            val profileItem = CollectionHelper.listOf(
                                getString(row.title.labelRes),
                                row.value
                            ).joinToString("\n")
                            ClipboardHelper.copy(requireContext(), profileItem)
                            SnackbarHelper.show(view, getString(R.string.clipBoardSnackbarText), -1)
                        }
                        model.addTo(this)
                    }
                    is ProfileContract.ProfileRow.SingleRow -> {
                        // A SingleRow sets only a subtitle plus a click handler, with no title
                        // text.
                        val model = StandardRowModel()
                        model.id(row.title.hashCode())
                        model.subtitle(getString(row.title.labelRes))
                        model.clickHandler(row.onClick)
                        model.addTo(this)
                    }
                    is ProfileContract.ProfileRow.SwitchRow -> {
                        val model = SwitchRowModel()
                        model.id(row.title.hashCode())
                        model.title(getString(row.title.labelRes))
                        model.description(row.description ?: "")
                        model.checked(row.isSwitchOn)
                        // The row's own callback receives switch changes, so the fragment keeps no
                        // switch state.
                        model.checkedChangeListener(row.onSwitchChanged)
                        model.addTo(this)
                    }
                }
            }
        }
    }

    fun showSetPreferenceError(preference: String, error: Error) {
        val connMgr = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (NetworkUtils.isNetworkError(connMgr, error)) {
            showNetworkError()
        }
        // This snackbar shows even after a network error has already replaced the list.
        SnackbarHelper.show(view, getString(R.string.profile_error_set_preference), -1)
    }

    override fun showSubmitError(error: Error) {
        val connMgr = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val message = error.message
        if (NetworkUtils.isNetworkError(connMgr, error)) {
            showNetworkError()
        } else if (!message.isNullOrBlank()) {
            SnackbarHelper.show(view, message, -1)
        }
    }

    /**
     * Fixed name reported to ScreenNameProvider.
     */
    override fun getScreenName(): String = "Preferences"
}
