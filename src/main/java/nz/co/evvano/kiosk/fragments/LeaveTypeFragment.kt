/*
 * Lists leave types in a pull-to-refresh list and stores the tapped type in a LeavePresenter3.
 * onCreate reads editMode from the navigation arguments. onCreateView attaches the presenter and
 * starts the first load, and each load result replaces the adapter data and stops the spinner. A
 * tap then either returns to the previous screen, as it does when opened from the leave request
 * form, or moves forward to the date picker.
 */
package nz.co.evvano.kiosk.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ItemListAdapter
import app.adapters.ItemViewType
import errors.ErrorHandler
import app.di.ScreenNameProvider
import app.items.LeaveTypeItem
import app.items.ListItem
import app.leave.LeavePresenter3
import app.leave.LeaveTypeView
import app.payroll.NavigationActions
import app.ui.binding.RefreshListFragmentBinding
import app.viewholders.ItemViewHolder
import com.google.android.material.snackbar.Snackbar
import nz.co.evvano.kiosk.R
import androidx.navigation.fragment.NavHostFragment

class LeaveTypeFragment : Fragment(), ScreenNameProvider, ErrorHandler, LeaveTypeView {
    /**
     * Must be set before onCreateView, which attaches this fragment to it and loads the list
     * through it.
     */
    lateinit var presenter: LeavePresenter3
    private var binding: RefreshListFragmentBinding? = null
    private val adapter = LeaveTypeAdapter()
    /**
     * Stays false unless the arguments say otherwise; it decides where a tap navigates.
     */
    private var editMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args  = LeaveTypeFragmentArgs.fromBundle(it)
            editMode = args.editMode
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = RefreshListFragmentBinding.inflate(layoutInflater, container, false)

        with(binding!!) {
            val layoutManager = LinearLayoutManager(context)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            presenter.attachView(this@LeaveTypeFragment)
            swipeRefresh.setOnRefreshListener {
                getLeaveTypes()
            }
        }

        // Loads once when the view is created; after that, loads start only from the swipe
        // gesture.
        getLeaveTypes()

        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Stops the refresh spinner so the user can pull again, then shows a short snackbar.
     */
    override fun showLeaveTypeLoadingError(error: Error) {
        binding?.swipeRefresh?.isRefreshing = false
        view?.let {
            val snackbar = Snackbar.make(it, getString(R.string.leave_request_leave_type_error), Snackbar.LENGTH_SHORT)
            snackbar.show()
        }
    }

    /**
     * The callback replaces the whole list and ends any refresh in progress. Binding may already
     * be null if the view was destroyed in the meantime.
     */
    private fun getLeaveTypes() {
        presenter.loadLeaveTypes { leaveTypes: List<LeaveTypeItem> ->
            adapter.replaceData(leaveTypes)
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    override fun getScreenName() = "CreateLeaveRequest"

    private inner class LeaveTypeAdapter : ItemListAdapter() {
        /**
         * Sets the leave type on the presenter only for LeaveTypeItem rows, then navigates
         * whatever the row type.
         */
        private val onClickListener = View.OnClickListener {
            // The item view's tag holds its adapter position
            val position = it.tag as Int
            val item = getItem(position)

            if (item is LeaveTypeItem) {
                presenter.setLeaveType(item.leaveType)
            }

            if (editMode)
                NavHostFragment.findNavController(this@LeaveTypeFragment).navigateUp()
            else
                NavigationActions.navigate(
                    NavHostFragment.findNavController(this@LeaveTypeFragment),
                    R.id.action_leaveTypeFragment_to_datePickerFragment
                )
        }

        /**
         * Every row must be a LeaveTypeItem; any other ListItem throws IllegalStateException.
         */
        override fun getItemViewEnum(item: ListItem): ItemViewType {
            return if (item is LeaveTypeItem) {
                ItemViewType.LEAVE_TYPE
            }
            else {
                throw IllegalStateException("No LeaveType set for this javaClass")
            }
        }

        /**
         * A single listener instance is shared by all rows and set again on each bind.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.itemView.setOnClickListener(onClickListener)
        }
    }
}
