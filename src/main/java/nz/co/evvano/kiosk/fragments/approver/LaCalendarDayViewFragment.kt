/*
 * Shows leave requests for an approver one day per page in a ViewPager, with the shown day as the
 * header and arrow buttons to step between days. The presenter is attached in onCreateView and
 * detached in onDestroyView, and onResume asks it to reload the month that holds currentDate. It
 * answers through showDayViewWithData or showError. showDayViewWithData turns the date-keyed map
 * into sorted day pages, clamps currentDate into the loaded range and moves the pager to that day.
 * Stepping past either end of the pager loads the neighbouring month instead, and the clamp then
 * lands on that month's first or last day.
 */
package nz.co.evvano.kiosk.fragments.approver

import app.di.ScreenNameProvider
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.approver.CalendarView
import app.approver.DailyLeaveView
import app.approver.LeaveApproverTab
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.ApproverLeaveCalendarBinding
import errors.ErrorHandler
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import app.network.ApiError
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem
import app.payroll.CalendarUtils
import app.payroll.DateFormatter
import app.payroll.SnackbarHelper

class LaCalendarDayViewFragment : LaSubmenuFragment(), CalendarView,
        ScreenNameProvider, ErrorHandler, LaCalenderDayFragment.ApproverCalenderDayListener {

    @Inject
    lateinit var presenter: DailyLeaveView

    private lateinit var pagerAdapter: DayViewPagerAdapter
    private var binding: ApproverLeaveCalendarBinding? = null
    /**
     * The day being shown. It is seeded from START_DATE_ARG in onCreate and updated on each page
     * change, so it decides which month onResume loads.
     */
    private var currentDate: Date = Date()
    private val titleFormatter = SimpleDateFormat("E dd-MMM-yyyy", Locale.getDefault())

    // The pager holds one page per day of the loaded month
    private fun getPositionForDate(date: Date): Int {
        // Example: the 15th of any month maps to page 14.
        return CalendarUtils.toLocalDate(date).dayOfMonth - 1
    }

    private fun hideMonthSelector(hide: Boolean) {
        val view = view
        val monthSelectionLayout = view?.findViewById<ConstraintLayout>(R.id.monthSelectionLayout)
        val monthTextView = view?.findViewById<TextView>(R.id.monthTextView)
        val previousMonthButton = view?.findViewById<View>(R.id.previousMonthButton)
        val nextMonthButton = view?.findViewById<View>(R.id.nextMonthButton)

        monthSelectionLayout?.isGone = hide
        monthTextView?.isGone = hide
        previousMonthButton?.isGone = hide
        nextMonthButton?.isGone = hide
    }

    private fun nextPage() {
        binding?.let { binding ->
            val newPosition = binding.viewPager.currentItem + 1
            // Moving past the last page loads the month of the following day. currentDate is left
            // unchanged, so showDayViewWithData finds it before the new month's first day and
            // moves it there. Example: from 31 Jan this loads month 2 and lands on 1 Feb.
            if (newPosition >= pagerAdapter.count) {
                val nextDay = CalendarUtils.toLocalDate(currentDate).plusDays(1)
                presenter.loadDataForDate(nextDay.year, nextDay.monthValue)
            } else {
                binding.viewPager.currentItem = newPosition.coerceAtMost(pagerAdapter.count - 1)
            }
        }
    }

    private fun previousPage() {
        binding?.let { binding ->
            val newPosition = binding.viewPager.currentItem - 1
            // Before the first page, the previous day's month is loaded. currentDate then lies
            // after that month's last day, so showDayViewWithData moves it to the last day.
            if (newPosition < 0) {
                val previousDay = CalendarUtils.toLocalDate(currentDate).minusDays(1)
                presenter.loadDataForDate(previousDay.year, previousDay.monthValue)
            } else {
                binding.viewPager.currentItem = newPosition.coerceAtLeast(0)
            }
        }
    }

    override fun goToDate(date: Date) = TODO()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            currentDate = Date(it.getLong("START_DATE_ARG"))
        }
        // Created once per fragment, so its data outlives view recreation. It uses the child
        // fragment manager because each page is a nested fragment.
        pagerAdapter = DayViewPagerAdapter(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ApproverLeaveCalendarBinding.inflate(layoutInflater, container, false)

        binding?.errorView?.root?.isGone = true
        binding?.run {
            previousMonthButton.setOnClickListener {
                previousPage()
            }
            nextMonthButton.setOnClickListener {
                nextPage()
            }
            viewPager.adapter = pagerAdapter
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
                override fun onPageScrollStateChanged(p0: Int) {}
                override fun onPageSelected(position: Int) {
                    // Keeps currentDate in step with swipes, so reloads and the arrow buttons
                    // start from the visible day.
                    currentDate = pagerAdapter.data[position].date
                    showMonthHeader(titleFormatter.format(currentDate))
                }
            })
            showMonthHeader(titleFormatter.format(currentDate))
            // Positions the pager before any data arrives; showDayViewWithData repeats this once
            // pages exist.
            viewPager.setCurrentItem(getPositionForDate(currentDate), false)
        }

        binding?.root?.let {
            subMenuButtons(it, false)
        }

        // Attached only after the binding exists, so presenter callbacks can reach the views.
        presenter.attachView(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
        // Cleared so the old view hierarchy is not held. Every view update goes through the
        // nullable binding and is skipped while it is null.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        view?.let {
            resetSubmenuHighLighting(it, LeaveApproverTab.CALENDAR)
        }

        CalendarUtils.toLocalDate(currentDate).let {
            // forceReload is passed as true on every resume, including the first.
            presenter.loadDataForDate(it.year, it.monthValue, forceReload = true)
        }
    }

    override fun openLeave(item: ApproverLeaveRequestItem) {
        val navArguments = LaLeaveRequestsDetailedFragmentArgs.Builder().run {
            setRequest(item)
        }
        val directions = navArguments.build().toBundle()
        findNavController().navigate(R.id.action_leaveApproverCalendarFragment_to_leaveRequestApproverFragment, directions)
    }

    override fun setLoadingIndicator(loading: Boolean) {}

    override fun showDayViewWithData(data: Map<String, List<ApproverLeaveRequestItem>>) {
        // Undoes showNoAccess: the month selector and calendar come back and the error panel is
        // hidden.
        hideMonthSelector(false)
        binding?.calendarGroup?.isGone = false
        binding?.errorView?.root?.isGone = true
        // Each key is a date string parsed by DateFormatter. Pages are sorted by date, so page
        // order follows the calendar.
        val list = data.map {
            ApproverCalendarDay(DateFormatter.parse(it.key), it.value)
        }.sortedBy { it.date }
        pagerAdapter.data = list
        pagerAdapter.notifyDataSetChanged()

        // An empty map leaves currentDate untouched.
        if (list.isNotEmpty()) {
            val startDate = CalendarUtils.toLocalDate(list.first().date)
            val endDate = CalendarUtils.toLocalDate(list.last().date)

            val currentDate = CalendarUtils.toLocalDate(currentDate)

            if (currentDate.isBefore(startDate)) {
                this.currentDate = list.first().date
            } else if (currentDate.isAfter(endDate)) {
                this.currentDate = list.last().date
            }
        }

        // Outside the if block, currentDate is the property again, so this uses the clamped date.
        binding?.viewPager?.setCurrentItem(getPositionForDate(currentDate), false)
    }

    override fun showError(error: Error) {
        val manager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Network failures and other errors only show a snackbar and keep the calendar. A 403
        // ApiError replaces the calendar with the no-access panel.
        when {
            NetworkUtils.isNetworkError(manager, error) -> showNetworkError()
            (error is ApiError && error.code == HTTP_FORBIDDEN) -> {
                showNoAccess()
            }
            else -> showLoadingError()
        }
    }

    override fun getScreenName(): String = "ApproverLeaveCalendar"


    private fun showNetworkError() {
        view?.let {
            SnackbarHelper.show(it, getString(R.string.leave_calendar_error_for_date), Snackbar.LENGTH_SHORT)
        }
    }

    private fun showNoAccess() {
        hideMonthSelector(true)
        binding?.calendarGroup?.isGone = true
        binding?.errorView?.let {
            it.root.isVisible = true
            it.titleTextView.text = getString(R.string.no_access_title)
            // The calendar title is inserted into the no-access subtitle.
            it.subtitleTextView.text = getString(R.string.no_access_subtitle, getString(R.string.leave_calendar_title))
        }
    }

    private fun showLoadingError() {
        view?.let {
            SnackbarHelper.show(it, getString(R.string.leave_calendar_error_for_date), Snackbar.LENGTH_SHORT)
        }
    }

    private fun showMonthHeader(header: String) {
        binding?.monthTextView?.text = header
    }

    private inner class DayViewPagerAdapter(
        fm: FragmentManager,
        var data: List<ApproverCalendarDay> = emptyList()
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            val dayData = data[position]
            // Each page gets its day as a LocalDate along with that day's leave requests.
            return LaCalenderDayFragment.newInstance(CalendarUtils.toLocalDate(dayData.date), dayData.leaveRequests)
        }

        // Forces all pages to be recreated whenever the data changes
        override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE

        override fun getCount() = data.size

    }

    /**
     * One pager page, holding a day and the leave requests keyed to it in the presenter's map.
     */
    data class ApproverCalendarDay(
        val date: Date,
        val leaveRequests: List<ApproverLeaveRequestItem>
    )
}
