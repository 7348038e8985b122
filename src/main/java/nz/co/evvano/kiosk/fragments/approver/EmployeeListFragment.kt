/*
 * Shows a surname-sorted list of employees passed in through the fragment arguments, and reports a
 * tapped row to an EmployeeSelectedListener. newInstance stores the list in the arguments,
 * onCreate reads and sorts it, and onCreateView builds one Epoxy row per employee. The listener is
 * either set from outside before the view is created or taken from the parent fragment. A cancel
 * menu item asks for confirmation, then pops the navigation back stack out of the leave request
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
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyRecyclerView
import app.epoxy.standardRow
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Employee

class EmployeeListFragment : Fragment() {

    private lateinit var list: EpoxyRecyclerView

    private var employees = listOf<Employee>()
    /**
     * Set by the caller; if still null when the view is created, onCreateView uses the parent
     * fragment when it implements the interface. Taps are dropped while it stays null.
     */
    var employeeListener: EmployeeSelectedListener? = null

    companion object {
        private const val ARG_EMPLOYEES = "arg_employees"
        fun newInstance(employees: List<Employee>) = EmployeeListFragment().apply {
            val args = Bundle()
            // putParcelableArrayList takes an ArrayList, so the list is copied into one.
            args.putParcelableArrayList(ARG_EMPLOYEES, ArrayList(employees))
            arguments = args
        }

    }

    private fun showAbortDialog() {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(R.string.abort_leave_title)
        dialog.setMessage(R.string.abort_leave_message)
        // Yes pops back to and including leaveApproverCreateRequestFragment, leaving the whole
        // request flow and not just this screen.
        dialog.setPositiveButton(R.string.yes) { _, _ ->
            findNavController().popBackStack(R.id.leaveApproverCreateRequestFragment, true)
        }
        dialog.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            args.getParcelableArrayList<Employee>(ARG_EMPLOYEES)?.let {
                // Missing arguments or a missing list leave employees empty, which renders no
                // rows.
                employees = it.toList().sortedBy { employee -> employee.surname }
            }
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_leave_form, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_epoxy_list, container, false)
        view.setBackgroundColor(requireContext().getColor(R.color.white))
        list = view.findViewById(android.R.id.list)

        if (employeeListener == null && parentFragment is EmployeeSelectedListener) {
            employeeListener = parentFragment as EmployeeSelectedListener
        }

        list.withModels {
            for (employee in employees) {
                standardRow {
                    // Epoxy uses this id to tell rows apart between model builds.
                    id(employee.employeeId)
                    subtitle(employee.displayName)
                    clickHandler {
                        employeeListener?.onEmployeeSelected(employee)
                    }
                }
            }
        }
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cancel -> showAbortDialog()
        }
        // The super result is returned even when cancel was handled here.
        return super.onOptionsItemSelected(item)
    }

    interface EmployeeSelectedListener {
        fun onEmployeeSelected(employee: Employee)
    }
}
