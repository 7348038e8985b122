/*
 * Shows a pay period's timelogs as a horizontal pager with one TimelogsListFragment page per day,
 * plus a date strip and draft and pay-cycle summaries, acting as the view for an injected
 * TimelogEntryView presenter. The presenter is attached in onCreateView and detached in
 * onDestroyView, and in between it pushes data in through the TimelogView setters, while buttons,
 * swipe-to-refresh, page swipes and the submit menu call back into it. timelogsData is shared
 * state: displayTimelogs replaces it, and the pager adapter and page callback index into it. Row
 * taps in child pages arrive through TimelogListContainer and navigate away.
 */
package nz.co.evvano.kiosk.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TimelogsFragmentBinding
import app.di.ScreenNameProvider
import errors.ErrorHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import app.leave.TimelogDay
import app.leave.TimelogEntryView
import app.leave.TimelogView
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.epoxy.EpoxyControllerAdapter
import app.network.ApiError
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Timelog
import app.payroll.NavigationActions
import app.payroll.SnackbarHelper

class TimelogsFragment :
  Fragment(),
  ScreenNameProvider,
  ErrorHandler,
  TimelogsListFragment.TimelogListContainer,
  TimelogView {

  /**
   * Must be injected before onCreateView, which calls attachView on it.
   */
  @Inject
  lateinit var presenter: TimelogEntryView

  private lateinit var pagerAdapter: TimelogsListPagerAdapter
  /**
   * Null outside the span from onCreateView to onDestroyView, so setters called then change
   * nothing on screen.
   */
  private var binding: TimelogsFragmentBinding? = null
  /**
   * Last value from setDraftCount; it decides the dialog text and whether Send is offered.
   */
  private var draftCount = 0
  /**
   * Days currently paged; pager position n shows timelogsData[n].
   */
  private var timelogsData: List<TimelogDay> = emptyList()
  /**
   * Null until onCreateOptionsMenu runs, and calls made through it are skipped until then.
   */
  private var menu: Menu? = null

  override fun getScreenName(): String = "Timelogs"

  override fun displayTimelogs(timelogs: List<TimelogDay>) {
    // Keep the outgoing list for the diff, then install the new one before dispatching, because
    // getItemCount, getItemId and createFragment read timelogsData while updates are applied.
    // Example: old [Mon, Tue], new [Mon, Tue'] with one Tue entry edited: both days match by day,
    // but the Tue hashes differ, so only position 1 is reported changed.
    val shown = this.timelogsData
    this.timelogsData = timelogs
    // Item ids are content hash codes, so a day whose entries changed gets a new id and its page
    // fragment is recreated rather than reused. Only the changed days are notified: a page on
    // screen can't be rebound in place (FragmentStateAdapter forbids it), which
    // notifyDataSetChanged would ask.
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
      override fun getOldListSize() = shown.size
      override fun getNewListSize() = timelogs.size
      override fun areItemsTheSame(old: Int, new: Int) = shown[old].day == timelogs[new].day
      override fun areContentsTheSame(old: Int, new: Int) = shown[old].hashCode() == timelogs[new].hashCode()
    }).dispatchUpdatesTo(pagerAdapter)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_timelogs, menu)
    this.menu = menu
    // With draftCount 0 the dialog only says nothing is to be sent and offers Cancel alone.
    menu.findItem(R.id.action_submit).setOnMenuItemClickListener {
      val dialogBuilder = AlertDialog.Builder(requireContext())
      dialogBuilder.setTitle("Confirm")
      dialogBuilder.setMessage(
        if (draftCount > 0) {
          "Would you like to send $draftCount timelogs for approval?"
        } else {
          "Nothing to send for approval"
        }
      )
      if (draftCount > 0) {
        dialogBuilder.setPositiveButton("Send") { dialog, _ ->
          presenter.submitTimelogs()
          // The group stays disabled until setDraftCount or showError enables it again.
          menu.setGroupEnabled(R.id.timelogs_menu_group, false)
          dialog.dismiss()
        }
      }
      dialogBuilder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
      dialogBuilder.show()
      true
    }
    // Hidden until setDraftCount reports at least one draft.
    menu.setGroupVisible(R.id.timelogs_menu_group, false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding = TimelogsFragmentBinding.inflate(layoutInflater, container, false)
    this.binding = binding

    binding.swipeRefresh.setOnRefreshListener {
      presenter.reload()
    }
    binding.previousMonthButton.setOnClickListener {
      presenter.reloadTimelogs()
    }
    binding.nextMonthButton.setOnClickListener {
      presenter.reloadDrafts()
    }
    binding.floatingActionButton.setOnClickListener {
      presenter.openCreateTimelog()
    }

    // The date strip scrolls horizontally, and its adapter arrives later through setDateAdapter.
    val layoutManager = LinearLayoutManager(context)
    layoutManager.orientation = RecyclerView.HORIZONTAL
    binding.recyclerView.layoutManager = layoutManager

    binding.todayTextView.text = getString(R.string.draft_timelogs)
    // A new adapter is made for each view, bound to childFragmentManager and this fragment's
    // lifecycle, because the pages are child fragments.
    pagerAdapter = TimelogsListPagerAdapter()
    binding.viewPager.adapter = pagerAdapter
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // Tells the presenter the day and index of the page now shown.
        val timelogDay = timelogsData[position]
        presenter.setSelectedDate2(timelogDay.day, position)
      }
    })
    // Attached only after the adapter and listeners exist, so setters the presenter calls find
    // them in place.
    presenter.attachView(this)
    setHasOptionsMenu(true)
    return this.binding?.rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detach comes before binding is cleared, and any later setter sees null.
    presenter.detachView(this)
    binding = null
  }

  /** Navigates to the leave requests */
  override fun onLeaveSelected(leaveId: Int) {
    // Each navigation sets busy first, and onResume clears it when this screen returns.
    presenter.setBusy(true)
    NavigationActions.navigate(
      NavHostFragment.findNavController(this),
      R.id.action_timelogsFragment_to_leaveFragment
    )
  }

  override fun onResume() {
    super.onResume()
    presenter.setBusy(false)
  }

  /** Navigates to the timelog editor for drafts, otherwise to the timelog details */
  override fun onTimelogSelected(timelog: Timelog) {
    val args = Bundle()
    args.putParcelable("timelog", timelog)
    presenter.setBusy(true)
    when (timelog.status == "Draft") {
      true -> NavigationActions.navigate(
        NavHostFragment.findNavController(this),
        R.id.action_timelogsFragment_to_timelogsCreateFragment,
        args
      )
      else -> NavigationActions.navigate(
        NavHostFragment.findNavController(this),
        R.id.action_timelogsFragment_to_timelogsDetailFragment,
        args
      )
    }
  }

  override fun setDateAdapter(adapter: EpoxyControllerAdapter) {
    binding?.recyclerView?.adapter = adapter
  }

  @SuppressLint("SetTextI18n")
  override fun setDateRange(start: Date, end: Date) {
    // Each side prints as two-digit day, short month name in the default locale and four-digit
    // year, joined by " to ".
    val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
    binding?.monthTextView?.text = dateFormat.format(start) + " to " + dateFormat.format(end)
  }

  override fun setDateViewScrollPosition(position: Int) {
    binding?.recyclerView?.scrollToPosition(position)
  }

  override fun setDraftCount(draftCount: Int) {
    binding?.todayHoursTextView?.text = draftCount.toString()
    this.draftCount = draftCount
    // Visible only when drafts exist, and re-enabled on every count, which lifts the disabling
    // done after Send.
    menu?.setGroupVisible(R.id.timelogs_menu_group, draftCount > 0)
    menu?.setGroupEnabled(R.id.timelogs_menu_group, true)
  }

  override fun setLoadingIndicator(isLoading: Boolean) {
    binding?.swipeRefresh?.isRefreshing = isLoading
  }

  override fun setPayCycle(days: Long) {
    // More than 7 days reads as a cycle: 7 gives this week, 14 gives this cycle.
    val payCycle =
      getString(if (days > 7) R.string.this_cycle else R.string.this_week)
    binding?.payCycleTextView?.text = payCycle
  }

  @SuppressLint("SetTextI18n")
  override fun setPayCycleHours(hours: String) {
    binding?.payCycleHoursTextView?.text = "$hours " + getString(R.string.hours_suffix)
  }

  override fun setViewPagerPosition(position: Int, smoothScroll: Boolean) {
    binding?.viewPager?.setCurrentItem(position, smoothScroll)
  }

  override fun showCreateTimelog(
    canEdit: Boolean,
    timelogActivities: List<Pair<Int, String>>,
    date: Date
  ) {
    val args = Bundle()
    // Opens the editor in create mode with the day passed as epoch millis.
    args.putString("mode", "Create")
    args.putLong("date", date.time)
    presenter.setBusy(true)
    NavigationActions.navigate(
      NavHostFragment.findNavController(this),
      R.id.action_timelogsFragment_to_timelogsCreateFragment,
      args
    )
  }

  override fun showError(error: Error) {
    val con =
      activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Re-enabling here lets a failed submit be tried again.
    menu?.setGroupEnabled(R.id.timelogs_menu_group, true)
    // A network failure shows a connectivity snackbar, and an ApiError with code 403 replaces the
    // screen with a no-access page. Other ApiErrors show their messages, and any other error shows
    // nothing.
    when {
      NetworkUtils.isNetworkError(con, error) -> SnackbarHelper.show(
        view,
        listOf(getString(R.string.slow_or_no).plus(" ").plus(getString(R.string.connection)))
      )
      error is ApiError -> {
        if (error.code == 403) {
          val title = getString(R.string.no_access_title)
          val message = getString(R.string.no_access_subtitle, getString(R.string.timelogs))
          showErrorPage(title, message)
        } else {
          SnackbarHelper.show(view, error.messages)
        }
      }
    }
  }

  override fun showTextError(error: String) {
    SnackbarHelper.show(view, error)
  }

  /**
   * Hides the list and menu group and fills the error view with the given texts.
   */
  private fun showErrorPage(title: String, message: String) {
    menu?.setGroupVisible(R.id.timelogs_menu_group, false)
    binding?.let {
      it.timelogsLayout.visibility = View.GONE
      it.errorView.root.visibility = View.VISIBLE
      it.errorView.titleTextView.text = title
      it.errorView.subtitleTextView.text = message
      it.errorView.emptyStateImage.setImageResource(R.drawable.timelogs_empty)
    }
  }

  /**
   * Keyed by content hash: containsItem tells the base class which saved page states still match
   * current data, so states for changed or removed days are dropped.
   */
  inner class TimelogsListPagerAdapter :
    FragmentStateAdapter(childFragmentManager, lifecycle) {
    override fun containsItem(itemId: Long): Boolean {
      return timelogsData.any { it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
      val timelogDay = timelogsData[position]
      // The day goes as epoch millis so an empty page can still show its date.
      return TimelogsListFragment.newInstance(timelogDay.entries, timelogDay.day.time)
    }

    override fun getItemCount(): Int {
      return timelogsData.size
    }

    override fun getItemId(position: Int): Long {
      return timelogsData[position].hashCode().toLong()
    }
  }
}
