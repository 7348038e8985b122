/*
 * Shows a manager's list of leave requests, with a filter row, empty states and error views,
 * driven by a presenter that calls back through the LeaveItemsView methods. The fragment attaches
 * itself to the presenter when its view is created and detaches when the view is destroyed.
 * Pull-to-refresh, each resume, and a filter chosen in the dialog or passed in the navigation
 * arguments all go to the presenter. The presenter then pushes filters, loading state, items or
 * errors back, and each push rebuilds the Epoxy list.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import app.approver.LeaveApproverTab
import app.approver.LeaveFormView
import app.approver.LeaveItemsView
import app.approver.ListItemDescriptor
import app.approver.ListItemDescriptor.EmptyStateDescriptor
import app.approver.ListItemDescriptor.FilterRowDescriptor
import app.approver.ListItemDescriptor.LeaveRequestDescriptor
import app.di.ScreenNameProvider
import app.epoxy.BaseEmptyStateModel
import app.epoxy.approverLeaveRequest
import app.epoxy.emptyState
import app.epoxy.filterRow
import app.epoxy.networkError
import app.network.ApiError
import app.network.NetworkUtils
import app.payroll.EventBus
import app.payroll.CollectionHelper
import kotlin.math.ceil
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.event.ManagerChangeLeaveListStatusFilter
import nz.co.evvano.kiosk.models.event.ManagerLeaveListSelectDetailedView
import errors.ErrorHandler

class LeaveApproverFragment : LaSubmenuFragment(), LeaveItemsView, ScreenNameProvider, ErrorHandler {
    private lateinit var list: EpoxyRecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Assigned from outside the fragment; it must be set before onCreateView runs, because
     * onCreateView calls attachView on it.
     */
    lateinit var presenter: LeaveFormView
    /**
     * True until the first resume after a view is created, so only that resume calls setLoading
     * with true; onDestroyView sets it back to true.
     */
    private var firstLoad = true
    /**
     * Filter labels last passed by the presenter through setFilters. The dialog lists them in the
     * set's iteration order and maps the picked index back with elementAt.
     */
    private var filters = setOf<CharSequence>()
    /**
     * Not reset in onDestroyView, so the argument filter is applied at most once for the whole
     * life of this fragment instance, even after its view is recreated.
     */
    private var navFilterApplied = false

    override fun getScreenName(): String = "LeaveApproverRequests"

    companion object {
        fun newInstance() = LeaveApproverFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_approver_leave_list, container, false)
        list = view.findViewById<EpoxyRecyclerView>(android.R.id.list)
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        // A pull-down always asks the presenter to load with true, unlike a later resume.
        swipeRefreshLayout.setOnRefreshListener { presenter.setLoading(true) }
        subMenuButtons(view, true)
        // Attached only after list and swipeRefreshLayout are set, because presenter callbacks
        // such as setLoadingIndicator and showLeaveItems use them.
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
        firstLoad = true
    }

    override fun onResume() {
        super.onResume()
        // Passes true on the first resume after the view was created and false on every later
        // resume.
        presenter.setLoading(firstLoad)
        if (firstLoad) {
            firstLoad = false
        }
        view?.let { resetSubmenuHighLighting(it, LeaveApproverTab.REQUEST) }
        arguments?.takeIf { !navFilterApplied }?.let {
            navFilterApplied = true
            val args = LeaveApproverFragmentArgs.fromBundle(it)
            // The filter from the navigation arguments is applied once, on the first resume of
            // this fragment instance.
            args.filter?.let { filter -> presenter.setStatusFilter(filter) }
        }
    }

    /**
     * Uses the first space-separated word of firstNames unless preferredName has non-blank text.
     * For example, firstNames "Anna Maria" with surname "Smith" and no preferred name gives "Anna
     * Smith".
     */
    private fun getDisplayNameString(firstNames: String?, surname: String?, preferredName: String?): String {
        return if (preferredName.isNullOrBlank()) {
            CollectionHelper.listOf(firstNames?.split(" ")?.first(), surname).joinToString(" ")
        } else {
            CollectionHelper.listOf(preferredName, surname).joinToString(" ")
        }
    }

    /**
     * The plural quantity is the amount rounded up, for example 0.5 to 1 and 2.25 to 3. The
     * unrounded amount and payElement are the format arguments.
     */
    private fun getTitleString(leaveInDays: Boolean, amount: Double, payElement: String): String {
        val resources = requireContext().resources
        return if (!leaveInDays) {
            resources.getQuantityString(R.plurals.leave_item_title_hours, ceil(amount).toInt(), amount, payElement)
        } else {
            resources.getQuantityString(R.plurals.leave_item_title_days, ceil(amount).toInt(), amount, payElement)
        }
    }

    override fun setFilters(filters: Set<CharSequence>) {
        this.filters = filters
    }

    override fun setLoadingIndicator(loadingIndicator: Boolean) {
        swipeRefreshLayout.isRefreshing = loadingIndicator
    }

    override fun showLeaveItems(leaveItems: List<ListItemDescriptor>) {
        var headerId = -10
        // Each call replaces all models with ones built from leaveItems, in list order.
        list.withModels {
            leaveItems.forEach { listItem ->
                when (listItem) {
                    is FilterRowDescriptor -> filterRow {
                        // Filter rows use their title as the Epoxy id and request rows use
                        // requestId, so these must not repeat within one build.
                        id(listItem.title)
                        setTitle(listItem.title)
                        setData(listItem.subtitle)
                        // The row's subtitle is passed as the current selection so the dialog can
                        // preselect it.
                        setClickAction { showFilterDialog(listItem.subtitle) }
                    }
                    is LeaveRequestDescriptor -> approverLeaveRequest {
                        val leave = listItem.leave
                        // Hours when the leave is not counted in days, otherwise days. A null
                        // amount becomes 0.0 when the title is built.
                        val amount = if (!leave.leaveInDays) leave.hours else leave.days
                        id(leave.requestId)
                        leaveType(getDisplayNameString(leave.firstNames, leave.surname, leave.preferredName))
                        title(getTitleString(leave.leaveInDays, amount ?: 0.0, leave.payElement))
                        startDate(leave.leaveFromDate)
                        endDate(leave.leaveToDate)
                        reason(leave.reason)
                        clickHandler { openLeave(listItem) }
                    }
                    is EmptyStateDescriptor -> emptyState {
                        // Same fixed id as the no-access state.
                        this.setId(-2)
                        setTitle(getString(R.string.leave_empty_state_title))
                        setSubtitle(getString(R.string.leave_empty_state_subtitle))
                        setBackgroundColor(BaseEmptyStateModel.BackgroundColor.BLUE)
                        setEmptyImage(BaseEmptyStateModel.EmptyImage.LEAVE_REQUEST)
                    }
                }
            }
        }
    }

    /**
     * The snackbar appears only when showError did not replace the list.
     */
    override fun showGetError(error: Error) {
        if (!showError(error)) {
            view?.let {
                Snackbar.make(it, R.string.leave_error_loading, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    // Returns true when the error was shown in place of the list.
    private fun showError(error: Error): Boolean {
        val connMgr = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network check comes first, so an error that matches both cases shows the network
        // view. The 403 branch falls through to the final return true.
        when {
            NetworkUtils.isNetworkError(connMgr, error) -> {
                showNetworkError()
                return true
            }
            (error is ApiError) && error.code == 403 -> showNoAccess()
            else -> return false
        }
        return true
    }

    /**
     * Opens the approver's leave request edit screen through the navigation graph.
     */
    fun showCreateLeaveRequest() {
        findNavController().navigate(
                R.id.action_leaveApproverFragment_to_leaveRequestEditApproverFragment)
    }

    /**
     * Posts the detailed-view event before navigating and passes the chosen leave as the
     * destination's request argument.
     */
    private fun openLeave(descriptor: LeaveRequestDescriptor) {
        val action = LeaveApproverFragmentDirections.actionToLeaveApproverRequestFragment()
        action.setRequest(descriptor.leave)
        EventBus.post(ManagerLeaveListSelectDetailedView())
        findNavController().navigate(action)
    }

    /**
     * The checked index comes from indexOf. A selectedFilter that is not in the set gives -1, and
     * the dialog then shows no item checked.
     */
    private fun showFilterDialog(selectedFilter: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder
                .setSingleChoiceItems(
                        this@LeaveApproverFragment.filters.toTypedArray(),
                        this@LeaveApproverFragment.filters.indexOf(selectedFilter)
                ) { dialog, which ->
                    val filter = filters.elementAt(which).toString()
                    // The picked filter is both posted on EventBus and handed to the presenter
                    // before the dialog closes.
                    EventBus.post(ManagerChangeLeaveListStatusFilter(filter))
                    presenter.setStatusFilter(filter)
                    dialog.dismiss()
                }
                .setTitle(getString(R.string.leave_filter_popup_title))
        builder.create().show()
    }

    private fun showNetworkError() {
        list.withModels {
            networkError {
                // Uses id -1, apart from the -2 used by both empty-state views.
                setId(-1)
                setPullDown(true)
                setTitle(getString(R.string.network_error_title))
                setSubtitle(getString(R.string.network_error_message))
            }
        }
    }

    private fun showNoAccess() {
        list.withModels {
            emptyState {
                setId(-2)
                setTitle(getString(R.string.no_access_title))
                setSubtitle(getString(R.string.no_access_subtitle, getString(R.string.leave_requests)))
                setBackgroundColor(BaseEmptyStateModel.BackgroundColor.BLUE)
                setEmptyImage(BaseEmptyStateModel.EmptyImage.LEAVE_REQUEST)
            }
        }
        // Only the no-access path stops the refresh spinner here; the network-error path leaves it
        // as it is.
        setLoadingIndicator(false)
    }
}
