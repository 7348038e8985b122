/*
 * Shows the leave types passed in through the argument bundle as tappable rows and reports a
 * tapped type to the parent fragment, if the parent implements LeaveTypeSelectedListener.
 * newInstance stores the list, onCreate reads it back, and onCreateView binds the listener and
 * builds the rows. The cancel menu item asks for confirmation before leaving the leave-request
 * flow.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.epoxy.StandardRowModel
import com.airbnb.epoxy.EpoxyRecyclerView
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.LALeaveType
import androidx.navigation.fragment.NavHostFragment

class LeaveTypeListFragment : Fragment() {

    interface LeaveTypeSelectedListener {
        fun onLeaveTypeSelected(leaveType: LALeaveType)
    }

    companion object {
        private const val ARG_LEAVE_TYPES = "arg_leave_types"
        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only that
         * type.
         */
        fun newInstance(leaveTypes: List<LALeaveType>) =
            LeaveTypeListFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_LEAVE_TYPES, ArrayList(leaveTypes))
                }
            }
    }

    private var leaveTypes: List<LALeaveType> = emptyList()
    private var leaveTypeListener: LeaveTypeSelectedListener? = null
    private lateinit var list: EpoxyRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no arguments or the key is missing, leaveTypes stays empty and no rows are
        // shown.
        arguments?.let {
            it.getParcelableArrayList<LALeaveType>(ARG_LEAVE_TYPES)?.let {
                leaveTypes = it.toList()
            }
        }

        // Without this call, onCreateOptionsMenu is not invoked and the cancel item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_epoxy_list, container, false)
        list = view.findViewById(android.R.id.list)

        val parentFrag = parentFragment

        // If the parent does not implement the interface, the listener stays null and taps on rows
        // do nothing.
        if (leaveTypeListener == null && parentFrag is LeaveTypeSelectedListener) {
            leaveTypeListener = parentFrag
        }

        getLeaveTypes()

        return view
    }

    override fun onDestroyView() {
        // The listener is cleared here, so a later onCreateView looks up the parent fragment
        // again.
        leaveTypeListener = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_leave_form, menu)
        super.onCreateOptionsMenu(menu,inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.cancel){
            showAbortDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getLeaveTypes() {
        // Each leave type's id becomes its row id, which Epoxy uses to tell rows apart between
        // builds.
        list.withModels {
            for (leaveType in leaveTypes) {
                StandardRowModel().apply {
                    id(leaveType.id)
                    subtitle(leaveType.description)
                    clickHandler {
                        leaveTypeListener?.onLeaveTypeSelected(leaveType)
                    }
                }.addTo(this@withModels)
            }
        }
    }

    private fun showAbortDialog() {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(R.string.abort_leave_title)
        alertDialog.setMessage(R.string.abort_leave_message)
        // Passing true pops the back stack up to and including leaveApproverCreateRequestFragment,
        // which leaves the whole request flow.
        alertDialog.setPositiveButton(R.string.yes) { _, _ ->
            NavHostFragment.findNavController(this)
                .popBackStack(R.id.leaveApproverCreateRequestFragment,true)
        }
        alertDialog.setNegativeButton(R.string.no) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

}
