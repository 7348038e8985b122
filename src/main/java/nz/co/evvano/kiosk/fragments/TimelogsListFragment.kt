/*
 * Renders one day's timelogs and leave as an Epoxy list inside a TimelogsFragment pager page.
 * newInstance packs the entries and the day's epoch millis into arguments, and onCreate reads them
 * back. onCreateView sorts the entries, maps each one to a row model or shows a dated empty
 * message, then appends a spacer. Row taps are forwarded to the parent fragment through
 * TimelogListContainer.
 */
package nz.co.evvano.kiosk.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import app.epoxy.ListEmptyMessageModel
import app.epoxy.SpacerModel
import app.epoxy.TimelogsActivityModel
import java.util.Date
import java.util.Locale
import org.threeten.bp.format.TextStyle
import app.leave.LeaveListItem
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Timelog
import app.payroll.CalendarUtils
import app.payroll.DateFormatter

class TimelogsListFragment : Fragment() {

  private var selectedDate: Long = 0L
  private var timelogs = emptyList<LeaveListItem>()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Missing arguments or a missing list give an empty list. selectedDate falls back to now only
    // when arguments is null, while a Bundle without the key yields 0.
    this.timelogs = (
      arguments?.getParcelableArrayList<LeaveListItem>(TIMELOGS) ?: listOf<LeaveListItem>()
    ).toList()
    this.selectedDate = arguments?.getLong("selectedDate") ?: Date().time
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view =
      inflater.inflate(R.layout.fragment_transparent_bg_epoxy_list, container, false)
        as EpoxyRecyclerView
    // The parent fragment must implement TimelogListContainer, or this cast throws.
    val listener = parentFragment as TimelogListContainer
    // The order comes from LeaveListItem's own comparison.
    timelogs = timelogs.sorted()
    val models = timelogs.map {
      when (it) {
        is LeaveListItem.TimelogEntry -> {
          // Timelog rows use the timelog id as model id and show the mapped status, and a null
          // note becomes an empty string.
          TimelogsActivityModel()
            .id(
              it.timelog.id.toLong()
            )
            .setActivityTitle2(it.timelog.activityCode)
            .setNote2(it.timelog.kioskNote ?: "")
            .setApproverNote2(it.timelog.approverNote ?: "")
            .setHours2("${it.timelog.netTotal} hrs")
            .setStatus2(mapStatusToDisplayName(it.timelog.status))
            .setClickListener { _, _, _, _ -> listener.onTimelogSelected(it.timelog) }
        }
        is LeaveListItem.LeaveEntry -> {
          // Leave rows show only the leave type and leave every other field blank.
          TimelogsActivityModel()
            .id(
              it.id.toLong()
            )
            .setActivityTitle2(it.leaveType)
            .setNote2("")
            .setApproverNote2("")
            .setHours2("")
            .setStatus2("")
            .setClickListener { _, _, _, _ -> listener.onLeaveSelected(it.id) }
        }
        else -> throw IllegalStateException("No row for $it")
      }
    }.ifEmpty {
      // Nothing logged for the selected day: show an empty message headed by that date
      val message = ListEmptyMessageModel()
      // The header is the full day name, then the day of month with DateFormatter.ordinalSuffix
      // appended, then the full month name, all in the default locale.
      val localDate = CalendarUtils.toLocalDate(Date(selectedDate))
      val formattedDate = DateFormatter.ordinalSuffix(localDate)
      message.header(
        "${localDate.dayOfWeek.getDisplayName(
          TextStyle.FULL,
          Locale.getDefault()
        )}" + " " + "${localDate.dayOfMonth}" +
          formattedDate + " " + "${
          localDate.month.getDisplayName(
            TextStyle.FULL,
            Locale.getDefault()
          )
          }"
      )
      message.message(getString(R.string.timelogs_empty_message))
      // The message uses id -1 and the spacer -2, and the spacer is appended in both branches:
      // 70dp, for example 140 px at density 2.0.
      listOf(
        message.id(
          -1L
        )
      )
    } + SpacerModel().id(
      -2L
    ).setMinHeight2(
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 70f, resources.displayMetrics
      ).toInt()
    )
    view.setModels(models)
    return view
  }

  /**
   * Accepted and Approved share one label, and Suspended and Submitted share another. Draft and
   * any unlisted status show blank.
   */
  private fun mapStatusToDisplayName(status: String) =
    when (status) {
      "Accepted" -> getString(R.string.timelog_approved)
      "Approved" -> getString(R.string.timelog_approved)
      "Closed" -> getString(R.string.timelog_paid)
      "Suspended" -> getString(R.string.timelog_sent)
      "Submitted" -> getString(R.string.timelog_sent)
      "Draft" -> ""
      "Void" -> getString(R.string.timelog_cancelled)
      else -> ""
    }

  companion object {
    fun newInstance(timelogs: List<LeaveListItem>, selectedDate: Long): TimelogsListFragment {
      val fragment = TimelogsListFragment()
      val args = Bundle()
      // putParcelableArrayList takes an ArrayList, hence the copy.
      args.putParcelableArrayList(TIMELOGS, ArrayList(timelogs))
      args.putLong("selectedDate", selectedDate)
      fragment.arguments = args
      return fragment
    }

    private const val TIMELOGS = "Timelogs"
  }

  /**
   * Implemented by the hosting fragment, and TimelogsFragment is one such host.
   */
  interface TimelogListContainer {
    fun onTimelogSelected(timelog: Timelog)
    fun onLeaveSelected(leaveId: Int)
  }
}
