/*
 * Shows a month-by-month leave calendar in a ViewPager2 of 25 AgendaMonthFragment pages, where
 * page MONTH_START is the month of the date captured when the fragment was constructed. The
 * presenter must be set before onCreateView, which attaches it; onDestroyView detaches it and
 * drops the binding. Month pages call back through loadDataForDate, getEmptyStateForDate and
 * getEmployeeId, all forwarded to the presenter. The presenter moves the pager through goToDate
 * and goToToday. Load failures are sorted by showError into a network row, a no-access screen or a
 * snackbar.
 */
package nz.co.evvano.kiosk.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import app.di.ScreenNameProvider
import errors.ErrorHandler
import app.leave.DateNavigationView
import app.leave.LeaveTab
import app.leave.MonthYearPicker
import app.leave.RowDescriptor
import app.leave.TimelogsDayView
import app.network.ApiError
import app.network.NetworkUtils
import app.payroll.CalendarUtils
import app.payroll.TodayIconDrawable
import app.ui.binding.LeaveCalendarAgendaBinding
import nz.co.evvano.kiosk.R

/**
 * Fragment to list calendar data using a ViewPager
 */
class LeaveAgendaFragment :
    LeaveSubmenuFragment(),
    DateNavigationView,
    ScreenNameProvider,
    AgendaMonthFragment.AgendaContainer,
    ErrorHandler {
    /**
     * Must be assigned before onCreateView runs, since that method calls attachView and the menu
     * listeners call into it.
     */
    lateinit var presenter: TimelogsDayView
    private lateinit var pagerAdapter: MonthViewPagerAdapter
    /**
     * Set in onCreateOptionsMenu, which must have run before showNoAccess reads it.
     */
    private lateinit var menu: Menu

    /**
     * Non-null only between onCreateView and onDestroyView, so view access goes through safe
     * calls.
     */
    private var binding: LeaveCalendarAgendaBinding? = null

    /**
     * Shared and mutated by every getDateForPosition call; each call resets it to now first, so
     * earlier calls leave no trace.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Fixed at construction, so all position arithmetic stays relative to this month even if the
     * fragment outlives it.
     */
    private val now = Date()
    /**
     * Tracks the month on screen, updated on each page selection, and seeds the month picker.
     */
    private var currentDate = now

    private val titleFormatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

    /**
     * Shifts now by the offset from the centre page: position 14 gives now plus two months,
     * position 0 gives twelve months back. The day of month comes from now, and Calendar.add
     * clamps it when the target month is shorter.
     */
    private fun getDateForPosition(position: Int): Date {
        calendar.time = now
        calendar.add(Calendar.MONTH, position - MONTH_START)

        return calendar.time
    }

    /**
     * Inverse of getDateForPosition.
     */
    private fun getPositionForDate(date: Date): Int {
        return CalendarUtils.monthsBetween(now, date) + MONTH_START
    }


    /**
     * Toggles the whole month header as one unit; the network error path hides it and
     * loadDataForDate shows it again.
     */
    private fun hideMonthSelector(hide: Boolean) {
        val monthSelectionLayout = view?.findViewById<ConstraintLayout>(R.id.monthSelectionLayout)
        val monthTextView = view?.findViewById<TextView>(R.id.monthTextView)
        val previousMonthButton = view?.findViewById<AppCompatImageButton>(R.id.previousMonthButton)
        val nextMonthButton = view?.findViewById<AppCompatImageButton>(R.id.nextMonthButton)

        if (hide) {
            monthSelectionLayout?.visibility = View.GONE
            monthTextView?.visibility = View.GONE
            previousMonthButton?.visibility = View.GONE
            nextMonthButton?.visibility = View.GONE
        } else {
            monthSelectionLayout?.visibility = View.VISIBLE
            monthTextView?.visibility = View.VISIBLE
            previousMonthButton?.visibility = View.VISIBLE
            nextMonthButton?.visibility = View.VISIBLE
        }
    }

    private fun nextMonth() {
        binding?.viewPager?.run {
            // Clamped to the last page so the button does nothing at the end; the page change then
            // updates the header through onPageSelected.
            setCurrentItem(min(currentItem + 1, MONTH_MAX))
        }
    }

    private fun previousMonth() {
        binding?.viewPager?.run {
            // Clamped at page 0 for the same reason.
            setCurrentItem(max(currentItem - 1, 0))
        }
    }

    /**
     * Reuses the layer if it already holds a TodayIconDrawable, otherwise builds one. mutate()
     * stops the change from reaching other drawables that share the menu icon's state. The day
     * number is read when this runs.
     */
    private fun setTodayIcon(drawable: LayerDrawable, context: Context) {
        val todayDay = drawable.findDrawableByLayerId(R.id.today_icon_day)
        val todayIcon = if (todayDay is TodayIconDrawable) todayDay else {
            TodayIconDrawable(context)
        }
        val today = CalendarUtils.toDateTime(Date()).dayOfMonth
        todayIcon.setDate(today)
        drawable.mutate()
        drawable.setDrawableByLayerId(R.id.today_icon_day, todayIcon)
    }

    @SuppressLint("InflateParams")
    private fun showDatePickerDialog() {
        // Opens on the month currently shown, not on today.
        val picker = MonthYearPicker(requireContext(), currentDate)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.leave_calendar_month_picker_title)
        builder.setView(picker)

        // Set up the buttons
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            presenter.setSelectedDate(getDateByYearMonth(picker.month, picker.year))
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }

        // Show the dialog
        builder.create().show()
    }

    private fun getDateByYearMonth(month: Int, year: Int): Date {
        val calendar = Calendar.getInstance()
        // Day 1 is set so the result always lands in the chosen month; keeping today's day could
        // roll past a shorter month's end.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)

        return calendar.time
    }

    private fun showLoadingError() {
        // Skipped when the view is already gone.
        view?.let {
            Snackbar.make(it, getString(R.string.leave_calendar_error_for_date), Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun showMonthHeader(title: String) {
        binding?.monthTextView?.apply {
            text = title
        }
    }

    /**
     * Replaces the page content with a single network row through the page's callback and hides
     * the month controls, so paging is blocked until a load succeeds.
     */
    private fun showNetworkError(onResult: (List<RowDescriptor>) -> Unit) {
        val data = arrayListOf<RowDescriptor>(
            RowDescriptor.NetworkRow()
        )
        onResult.invoke(data)
        hideMonthSelector(true)
    }

    /**
     * Hides the calendar and the calendar menu group and fills the error view with the no-access
     * text.
     */
    private fun showNoAccess() {
        binding?.calendarGroup?.visibility = View.GONE
        binding?.errorView?.let {
            it.root.visibility = View.VISIBLE

            it.titleTextView.text = getString(R.string.no_access_title)
            it.subtitleTextView.text = getString(R.string.no_access_subtitle, getString(R.string.leave_calendar_title))
            it.emptyStateImage.setImageResource(R.drawable.leave_request_empty)

            menu.setGroupVisible(R.id.calendar_menu_group, false)

        }
    }


    fun setLoadingIndicator(active: Boolean) {
    }

    override fun getScreenName() = "LeaveCalendar"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to run, which is where menu is set.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu

        inflater.inflate(R.menu.menu_leave_agenda, menu)
        val searchMenuItem = menu.findItem(R.id.month_search)
        val todayMenuItem = menu.findItem(R.id.action_today)

        // Show day of month on today's icon.
        val todayIcon = todayMenuItem.icon as LayerDrawable
        setTodayIcon(todayIcon, requireContext())

        // Goes through the presenter instead of moving the pager itself.
        todayMenuItem.setOnMenuItemClickListener {
            presenter.goToToday()
            true
        }

        searchMenuItem.setOnMenuItemClickListener {
            showDatePickerDialog()
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LeaveCalendarAgendaBinding.inflate(layoutInflater, container, false)
        binding?.run {
            errorView.root.visibility = View.GONE

            previousMonthButton.setOnClickListener {
                previousMonth()
            }
            nextMonthButton.setOnClickListener {
                nextMonth()
            }

            pagerAdapter = MonthViewPagerAdapter()
            viewPager.adapter = pagerAdapter
            // Fires for swipes, the buttons and programmatic moves alike, so currentDate and the
            // header stay in step with every page change.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentDate = getDateForPosition(position)
                    val title = titleFormatter.format(currentDate)

                    showMonthHeader(title)
                }
            })

            // Show the fragment centered on the current month.
            monthTextView.text = titleFormatter.format(getDateForPosition(MONTH_START))
            // Not animated, so the pager jumps without scrolling through the twelve pages before
            // the centre one.
            viewPager.setCurrentItem(MONTH_START, false)

            setViewToLoad(LeaveTab.CALENDAR)
            subMenuButtons(binding!!.root, false)
        }
        // Attached after the views exist, so presenter calls can reach the binding.
        presenter.attachView(this)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is cleared.
        presenter.detachView(this)
        this.binding = null
    }

    /**
     * Checks run in this order: a network error first, then an API 403, then the generic snackbar.
     * Only the network branch calls onResult.
     */
    override fun showError(error: Error, onResult: (List<RowDescriptor>) -> Unit) {
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        when {
            NetworkUtils.isNetworkError(connectivityManager, error) -> showNetworkError(onResult)
            error is ApiError && error.code == 403 -> {
                showNoAccess()
            }
            else -> {
                showLoadingError()
            }
        }
    }

    override fun goToDate(date: Date) {
        // Smooth-scrolls, so onPageSelected updates the header.
        binding?.viewPager?.setCurrentItem(getPositionForDate(date))
    }

    override fun goToToday() {
        // Uses a fresh date rather than now, so it differs from MONTH_START only if the month has
        // changed since construction.
        val todayPosition = getPositionForDate(Date())
        binding?.run {
            if (viewPager.currentItem != todayPosition) {
                // The target page may not exist until the scroll settles, so scrolling to today
                // waits for idle. The callback removes itself, so it runs once: after the
                // dispatch, since ViewPager2 refuses removals during one.
                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            pagerAdapter.getTodayFragment()?.scrollToToday()
                            viewPager.post { viewPager.unregisterOnPageChangeCallback(this) }
                        }
                    }
                })
                viewPager.setCurrentItem(todayPosition)
            } else {
                // Already on the right page, so no scroll wait is needed; nothing happens if the
                // page fragment is not held.
                pagerAdapter.getTodayFragment()?.scrollToToday()
            }
        }
    }

    override fun loadDataForDate(date: Date, onResult: (List<RowDescriptor>) -> Unit) {
        presenter.loadDataForDate(date, onResult)
        // Undoes the hiding done by showNetworkError.
        hideMonthSelector(false)
    }

    override fun getEmployeeId(): Int {
        return presenter.getEmployeeId()
    }

    override fun getEmptyStateForDate(date: Date): List<RowDescriptor> {
        return presenter.getEmptyStateForDate(date)
    }

    fun notifyDataSetChanged() {
        // Lets the presenter refresh the pager through this fragment.
        pagerAdapter.notifyDataSetChanged()
    }

    private inner class MonthViewPagerAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {
        /**
         * Weak, so the adapter does not keep a discarded page fragment alive; getTodayFragment
         * then returns null.
         */
        private var todayFragment: WeakReference<AgendaMonthFragment>? = null
        /**
         * Captured when the adapter is built in onCreateView.
         */
        private val today = CalendarUtils.toLocalDate(Date())

        override fun createFragment(position: Int): Fragment {
            val date = getDateForPosition(position)
            val monthFragment = AgendaMonthFragment.newInstance(date)

            // Compares the converted page date with today, so it matches the page whose shifted
            // date converts to the same value, normally MONTH_START.
            if (CalendarUtils.toLocalDate(date) == today) {
                todayFragment = WeakReference(monthFragment)
            }

            return monthFragment
        }

        fun getTodayFragment() = todayFragment?.get()

        // Twelve months either side of the current month, positions 0 to MONTH_MAX
        override fun getItemCount(): Int = MONTH_MAX + 1
    }

    companion object {
        /**
         * Index of the centre page, the month of now.
         */
        const val MONTH_START = 12
        /**
         * Index of the last page; with MONTH_START this gives twelve months on each side.
         */
        const val MONTH_MAX = 24
    }
}
