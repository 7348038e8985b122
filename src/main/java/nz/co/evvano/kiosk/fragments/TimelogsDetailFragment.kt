package nz.co.evvano.kiosk.fragments

import app.di.ScreenNameProvider
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import clock.Time
import com.airbnb.epoxy.EpoxyRecyclerView
import app.epoxy.StandardHeaderModel
import app.epoxy.StandardRowModel
import errors.ErrorHandler
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import navigation.FragmentNavigation
import app.network.ApiError
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Timelog
import presenters.LeaveContainerPresenter
import app.leave.TimelogsDetailView
import timeformat.TimePatternFormatter
import app.payroll.SnackbarHelper

/**
 * Read-only detail of one Timelog passed in through arguments. The rows depend on which optional
 * fields are set.
 */
class TimelogsDetailFragment : Fragment(), ScreenNameProvider, ErrorHandler, TimelogsDetailView {

    lateinit var presenter: LeaveContainerPresenter

    /**
     * Stays null if the "timelog" argument is absent. In that case the model builder adds no rows.
     */
    private var timelog: Timelog? = null
    /**
     * 12-hour clock with AM/PM, so 13:05 shows as "1:05 PM".
     */
    private val time12Formatter = TimePatternFormatter.ofPattern("h:mm a")

    fun navigateUp() {
        FragmentNavigation.navigation(this).navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireArguments() throws when no arguments were set. newInstance always sets them under
        // "timelog".
        timelog = requireArguments().getParcelable("timelog")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val epoxyRecyclerView = inflater.inflate(R.layout.fragment_epoxy_list, container, false) as EpoxyRecyclerView
        val counter = AtomicInteger(0)
        // Full weekday name, then two-digit day, short month and four-digit year, in the device
        // locale.
        val dateFormatter = SimpleDateFormat("EEEE, dd-MMM-yyyy", Locale.getDefault())
        epoxyRecyclerView.withModels {
            timelog?.let { timelog ->
                //Header
                StandardHeaderModel().apply {
                    setSpanSizes(counter.get())
                        .setTitle("Timelog Details")
                    addToController(this@withModels)
                }

                //Date
                StandardRowModel().apply {
                    ids(counter.get())
                        .subtitle("Date")
                        .title(dateFormatter.format(timelog.date))
                    addToController(this@withModels)
                }

                //ActivityCode
                StandardRowModel().apply {
                    ids(counter.get())
                        .subtitle("Time Code")
                        .title(timelog.activityCode)
                    addToController(this@withModels)
                }

                // Start, end, break and net hours when both times are set, otherwise only the hours
                val startTime = timelog.startTime
                val endTime = timelog.endTime
                // Time.parse is only reached when both times are non-blank. If either is missing
                // or blank, only total hours are shown.
                if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) {
                    //Hours
                    StandardRowModel().apply {
                        ids(counter.get())
                            .subtitle("Hours")
                            .title(timelog.hours.toString())
                        addToController(this@withModels)
                    }
                } else {
                    //start time
                    StandardRowModel().apply {
                        ids(counter.get())
                            .subtitle("Start Time")
                            .title(time12Formatter.format(Time.parse(startTime)))
                        addToController(this@withModels)
                    }

                    //end time
                    StandardRowModel().apply {
                        ids(counter.get())
                            .subtitle("End Time")
                            .title(time12Formatter.format(Time.parse(endTime)))
                        addToController(this@withModels)
                    }

                    //break minutes
                    StandardRowModel().apply {
                        ids(counter.get())
                            .subtitle("Break(mins)")
                            .title(timelog.breakMinutes?.toString() ?: "0")
                        addToController(this@withModels)
                    }

                    //net total
                    StandardRowModel().apply {
                        ids(counter.get())
                            .subtitle("Net Hours")
                            .title(timelog.netTotal.toString())
                        addToController(this@withModels)
                    }
                }

                //Kiosk Note
                val kioskNote = timelog.kioskNote
                // Notes that are null or only whitespace get no row.
                if (!kioskNote.isNullOrBlank()) {
                    StandardRowModel().apply {
                        ids(counter.get())
                                .subtitle("Note")
                                .title(kioskNote)
                        addToController(this@withModels)
                    }
                }

                //Approver Note
                val approverNote = timelog.approverNote
                if (!approverNote.isNullOrBlank()) {
                    StandardRowModel().apply {
                        ids(counter.get())
                                .subtitle("Approver Note")
                                .title(approverNote)
                        addToController(this@withModels)
                    }
                }
            }
        }

        // Attached after the view is built and detached in onDestroyView, so presenter callbacks
        // only arrive while a view exists.
        presenter.attach(this)
        return epoxyRecyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach(this)
    }

    /**
     * Network errors show a fixed "slow or no connection" message. ApiError shows the messages it
     * carries. Any other error shows nothing.
     */
    override fun showError(error: Error) {
        val manager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (NetworkUtils.isNetworkError(manager, error)) {
            SnackbarHelper.show(view, listOf(getString(R.string.slow_or_no) + " " + getString(R.string.connection)))
        } else if (error is ApiError) {
            SnackbarHelper.show(view, error.messages)
        }
    }

    override fun getScreenName(): String = "TimelogsDetails"

    companion object {
        fun newInstance(timelog: Timelog) =
            TimelogsDetailFragment().apply {
                // The key must match the one read in onCreate.
                arguments = Bundle().apply { putParcelable("timelog", timelog) }
            }
    }
}
