/*
 * Hosts a 36-page month pager in which the month of the fixed `now` sits at index 12, with
 * previous/next buttons and an uppercase month header above it. Pager positions and dates are
 * converted both ways relative to `now`, and each page selection updates `currentDate`, the header
 * and which arrows are visible. The presenter is attached once the view is built and detached
 * before the binding is cleared, and `onResume` asks it to load the year and month of
 * `currentDate`. `loadDataForDate` hands month requests on to the presenter's async load. Errors
 * become a snackbar, or for an API 403 a no-access panel that hides the calendar and the month
 * selector.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.ApproverLeaveCalendarBinding
import errors.ErrorHandler
import javax.inject.Inject
import app.network.ApiError
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem
import nz.co.evvano.kiosk.models.event.ManagerLeaveCalendarGoToNextMonth
import nz.co.evvano.kiosk.models.event.ManagerLeaveCalendarGoToPreviousMonth
import androidx.navigation.fragment.NavHostFragment
import app.approver.MonthViewDay
import app.approver.CalendarView
import app.approver.DailyLeaveView
import app.approver.LeaveApproverTab
import app.di.ScreenNameProvider
import app.payroll.CalendarUtils
import app.payroll.EventBus
import app.payroll.SnackbarHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LaCalendarMonthViewFragment : LaSubmenuFragment(), CalendarView,
    ScreenNameProvider, ErrorHandler, LaCalenderMonthFragment.CalendarMonthContainer {

    @Inject
    lateinit var presenter: DailyLeaveView

    private var binding: ApproverLeaveCalendarBinding? = null

    /**
     * Captured once when the fragment is created; every position/date conversion is relative to
     * it, so the pager's 36-month window stays fixed while this instance lives.
     */
    private val now = Date()

    private val titleFormatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    private lateinit var pagerAdapter: MonthViewPagerAdapter

    /**
     * Starts at `now` and changes only when a page is selected; `onResume` reloads data for the
     * month it holds.
     */
    private var currentDate: Date = now

    override fun getScreenName(): String {
        return "ApproverLeaveCalendar"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The adapter is built in `onCreate` on `childFragmentManager`, so the month pages belong
        // to this fragment and the adapter outlives view recreation.
        pagerAdapter = MonthViewPagerAdapter(childFragmentManager)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ApproverLeaveCalendarBinding.inflate(layoutInflater, container, false)
        binding?.errorView?.root?.visibility = View.GONE

        binding?.previousMonthButton?.setOnClickListener {
            previousPage()
        }
        binding?.nextMonthButton?.setOnClickListener {
            nextPage()
        }

        // Copied to a local val so the page listener can use a non-null binding for this view
        // instance.
        val localBinding = binding
        if (localBinding != null) {
            localBinding.viewPager.adapter = pagerAdapter
            localBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // At position 0 the previous arrow is hidden, and at position 35 (count 36
                    // minus 1) the next arrow is hidden; INVISIBLE keeps the header layout from
                    // shifting.
                    localBinding.previousMonthButton.visibility =
                        if (position > 0) View.VISIBLE else View.INVISIBLE

                    localBinding.nextMonthButton.visibility =
                        if (position < pagerAdapter.count - 1) View.VISIBLE else View.INVISIBLE

                    currentDate = getDateForPosition(position)
                    showMonthHeader(currentDate)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Jumps without animation to the page for `now`, which is index 12; the header is then
            // set directly for `currentDate`.
            localBinding.viewPager.setCurrentItem(getPositionForDate(now), false)
            showMonthHeader(currentDate)
        }
        binding?.root?.let { subMenuButtons(it, false) }
        // Attached only after the binding exists, so presenter callbacks that touch views find
        // them inflated.
        presenter.attachView(this)
        return binding?.root

    }

    override fun onResume() {
        super.onResume()
        view?.let {
            resetSubmenuHighLighting(it, LeaveApproverTab.CALENDAR)
        }
        // `monthValue` is 1–12, so the presenter receives a calendar year and a one-based month.
        val date = CalendarUtils.toLocalDate(currentDate)
        presenter.loadDataForDate(date.year, date.monthValue)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before the binding is nulled means no later callback runs against a cleared
        // view.
        presenter.detachView(this)
        binding = null
    }

    override fun openDayView(date: Date) {
        val bundle = Bundle()
        // The day view receives the chosen day as epoch milliseconds under `START_DATE_ARG`.
        bundle.putLong("START_DATE_ARG", date.time)
        NavHostFragment.findNavController(this).navigate(
            R.id.action_laCalendarMonthViewFragment_to_laCalendarDayViewFragment,
            bundle
        )
    }

    /**
     * Converts the page's date to year and one-based month; `refreshing` becomes `forceUpdate`,
     * and the result list goes straight to the caller's callback.
     */
    override fun loadDataForDate(date: Date, refreshing: Boolean, callback: (List<MonthViewDay>) -> Unit) {
            val localDate = CalendarUtils.toLocalDate(date)
            presenter.loadDataForDateAsync(
                year = localDate.year,
                monthOfYear = localDate.monthValue,
                forceUpdate = refreshing,
            ) { data: List<MonthViewDay> ->
                callback(data)
            }
    }

    /**
     * Undoes `showNoAccess`: it brings back the month selector and calendar group and hides the
     * error panel.
     */
    override fun showDayViewWithData(data: Map<String, List<ApproverLeaveRequestItem>>) {
        hideMonthSelector(false)
        binding?.let {
            it.calendarGroup.visibility = View.VISIBLE
            it.errorView.root.visibility = View.GONE
        }
    }

    private fun previousPage() {
        binding?.let {
            EventBus.post(ManagerLeaveCalendarGoToPreviousMonth())
            // The previous-month event is posted even when already on page 0; the index is clamped
            // so it never goes below 0.
            it.viewPager.setCurrentItem(Math.max(it.viewPager.currentItem - 1, 0))
        }
    }

    private fun nextPage() {
        binding?.let {
            EventBus.post(ManagerLeaveCalendarGoToNextMonth())
            val position = it.viewPager.currentItem + 1
            // Clamped to `count - 1`, which is 35, so the last page stays in range.
            it.viewPager.setCurrentItem(Math.min(position, pagerAdapter.count - 1))
        }
    }

    private fun getPositionForDate(date: Date): Int {
        // `MONTH_START` shifts the month offset from `now` so that a zero offset lands on index
        // 12.
        return CalendarUtils.monthsBetween(now, date) + MONTH_START
    }

    private fun getDateForPosition(position: Int): Date {
        // Position minus 12 gives the month offset from `now`: position 15 is three months ahead,
        // position 0 is twelve months back and position 35 is 23 months ahead.
        return CalendarUtils.toDate(
            CalendarUtils.toLocalDate(now).plusMonths((position - MONTH_START).toLong())
        )
    }

    private fun showMonthHeader(date: Date) {
        binding?.monthTextView?.let {
            // Shows the full month name and a four-digit year, uppercased in the default locale.
            it.text = titleFormatter.format(date).uppercase(Locale.getDefault())
        }
    }

    override fun setLoadingIndicator(active: Boolean) {
    }

    companion object {
        /**
         * Number of pages before the current month, which is also the index of the current month.
         */
        const val MONTH_START = 12
        /**
         * Pages from the current month onward; together with `MONTH_START` this gives 36 pages.
         */
        const val MONTH_MAX = 24

    }

    override fun goToDate(date: Date) = TODO()

    /**
     * Looks views up by id on the fragment's view; hiding uses GONE, so the selector takes no
     * space while the no-access panel is shown.
     */
    private fun hideMonthSelector(hide: Boolean) {
        val monthSelectionLayout =
            view?.findViewById<ConstraintLayout>(R.id.monthSelectionLayout)
        val monthTextView = view?.findViewById<TextView>(R.id.monthTextView)
        val previousMonthButton = view?.findViewById<AppCompatImageButton>(R.id.previousMonthButton)
        val nextMonthButton = view?.findViewById<AppCompatImageButton>(R.id.nextMonthButton)

        monthSelectionLayout?.visibility = if (hide) View.GONE else View.VISIBLE
        monthTextView?.visibility = if (hide) View.GONE else View.VISIBLE
        previousMonthButton?.visibility = if (hide) View.GONE else View.VISIBLE
        nextMonthButton?.visibility = if (hide) View.GONE else View.VISIBLE

    }

    private fun showLoadingError() {
        view?.let {
            SnackbarHelper.show(
                it,
                getString(R.string.leave_calendar_error_for_date),
                Snackbar.LENGTH_SHORT
            )
        }
    }

    private fun showNetworkError() {
        view?.let {
            SnackbarHelper.show(
                it,
                getString(R.string.leave_calendar_error_for_date),
                Snackbar.LENGTH_SHORT
            )
        }
    }

    override fun showError(error: Error) {
        // Connectivity is checked first, so a network failure shows the snackbar even when the
        // error is also an API error.
        val connectivityManager =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        when {
            NetworkUtils.isNetworkError(connectivityManager, error) -> {
                showNetworkError()
            }

            // A 403 swaps the whole calendar for the no-access panel instead of showing a
            // transient snackbar.
            error is ApiError && error.code == 403 -> {
                showNoAccess()
            }

            else -> {
                showLoadingError()
            }
        }
    }

    private fun showNoAccess() {
        binding?.let {
            hideMonthSelector(true)
            with(it) {
                calendarGroup.visibility = View.GONE
                errorView.root.visibility = View.VISIBLE
                errorView.titleTextView.text = getString(R.string.no_access_title)
                // The subtitle is formatted with the leave calendar title as its argument.
                errorView.subtitleTextView.text = getString(
                    R.string.no_access_subtitle,
                    getString(R.string.leave_calendar_title)
                )
            }
        }
    }
    /**
     * Being an inner class lets it use the fragment's `getDateForPosition`; with this behaviour
     * only the visible page reaches the resumed state.
     */
    inner class MonthViewPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Each page is created on demand for the month at its position.
            return LaCalenderMonthFragment
                .newInstance(getDateForPosition(position))
        }

        override fun getCount(): Int {
            return MONTH_MAX + MONTH_START
        }
    }

}
