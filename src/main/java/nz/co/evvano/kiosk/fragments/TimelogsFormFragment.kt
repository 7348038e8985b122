/*
 * A form screen for creating or editing one timelog, which mirrors the entered date, timecode,
 * start/end times, break and note into fields and sends them to the presenter on submit. The
 * arguments Bundle seeds the fields in onCreate, onCreateView binds them to the views and attaches
 * the presenter, and the presenter then calls back through the TimelogFormView2 methods to supply
 * activities, defaults, errors and mode. In start/end mode, total and net hours are recomputed
 * from the two times and the break on every change. The binding is nulled in onDestroyView, so
 * every later view access goes through a null-safe call.
 */
package nz.co.evvano.kiosk.fragments

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.di.ScreenNameProvider

import app.ui.binding.TimelogsCreateFragmentBinding

import app.leave.TimelogEntryView2
import app.leave.TimelogFormView2
import app.leave.TimelogValidationError

import app.network.ApiError
import app.network.NetworkUtils

import app.payroll.CalendarUtils
import app.payroll.DateFormatter
import app.payroll.ViewVisibilityHelper
import app.payroll.SnackbarHelper

import errors.ErrorHandler

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Timelog
import nz.co.evvano.kiosk.models.data.TimelogActivity
import nz.co.evvano.kiosk.models.data.TimelogsForm

import java.text.NumberFormat
import java.util.Date
import java.util.Locale

class TimelogsFormFragment : Fragment(), ScreenNameProvider, ErrorHandler, TimelogFormView2 {

    /**
     * Stays null for a new timelog and is filled from the edited timelog's id; the delete action
     * is offered only when it is above zero.
     */
    private var timelogId: Int? = null
    // Selected timecode as (activity id, activity code)
    private var timecode: Pair<Int, String?>? = null
    /**
     * -1 marks that no hours are known yet, so onCreateView leaves the hours field empty for a new
     * entry.
     */
    private var hours: Double = -1.0
    private var showStartEndTime: Boolean = false
    private var editTimelog: Timelog? = null
    /**
     * Held in minutes: updateHours divides it by 60 before subtracting it from the total.
     */
    private var breakMinutes: Double = 0.0
    /**
     * Only a timelog whose status equals "Draft" gets the delete menu.
     */
    private var status: String = "Draft"
    private var note: String? = null
    private var date = Date()
    private var startTime = LocalTime.of(8, 0)
    private var endTime = LocalTime.of(12, 0)
    private var activityList: List<Pair<Int, String?>> = emptyList()
    lateinit var presenter: TimelogEntryView2


    private var binding: TimelogsCreateFragmentBinding? = null
    private var menuDeleteAction: MenuItem? = null

    companion object {
        /**
         * The timelog may be null, which makes the form a create form; onCreate reads it back
         * under the same "timelog" key.
         */
        fun newInstance(timelog: Timelog? = null): TimelogsFormFragment {
            val myFragment = TimelogsFormFragment()
            val args = Bundle()
            args.putParcelable("timelog", timelog)
            myFragment.arguments = args
            return myFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A "date" argument is used only when it is positive, and an edited timelog's own date
        // then overrides it.
        val savedDateMillis = requireArguments().getLong("date", -1)
        if (savedDateMillis > 0) {
            date = Date(savedDateMillis)
        }
        // Reads presenter.breakHours before any arguments are applied, so presenter must be
        // assigned before onCreate runs; an edited timelog then replaces this value.
        breakMinutes = presenter.breakHours

        editTimelog = requireArguments().getParcelable("timelog")
        editTimelog?.let {
            timelogId = it.id
            date = it.date
            timecode = Pair(it.activityId, it.activityCode)
            // A null or blank stored time keeps the default (08:00 start, 12:00 end); any other
            // text goes to LocalTime.parse.
            startTime = it.startTime?.let { z -> if (!z.isBlank()) LocalTime.parse(z) else startTime } ?: startTime
            endTime = it.endTime?.let { z -> if (!z.isBlank()) LocalTime.parse(z) else endTime } ?: endTime
            breakMinutes = it.breakMinutes ?: 0.0
            status = it.status
            note = it.kioskNote
            hours = it.hours
        }
        timelogId?.let {
            // The options menu is enabled only for an existing draft, for example id 12 with
            // status "Draft", and never for a new entry.
            setHasOptionsMenu(it > 0 && status == "Draft")
        }
        // super.onCreate comes last, after every field has been seeded from the arguments.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_timelog_detail, menu)
        menu.setGroupVisible(R.id.timelogs_menu_group, true)
        menuDeleteAction = menu.findItem(R.id.action_timelog_delete)?.also {
            it.setOnMenuItemClickListener {
                val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                builder.setTitle("Delete Timelog")
                    .setPositiveButton("Delete") { dialog, _ ->
                        presenter.deleteTimelog(timelogId ?: -1)
                        dialog.dismiss()
                    }
                    .setNegativeButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
                true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each view is filled from the fields seeded in onCreate, so a rebuilt view shows the
        // current state and not the layout defaults.
        binding = TimelogsCreateFragmentBinding.inflate(layoutInflater, container, false).also {
            it.dateButton.text = DateFormatter.format(date)
            it.dateButton.setOnClickListener { showDateDialog(date) }

            it.timecodeButton.text = timecode?.second ?: "Select Timecode"
            it.timecodeButton.setOnClickListener { showActivityDialog() }

            it.startTimeButton.text = time12Formatter.format(startTime)
            it.startTimeButton.setOnClickListener { _ ->
                showTimePickerDialog(startTime) { time ->
                    startTime = time
                    it.startTimeButton.text = time12Formatter.format(time)
                    updateHours(startTime, endTime)
                }
            }

            it.endTimeButton.text = time12Formatter.format(endTime)
            it.endTimeButton.setOnClickListener { _ ->
                showTimePickerDialog(endTime) { time ->
                    endTime = time
                    it.endTimeButton.text = time12Formatter.format(time)
                    updateHours(startTime, endTime)
                }
            }

            it.breakEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    breakMinutes = if (editable !== null && !editable.isBlank()) editable.toString().toDouble() else 0.0
                    updateHours(startTime, endTime)
                }

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Typing in the hours field clears the hours validation error that showValidationError
            // set.
            it.hoursEditText.doAfterTextChanged { _ -> it.textInputLayout2.error = null }
            // Hours can be typed only in plain-hours mode; in start/end mode updateHours writes
            // them.
            it.hoursEditText.isEnabled = !showStartEndTime
            it.breakEditText.setText(breakMinutes.toInt().toString())
            it.noteEditText.setText(note)
            if (hours >= 0) {
                it.hoursEditText.setText(hours.toString())
            }
            it.submitButton.setOnClickListener {onSubmit()}
        }

        // Attached only once the binding exists, so the presenter's callbacks can update the
        // views.
        presenter.attachView(this)
        return binding?.rootView
    }

    private fun showDateDialog(date: Date) {
        val selectedLocalDate = CalendarUtils.toLocalDate(date)
        val dialog = DatePickerDialog(requireContext(),
            { _, year, monthOfYear, dayOfMonth ->
                val newDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
                setDate(CalendarUtils.toDate(newDate)!!)
            }, selectedLocalDate.year, (selectedLocalDate.monthValue - 1), selectedLocalDate.dayOfMonth
        )
        dialog.show()
    }

    /**
     * Clears the break, end-time and hours error texts. The timecode error is cleared only by
     * setTimecode.
     */
    private fun resetErrors() {
        binding?.also {
            it.breakErrorTextView.text = null
            it.endDateErrorTextView.text = null
            it.hoursErrorTextView.text = null
        }
    }

    /**
     * The 24-hour pattern formats the times that are submitted, and the 12-hour pattern formats
     * the button labels.
     */
    private val time24Formatter = DateTimeFormatter.ofPattern("HH:mm")
    internal val time12Formatter = DateTimeFormatter.ofPattern("h:mm a")

    private fun updateHours(startTime: LocalTime, endTime: LocalTime) {
        // Minutes are divided by 60.0, so 08:00 to 12:30 gives 4.5. Start 22:00 and end 02:00 give
        // -20.0, which becomes 4.0 below.
        var totalHours = (Duration.between(startTime, endTime).toMinutes() / 60.0)
        // The break group is hidden when the shift crosses midnight and ends at any time other
        // than exactly 00:00. From 20:00 to 00:00 it stays visible.
        hideShowBreak(!isMidnight(endTime) && totalHours < 0)
        // An end time before the start time means the shift runs past midnight
        if (totalHours < 0) {
            totalHours += 24.0
        }

        if (binding != null) {
            var netHour = totalHours
            // The break is taken off only while its group is visible: 08:00 to 12:00 with 30
            // minutes gives 4.00 total and 3.50 net.
            if (breakMinutes > 0) {
                if (binding != null && binding?.breakGroup!!.visibility == View.VISIBLE) {
                    netHour = totalHours - breakMinutes / 60
                }
            }
            // Locale.ENGLISH keeps the decimal point as '.', which onSubmit's English NumberFormat
            // parses back.
            binding?.netHoursInputLayout?.setText("%.2f".format(Locale.ENGLISH, netHour))
            binding?.hoursEditText?.setText("%.2f".format(Locale.ENGLISH, totalHours))
        }
        resetErrors()
    }

    private fun showActivityDialog() {
        // With no activities loaded yet, tapping the button does nothing.
        if (activityList.isNotEmpty()) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Select Timecode")
            val activityStrings = activityList.map { it.second }.toTypedArray()
            builder.setItems(activityStrings) { dialog, which ->
                // Handle the selected activity
                val selectedActivity = activityList[which]
                setTimecode(selectedActivity)
                if (showStartEndTime) {
                    updateHours(startTime, endTime)
                }
                dialog.dismiss()
            }
            builder.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is cleared. After that, presenter callbacks
        // change only the fields.
        presenter.detachView(this)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        val binding = binding
        if (binding != null) {
            ViewVisibilityHelper.hideKeyboard(binding.noteEditText)
        }
    }

    override fun setActivities(activities: List<TimelogActivity>) {
        activityList = activities.map { Pair(it.id, it.code) }

        // Picks the timecode automatically only when exactly one activity exists and none has been
        // chosen, for example from the edited timelog.
        if (activityList.size == 1 && this.timecode == null) {
            this.timecode = activityList.firstOrNull()
            binding?.timecodeButton?.text = timecode?.second
        }
    }

    override fun setDefaultBreak(breakMinutes: Double) {
        // Ignored when editing, so the saved break is not overwritten by the presenter's default.
        if (editTimelog == null) {
            this.breakMinutes = breakMinutes
            binding?.breakEditText?.setText(breakMinutes.toInt().toString())
        }
    }

    override fun setDefaultStartEndTimes(startTime: LocalTime, endTime: LocalTime) {
        // Also ignored when editing. For a new entry the defaults replace 08:00 and 12:00, and the
        // hours are recomputed.
        if (editTimelog == null) {
            this.startTime = startTime
            this.endTime = endTime
            binding?.startTimeButton?.text = time12Formatter.format(this.startTime)
            binding?.endTimeButton?.text = time12Formatter.format(this.endTime)
            updateHours(startTime, endTime)
        }
    }

    override fun showError(error: Error) {
        val manager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Network errors get a fixed two-part message, API errors show their list of messages, and
        // anything else shows its message.
        if (NetworkUtils.isNetworkError(manager, error)) {
            SnackbarHelper.show(
                view,
                listOf(getString(R.string.slow_or_no) + " " + getString(R.string.connection))
            )
        } else if (error is ApiError) {
            SnackbarHelper.show(view, error.messages)
        } else {
            SnackbarHelper.show(view, error.message)
        }
    }

    override fun showStartEndTimes(showStartEndTime: Boolean) {
        this.showStartEndTime = showStartEndTime
        binding?.also {
            // Start/end mode shows the time, break and net-hours groups and hides the typed-hours
            // group; plain mode does the reverse.
            it.startEndTimeGroup.visibility = if (this.showStartEndTime) View.VISIBLE else View.GONE
            it.breakGroup.visibility = if (this.showStartEndTime) View.VISIBLE else View.GONE
            it.hoursGroup.visibility = if (this.showStartEndTime) View.GONE else View.VISIBLE
            it.netHoursGroup.visibility = if (this.showStartEndTime) View.VISIBLE else View.GONE
        }
        // Uses the parameter, which has the same value as the field just set.
        if (showStartEndTime) {
            updateHours(startTime, endTime)
        }
    }

    private fun onSubmit() {
        binding?.also {
            val nf = NumberFormat.getInstance(Locale.ENGLISH)
            // The hours are read from the field, so in start/end mode the value submitted is the
            // total that updateHours wrote, before the break is taken off.
            val hours = it.hoursEditText.text.toString()
            val breakHours = it.breakEditText.text.toString()
            val date = date
            // Start and end times are sent as HH:mm only in start/end mode; otherwise both are
            // null.
            val startTime = if (showStartEndTime) time24Formatter.format(startTime) else null
            val endTime = if (showStartEndTime) time24Formatter.format(endTime) else null
            // With no timecode chosen, the code is sent as the text "null" and the id as -1.
            val timecodeCode = timecode?.second ?: "null"
            val status = status

            presenter.saveTimelog(
                timelogId,
                TimelogsForm(
                    date,
                    startTime,
                    endTime,
                    timecodeCode,
                    status,
                    if (!hours.isBlank()) nf.parse(hours)?.toDouble() ?: 0.0 else 0.0,
                    it.noteEditText.text.toString(),
                    if (!breakHours.isBlank() || it.breakGroup.visibility != View.VISIBLE) breakHours.toIntOrNull() ?: 0 else 0,
                    timecode?.first ?: -1,
                    true
                ),
                showStartEndTime
            )
        }
    }

    private fun hideShowBreak(b: Boolean) {
        // true always hides the group. false shows it only in start/end mode.
        binding?.breakGroup?.visibility = if(b) View.GONE else (if (showStartEndTime) View.VISIBLE else View.GONE)
    }

    override fun enableSubmit(enabled: Boolean) {
        // One flag controls both the delete action and the submit button.
        menuDeleteAction?.isEnabled = enabled
        binding?.submitButton?.isEnabled = enabled
    }

    private fun showTimePickerDialog(time: LocalTime, onSelectedTime: (LocalTime) -> Unit) {
        // The last argument, false, makes the picker use the 12-hour clock. The chosen hour and
        // minute are passed back as a LocalTime with no seconds.
        val timePicker = TimePickerDialog(
            requireContext(),
            TimePickerDialog.THEME_HOLO_LIGHT,
            { _, hour, minute ->
                val selectedTime = LocalTime.of(hour, minute)
                onSelectedTime(selectedTime)
            }, time.hour,
            time.minute,
            false
        )
        timePicker.show()
    }

    override fun showValidationError(validationError: TimelogValidationError) {
        binding?.also {
            // Hours errors go on the hours input layout, break errors go to the break text, equal
            // start and end times go to the end-time text, and a missing timecode goes to the
            // timecode text. Any other value is ignored.
            when (validationError) {
                TimelogValidationError.HOURS_ZERO -> {
                    it.textInputLayout2.error = getString(R.string.timelogs_error_hours_zero)
                }
                TimelogValidationError.HOURS_GREATER_THAN_24 -> {
                    it.textInputLayout2.error =
                        getString(R.string.timelogs_error_hours_greater_than_24)
                }
                TimelogValidationError.BREAK_NEGATIVE -> {
                    it.breakErrorTextView.text = getString(R.string.timelogs_error_break_negative)
                }
                TimelogValidationError.BREAK_GREATER_THAN_HOURS -> {
                    it.breakErrorTextView.text =
                        getString(R.string.timelogs_error_break_greater_than_hours)
                }
                TimelogValidationError.START_END_EQUALS -> {
                    it.endDateErrorTextView.text = getString(R.string.timelogs_error_start_end_equals)
                }
                TimelogValidationError.NULL_TIMECODE -> {
                    it.timecodeErrorTextView.text =
                        getString(R.string.timelogs_error_null_timecode)
                }
                else -> {
                }
            }
        }
    }

    private fun isMidnight(time: LocalTime): Boolean {
        // Only 00:00 counts as midnight, whatever the seconds.
        return time.hour == 0 && time.minute == 0
    }

    private fun setDate(date: Date) {
        this.date = date
        binding?.dateButton?.text = DateFormatter.format(date)
    }

    private fun setTimecode(timecode: Pair<Int, String?>) {
        this.timecode = timecode
        binding?.timecodeButton?.text = timecode.second
        // Choosing a timecode clears the missing-timecode error, which resetErrors does not touch.
        binding?.timecodeErrorTextView?.text = ""
    }

    override fun getScreenName(): String {
        return "TimelogsCreate"
    }

    override fun navigateUp() {
        try {
            // getBackStackEntry throws IllegalArgumentException when the list screen is not on the
            // back stack. In that case the catch navigates to it instead of going up.
            findNavController().getBackStackEntry(R.id.timelogsFragment)
            findNavController().navigateUp()
        } catch (ignored: IllegalArgumentException) {
            findNavController().navigate(R.id.timelogsFragment)
        }
    }
}
