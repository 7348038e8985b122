/*
 * Lets the user pick a date range on a calendar and hands the chosen dates to a parent fragment
 * that implements DatePickerListener. The edit mode and the initial selection arrive as bundle
 * arguments, with dates stored as epoch milliseconds, and onCreate reads them before any view
 * exists. onCreateView builds the calendar range around that selection and takes the listener from
 * the parent fragment. The Next or Done menu item passes the picker's selection to the listener,
 * and Cancel asks for confirmation before popping back past the create-request screen.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.savvi.rangedatepicker.CalendarPickerView
import java.util.Date
import java.util.Locale
import androidx.navigation.fragment.NavHostFragment
import nz.co.evvano.kiosk.R
import app.payroll.CalendarUtils.toLocalDate
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId

class DatePickerFragment : Fragment() {

    /**
     * Implemented by the parent fragment, which receives every date in the range the picker
     * selected.
     */
    interface DatePickerListener {
        fun onDatesSelected(selectedDates: List<Date>)
    }

    companion object {

        private const val ARG_EDIT_MODE = "arg_edit_mode"

        private const val ARG_SELECTED_DATES = "arg_selected_dates"

        fun newInstance(editMode: Boolean, selectedDates: List<Date>): DatePickerFragment {
            val frag = DatePickerFragment()

            val args = Bundle()
            args.putBoolean(ARG_EDIT_MODE, editMode)
            // Bundle has no List<Date> type, so dates travel as a long array of milliseconds that
            // onCreate maps back to Date.
            args.putLongArray(ARG_SELECTED_DATES, selectedDates.map { d -> d.time}.toLongArray())

            frag.arguments = args

            return frag
        }
    }

    private var datePickerListener: DatePickerListener? = null

    private var editMode = false

    /**
     * Two dates set to now serve as the selection when no array argument is present. Callers must
     * pass at least one date, since onCreateView calls first() and last() on this list.
     */
    private var selectedDates: List<Date> = listOf(Date(), Date())

    private lateinit var calenderPicker: CalendarPickerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        arguments?.let {
            editMode = it.getBoolean(ARG_EDIT_MODE, false)
            // If the key is missing, getLongArray returns null and the default selection is kept.
            selectedDates = it.getLongArray(ARG_SELECTED_DATES)?.map { date -> Date(date) } ?: selectedDates
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // In edit mode the confirm item reads Done, otherwise Next; onCreateView uses the same
        // label in the instructions text.
        val nextButtonLabel = getString(if (editMode) R.string.done else R.string.next)
        val cancelTitle = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.cancel))
        val nextTitle = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, nextButtonLabel)
        nextTitle.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        cancelTitle.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        cancelTitle.setOnMenuItemClickListener {
            showAbortDialog()
            true
        }
        nextTitle.setOnMenuItemClickListener {
            onNext()
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_select_dates, container, false)

        // Min and max dates of our calendar list
        val minDate = minOf(selectedDates.first(), Date())
        // The range always includes today. For example, with a selection of 10–12 March and today
        // 1 April, minDate is 10 March and maxDate is 1 April.
        val maxDate = maxOf(selectedDates.last(), Date())

        // Extend the calendar range on both sides of the selection
        val minCal = DateTimeUtils.toDate(
            toLocalDate(minDate).minusMonths(1L).atStartOfDay(ZoneId.systemDefault()).toInstant()
        )
        // With those dates the calendar runs from the start of 10 February to the start of 1 May
        // in the system time zone.
        val maxCal = DateTimeUtils.toDate(
            toLocalDate(maxDate).plusMonths(1L).atStartOfDay(ZoneId.systemDefault()).toInstant()
        )

        val instructionsTextView = rootView.findViewById<TextView>(R.id.instructionsTextView)
        val endOfInstructions = getString(if (editMode) R.string.done else R.string.next).uppercase(Locale.getDefault())
        instructionsTextView.text = getString(R.string.calendar_instructions_step1, endOfInstructions)

        calenderPicker = rootView.findViewById(R.id.calendar_view)
        // In RANGE mode, tapping a start and an end date selects every day between them, and
        // withSelectedDates restores the passed selection.
        calenderPicker.init(minCal, maxCal)
            .inMode(CalendarPickerView.SelectionMode.RANGE)
            .withSelectedDates(selectedDates)

        // The listener is taken from the parent only if none is set and the parent implements the
        // interface; without one, Next does nothing.
        if (datePickerListener == null && parentFragment is DatePickerListener) {
            datePickerListener = parentFragment as DatePickerListener
        }

        calenderPicker.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date?) {
                // More than one selected date means a range has been formed, so step 3 is shown; a
                // single date shows step 2.
                if(calenderPicker.selectedDates.size > 1) {
                    instructionsTextView.text = getString(R.string.calendar_instructions_step3, endOfInstructions)
                } else {
                    instructionsTextView.text = getString(R.string.calendar_instructions_step2, endOfInstructions)
                }
            }

            override fun onDateUnselected(date: Date?) {
            }
        })

        return rootView
    }

    private fun onNext() {
        datePickerListener?.onDatesSelected(calenderPicker.selectedDates)
    }

    override fun onDestroyView() {
        // Cleared together with the view so the parent is not held; the next onCreateView looks it
        // up again.
        datePickerListener = null
        super.onDestroyView()
    }

    private fun showAbortDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.abort_leave_title)
        builder.setMessage(R.string.abort_leave_message)
        // Popping inclusively removes leaveApproverCreateRequestFragment and every destination
        // above it, which ends the whole leave creation flow.
        builder.setPositiveButton(R.string.yes) { _, _ ->
            NavHostFragment.findNavController(this).popBackStack(R.id.leaveApproverCreateRequestFragment, true)
        }
        builder.setNegativeButton(R.string.no) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        builder.show()
    }
}
