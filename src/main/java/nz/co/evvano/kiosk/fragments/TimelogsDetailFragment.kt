/*
 * Shows one timelog as a read-only list of a header and label/value rows built with Epoxy. The
 * timelog arrives as a parcelable argument and is read in onCreate. The model-building block in
 * onCreateView then turns its fields into rows: date and time code always, then either total hours
 * or start, end, break and net hours, then any notes. The presenter is attached only while the
 * view exists, and failures come back through showError as snackbars.
 */
package nz.co.evvano.kiosk.fragments

import app.di.ScreenNameProvider
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import app.epoxy.StandardHeaderModel
import app.epoxy.StandardRowModel
import errors.ErrorHandler
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiError
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Timelog
import app.leave.LeaveContainerView
import app.leave.TimelogsDetailView
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import app.payroll.SnackbarHelper

class TimelogsDetailFragment : Fragment(), ScreenNameProvider, ErrorHandler, TimelogsDetailView {

    /**
     * Must be set before onCreateView, which attaches this view to it.
     */
    lateinit var presenter: LeaveContainerView

    private var timelog: Timelog? = null
    /**
     * "h:mm a" gives an unpadded 12-hour clock with minutes and a day-period marker, so 13:05
     * becomes "1:05 PM", with the marker text following the default locale.
     */
    private val time12Formatter = DateTimeFormatter.ofPattern("h:mm a")

    /**
     * Pops this screen off the navigation back stack.
     */
    fun navigateUp() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment has no argument bundle; newInstance always
        // supplies one. A missing "timelog" entry leaves timelog null and the list empty.
        timelog = requireArguments().getParcelable("timelog")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val epoxyRecyclerView = inflater.inflate(R.layout.fragment_epoxy_list, container, false) as EpoxyRecyclerView
        // Ids follow the order rows are added: header 0, date 1, time code 2, then the next free
        // numbers. The counter is created once per view and is never reset inside the build block,
        // so a later rebuild would continue from where the last one stopped.
        val counter = AtomicInteger(0)
        // Full weekday name, two-digit day, short month name and four-digit year, in the device's
        // default locale.
        val dateFormatter = SimpleDateFormat("EEEE, dd-MMM-yyyy", Locale.getDefault())
        epoxyRecyclerView.withModels {
            // With no timelog, no models are added and the list stays empty.
            timelog?.let { timelog ->
                //Header
                StandardHeaderModel().apply {
                    id(counter.getAndIncrement())
                        .title("Timelog Details")
                    addTo(this@withModels)
                }

                //Date
                StandardRowModel().apply {
                    id(counter.getAndIncrement())
                        .subtitle("Date")
                        .title(dateFormatter.format(timelog.date))
                    addTo(this@withModels)
                }

                //ActivityCode
                StandardRowModel().apply {
                    id(counter.getAndIncrement())
                        .subtitle("Time Code")
                        .title(timelog.activityCode)
                    addTo(this@withModels)
                }

                // Start, end, break and net hours when both times are set, otherwise only the hours
                val startTime = timelog.startTime
                val endTime = timelog.endTime
                // LocalTime.parse is only reached when both times are non-blank. If either is missing
                // or blank, only total hours are shown.
                if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) {
                    //Hours
                    StandardRowModel().apply {
                        id(counter.getAndIncrement())
                            .subtitle("Hours")
                            .title(timelog.hours.toString())
                        addTo(this@withModels)
                    }
                } else {
                    //start time
                    StandardRowModel().apply {
                        id(counter.getAndIncrement())
                            .subtitle("Start Time")
                            .title(time12Formatter.format(LocalTime.parse(startTime)))
                        addTo(this@withModels)
                    }

                    //end time
                    StandardRowModel().apply {
                        id(counter.getAndIncrement())
                            .subtitle("End Time")
                            .title(time12Formatter.format(LocalTime.parse(endTime)))
                        addTo(this@withModels)
                    }

                    //break minutes
                    StandardRowModel().apply {
                        id(counter.getAndIncrement())
                            .subtitle("Break(mins)")
                            .title(timelog.breakMinutes?.toString() ?: "0")
                        addTo(this@withModels)
                    }

                    //net total
                    StandardRowModel().apply {
                        id(counter.getAndIncrement())
                            .subtitle("Net Hours")
                            .title(timelog.netTotal.toString())
                        addTo(this@withModels)
                    }
                }

                //Kiosk Note
                val kioskNote = timelog.kioskNote
                // A note adds a row only when it has non-whitespace text; a null or blank note
                // adds no row and uses no id.
                if (!kioskNote.isNullOrBlank()) {
                    StandardRowModel().apply {
                        id(counter.getAndIncrement())
                                .subtitle("Note")
                                .title(kioskNote)
                        addTo(this@withModels)
                    }
                }

                //Approver Note
                val approverNote = timelog.approverNote
                if (!approverNote.isNullOrBlank()) {
                    StandardRowModel().apply {
                        id(counter.getAndIncrement())
                                .subtitle("Approver Note")
                                .title(approverNote)
                        addTo(this@withModels)
                    }
                }
            }
        }

        // Attached after the build block is set up; onDestroyView detaches it.
        presenter.attachView(this)
        return epoxyRecyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    override fun showError(error: Error) {
        // A network error shows a fixed message made of two string resources joined by a space; an
        // ApiError shows its own messages; any other error shows nothing.
        val manager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (NetworkUtils.isNetworkError(manager, error)) {
            SnackbarHelper.show(view, listOf(getString(R.string.slow_or_no) + " " + getString(R.string.connection)))
        } else if (error is ApiError) {
            SnackbarHelper.show(view, error.messages)
        }
    }

    override fun getScreenName(): String = "TimelogsDetails"

    companion object {
        /**
         * Stores the timelog under "timelog", the key that onCreate reads back.
         */
        fun newInstance(timelog: Timelog) =
            TimelogsDetailFragment().apply {
                arguments = Bundle().apply { putParcelable("timelog", timelog) }
            }
    }
}
