/*
 * Shows an employee's leave requests and leave history as one scrolling list, lets pending
 * requests be deleted after a confirmation dialog, filters the list by balance type, and opens
 * leave creation or payslip detail. onCreateView inflates the binding, wires swipe-to-refresh and
 * the add button to the presenter, then attaches itself. onResume asks the presenter to load, and
 * the presenter calls back into setFilters, setLoadingIndicator, showLeaveItems or the error
 * methods. The presenter reads the current choice through getSelectedFilter and isFiltered. The
 * binding is null between onDestroyView and the next onCreateView, so every later access goes
 * through safe calls.
 */
package nz.co.evvano.kiosk.fragments

import app.di.ScreenNameProvider
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ui.binding.LeaveListBinding
import com.google.android.material.snackbar.Snackbar
import errors.ErrorHandler
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.ceil
import app.leave.LeaveListView
import app.leave.LeaveRequestView2
import app.leave.ListDescriptor
import app.epoxy.BaseEmptyStateModel
import app.epoxy.EmptyStateModel
import app.epoxy.LeaveRequestModel
import app.epoxy.NetworkErrorModel
import app.epoxy.StandardHeaderModel
import app.epoxy.StandardRowModel
import androidx.navigation.fragment.findNavController
import app.payroll.NavigationActions
import app.network.ApiError
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.LeaveBalanceType
import nz.co.evvano.kiosk.models.data.LeaveRequestItem

class LeaveFragment : LeaveSubmenuFragment(), LeaveListView, ScreenNameProvider, ErrorHandler {
    private var _binding: LeaveListBinding? = null
    /**
     * Must be assigned before onCreateView runs, because that method calls it at once and an
     * unassigned lateinit throws.
     */
    lateinit var presenter: LeaveRequestView2

    /**
     * Not reset in onDestroyView, so a view recreated on the same fragment instance loads without
     * the forced refresh.
     */
    private var firstLoad = true

    /**
     * Supplied by the presenter and shown in the filter dialog; the dialog maps a tapped position
     * back through elementAt, so this relies on toTypedArray and elementAt walking the set in the
     * same order.
     */
    private var filters: Set<CharSequence> = emptySet()

    private var selectedFilter = "All"

    override fun getSelectedFilter() = selectedFilter

    /**
     * "All" lets every type through; with "Annual" selected, isFiltered("Annual") is true and
     * isFiltered("Sick") is false.
     */
    override fun isFiltered(balanceTypeName: String) =
        selectedFilter == "All" || selectedFilter == balanceTypeName

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater property rather than the inflater
        // argument.
        _binding = LeaveListBinding.inflate(layoutInflater, container, false)

        _binding?.run {
            list.itemAnimator = DefaultItemAnimator()

            // A pull-to-refresh always passes true, unlike onResume, which passes true only on the
            // first load.
            swipeRefreshLayout.setOnRefreshListener {
                presenter.loadLeaves(true)
            }

            // The button is hidden here when creation is not allowed; showLeaveItems shows it
            // again only if the presenter allows creation.
            if (presenter.canCreateLeaveRequest()) {
                floatingActionButton.setOnClickListener { presenter.onCreateLeaveRequest() }
            } else {
                floatingActionButton.visibility = View.GONE
            }

            subMenuButtons(root, true)
        }

        // Attached after the binding exists so that the presenter's callbacks find views to
        // update.
        presenter.attachView(this)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before the binding is cleared stops further presenter callbacks into a view
        // that is being torn down.
        presenter.detachView(this)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Only the first load after creation forces a refresh
        presenter.loadLeaves(firstLoad)
        firstLoad = false
    }

    override fun setFilters(filters: Set<CharSequence>) {
        this.filters = filters
    }

    private fun setFilter(descriptor: String) {
        selectedFilter = descriptor
        val textView = view?.findViewById<View>(R.id.themeTypeTextView) as TextView
        textView.text = selectedFilter
        // Reloads without forcing so the list is rebuilt under the new selection.
        presenter.loadLeaves(false)
    }

    override fun setLoadingIndicator(active: Boolean) {
        _binding?.swipeRefreshLayout?.isRefreshing = active
    }

    override fun showDeleteError(error: java.lang.Error, leaveItem: LeaveRequestItem) {
        // showError returns true when it has already replaced the list with a network or no-access
        // state; only other errors fall back to a snackbar.
        if (!showError(error)) {
            view?.run { Snackbar.make(this, R.string.leave_error_delete, Snackbar.LENGTH_SHORT).show() }
        }
    }

    override fun showDeleteItemSuccess(leaveItem: LeaveRequestItem) {
        view?.run { Snackbar.make(this, R.string.leave_delete_success, Snackbar.LENGTH_LONG).show() }
    }

    override fun showGetError(error: java.lang.Error) {
        if (!showError(error)) {
            view?.run { Snackbar.make(this, R.string.leave_error_loading, Snackbar.LENGTH_SHORT).show() }
        }
    }

    override fun showLeaveItems(leaveItems: List<ListDescriptor>) {
        // Re-shows the button that showNetworkError or showNoAccess may have hidden, but only when
        // creation is allowed.
        if (presenter.canCreateLeaveRequest()) {
            _binding?.floatingActionButton?.run {
                if (visibility == View.GONE) {
                    visibility = View.VISIBLE
                }
            }
        }

        // withModels rebuilds the whole model list on each call, and each descriptor yields
        // exactly one model, in the given order.
        _binding?.list?.withModels {
            leaveItems.forEach { get ->
                when (get) {
                    is ListDescriptor.LeaveRequestDescriptor -> {
                        // Request rows are keyed by the leave id; the amount is days when
                        // leaveInDays is set (0.0 if days is null), otherwise hours.
                        LeaveRequestModel()
                            .id(get.leave.id)
                            .title(
                                getTitleString(
                                    type = get.leave.leaveBalanceType,
                                    amount = if (get.leave.leaveInDays) get.leave.days ?: 0.0 else get.leave.hours,
                                    name = get.leave.leaveBalanceType.name
                                )
                            )
                            .dates(formatDateLine(get.leave.leaveFromDate, get.leave.leaveToDate))
                            .reason(get.leave.reason)
                            .also { model ->
                                if (get.leave.status == "Pending") {
                                    // Only requests whose status is "Pending" get a delete
                                    // handler; the outcome returns through showDeleteItemSuccess
                                    // or showDeleteError.
                                    model.onDeleteClick { _: View ->
                                        val builder = AlertDialog.Builder(requireContext())
                                        builder.setTitle(getString(R.string.delete_request_confirm))
                                        builder.setMessage(getString(R.string.delete_request_text))
                                        builder.setPositiveButton(getString(R.string.delete_request_ok)) { dialog, _ ->
                                            presenter.deleteLeave(get.leave)
                                            dialog.dismiss()
                                        }
                                        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
                                            dialog.cancel()
                                        }
                                        builder.create().show()
                                    }
                                }
                            }
                            .addTo(this)
                    }
                    is ListDescriptor.LeaveHistoryDescriptor -> {
                        // History rows are keyed by the leave object's hashCode, always drawn
                        // expanded, and a tap opens the payslip using payrollEmployeeId as the
                        // payslip id.
                        LeaveRequestModel()
                            .id(get.leave.hashCode())
                            .title(
                                getTitleString(
                                    type = get.leave.leaveBalanceType,
                                    amount = get.leave.taken.toDouble(),
                                    name = get.leave.payElementDescription
                                )
                            )
                            .dates(formatDateLine(get.leave.fromDate, get.leave.toDate))
                            .expanded(true)
                            .onCardClick { openPayslipDetail(get.leave.payrollEmployeeId) }
                            .addTo(this)
                    }
                    is ListDescriptor.EmptyStateDescriptor -> {
                        // Single-instance rows use fixed negative ids: -1 for empty or no-access,
                        // -2 for network error, -3 for the filter row.
                        EmptyStateModel()
                            .setId(-1L)
                            .setTitle(getString(R.string.leave_empty_state_title))
                            .setSubtitle(getString(R.string.leave_empty_state_subtitle))
                            .setEmptyImage(BaseEmptyStateModel.EmptyImage.LEAVE_REQUEST)
                            .addTo(this)
                    }
                    is ListDescriptor.SingleRowDescriptor -> {
                        // The filter row opens a single-choice dialog over filters; picking an
                        // entry stores it, updates the label and reloads.
                        StandardRowModel()
                            .itemId(-3L)
                            .subtitle(get.subtitle)
                            .title(get.title)
                            .clickHandler {
                                val builder = AlertDialog.Builder(requireContext())
                                // If selectedFilter is not in filters, indexOf gives -1, and no
                                // item is pre-checked.
                                builder.setSingleChoiceItems(filters.toTypedArray(), filters.indexOf(selectedFilter)) { dialog, which ->
                                    setFilter(filters.elementAt(which).toString())
                                    dialog.dismiss()
                                }
                                builder.setTitle(getString(R.string.leave_filter_popup_title))
                                builder.create().show()
                            }
                            .addTo(this)
                    }
                    is ListDescriptor.StatusDescriptor -> {
                        // Status headers take their id from the status text's hashCode, so equal
                        // status strings get equal ids.
                        StandardHeaderModel()
                            .id(get.status.hashCode())
                            .title(get.status)
                            .addTo(this)
                    }
                }
            }
        }
    }

    override fun showCreateLeaveRequest() {
        NavigationActions.navigate(findNavController(), R.id.action_leaveFragment_to_leaveTypeFragment)
    }

    private fun showError(e: java.lang.Error): Boolean {
        // Network errors are checked before the 403 case, so an error matching both shows the
        // network state.
        val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return when {
            NetworkUtils.isNetworkError(cm, e) -> {
                showNetworkError()
                true
            }
            e is ApiError && e.code == 403 -> {
                showNoAccess()
                true
            }
            else -> false
        }
    }

    private fun showNetworkError() {
        _binding?.floatingActionButton?.visibility = View.GONE
        // Replaces the entire list with one network-error row and hides the add button.
        _binding?.list?.withModels {
            NetworkErrorModel()
                .setId(-2L)
                .setTitle(getString(R.string.network_error_title))
                .setSubtitle(getString(R.string.network_error_message))
                .addTo(this)
        }
    }

    private fun showNoAccess() {
        _binding?.floatingActionButton?.visibility = View.GONE
        // Stops the refresh spinner before replacing the list with the no-access message, whose
        // subtitle takes the leave requests label as its argument.
        setLoadingIndicator(false)
        _binding?.list?.withModels {
            EmptyStateModel()
                    .setId(-1L)
                    .setTitle(getString(R.string.no_access_title))
                    .setSubtitle(getString(R.string.no_access_subtitle, getString(R.string.leave_requests)))
                    .addTo(this)
        }
    }

    private fun formatDateLine(start: Date, end: Date?): String {
        // Formats in the default locale as day, abbreviated month and year, followed by the
        // weekday in parentheses.
        val sdf = SimpleDateFormat("dd-MMM-yyyy(EEE)")
        // One date is shown when there is no end or the end equals the start to the millisecond;
        // otherwise the two dates are joined with " - ".
        return if (end == null || start == end) {
            sdf.format(start)
        } else {
            "${sdf.format(start)} - ${sdf.format(end)}"
        }
    }

    /**
     * The plural form is picked by rounding the amount up, so 0.5 counts as 1 and 2.5 as 3. The
     * unrounded amount and the name are the format arguments, and a unit other than "days" or
     * "hours" yields only the name.
     */
    private fun getTitleString(type: LeaveBalanceType, amount: Double, name: String): String {
        val res = requireContext().resources
        return when (type.unit) {
            "days" -> res.getQuantityString(
                R.plurals.leave_item_title_days,
                ceil(amount).toInt(),
                amount,
                name
            )
            "hours" -> res.getQuantityString(
                R.plurals.leave_item_title_hours,
                ceil(amount).toInt(),
                amount,
                name
            )
            else -> name
        }
    }

    /**
     * Passes the id under the "payslipId" key to the payslip detail destination.
     */
    fun openPayslipDetail(pId: Int) {
        val bundle = Bundle().apply {
            putInt("payslipId", pId)
        }

        NavigationActions.navigate(findNavController(), R.id.action_leaveFragment_to_payslipDetailFragment, bundle)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment.
         * @return A new instance of fragment LeaveFragment.
         */
        fun newInstance(): LeaveFragment {
            return LeaveFragment().apply {
                // Gives the fragment an empty argument bundle; it takes no parameters.
                arguments = Bundle()
            }
        }
    }

    override fun getScreenName(): String {
        // A fixed screen name reported through ScreenNameProvider.
        return "LeaveRequests"
    }
}
