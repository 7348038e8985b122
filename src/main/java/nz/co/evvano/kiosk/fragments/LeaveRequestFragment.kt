/*
 * Presents the leave-request form as a dialog and serves as the view for a TimelogFormView
 * presenter. The hours, days and reason fields and the approval checkbox push every edit into the
 * presenter, and the presenter calls back the show and set methods to fill fields, toggle sections
 * and report errors. Leave type and dates are chosen on other destinations, reached with editMode
 * set to true, and their values come back through showLeaveType and showDates. The presenter must
 * be assigned before onCreateView. It is attached in onResume and detached in onDestroyView, where
 * binding is also cleared, so every later callback goes through the nullable binding.
 */
package nz.co.evvano.kiosk.fragments

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import errors.ErrorHandler
import app.di.ScreenNameProvider
import app.leave.LeaveRequestView
import app.leave.TimelogFormView
import app.network.ApiError
import app.network.NetworkUtils
import app.network.ValidationError
import app.payroll.NavigationActions
import app.payroll.SnackbarHelper
import app.ui.binding.DialogLeaveRequestBinding
import com.google.android.material.snackbar.Snackbar
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.LeaveType
import androidx.navigation.fragment.NavHostFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LeaveRequestFragment : DialogFragment(), LeaveRequestView, ScreenNameProvider, ErrorHandler {
    /**
     * Formats dates as abbreviated weekday, two-digit day, abbreviated month and four-digit year.
     * The fixed English locale keeps day and month names the same whatever the device language.
     */
    private val dateFormatter = SimpleDateFormat("EEE, dd MMM, yyyy", Locale.ENGLISH)
    /**
     * Must be assigned from outside before onCreateView, because the listeners and the approval
     * check use it there; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TimelogFormView
    /**
     * Non-null only between onCreateView and onDestroyView, so presenter callbacks that arrive
     * outside that window change nothing.
     */
    private var binding: DialogLeaveRequestBinding? = null

    companion object {
        fun newInstance() = LeaveRequestFragment().apply {
            arguments = Bundle()
        }

        /**
         * Field names used as keys in ValidationError.validationMessages. Each matching message is
         * shown next to its own field instead of in the snackbar.
         */
        private const val DAYS_VALIDATION_KEY = "daysTaken"
        private const val HOURS_VALIDATION_KEY = "quantity"
        private const val DECLARATION_VALIDATION_KEY = "additionalApprovalAcquired"
        private const val FROM_DATE_VALIDATION_KEY = "leaveFromDate"
        private const val TO_DATE_VALIDATION_KEY = "leaveToDate"
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogLeaveRequestBinding.inflate(layoutInflater, container, false)
        // The error page starts hidden; showNoAccess and showErrorPage reveal it and hide the
        // form.
        binding?.let { binding ->
            binding.errorView.root.visibility = View.GONE
            // Opens the leave type list with editMode true, so that after a choice
            // LeaveTypeFragment returns here with navigateUp instead of moving on to the date
            // picker.
            binding.leaveTypeListTextView.setOnClickListener {
                val bundle = Bundle()
                bundle.putBoolean("editMode", true)
                NavigationActions.navigate(
                        NavHostFragment.findNavController(this),
                        R.id.action_leaveRequestFragment_to_leaveTypeFragment,
                        bundle
                )
            }

            // Opens the date picker in edit mode as well; the chosen dates come back through
            // showDates.
            binding.fromDatePickerButton.setOnClickListener {
                val bundle = Bundle()
                bundle.putBoolean("editMode", true)
                NavigationActions.navigate(
                        NavHostFragment.findNavController(this),
                        R.id.action_leaveRequestFragment_to_datePickerFragment,
                        bundle
                )
            }

            // Blank text counts as zero hours and clears the error, and any other text is parsed
            // as a Double and also clears it. Text that is exactly "." leaves both the presenter
            // value and the error as they were, so typing ".5" sends nothing at "." and then 0.5
            // at ".5".
            binding.hoursEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank()) {
                        presenter.setHours(0.0)
                        binding.hoursInputLayout.error = null
                    } else if (".".compareTo(s.toString()) != 0) {
                        // A lone decimal point cannot be parsed yet
                        presenter.setHours(s.toString().toDouble())
                        binding.hoursInputLayout.error = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Same handling as the hours field, applied to the days value.
            binding.daysEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank()) {
                        presenter.setDays(0.0)
                        binding.daysInputLayout.error = null
                    } else if (".".compareTo(s.toString()) != 0) {
                        // A lone decimal point cannot be parsed yet
                        presenter.setDays(s.toString().toDouble())
                        binding.daysInputLayout.error = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            binding.reasonEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Blank text is sent as an empty reason, so clearing the field also clears the
                    // reason held by the presenter.
                    if (!s.isNullOrBlank()) {
                        presenter.setReason(binding.reasonEditText.text.toString())
                    } else {
                        presenter.setReason("")
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Sets the declaration to false each time the view is created, so the presenter starts
            // from an unchecked state for this form.
            presenter.setAdditionalApprovalAcquired(false)

            // The checkbox is shown only when the presenter reports that supervisor approval is
            // required.
            if (!presenter.isSupervisorApprovalRequired()) {
                binding.approveCheckBox.visibility = View.GONE
            } else {
                binding.approveCheckBox.visibility = View.VISIBLE
            }

            // Toggling the box updates the presenter and clears any declaration error shown
            // beneath it.
            binding.approveCheckBox.setOnCheckedChangeListener { _, isChecked ->
                presenter.setAdditionalApprovalAcquired(isChecked)
                binding.approveCheckBoxErrorView.text = null
            }

            binding.submitButton.setOnClickListener {
                presenter.submit()
            }
        }

        return binding?.root
    }

    /**
     * Cancelling the dialog, for example with back or a touch outside it, also pops this
     * destination from the navigation stack.
     */
    override fun onCancel(dialog: DialogInterface) {
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Clears the days, hours and date errors; the declaration error under the checkbox is left as
     * it is.
     */
    fun resetErrors() {
        binding?.daysInputLayout?.error = null
        binding?.hoursInputLayout?.error = null
        binding?.datesErrorTextView?.text = null
    }

    /**
     * The presenter is attached on every resume but detached only in onDestroyView, so attachView
     * can run several times for one view.
     */
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the soft keyboard for whichever view in the activity still has focus once the
        // dialog's views are gone.
        val view = requireActivity().currentFocus
        if (view != null) {
            val inputMethodManager = activity?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            val imeFlags = InputMethodManager.HIDE_NOT_ALWAYS

            inputMethodManager.hideSoftInputFromWindow(view.windowToken, imeFlags)

        }

        // After detaching, binding is set to null so later callbacks no longer touch the destroyed
        // views.
        presenter.detachView(this)
        binding = null
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding?.submitButton?.isEnabled = enabled
    }

    override fun setLoadingIndicator(loading: Boolean) {
    }

    override fun finishedLeaveRequest() {
        // Leave request completed: hide the keyboard before navigating away
        val view = requireActivity().currentFocus
        if (view != null) {
            val inputMethodManager = activity?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            val imeFlags = InputMethodManager.HIDE_NOT_ALWAYS

            inputMethodManager.hideSoftInputFromWindow(view.windowToken, imeFlags)

        }
        NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_finishedLeaveCreation)
    }

    /**
     * An ApiError with code 403 first replaces the form with the no-access page. The error is then
     * passed to showError, and whenever the root view exists a short snackbar names the from and
     * to dates, formatted with dateFormatter, whose hours could not be calculated.
     */
    override fun showCalculateHoursError(error: Error) {
        if (error is ApiError) {
            if (error.code == 403) showNoAccess()
        }

        showError(error)

        view?.let {
            val snackbar = Snackbar.make(
                    it,
                    getString(
                            R.string.leave_request_calculate_hours_error,
                            dateFormatter.format(presenter.leaveFromDate),
                            dateFormatter.format(presenter.leaveToDate)
                    ),
                    Snackbar.LENGTH_SHORT
            )

            snackbar.show()
        }
    }

    /**
     * Validation errors are mapped onto their fields; any other error goes to showError.
     */
    override fun showSubmitLeaveError(error: Error) {
        if (error is ValidationError) {
            showValidationErrors(error)
        } else {
            showError(error)
        }
    }

    /**
     * A null reason leaves the field untouched. Setting the text fires the reason watcher, which
     * passes the same value back to the presenter.
     */
    override fun showReason(reason: String?) {
        if (reason != null) {
            binding?.reasonEditText?.setText(reason, TextView.BufferType.EDITABLE)
        }
    }

    /**
     * Uses only the first and last entries. Equal dates show one formatted date; otherwise the
     * field shows the start, a dash and a line break, then the end.
     */
    override fun showDates(dates: MutableList<out Date>) {
        val start = dates.first()
        val end = dates.last()

        binding?.fromDatePickerButton?.text = if (start == end)
            dateFormatter.format(start)
        else
            "${dateFormatter.format(start)} -\n${dateFormatter.format(end)}"
    }

    /**
     * The description is written only while the text view is empty. Once it holds text, later
     * calls keep that text, and a null leaveType leaves an empty view empty.
     */
    override fun showLeaveType(leaveType: LeaveType?) {
        if (binding != null) {
            binding!!.leaveTypeListTextView.text =
                    if (binding!!.leaveTypeListTextView.text.isNullOrEmpty()) {
                        leaveType?.description
                    } else binding!!.leaveTypeListTextView.text
        }
    }

    /**
     * The days label and input are shown or hidden together.
     */
    override fun showLeaveDays(display: Boolean) {
        binding?.daysInputLayout?.visibility = if (display) View.VISIBLE else View.GONE
        binding?.daysTextView?.visibility = if (display) View.VISIBLE else View.GONE
    }

    override fun showLeaveHours(display: Boolean) {
        binding?.hoursInputLayout?.visibility = if (display) View.VISIBLE else View.GONE
        binding?.hoursTextView?.visibility = if (display) View.VISIBLE else View.GONE
    }

    /**
     * Writes the value with Double.toString, so one day appears as "1.0". This fires the days
     * watcher, which parses the text and sends it back to the presenter.
     */
    override fun showDays(days: Double) {
        binding?.daysEditText?.setText(days.toString(), TextView.BufferType.EDITABLE)
    }

    /**
     * Works like showDays: 7.5 appears as "7.5" and the hours watcher echoes it back to the
     * presenter.
     */
    override fun showHours(hours: Double) {
        binding?.hoursEditText?.setText(hours.toString(), TextView.BufferType.EDITABLE)
    }

    override fun showAdditionalApprovalValidationError() {
        binding?.approveCheckBoxErrorView?.text = getString(
                R.string.leave_request_additional_approval_validation
        )
    }

    override fun showDaysValidationError() {
        binding?.daysInputLayout?.error = getString(R.string.leave_request_days_validation)
    }

    override fun showHoursValidationError() {
        binding?.hoursInputLayout?.error = getString(R.string.leave_request_hours_validation)
    }


    /**
     * Messages for days, hours, dates and the declaration go to their own fields and are removed
     * from a working copy. Whatever remains is joined with ", " into one snackbar. For example,
     * {daysTaken: A, other: B} puts A under the days field and shows B in the snackbar.
     */
    fun showValidationErrors(error: ValidationError) {
        @Suppress("UNCHECKED_CAST")
        val messages = error.validationMessages as Map<String, String>
        val errors = messages.toMutableMap()

        if (messages.containsKey(DAYS_VALIDATION_KEY)) {
            binding?.daysInputLayout?.error = messages[DAYS_VALIDATION_KEY]
            errors.remove(DAYS_VALIDATION_KEY)
        }

        if (messages.containsKey(HOURS_VALIDATION_KEY)) {
            binding?.hoursInputLayout?.error = messages[HOURS_VALIDATION_KEY]
            errors.remove(HOURS_VALIDATION_KEY)
        }

        // Date messages are handled here, before the declaration, and this call removes their keys
        // from errors.
        showDatesValidationErrors(error, errors)

        if (messages.containsKey(DECLARATION_VALIDATION_KEY)) {
            binding?.approveCheckBoxErrorView?.text =
                    messages[DECLARATION_VALIDATION_KEY]
            errors.remove(DECLARATION_VALIDATION_KEY)
        }

        if (errors.isNotEmpty()) SnackbarHelper.show(view, errors.values.joinToString())
    }

    /**
     * Only one date message is shown. When a from-date message exists, it is shown and both date
     * keys are removed, so a to-date message is neither shown nor sent to the snackbar. Otherwise
     * the to-date message is shown on its own.
     */
    private fun showDatesValidationErrors(error: ValidationError, errors: MutableMap<String, String>) {
        @Suppress("UNCHECKED_CAST")
        val messages = error.validationMessages as Map<String, String>
        val fromDateValidation = messages[FROM_DATE_VALIDATION_KEY]
        val toDateValidation = messages[TO_DATE_VALIDATION_KEY]

        if (fromDateValidation != null) {
            binding?.datesErrorTextView?.text = fromDateValidation
            errors.remove(FROM_DATE_VALIDATION_KEY)
            errors.remove(TO_DATE_VALIDATION_KEY)
        } else if (toDateValidation != null) {
            binding?.datesErrorTextView?.text = toDateValidation
            errors.remove(TO_DATE_VALIDATION_KEY)
        }
    }

    /**
     * Errors that NetworkUtils judges to be network errors, using the connectivity manager,
     * replace the form with a connection page. An ApiError with code 403 shows the no-access page
     * and then, like every other ApiError, puts its messages in a snackbar. Errors of any other
     * kind show nothing.
     */
    private fun showError(error: Error) {
        val manager = activity?.getSystemService(
                Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        when {
            NetworkUtils.isNetworkError(manager, error) -> showErrorPage(
                    getString(R.string.connection),
                    getString(R.string.slow_or_no)
            )
            error is ApiError -> {
                if (error.code == 403) {
                    showErrorPage(
                            getString(R.string.no_access_title),
                            getString(R.string.no_access_subtitle, getString(R.string.leave_requests))
                    )
                }

                SnackbarHelper.show(view, error.messages)
            }
        }
    }

    /**
     * Hides the form and fills the error page with the no-access text. Unlike showErrorPage, it
     * leaves the pull-down text and the keyboard as they are.
     */
    private fun showNoAccess() {
        binding?.leaveRequestScrollView?.visibility = View.GONE
        binding?.errorView?.run {
            root.visibility = View.VISIBLE
            titleTextView.text = getString(R.string.no_access_title)
            subtitleTextView.text = getString(R.string.no_access_subtitle, getString(R.string.leave_requests))
        }
    }

    /**
     * Replaces the form with the error page, hides its pull-down hint and closes the soft
     * keyboard.
     */
    private fun showErrorPage(title: String, subtitle: String) {
        binding?.leaveRequestScrollView?.visibility = View.GONE
        binding?.errorView?.run {
            root.visibility = View.VISIBLE
            pullDownTextView.visibility = View.GONE
            titleTextView.text = title
            subtitleTextView.text = subtitle
        }

        val view = requireActivity().currentFocus
        if (view != null) {
            val inputMethodManager = activity?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            val imeFlags = InputMethodManager.HIDE_NOT_ALWAYS

            inputMethodManager.hideSoftInputFromWindow(view.windowToken, imeFlags)
        }
    }

    /**
     * Shares its screen name with LeaveTypeFragment.
     */
    override fun getScreenName() = "CreateLeaveRequest"
}
