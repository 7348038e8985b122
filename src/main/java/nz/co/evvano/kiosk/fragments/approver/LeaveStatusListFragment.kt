/*
 * Lists every LeaveStatus as a tappable row and reports the tapped status to a
 * LeaveStatusSelectedListener. The listener is taken from the parent fragment when none is set and
 * the parent implements the interface. Otherwise, taps do nothing.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import app.epoxy.standardRow
import app.payroll.LeaveStatus
import nz.co.evvano.kiosk.R

class LeaveStatusListFragment: Fragment() {
    private lateinit var list: EpoxyRecyclerView
    interface LeaveStatusSelectedListener {
        fun onStatusSelected(status: LeaveStatus)
    }
    private var statusList: List<LeaveStatus> = LeaveStatus.all()
    private var leaveStatusListener: LeaveStatusSelectedListener? = null

    companion object {
        fun newInstance() = LeaveStatusListFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_epoxy_list, container, false)
        list = view.findViewById<EpoxyRecyclerView>(android.R.id.list)
        // Fills the listener only if it is still null, so the parent is checked each time the view
        // is created until one is found.
        if (leaveStatusListener == null && parentFragment is LeaveStatusSelectedListener) {
            leaveStatusListener = parentFragment as LeaveStatusSelectedListener
        }
        list.withModels {
            statusList.forEach { status ->
                standardRow {
                    // The ordinal serves as the row id, so each status gets its own id.
                    id(status.ordinal)
                    subtitle(status.displayName)
                    clickHandler { leaveStatusListener?.onStatusSelected(status) }
                }
            }
        }
        return view
    }

}
