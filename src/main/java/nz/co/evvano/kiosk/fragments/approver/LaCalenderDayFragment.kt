/*
 * Shows the leave requests for one day as an Epoxy list, built from a date and an item list that
 * `newInstance` stores in the fragment arguments. `onCreate` reads those arguments, then
 * `onCreateView` inflates the list and builds its models once from them. With no items, a single
 * message row names the weekday, ordinal day and month. Otherwise each request becomes a row, and
 * a tap posts a `ManagerLeaveDayGoToDetailedView` event and then passes the item to the parent
 * fragment if it implements `ApproverCalenderDayListener`.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import app.epoxy.ApproverLeaveRequestModel
import app.epoxy.ListEmptyMessageModel
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem
import nz.co.evvano.kiosk.models.data.LeaveBalanceType
import nz.co.evvano.kiosk.models.event.ManagerLeaveDayGoToDetailedView
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import app.payroll.DateFormatter
import app.payroll.EventBus
import app.payroll.CollectionHelper
import java.util.Locale
import kotlin.math.ceil

class LaCalenderDayFragment : Fragment() {

    private var localDate: LocalDate = LocalDate.now()
    lateinit var list: EpoxyRecyclerView
    private var data = emptyList<ApproverLeaveRequestItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the defaults of today and an empty list stay in place.
        arguments?.let { args ->
            args.getParcelableArrayList<ApproverLeaveRequestItem>(
                "${Companion.ARG_LEAVE_ITEMS}"
            )?.toList()?.let {
                data = it
            }
            localDate = args.getSerializable(ARG_DATE) as LocalDate
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_epoxy_list, container, false)
        // The inflated layout must contain an EpoxyRecyclerView with the id `android.R.id.list`.
        list = rootView.findViewById<EpoxyRecyclerView>(android.R.id.list)
        // `data` was already filled in `onCreate`, so the models are built from the arguments.
        buildModels(data)
        return rootView
    }

    /**
     * `as?` gives null when the parent lacks the listener, so the tap then does nothing beyond the
     * posted event.
     */
    private fun openLeave(item: ApproverLeaveRequestItem) {
        (parentFragment as? ApproverCalenderDayListener)?.openLeave(item)
    }

    private fun buildModels(leaveData: List<ApproverLeaveRequestItem>) {
        list.withModels {
            if (leaveData.isEmpty()) {
                val date = DateFormatter.ordinalSuffix(localDate)
                // Header format: full weekday name, day number with the suffix from
                // `DateFormatter.ordinalSuffix`, then the full month name, all in the default
                // locale.
                ListEmptyMessageModel()
                    .id(-1L)
                    .header("${localDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${localDate.dayOfMonth}$date ${localDate.month.getDisplayName(TextStyle.FULL, Locale.getDefault())}")
                    .message("There are no leave requests on this day.")
                    .addTo(this)
            }
            // The row's `leaveType` slot holds the person's name and `reason` holds the status;
            // the amount is days when `leaveInDays` is set, otherwise hours, and null becomes 0.0.
            leaveData.forEach { item ->
                ApproverLeaveRequestModel()
                    .itemId(item.requestId)
                    .leaveType(
                        getDisplayNameString(item.firstNames, item.surname, item.preferredName)
                    )
                    .title(
                        getTitleString(item.leaveBalanceType, item.payElement, (if (item.leaveInDays) item.days else item.hours) ?: 0.0)
                    )
                    .startDate(item.leaveFromDate)
                    .endDate(item.leaveToDate)
                    .reason(item.status)
                    .clickHandler {
                        // The event is posted before the parent is asked to open the item.
                        EventBus.post(
                            ManagerLeaveDayGoToDetailedView()
                        )
                        openLeave(item)
                    }.addTo(this)
            }
        }
    }

    /**
     * If the preferred name is blank, only the first word of `firstNames` is used, so "Jo Ann"
     * with surname "Lee" becomes "Jo Lee"; otherwise the preferred name is joined to the surname.
     */
    private fun getDisplayNameString(firstNames: String?, surname: String?, preferredName: String?) : String {
        return if(preferredName.isNullOrBlank()){

            val firstNamesCleaned = firstNames?.split(" ")?.first()

            CollectionHelper.listOf(firstNamesCleaned, surname).joinToString(" ")
        } else {
            CollectionHelper.listOf(preferredName, surname).joinToString(" ")
        }
    }

    /**
     * The unit string picks the plural resource, and the quantity is the amount rounded up: 1.5
     * hours selects quantity 2 while 1.5 is still formatted into the text. Any unit other than
     * "hours" or "days" shows only the pay element.
     */
    private fun getTitleString(type: LeaveBalanceType, payElement: String, amount: Double) : String {

        val resources = requireContext().resources

        return when (type.unit) {
            "hours" -> {
                resources.getQuantityString(
                    R.plurals.leave_item_title_hours,
                    ceil(amount).toInt(),
                    amount,
                    payElement
                )
            }
            "days" -> {
                resources.getQuantityString(
                    R.plurals.leave_item_title_days,
                    ceil(amount).toInt(),
                    amount,
                    payElement
                )
            }
            else -> {
                payElement
            }
        }

    }

    /**
     * Implemented by the parent fragment to receive the tapped leave request.
     */
    interface ApproverCalenderDayListener {
        fun openLeave(item: ApproverLeaveRequestItem)
    }

    companion object {
        private const val ARG_DATE = "arg_date"
        private const val ARG_LEAVE_ITEMS = "arg_leave_items"

        /**
         * The items are copied into an ArrayList because the Bundle stores a Parcelable array
         * list; the date is stored as Serializable.
         */
        fun newInstance(date: LocalDate, leaveItems: List<ApproverLeaveRequestItem>) =
            LaCalenderDayFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DATE, date)
                    putParcelableArrayList("$ARG_LEAVE_ITEMS", ArrayList(leaveItems))
                }
            }
    }
}
