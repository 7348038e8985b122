/*
 * Drives the approver's form for creating or editing a leave request for an employee. It
 * implements LeaveRequestCreationView, so the injected presenter pushes form state in through
 * updateViewModel and ends the flow through the finish callbacks. Edits in the text fields, the
 * approved switch and the pickers go back to the presenter's setters. The employee, leave type,
 * date and status pickers are child fragments shown in one container, and they report back through
 * the listener interfaces this fragment implements. The presenter is attached at the end of
 * onCreateView and detached in onDestroyView, and a request passed in the navigation arguments
 * puts the form into edit mode.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import app.approver.ApproverLeaveAction
import app.approver.LeaveRequestCreationView
import app.approver.LeaveRequestFormView
import app.payroll.FormError
import app.payroll.LeaveStatus
import app.payroll.SnackbarHelper
import app.di.ScreenNameProvider
import errors.ErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem
import nz.co.evvano.kiosk.models.data.Employee
import nz.co.evvano.kiosk.models.data.LALeaveType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements each picker's listener interface so the child fragments in fragmentContainer can
 * return the user's choice to this fragment.
 */
class LaLeaveRequestsFormFragment : Fragment(), ErrorHandler, ScreenNameProvider, LeaveRequestCreationView, EmployeeListFragment.EmployeeSelectedListener, LeaveTypeListFragment.LeaveTypeSelectedListener, DatePickerFragment.DatePickerListener, LeaveStatusListFragment.LeaveStatusSelectedListener {
    /**
     * Must be injected before onCreateView runs, because that method calls isLeaveInDays and
     * attachView on it.
     */
    @Inject
    lateinit var presenter: LeaveRequestFormView

    private lateinit var fragmentContainer: View

    /**
     * Set only from the navigation arguments. When it is non-null, onCreateView loads it and
     * relabels the submit button, and the options menu may offer delete.
     */
    private var request: ApproverLeaveRequestItem? = null
    /**
     * The last model pushed by the presenter, or null before the first push. It lives on the
     * fragment rather than the view, so onCreateView can reapply it after the view is rebuilt. The
     * picker buttons ignore taps while it is null.
     */
    private var viewModel: LeaveApproverCreateViewModel? = null


    private lateinit var statusLabel: TextView
    private lateinit var employeeTextField:TextView
    private lateinit var leaveTypeButton:Button
    private lateinit var leaveTypeTextView:TextView

    private lateinit var dateButton:Button

    private lateinit var hoursEditText: EditText
    private lateinit var hoursTextLayout: TextInputLayout

    private lateinit var daysEditText:EditText
    private lateinit var daysTextLayout: TextInputLayout

    private lateinit var balancesAmount: TextView  // dynamic balance label

    private lateinit var approvedSwitch:SwitchMaterial

    private lateinit var statusButton: Button
    private lateinit var statusTextView: TextView
    private lateinit var balanceAvailable: TextView

    private lateinit var reasonEditText:EditText


    private lateinit var leaveTypeErrorTextVew: TextView
    private lateinit var datesErrorTextVew: TextView

    private lateinit var daysGroup: Group
    private lateinit var hoursGroup: Group
    private lateinit var approvedGroup: Group
    private lateinit var statusGroup: Group
    private lateinit var balanceGroup: Group
    private lateinit var statusUneditableGroup: Group

    private lateinit var ccEmailEditText: EditText
    private lateinit var emailMessageEditText: EditText

    private lateinit var ccEmailTextLayout: TextInputLayout





    /**
     * Snapshot of everything the form shows. selectedLeaveType is matched against LALeaveType.id,
     * and showStatus chooses between the status picker and the approved switch.
     */
    data class LeaveApproverCreateViewModel(
        val employeeName: String,
        val leaveTypes: List<LALeaveType>,
        val selectedLeaveType:Int,
        val selectedDates:List<Date>,
        val days: Double,
        val hours: Double,
        val status: LeaveStatus,
        val reason: String,
        val ccEmail: String,
        val emailMessage: String,
        val showStatus:Boolean)

    /**
     * The fixed UK locale keeps the day and month abbreviations the same whatever the device
     * language is.
     */
    private val dateFormatter = SimpleDateFormat("EEE, dd MMM, yyyy", Locale.UK)


    /**
     * The presenter owns the selected dates. The date button's text changes only when
     * updateViewModel runs again.
     */
    override fun onDatesSelected(dates: List<Date>) {
        presenter.setDates(dates)
    }

    /**
     * Added to the back stack under its tag, so Back closes the picker and returns to the form.
     */
    override fun showDatePicker(rangeSelection: Boolean, selectedDates: List<Date>) {
        replaceFragment("datePicker", DatePickerFragment.newInstance(rangeSelection, selectedDates))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, request stays null and the form works in creation mode.
        arguments?.let {
            val args = LaLeaveRequestsFormFragmentArgs.fromBundle(it)
            request = args.request
        }
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_approver_leave_request_edit, container, false)

        employeeTextField = view.findViewById(R.id.personTextView)
        leaveTypeButton = view.findViewById(R.id.leaveTypeListTextView)
        leaveTypeTextView = view.findViewById(R.id.leaveTypeListUnEditableTextView)
        dateButton = view.findViewById(R.id.fromDatePickerButton)
        daysEditText = view.findViewById(R.id.daysEditText)
        daysTextLayout = view.findViewById(R.id.daysInputLayout)

        hoursEditText = view.findViewById(R.id.hoursEditText)
        hoursTextLayout = view.findViewById(R.id.hoursInputLayout)

        approvedSwitch = view.findViewById(R.id.approvedSwitch)
        statusButton = view.findViewById(R.id.statusButton)
        statusTextView = view.findViewById(R.id.statusUneditableTextView)
        statusLabel = view.findViewById(R.id.statusTextUneditableLabelView)
        reasonEditText = view.findViewById(R.id.reasonEditText)

        balancesAmount = view.findViewById(R.id.leaveBalanceAmountView)
        balanceAvailable = view.findViewById(R.id.leaveBalanceView)

        leaveTypeErrorTextVew = view.findViewById(R.id.leaveTypeErrorTextVew)
        datesErrorTextVew = view.findViewById(R.id.datesErrorTextVew)

        daysGroup = view.findViewById(R.id.daysGroup)
        hoursGroup = view.findViewById(R.id.hoursGroup)
        approvedGroup = view.findViewById(R.id.approvedGroup)
        statusGroup = view.findViewById(R.id.statusGroup)
        balanceGroup = view.findViewById(R.id.balanceGroup)
        statusUneditableGroup = view.findViewById(R.id.statusUneditableGroup)

        ccEmailEditText = view.findViewById(R.id.ccEmailEditText)
        ccEmailTextLayout = view.findViewById(R.id.ccEmailInputLayout)
        emailMessageEditText = view.findViewById(R.id.emailMessageEditText)

        val submitButton = view.findViewById<Button>(R.id.submitButton)

        // The leave types come from the view model, so nothing opens until the presenter has
        // pushed one. Any earlier validation message is cleared when the picker opens.
        leaveTypeButton.setOnClickListener {
            viewModel?.let {
                showLeaveTypePicker(it.leaveTypes)
                leaveTypeErrorTextVew.text = null
            }
        }

        // Opens in range mode with the current dates preselected, and clears the date error shown
        // by showFormError.
        dateButton.setOnClickListener {
            viewModel?.let {
                showDatePicker(true, it.selectedDates)
                datesErrorTextVew.text = null
            }
        }


        // afterTextChanged also fires when updateViewModel calls setText, so filled-in values are
        // forwarded too. Text that does not parse, such as "" or ".", is sent as 0.0.
        daysEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                daysTextLayout.error = null
                presenter.setHours(s.toString().toDoubleOrNull() ?: 0.0)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        hoursEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                hoursTextLayout.error = null
                presenter.setDays2(s.toString().toDoubleOrNull() ?: 0.0)
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // CompoundButton calls this listener only when the checked state actually changes,
        // including changes made in updateViewModel.
        approvedSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setStatus(if (isChecked) LeaveStatus.APPROVED else LeaveStatus.PENDING)
        }

        statusButton.setOnClickListener {
            showStatusPicker()
        }

        reasonEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.setEmail(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        ccEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.setEmployeeName(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        emailMessageEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.setReason(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        submitButton.setOnClickListener {
            presenter.showLoading()
        }

        // Edit mode: the presenter loads the existing item, and the submit button reads Save
        // instead of its default label.
        request?.let {
            presenter.showItem(it)
            submitButton.setText(R.string.save)
        }

        // Reapplies the stored model when the view is recreated, for example on return from
        // another screen. This has to come after every findViewById above, because updateViewModel
        // writes to those lateinit views.
        viewModel?.let {
            updateViewModel(it)
        }

        fragmentContainer = view.findViewById(R.id.fragmentContainer)

        // The presenter is asked before attachView, so this depends on state the presenter already
        // holds.
        hideUneditableFields()


        // Attached last so that any presenter callback arrives only after every view field has
        // been bound.
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        // Hides the keyboard through the focused view's window token, so it does not stay open
        // over the next screen.
        val currentView = requireActivity().currentFocus
        if (currentView != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        presenter.detachView(this)
        super.onDestroyView()
    }

    private fun showStatusPicker() {
        replaceFragment("status", LeaveStatusListFragment.newInstance())
    }

    /**
     * Unlike the other pickers, this one updates both status labels at once instead of waiting for
     * a new view model.
     */
    override fun onStatusSelected(status: LeaveStatus) {
        statusButton.setText(status.displayName)
        statusTextView.setText(status.displayName)
        presenter.setStatus(status)
    }


    override fun showLeaveTypePicker(leaveType: List<LALeaveType>) {
        replaceFragment("leaveType", LeaveTypeListFragment.newInstance(leaveType))
    }

    override fun onLeaveTypeSelected(leaveType: LALeaveType) {
        presenter.setLeaveType(leaveType)
    }

    /**
     * Delete is offered only when editing a request whose status code is not CLOSED and which is
     * marked removable.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        request?.let {
            if(LeaveStatus.fromCode(it.status) != LeaveStatus.CLOSED && it.removable )
                inflater.inflate(R.menu.menu_approver_delete_request, menu)
        }
    }

    /**
     * Delete asks for confirmation first. Cancelling, or tapping outside the dialog, just
     * dismisses it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_delete)
        {
            val alert = AlertDialog.Builder(requireContext())
            alert.setTitle(R.string.delete_leave_request)
            alert.setMessage(R.string.approver_delete_request_confirmation)
                .setPositiveButton(R.string.delete) { d, _ ->
                    presenter.clearForm()
                    d.dismiss()
                }
                .setNegativeButton(R.string.cancel) { d, _ ->
                    d.dismiss()
                }
                .setCancelable(true)
                .show()
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Chooses the success message and, for CREATE only, the list filter applied after navigating.
     */
    private enum class FormFinishReason { CREATE, EDIT, DELETE }

    /**
     * Built on the activity rather than this fragment because the caller navigates away right
     * after showing it. The coroutine is on the activity's lifecycleScope, so the three-second
     * auto-dismiss still runs after the fragment's view is gone.
     */
    private fun displaySuccess(message: String) {
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        val dialogView = layoutInflater.inflate(R.layout.dialog_success, null)
        dialogView.findViewById<TextView>(R.id.messageTextView).text = message
        val alertDialog = dialogBuilder.setView(dialogView).show()
        // Close the success dialog automatically after three seconds
        requireActivity().lifecycleScope.launch {
            delay(3000)
            alertDialog?.dismiss()
        }
    }

    /**
     * Hides the keyboard, shows the success message and then navigates to the approver list.
     * CREATE passes the filter "Pending", and EDIT and DELETE pass null.
     */
    private fun finish(reason: FormFinishReason) {
        var filterString: String? = null

        val currentView = requireActivity().currentFocus
        if (currentView != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        val text = when(reason) {
            FormFinishReason.CREATE -> {
                filterString = "Pending"
                getString(R.string.la_request_created)
            }
            FormFinishReason.EDIT -> getString(R.string.la_request_edited)
            FormFinishReason.DELETE -> getString(R.string.la_request_delete)
        }

        displaySuccess(text)
        val action = LaLeaveRequestsFormFragmentDirections.actionPopupToLeaveApproverFragment().setFilter(filterString)

        findNavController().navigate(action)
    }


    override fun finishCreation() {
        finish(FormFinishReason.CREATE)
    }

    override fun finishDelete() {
        finish(FormFinishReason.DELETE)
    }

    /**
     * Expects a non-empty list, since first() throws on an empty one. The first and last elements
     * are taken as they are ordered, not sorted. Equal ends give one date, for example a one-day
     * list, and otherwise the range is split across two lines.
     */
    private fun formatDates(dates: List<Date>): String {
        val firstDate = dates.first()
        val lastDate = dates.last()

        return if(firstDate == lastDate) {
            dateFormatter.format(firstDate)
        }
        else {
            dateFormatter.format(firstDate) + " -\n" + dateFormatter.format(lastDate)
        }
    }

    /**
     * After an edit, the app returns to the request detail screen with the updated item rather
     * than to the list.
     */
    override fun finishEdit(item: ApproverLeaveRequestItem) {
        val currentView = requireActivity().currentFocus
        if (currentView != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        displaySuccess(getString(R.string.la_request_edited))
        val action = LaLeaveRequestsFormFragmentDirections.actionLeaveApproverCreateRequestFragmentToLeaveRequestApproverFragment()
        action.setRequest(item)
        findNavController().navigate(action)
    }


    /**
     * Only ever hides the editable controls. When leave is not in days it changes nothing, so the
     * visibility set by updateViewModel stays.
     */
    private fun hideUneditableFields()
    {
        if(presenter.isLeaveInDays())
        {
            leaveTypeButton.visibility = View.GONE
            leaveTypeTextView.visibility = View.VISIBLE
            statusGroup.visibility = View.GONE
            statusUneditableGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Errors from hours calculation show nothing. The other actions show a connectivity snackbar
     * naming the failed action.
     */
    override fun showError(kind: ApproverLeaveAction, error: Error) {
        val action = when(kind) {
            ApproverLeaveAction.LEAVE_TYPE -> "get leave options for employee"
            ApproverLeaveAction.SUBMIT -> "create leave request for employee"
            ApproverLeaveAction.DELETE -> "delete leave request"
            ApproverLeaveAction.CALCULATE_HOURS -> null
        }

        if(action != null)
            SnackbarHelper.show(view, "Unable to $action, please check your internet connection and try again")
    }

    /**
     * Each error key is matched to a TextInputLayout by its view tag, and keys with no tagged view
     * are skipped. The leave type and date fields are buttons, so their keys are sent to separate
     * error labels instead.
     */
    override fun showFormError(error: FormError) {
        error.fields.forEach { (key, value) ->
            val textLayout = view?.findViewWithTag<TextInputLayout>(key)
            val message = value.text(requireContext())
            textLayout?.error = message

            if(key == "payElementId")
                leaveTypeErrorTextVew.text = message

            if (key == "leaveToDate" || key == "leaveFromDate")
                datesErrorTextVew.text = message

        }
    }

    /**
     * All pickers share one container, so each one replaces whichever picker is showing. The tag
     * lets showEditScreen find a picker again later.
     */
    private fun replaceFragment(tag: String, fragment: Fragment, addToBackstack: Boolean = true) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment, tag)
        if(addToBackstack)
            transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Shows the presenter's string in the balance amount label.
     */
    override fun showBalanceHours() {
        balancesAmount.text = presenter.getReason()
    }

    override fun showEditScreen() {
        val backstackItemCount = childFragmentManager.backStackEntryCount
        // Pops once more than the reported back stack count
        for (i in 0..backstackItemCount) {
            childFragmentManager.popBackStack()
        }
        // The employee picker was added without a back stack entry, so popping does not remove it
        // and it has to be removed explicitly.
        val employeeFragment = childFragmentManager.findFragmentByTag("employee")
        employeeFragment?.let { fragment ->
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    /**
     * Kept off the back stack so Back does not return to it. showEditScreen removes it once an
     * employee is chosen.
     */
    override fun showEmployeePicker(employees: List<Employee>) {
        replaceFragment("employee", EmployeeListFragment.newInstance(employees), false)
    }

    override fun onEmployeeSelected(employee: Employee) {
        presenter.setEmployee(employee)
    }


    /**
     * Stores the model for the click listeners, then redraws every field from it. Setting text
     * here also fires the text watchers, so the values are sent back to the presenter.
     */
    override fun updateViewModel(viewModel: LeaveApproverCreateViewModel) {
        this.viewModel = viewModel

        // Null when no leave type matches selectedLeaveType. Then the days group is hidden, the
        // balance label reads hours and both description labels are cleared.
        val leaveType = viewModel.leaveTypes.firstOrNull { it.id == viewModel.selectedLeaveType }
        val isLeaveInDays = leaveType?.leaveInDays == true

        // A leave type with showDays true shows the days input and labels the balance as days. Any
        // other leave type shows the hours label.
        val showDays = leaveType?.showDays == true
        if (showDays) {
            daysGroup.visibility = View.VISIBLE
            daysEditText.setText(viewModel.days.toString())
            balanceAvailable.setText(getString(R.string.DaysAvailable))
        } else {
            daysGroup.visibility = View.GONE
            balanceAvailable.setText(getString(R.string.HoursAvailable))
        }

        // The presenter decides whether the hours input is shown, based on days mode and the leave
        // type's calculation rule.
        val hoursFlag = presenter.validateField(isLeaveInDays, leaveType?.calculationRuleCode)
        if (hoursFlag) {
            hoursGroup.visibility = View.VISIBLE
            hoursEditText.setText(viewModel.hours.toString())
        } else {
            hoursGroup.visibility = View.GONE
        }

        employeeTextField.text = viewModel.employeeName
        leaveTypeButton.text = leaveType?.description
        leaveTypeTextView.text = leaveType?.description
        dateButton.text = formatDates(viewModel.selectedDates)
        reasonEditText.setText(viewModel.reason)
        ccEmailEditText.setText(viewModel.ccEmail)
        emailMessageEditText.setText(viewModel.emailMessage)
        approvedSwitch.isChecked = viewModel.status == LeaveStatus.APPROVED
        statusButton.text = viewModel.status.displayName
        statusTextView.text = viewModel.status.displayName
        // showStatus true shows the status picker and hides the approved switch, and false does
        // the reverse.
        approvedGroup.visibility = if (viewModel.showStatus) View.GONE else View.VISIBLE
        statusGroup.visibility = if (viewModel.showStatus) View.VISIBLE else View.GONE

        // Runs last so that, for leave in days, it hides the editable status group again even if
        // the line above made it visible.
        hideUneditableFields()
    }

    override fun getScreenName(): String = ""
}
