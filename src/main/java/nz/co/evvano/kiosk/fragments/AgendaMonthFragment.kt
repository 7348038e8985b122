package nz.co.evvano.kiosk.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.leave.AgendaViewType
import app.leave.RowDescriptor
import nz.co.evvano.kiosk.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * One month page of the leave calendar: a header per week and a row per person on leave each day.
 * The page asks its parent (an [AgendaContainer]) for the rows: the empty weeks at once, then the
 * month's leave when it has loaded.
 */
class AgendaMonthFragment : Fragment() {

    /** What a month page needs from the screen that holds it. */
    interface AgendaContainer {
        fun loadDataForDate(date: Date, onResult: (List<RowDescriptor>) -> Unit)

        fun getEmployeeId(): Int

        fun getEmptyStateForDate(date: Date): List<RowDescriptor>
    }

    private val adapter = AgendaAdapter()
    private var recyclerView: RecyclerView? = null

    private val date: Date
        get() = Date(requireArguments().getLong(ARG_DATE))

    private val container: AgendaContainer?
        get() = parentFragment as? AgendaContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        recyclerView = list
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = container ?: return
        adapter.employeeId = container.getEmployeeId()
        adapter.setRows(container.getEmptyStateForDate(date))
        container.loadDataForDate(date) { rows ->
            // A result that arrives after the page's view is gone is dropped.
            if (recyclerView != null) {
                adapter.setRows(rows)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
    }

    /** Scrolls to the week that holds today, or does nothing when today is not on this page. */
    fun scrollToToday() {
        val today = LocalDate.now()
        val position = adapter.rows.indexOfFirst {
            it is RowDescriptor.WeekHeaderRow && !today.isBefore(it.weekStart) && !today.isAfter(it.weekEnd)
        }
        if (position >= 0) {
            (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }

    private class AgendaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<RowDescriptor> = emptyList()
            private set
        var employeeId: Int = 0

        private val weekFormatter = DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)
        private val dayFormatter = DateTimeFormatter.ofPattern("EEE d", Locale.ENGLISH)

        fun setRows(newRows: List<RowDescriptor>) {
            rows = newRows
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = rows[position].kind.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = AgendaViewType.values()[viewType].layoutRes
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            when (val row = rows[position]) {
                is RowDescriptor.WeekHeaderRow -> {
                    view.findViewById<TextView>(R.id.weekTextView).text =
                        "${weekFormatter.format(row.weekStart)} - ${weekFormatter.format(row.weekEnd)}"
                }
                is RowDescriptor.TeamLeaveRow -> {
                    val firstOfDay = row.displayFlag and FIRST_OF_DAY != 0
                    val lastOfDay = row.displayFlag and LAST_OF_DAY != 0
                    // The day is named on its first row only; the rows below it leave the space blank.
                    view.findViewById<TextView>(R.id.dateTextView).text = if (firstOfDay) dayFormatter.format(row.date) else ""
                    view.findViewById<TextView>(R.id.nameTextView).text = row.personName
                    view.findViewById<TextView>(R.id.typeTextView).text = row.leaveType
                    view.findViewById<View>(R.id.dividerView).visibility = if (lastOfDay) View.VISIBLE else View.INVISIBLE
                    // The employee's own leave stands out.
                    val background = if (row.personId == employeeId) R.color.lightGrey else R.color.white
                    view.setBackgroundColor(ContextCompat.getColor(view.context, background))
                }
                else -> {}
            }
        }
    }

    companion object {
        private const val ARG_DATE = "date"
        private const val FIRST_OF_DAY = 1
        private const val LAST_OF_DAY = 2

        fun newInstance(date: Date): AgendaMonthFragment {
            val fragment = AgendaMonthFragment()
            fragment.arguments = Bundle().apply { putLong(ARG_DATE, date.time) }
            return fragment
        }
    }
}
