/*
 * Drives the leave approver's projected-leave screen, where a manager picks an employee, a leave
 * balance type, average weekly hours and a projection date. Each pick is handed to the presenter,
 * which answers through the ProjectedLeaveScreen callbacks (showProjected, setReadOnlyElements,
 * setBalanceTypes, showError) that write into the view binding. The binding exists only from
 * onCreateView to onDestroyView, and every view write goes through a null-safe access, so late
 * callbacks do nothing once the view is gone. The presenter must be assigned before the view is
 * created; it is attached in onResume and detached in onDestroyView, together with a navigation
 * listener that resets the projection.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.di.ScreenNameProvider
import app.approver.LeaveApproverTab
import app.approver.ProjectedLeaveScreen
import app.approver.ProjectedLeaveView
import app.ui.binding.DialogLeaveApproverProjectedLeaveBinding
import errors.ErrorHandler
import app.network.ApiError
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Employee
import nz.co.evvano.kiosk.models.data.LaProjectedLeave
import nz.co.evvano.kiosk.models.data.LaProjectedLeaveParcel
import nz.co.evvano.kiosk.models.data.ProjectedLeaveBalanceType
import nz.co.evvano.kiosk.models.event.ManagerProjectedLeaveGoToDetailedView
import app.payroll.DateFormatter
import app.payroll.EventBus
import app.payroll.SnackbarHelper
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

class LaProjectedLeaveFragment : LaSubmenuFragment(), ProjectedLeaveScreen, ScreenNameProvider, ErrorHandler {

    /**
     * Non-null only between onCreateView and onDestroyView; code outside that window must reach
     * views through binding?. so it quietly skips work.
     */
    private var binding: DialogLeaveApproverProjectedLeaveBinding? = null

    /**
     * Read by click handlers and by onResume, so it has to be assigned before those run or the
     * lateinit access throws.
     */
    lateinit var presenter: ProjectedLeaveView

    /**
     * False when the presenter has no projection loaded or its multi-week flag is null.
     */
    private val employeeIsMultiWeek: Boolean
        get() = presenter.getProjectedLeave()?.isMultiWeek ?: false

    /**
     * Scans the presenter's balances and returns the display name of the first one whose
     * employeeId equals the argument, or an empty string when none matches.
     */
    private fun getEmployeeName(employeeId: String?): String =
        presenter.leaveBalances.values
            .find { it.employeeId == employeeId }?.displayName ?: ""

    @SuppressLint("PluralsCandidate")
    private fun getQuantityString(balanceType: ProjectedLeaveBalanceType, quantity: Double): String {
        val resources: Resources = requireContext().resources

        return when (balanceType.unit) {
            "hours" -> resources.getQuantityString(R.plurals.projected_title_hours, ceil(quantity).toInt(), quantity)
            "days" -> resources.getQuantityString(R.plurals.projected_title_days, ceil(quantity).toInt(), quantity)
            else -> balanceType.name
        }
    }

    private fun hideSoftKeyboard() {
        // Does nothing when no view in the activity has focus, because the focused view's window
        // token is needed to close the keyboard.
        requireActivity().currentFocus?.let {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    @Synchronized
    private fun openProjectedDetail() {
        val projectedLeave = presenter.getProjectedLeave()
        var direction =
            LaProjectedLeaveFragmentDirections.actionToLaProjectedLeaveDetailFragment()

        // Every value is copied from a possibly null projection, so the detail screen must accept
        // nulls; dates are passed already formatted as strings.
        direction.setProjectedLeaveParcel(LaProjectedLeaveParcel(
            getEmployeeName(projectedLeave?.employeeId),
            projectedLeave?.lastBalanceQty,
            projectedLeave?.approvedRequestsQty,
            projectedLeave?.pendingRequestsQty,
            projectedLeave?.projectedQty,
            projectedLeave?.projectedBalanceQty,
            projectedLeave?.projectionDate?.let { DateFormatter.format(it) },
            projectedLeave?.balanceType?.accrues,
            projectedLeave?.startDate?.let { DateFormatter.format(it) },
            projectedLeave?.balanceType?.name,
            projectedLeave?.balanceType?.unit
        ))

        try {
            // The event is posted before navigating, so listeners receive it even when navigate
            // then throws.
            EventBus.post(ManagerProjectedLeaveGoToDetailedView())
            findNavController().navigate(direction)
        } catch (e: Exception) {
            // Navigation failures are ignored.
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener(view: View) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText)
            // EditText views are skipped so that tapping a field does not close the keyboard it
            // has just opened.
            view.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    hideSoftKeyboard()
                    // Returning false leaves the touch unconsumed, so click listeners on the same
                    // view still fire.
                    return false
                }
            })

        // If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            (view.children).forEach { innerView ->
                setTouchListener(innerView)
            }
        }
    }

    private fun showAccrues(accruesValue: Boolean, lastAnniversaryDateValue: Date?, isMultiWeek: Boolean) {

        binding?.also { binding ->
            binding.hoursValueText.visibility = View.GONE
            binding.hoursTextView.visibility = View.GONE
            binding.dividerHours.visibility = View.GONE
            binding.lastAnniversaryDateLabel.visibility = View.GONE
            binding.lastAnniversaryDateValue.visibility = View.GONE
            binding.dividerLastAnniversaryDate.visibility = View.GONE

            // Accruing balances show the weekly hours row only for single-week employees; with
            // accrues true and isMultiWeek true every row stays hidden.
            if (accruesValue) {
                if (!isMultiWeek) {
                    binding.hoursValueText.visibility = View.VISIBLE
                    binding.hoursTextView.visibility = View.VISIBLE
                    binding.dividerHours.visibility = View.VISIBLE
                }
            } else {
                // Non-accruing balances show the anniversary row only when an anniversary date
                // exists.
                lastAnniversaryDateValue?.let {
                    binding.lastAnniversaryDateLabel.visibility = View.VISIBLE
                    binding.lastAnniversaryDateValue.visibility = View.VISIBLE
                    binding.dividerLastAnniversaryDate.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showErrorPage(title: String, message: String) {
        // Shows the error overlay with the given texts and keeps its pull-down hint hidden.
        binding?.errorView?.let { errorView ->
            errorView.root.visibility = View.VISIBLE
            errorView.pullDownTextView.visibility = View.GONE
            errorView.titleTextView.text = title
            errorView.subtitleTextView.text = message
        }
        hideSoftKeyboard()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = DialogLeaveApproverProjectedLeaveBinding.inflate(layoutInflater, container, false)
        binding?.let { binding ->

            binding.errorView.root.visibility = View.GONE

            // Let the user pick one of the presenter's employees.
            binding.employeeListView.setOnClickListener {
                // Keys are the labels shown in the dialog and values the balances; the keys array
                // is taken once, so the chosen index maps back to the same key.
                presenter.leaveBalances.also {
                    val items = it.keys.toTypedArray()
                    AlertDialog.Builder(requireContext())
                            .setTitle("Select Employee")
                            .setItems(items) { _, which ->
                                binding.employeeListView.setText(items[which])
                                val employee = it[items[which]]
                                employee?.also { employee ->
                                    presenter.showEmployee(employee)
                                }
                            }
                            .create().show()
                }
            }

            // Let the user pick one of the presenter's leave balance types.
            binding.leaveTypeListView.setOnClickListener {
                // The same label-to-value pattern as the employee picker, applied to balance
                // types.
                presenter.balanceTypes.also {
                    val items = it.keys.toTypedArray()

                    AlertDialog.Builder(requireContext())
                            .setTitle(getString(R.string.projected_choose_leave_type))
                            .setItems(items) { _, which ->
                                binding.leaveTypeListView.setText(items[which])

                                val balanceType = it[items[which]]
                                balanceType?.also { balanceType ->
                                    presenter.showBalanceType(balanceType)
                                    // Runs after showBalanceType, with the multi-week flag read
                                    // from whatever projection the presenter holds at that moment.
                                    showAccrues(balanceType.accrues, balanceType.lastAnniversaryDate, employeeIsMultiWeek)
                                }
                            }
                            .create().show()
                }
            }

            // Open dialog to set average weekly hours.
            binding.hoursValueText.setOnClickListener {
                // Inflated without a parent because the dialog supplies its own container.
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_numeric_text, null, false)

                val input = (dialogView.findViewById<View>(R.id.editNumericText) as EditText).also {
                    it.setText(binding.hoursValueText.text, TextView.BufferType.EDITABLE)
                }

                AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.average_weekly_hours))
                        .setView(dialogView)
                        .setOnDismissListener {
                            hideSoftKeyboard()
                        }
                        .setPositiveButton("Set") { dialog, _ ->
                            val quantity: Double = if (input.text.isNotEmpty()) {
                                input.text.toString().toDoubleOrNull() ?: 0.0
                            } else {
                                0.0
                            }

                            presenter.showProjectedBalance(quantity)
                            // Writes the parsed value back in Double form, so an entry of "40" is
                            // shown as "40.0".
                            binding.hoursValueText.setText(quantity.toString(), TextView.BufferType.EDITABLE)
                            dialog.dismiss()
                        }
                        .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                            dialog.cancel()
                        }
                        .create().show()
            }

            // Create callback corresponding to user selecting projection date.
            binding.projectionDatePickerButton.setOnClickListener {
                // Starts at today, or at the projection date when one is loaded, so the picker
                // opens on the current choice.
                val myCalendar = Calendar.getInstance()
                val projectedLeave = presenter.getProjectedLeave()
                projectedLeave?.projectionDate?.also { myCalendar.timeInMillis = it.time }

                val year = myCalendar.get(Calendar.YEAR)
                val month = myCalendar.get(Calendar.MONTH)
                val day = myCalendar.get(Calendar.DAY_OF_MONTH)

                val dateGenerator = DatePickerDialog.OnDateSetListener { view, y, m, d ->
                    myCalendar.set(Calendar.YEAR, y)
                    myCalendar.set(Calendar.MONTH, m)
                    myCalendar.set(Calendar.DAY_OF_MONTH, d)
                    binding.projectionDatePickerButton.text = DateFormatter.format(myCalendar.time)

                    // The picked day keeps the time of day from the Calendar, which is the current
                    // time when no projection date was set.
                    presenter.setStartDate(myCalendar.time)
                }

                val dialog = DatePickerDialog(requireContext(), dateGenerator, year, month, day)
                // Days before the last paid-to date cannot be picked.
                presenter.getProjectedLeave()?.lastPaidToDate?.also { lastPaidDated ->
                    dialog.datePicker.minDate = lastPaidDated.time
                }
                dialog.show()
            }

            // Open projected leave detail when the info image view is tapped.
            binding.infoImageView.setOnClickListener {
                openProjectedDetail()
            }

            // Open projected leave detail dialog when text view is tapped.
            binding.projectedBalanceTextView.setOnClickListener {
                openProjectedDetail()
            }

            // Hide keyboard when screen touched.
            setTouchListener(binding.root)

            // Called only after all listeners and touch handlers are set on the root.
            subMenuButtons(binding.root, false)
        }

        return binding?.root
    }


    override fun onDestroyView() {
        // The presenter is detached and the navigation listener removed before the binding is
        // cleared.
        super.onDestroyView()
        hideSoftKeyboard()
        presenter.detachView(this)
        findNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
        binding = null
    }

    /**
     * Callback that resets the projection when navigating away from the projected leave screen.
     */
    private lateinit var onDestinationChangedListener: NavController.OnDestinationChangedListener

    override fun onResume() {
        super.onResume()

        // The listener is rebuilt on each resume, replacing the earlier one, and removed in
        // onDestroyView. Any destination
        // that matches neither the projected tab's id nor the "Projected Leave" label clears the
        // presenter's projection.
        if (::onDestinationChangedListener.isInitialized) {
            // Removing the previous listener first keeps exactly one registered after repeated
            // resumes.
            findNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
        }
        onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id != LeaveApproverTab.PROJECTED.fragmentId
                && destination.label != "Projected Leave") {
                presenter.resetProjection()
            }
        }

        // Only runs while the fragment still has a view.
        view?.also { resetSubmenuHighLighting(it, LeaveApproverTab.PROJECTED) }

        // Get navigation controller, attach destination listener and presenter.
        findNavController().addOnDestinationChangedListener(onDestinationChangedListener)
        // Attaching here means presenter callbacks start only once the screen has resumed and the
        // binding exists.
        presenter.attachView(this)
    }

    /**
     * Binds the leaveTypeListView to a dialog listing the available leave balance types.
     */
    override fun setBalanceTypes() {
        // Replaces the click listener set in onCreateView with one that reaches views through
        // binding?., so a dialog finishing after the view is destroyed does nothing.
        binding?.leaveTypeListView?.setOnClickListener {
            presenter.balanceTypes.also {
                val items = it.keys.toTypedArray()

                AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.projected_choose_leave_type))
                        .setItems(items) { _, which ->
                            binding?.leaveTypeListView?.setText(items[which])

                            val balanceType = it[items[which]]
                            balanceType?.also { balanceType ->
                                presenter.showBalanceType(balanceType)
                                showAccrues(balanceType.accrues, balanceType.lastAnniversaryDate, employeeIsMultiWeek)
                            }
                        }
                        .create().show()
            }
        }
    }

    /***
     * Fills the descriptive read-only text views.
     * @param projectedLeave Projected leave whose values are shown.
     */
    override fun setReadOnlyElements(projectedLeave: LaProjectedLeave) {

        binding?.also { binding ->
            binding.projectedBalanceTextView.text = getQuantityString(projectedLeave.balanceType, projectedLeave.projectedBalanceQty?.toDouble() ?: 0.0)
            binding.headerCalculationTextView.text = getString(R.string.projection_result_header, projectedLeave.balanceType.name)
            binding.lastAnniversaryDateValue.text = projectedLeave.balanceType?.lastAnniversaryDate?.let { DateFormatter.format(it) }
            binding.lastPaidToDateValue.text = projectedLeave.lastPaidToDate?.let { DateFormatter.format(it) }
            // A null projection date is passed through as a null format argument.
            binding.projectedBalanceSubtitleTextView.text = getString(R.string.projected_subtitle, projectedLeave.projectionDate?.let { DateFormatter.format(it) })
        }
    }

    /**
     * Execute upon server call error.
     * @param error Error from server call.
     */
    override fun showError(error: Error) {
        // A network failure is checked first and wins over any API error handling.
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        when {
            NetworkUtils.isNetworkError(connectivityManager, error) -> {
                showErrorPage(getString(R.string.connection),  getString(R.string.slow_or_no))
            }

            // For an ApiError the server messages always go to a snackbar; a 403 also shows the
            // no-access page. Errors matching neither branch are not shown at all.
            error is ApiError -> {
                if (error.code == 403) {
                    showErrorPage(getString(R.string.no_access_title),
                        getString(R.string.no_access_subtitle, getString(R.string.leave_requests))
                    )
                }
                SnackbarHelper.show(view, error.messages)
            }
        }
    }

    /**
     * Populates GUI elements with information about projected Leave.
     * @param projectedLeave Target projected leave instance.
     */
    override fun showProjected(projectedLeave: LaProjectedLeave) {

        // Fills the pickers, the hours field and the projection date, then sets visibility and the
        // read-only texts.
        binding?.also { binding ->

            if (projectedLeave.employeeId != null) {
                // Every balance with a matching employeeId sets the text, so when several match,
                // the last one stays shown.
                presenter.leaveBalances.values.forEach {
                    if (it.employeeId == projectedLeave.employeeId) {
                        binding.employeeListView.setText(it.displayName)
                    }
                }
            } else {
                // Without an employee id, the name of the first entry in the presenter's balance
                // map is shown.
                val leaveBalances = presenter.leaveBalances
                leaveBalances[leaveBalances.keys.toTypedArray()[0]]?.apply {
                    binding.employeeListView.setText(displayName)
                }
            }

            if (projectedLeave.balanceType != null) {
                binding.leaveTypeListView.setText(projectedLeave.balanceType.name)
            }  else{
                // Without a selected balance type, the first type in the projection's list is
                // shown.
                binding.leaveTypeListView.setText(projectedLeave.balanceTypes[0].name)
            }

            // The hours field keeps its previous text when the projection has no weekly hours.
            projectedLeave.weeklyLiableHours?.also {
                binding.hoursValueText.setText(it.toDouble().toString(), TextView.BufferType.EDITABLE)
            }

            showAccrues(projectedLeave.balanceType.accrues, projectedLeave.balanceType?.lastAnniversaryDate, employeeIsMultiWeek)
            binding.projectionDatePickerButton.text = DateFormatter.format(projectedLeave.projectionDate)
            // Runs last, so the read-only texts reflect the same projection as the pickers above.
            setReadOnlyElements(projectedLeave)
        }
    }

    /**
     * Fixed name this screen reports through ScreenNameProvider.
     */
    override fun getScreenName(): String = "LaProjectedLeave"

    companion object {
        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): LaProjectedLeaveFragment {
            val args = Bundle()
            val fragment = LaProjectedLeaveFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
