/*
 * Shows one leave request to an approver as a list of labelled rows and lets them pick a new
 * status or open the edit screen. The request comes from the navigation arguments in onCreate. The
 * presenter is attached in onCreateView, asked to render in onResume and detached in
 * onDestroyView, and it answers through the view callbacks such as showRequest, setButtonsVisible
 * and displaySuccess. Tapping the status button hides the buttons and edit action and swaps a
 * status picker into the child container. onStatusSelected then clears the child stack, restores
 * the controls and hands the choice back to the presenter.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.approver.DetailRowDescriptor
import app.approver.LeaveRequestView
import app.approver.RequestSubmissionView
import app.di.ScreenNameProvider
import errors.ErrorHandler
import app.network.NetworkUtils
import app.payroll.ClipboardHelper
import app.payroll.EventBus
import app.payroll.LeaveStatus
import app.payroll.SnackbarHelper
import app.payroll.CollectionHelper
import app.epoxy.standardHeader
import app.epoxy.standardRow
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem
import nz.co.evvano.kiosk.models.event.ManagerLeaveDetailedSelectedEdit

class LaLeaveRequestsDetailedFragment : Fragment(), RequestSubmissionView, ScreenNameProvider, ErrorHandler,
    LaLeaveDetailedStatusListFragment.StatusSelectedListener {
    /**
     * Must be assigned before onCreateView runs, because attachView is called there and reading an
     * unassigned lateinit throws.
     */
    lateinit var presenter: LeaveRequestView
    /**
     * Rebuilt on every read, without the option matching the current status; for example
     * "Approved" gives Pending, Decline, Cancel. A null request or any other status string keeps
     * all four options.
     */
    private val statusList: ArrayList<String>
        get() = arrayListOf("Pending", "Approve", "Decline", "Cancel").also { statuss ->
            when(request?.status) {
                "Pending" -> statuss.remove("Pending")
                "Approved" -> statuss.remove("Approve")
                "Declined" -> statuss.remove("Decline")
                "Cancelled" -> statuss.remove("Cancel")
            }
        }

    private lateinit var list: EpoxyRecyclerView
    private lateinit var statusButton: Button
    private lateinit var buttonGroup: Group
    private lateinit var payrollWarningTextView: TextView
    /**
     * Set only in onCreateOptionsMenu, so showStatuses and onStatusSelected need the options menu
     * to exist before they run.
     */
    private lateinit var leaveToolbarMenu: Menu
    private var request: ApproverLeaveRequestItem? = null
    /**
     * Holds the last visibility the presenter asked for, so onStatusSelected can restore the
     * button group after showStatuses hid it.
     */
    private var buttonVisible = false

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Without arguments, request stays null; the presenter and the menu then get null or skip
        // their request-specific steps.
        arguments?.let {
            val args = LaLeaveRequestsDetailedFragmentArgs.fromBundle(it)
            request = args.request
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        leaveToolbarMenu = menu
        request?.apply {
            // The edit menu appears only for savable requests that are not in payrolls; otherwise
            // findItem(R.id.action_edit) returns null, and the safe calls elsewhere skip it.
            if(savable && !inPayrolls) {
                inflater.inflate(R.menu.menu_approver_leave_request, menu)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_approver_leave_request, container, false)
        list = view.findViewById(android.R.id.list)
        buttonGroup = view.findViewById(R.id.approverButtonsGroup)
        payrollWarningTextView = view.findViewById(R.id.payrollWarningTextView)
        statusButton = view.findViewById(R.id.statusButton)
        statusButton.setOnClickListener {
            showStatuses()
        }
        // Paired with detachView in onDestroyView, so the presenter only calls back while the view
        // fields found above are bound.
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the rows are redrawn when the user comes back from the edit
        // screen.
        presenter.showLeaveRequest(request)
    }

    private fun replaceFragment(tag: String, fragment: Fragment, addToBackStack: Boolean = true) {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()

        transaction.replace(R.id.fragmentContainer, fragment, tag)
        // showStatusListPicker passes false, so the picker is put in the container without a
        // back-stack entry.
        if (addToBackStack)
            transaction.addToBackStack(tag)
        transaction.commit()
    }

    private fun showStatuses() {
        buttonGroup.visibility = View.GONE
        leaveToolbarMenu.findItem(R.id.action_edit)?.isVisible = false
        showStatusListPicker(statusList)
    }

    override fun displaySuccess(status: LeaveStatus) {
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        val dialogSuccessView = layoutInflater.inflate(R.layout.dialog_success, null)
        val messageTextView = dialogSuccessView.findViewById<TextView>(R.id.messageTextView)

        messageTextView.text = when (status) {
            LeaveStatus.PENDING -> getString(R.string.la_request_pending)
            LeaveStatus.APPROVED -> getString(R.string.la_request_status_change, status.displayName.lowercase((Locale.ENGLISH)))
            LeaveStatus.DECLINED -> getString(R.string.la_request_status_change, status.displayName.lowercase((Locale.ENGLISH)))
            LeaveStatus.CANCELLED -> getString(R.string.la_request_status_change, status.displayName.lowercase((Locale.ENGLISH)))
            LeaveStatus.CLOSED -> getString(R.string.la_request_status_change, status.displayName.lowercase((Locale.ENGLISH)))
        }
        val alertDialog = dialogBuilder.setView(dialogSuccessView).show()

        // Close the success dialog automatically after three seconds
        requireActivity().lifecycleScope.launch {
            delay(3000)
            alertDialog?.dismiss()
        }
    }

    override fun showNetworkError(error: Error) {
        SnackbarHelper.show(view, getString(R.string.generic_network_error_message), Snackbar.LENGTH_SHORT)
    }

    override fun showSubmitError(error: Error) {
        val connectivityManager =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val errorMessage = error.message

        // Network failures get the generic message; any other error shows its own message, and
        // nothing is shown when that message is null or blank.
        if (NetworkUtils.isNetworkError(connectivityManager, error)) {
            showNetworkError(error)
        } else if(!errorMessage.isNullOrBlank()) {
            SnackbarHelper.show(view, errorMessage, Snackbar.LENGTH_SHORT)
        }
    }

    override fun setPayrollWarningVisibility(visible: Boolean) {
        payrollWarningTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setButtonsVisible(buttonVisible: Boolean) {
        this.buttonVisible = buttonVisible
        buttonGroup.visibility = if (buttonVisible) View.VISIBLE else View.GONE
    }

    override fun showRequest(request: List<DetailRowDescriptor>) {
        // withModels rebuilds every Epoxy model from the given descriptors. Each id comes from the
        // row title's hash, so a row keeps the same identity across rebuilds.
        list.withModels {
            request.forEach { item ->
                when(item) {
                    is DetailRowDescriptor.FieldDescriptor -> {
                        standardRow {
                            id(item.title.hashCode())
                            subtitle(getString(item.title.stringResId))
                            title(item.value ?: "")
                            // A long press copies the label and value joined by a newline; for
                            // example, title "Type" with value "Annual" gives "Type\nAnnual".
                            longClickHandler { _ ->
                                ClipboardHelper.copy(requireContext(), CollectionHelper.listOf(
                                    getString(item.title.stringResId),
                                    item.value
                                ).joinToString("\n"))
                                SnackbarHelper.show(
                                    view,
                                    getString(R.string.clipBoardSnackbarText),
                                    Snackbar.LENGTH_SHORT
                                )
                            }
                        }
                    }
                    is DetailRowDescriptor.HeaderDescriptor -> {
                        standardHeader {
                            id(item.title.hashCode())
                            title(getString(item.title.stringResId))
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces whatever is in fragmentContainer with a picker built from the given options.
     */
    fun showStatusListPicker(statusList: List<String>) {
        replaceFragment("statusList",
            LaLeaveDetailedStatusListFragment.newInstance(statusList),
            false)
    }

    override fun onStatusSelected(status: String) {
        // clean children stack
        val fragmentCount = childFragmentManager.backStackEntryCount
        // Asks for fragmentCount + 1 pops. Each pop is queued, not run at once, and a pop on an
        // empty stack does nothing.
        if (fragmentCount >= 0) {
            for (i in 0..fragmentCount) {
                childFragmentManager.popBackStack()
            }
        }

        // Brings back the buttons as the presenter last set them, and the edit action, both hidden
        // by showStatuses.
        buttonGroup.visibility = if (buttonVisible) View.VISIBLE else View.GONE
        leaveToolbarMenu.findItem(R.id.action_edit)?.isVisible = true
        // "back" means the picker closed without a choice, so only a real status reaches the
        // presenter.
        if (status != "back") {
            presenter.showRequestTitle(status)
        }
    }

    override fun onRequestStatusUpdate() {
        // Called once the presenter reports the status update, and returns to the previous screen.
        findNavController().navigateUp()
    }

    override fun getScreenName() = "ApproverLeaveRequestDetailed"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_edit) {
            // The edit screen gets the current request as a parcelable under the key "request".
            // The event is posted before navigation starts.
            val bundle = Bundle()
            bundle.putParcelable("request", request)
            EventBus.post(ManagerLeaveDetailedSelectedEdit())
            findNavController().navigate(R.id.action_leaveRequestApproverFragment_to_leaveApproverCreateRequestFragment, bundle)
        }

        // Always defers to the superclass result, even after handling the edit action.
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Sets an empty argument Bundle; onCreate still parses it with the generated Args class.
         */
        fun newInstance() = LaLeaveRequestsDetailedFragment().apply {
            arguments = Bundle()
        }
    }
}
