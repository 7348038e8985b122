/*
 * Shows one month as a seven-column grid of day cells, handing data loading and day navigation to
 * the parent fragment, which must implement CalendarMonthContainer. The month is chosen by a Date
 * read from the arguments in onCreate. onCreateView sets up the grid and pull-to-refresh, then
 * asks the parent for data; the parent's callback stops the spinner and rebuilds the Epoxy models.
 * If the parent is not a container, nothing loads and day taps do nothing.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.approver.MonthViewDay
import app.epoxy.CalendarDayModel
import app.payroll.CalendarUtils
import com.airbnb.epoxy.EpoxyRecyclerView
import org.threeten.bp.LocalDate
import java.util.Date
import nz.co.evvano.kiosk.R

class LaCalenderMonthFragment : Fragment() {

    lateinit var list: EpoxyRecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private var date : Date = Date()

    private fun buildModels(data: List<MonthViewDay>) {

        val now = LocalDate.now()

        list.withModels {
            for (item in data) {

                val dateModel = CalendarDayModel().apply {
                    // The epoch day gives each cell a stable id, e.g. 1970-01-02 becomes 1, so
                    // Epoxy can diff cells across rebuilds.
                    id(item.localDate.toEpochDay())
                    date(item.localDate)
                    awayCount(item.away)
                    empty(item.isSpacer)
                    pending(item.isPending)
                    // Highlights today, not the requested date, using the clock read once per
                    // build.
                    selected(item.localDate.isEqual(now))
                    onClick {
                        (parentFragment as? CalendarMonthContainer)?.openDayView(
                            CalendarUtils.toDate(item.localDate)
                        )
                    }
                }

                dateModel.addTo(this)
            }

        }
    }

    private fun loadData(refresh: Boolean = false) {
        // ask parent to load data for the month view at a certain date
        val callbackParent = parentFragment as? CalendarMonthContainer ?: return
        // Only reached when a container parent exists, so the spinner never starts without someone
        // to stop it.
        swipeRefreshLayout.isRefreshing = true
        callbackParent.loadDataForDate(date = date, refresh = refresh) {
            // The callback touches views, so the parent must invoke it on the main thread.
            swipeRefreshLayout.isRefreshing = false
            buildModels(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val myArgs = arguments
        // A missing or absent argument falls back to the current date.
        date = myArgs?.getSerializable(ARG_DATE) as Date? ?: Date()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val rootView = inflater.inflate(R.layout.fragment_approver_leave_calendar_month, container, false)
        list  = rootView.findViewById(android.R.id.list) as EpoxyRecyclerView
        // Seven columns give one per weekday; spacer items fill the slots before the first day so
        // dates align.
        val layoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
        list.layoutManager = layoutManager

        swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh) as SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener {
            loadData(refresh = true)
        }

        // Runs only after both lateinit views are assigned, since the callback uses them.
        loadData()
        return rootView
    }

    companion object {

        private const val ARG_DATE = "arg_date"

        /**
         * The date is stored in the arguments Bundle rather than a field, so it is restored when
         * the fragment is recreated.
         */
        fun newInstance(date: Date) =
            LaCalenderMonthFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DATE, date)
                }
            }
    }

    interface CalendarMonthContainer {
        fun openDayView(date: Date)
        fun loadDataForDate(date: Date, refresh: Boolean, callback: ((List<MonthViewDay>) -> Unit))
    }


}
