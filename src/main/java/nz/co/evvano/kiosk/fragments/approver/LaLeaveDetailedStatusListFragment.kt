/*
 * Lists status strings as tappable rows and reports the tapped one to a StatusSelectedListener.
 * The strings come from the arguments written by newInstance. The host may set the listener
 * directly; otherwise onCreateView takes it from the parent fragment. It is cleared in
 * onDestroyView, so on each view recreation the listener must be set again or found on the parent.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.epoxy.StandardRowModel
import com.airbnb.epoxy.EpoxyRecyclerView
import nz.co.evvano.kiosk.R

class LaLeaveDetailedStatusListFragment : Fragment() {

    private lateinit var list: EpoxyRecyclerView
    var statusListener: StatusSelectedListener? = null

    private var statusList: List<String> = emptyList()

    interface StatusSelectedListener {
        fun onStatusSelected(status: String)
    }

    private fun getStatusList() {
        list.withModels {
            for (status in statusList) {
                StandardRowModel().apply {
                    // The status text itself is the model id, so each status in the list should be
                    // distinct.
                    id(status)
                    subtitle(status)
                    clickHandler {
                        // The listener is read at tap time, so a null listener makes taps do
                        // nothing.
                        statusListener?.onStatusSelected(status)
                    }
                }.addTo(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Without the argument the list stays empty and no rows are shown.
            getStringArrayList(ARG_STATUS_LIST)?.let { statusList = it.toList() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_epoxy_list, container, false)
        list = rootView.findViewById(android.R.id.list) as EpoxyRecyclerView
        // A listener set directly before the view is created takes precedence over the parent.
        if (statusListener == null) {
            // optionally check the parent for the listener
            if (parentFragment is StatusSelectedListener) {
                statusListener = parentFragment as StatusSelectedListener
            }
        }
        getStatusList()
        return rootView
    }

    override fun onDestroyView() {
        // Drops the reference once the view is gone, so the next onCreateView looks it up again.
        statusListener = null
        super.onDestroyView()
    }

    companion object {

        private const val ARG_STATUS_LIST = "arg_status_list"

        fun newInstance(statusList: List<String>): LaLeaveDetailedStatusListFragment {
            return LaLeaveDetailedStatusListFragment().apply {
                arguments = Bundle().apply {
                    // Bundle only accepts an ArrayList, so the list is copied into one.
                    putStringArrayList(ARG_STATUS_LIST, ArrayList(statusList))
                }
            }
        }

    }

}
