/*
 * Shows the kiosk dashboard: a horizontal carousel of tiles whose Epoxy adapter comes from the
 * presenter, quick-action buttons for timelogs and leave, and a switch to the approver activity.
 * onCreateView inflates the binding, wires the listeners, attaches this view to the presenter and
 * asks it to load. The presenter then calls back through the DashboardView methods to set button
 * visibility, the adapter, the title, loading and errors. Tile and button handlers post an event
 * to EventBus and then navigate. The toolbar is hidden in onResume and shown again in
 * onDestroyView when another destination is current.
 */
package nz.co.evvano.kiosk.fragments

import app.di.ScreenNameProvider
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.DashboardBinding
import errors.ErrorHandler
import androidx.navigation.NavOptions
import nz.co.evvano.kiosk.ApproverActivity
import nz.co.evvano.kiosk.KioskActivity
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.event.DashboardQuickActionAddLeave
import nz.co.evvano.kiosk.models.event.DashboardQuickActionAddTimelog
import nz.co.evvano.kiosk.models.event.DashboardWidgetBalance
import nz.co.evvano.kiosk.models.event.DashboardWidgetCalendar
import nz.co.evvano.kiosk.models.event.DashboardWidgetMyLeave
import nz.co.evvano.kiosk.models.event.DashboardWidgetPayslip
import nz.co.evvano.kiosk.models.event.DashboardWidgetTimelogs
import androidx.navigation.fragment.NavHostFragment
import app.leave.DashboardView
import app.leave.PresenterContract
import app.payroll.DateFormatter
import app.payroll.EventBus
import app.payroll.NavigationActions
import app.payroll.SnackbarHelper
import java.util.Date

class DashboardFragment : Fragment(), ScreenNameProvider, DashboardView, ErrorHandler {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every view update goes through a safe
     * call, so presenter callbacks that arrive while no view exists do nothing.
     */
    private var binding: DashboardBinding? = null
    /**
     * Must be assigned before onCreateView runs, because that method calls attachView and load on
     * it; otherwise it throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: PresenterContract

    companion object {

        /**
         * Gives the fragment an empty argument bundle; the fragment reads no arguments itself.
         */
        fun newInstance(): DashboardFragment {
            val fragment = DashboardFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun goToApprover() {
        // The presenter posts the switch-to-manager event and selects the org account before the
        // approver activity starts.
        presenter.switchToManager()
        val it = Intent(activity, ApproverActivity::class.java)

        val extras = activity?.intent?.extras
        val action = activity?.intent?.action
        // Launch extras are copied to the approver activity only when this activity was started
        // with ACTION_MAIN and actually carried extras; in every other case the approver starts
        // with a bare intent.
        if (action == Intent.ACTION_MAIN) {
            if (extras != null) {
                it.putExtras(extras)
            }
        }
        startActivity(it)
        // Finishing the host activity takes it off the task, so Back from the approver does not
        // return to this dashboard.
        activity?.finish()
    }

    private fun loadDashboard() {
        presenter.load()
    }

    private fun showLoadingError() {
        view?.let { v -> Snackbar.make(v, getString(R.string.error_dashboard_loading), Snackbar.LENGTH_SHORT).show() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Create view binding and bind navigation buttons to actions.
        binding = DashboardBinding.inflate(layoutInflater, container, false)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.run {
            tileCarousel.layoutManager = linearLayoutManager
            // A value of 1.05 makes each tile slightly narrower than the carousel, so an edge of
            // the next tile stays visible.
            tileCarousel.setNumViewsToShowOnScreen(1.05F)
            tileCarousel.setPaddingDp(30)
            // The cast assumes the host is KioskActivity; under any other host, tapping the menu
            // throws ClassCastException.
            dashboardMenu.setOnClickListener {
                (activity as KioskActivity).openDrawer()
            }
            managerButton.setOnClickListener {
                goToApprover()
            }
            createTimelogButton.setOnClickListener {
                // Navigate to create timelog screen, using slide-based navigation animations.
                val navOptions = NavOptions.Builder()
                    .apply {
                        setEnterAnim(R.anim.slide_in_right)
                        setExitAnim(R.anim.slide_out_left)
                        setPopEnterAnim(R.anim.slide_in_left)
                        setPopExitAnim(R.anim.slide_out_right)
                    }
                    .build()
                // The event is posted before navigating, so it is sent even if navigation then
                // fails.
                EventBus.post(DashboardQuickActionAddTimelog())
                NavHostFragment.findNavController(this@DashboardFragment).navigate(R.id.timelogsCreateFragment, null, navOptions, null)
            }
            createLeaveButton.setOnClickListener {
                EventBus.post(DashboardQuickActionAddLeave())
                // Go to Leave types page
                NavigationActions.navigate(NavHostFragment.findNavController(this@DashboardFragment), R.id.action_dashboardFragment_to_leaveTypeFragment)
            }
            // Attached after the layout manager is set so the indicator can follow the carousel's
            // scroll position.
            dotsIndicator.attachToRecyclerView(tileCarousel)
        }

        // Attach the presenter and begin loading data.
        presenter.attachView(this)
        // Runs on every view creation, so returning to the dashboard from the back stack reloads
        // it.
        loadDashboard()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before binding is cleared, which stops callbacks from
        // targeting a view that is being torn down.
        presenter.detachView(this)
        // Restore the toolbar unless the dashboard is still the current destination.
        NavHostFragment.findNavController(this).currentDestination.let {
            if (it != null && it.id != R.id.dashboardFragment) {
                requireActivity().findViewById<View>(R.id.toolbar)?.let {
                    it.visibility = View.VISIBLE
                }
            }
        }
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar stays hidden even after another screen has shown
        // it.
        requireActivity().findViewById<View>(R.id.toolbar)?.let {
            it.visibility = View.GONE
        }
    }

    override fun configureView(showTimelog: Boolean, showLeave: Boolean, showManager: Boolean) {
        binding?.run {
            createTimelogButton.visibility = if (showTimelog) View.VISIBLE else View.GONE
            createLeaveButton.visibility = if (showLeave) View.VISIBLE else View.GONE
            // The base image is shown when at least one quick action is shown. For example,
            // showTimelog=false and showLeave=true gives VISIBLE; both false gives GONE.
            bottomBaseImageView.visibility = if (showLeave || showTimelog) View.VISIBLE else View.GONE
            managerButton.visibility = if (showManager) View.VISIBLE else View.GONE
        }
    }

    override fun setAdapter(adapter: EpoxyControllerAdapter) {
        binding?.tileCarousel?.setAdapter(adapter)
    }

    override fun setDotsVisible(visible: Boolean) {
        binding?.dotsIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * When toBalances is true, navigation goes straight to balances. When it is false, it goes to
     * the payslip submenu with subViewId set to the balances destination, so that submenu can open
     * balances.
     */
    override fun showBalances(toBalances: Boolean) {
        EventBus.post(DashboardWidgetBalance())
        if (toBalances) {
            NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_dashboardFragment_to_balancesFragment)
        } else {
            val bundle = Bundle()
            bundle.putInt("subViewId", R.id.balancesFragment)
            NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_dashboardFragment_to_payslipSubmenuFragment, bundle)
        }
    }

    override fun showDashboardTitle(title: String) {
        binding?.titleTextView?.text = getString(R.string.dashboard_welcome, title)
    }

    /**
     * The error's contents are ignored: the dots are hidden and the same fixed loading-error
     * message is shown.
     */
    override fun showError(error: Error) {
        binding?.dotsIndicator?.visibility = View.GONE
        SnackbarHelper.show(view, getString(R.string.error_dashboard_loading), Snackbar.LENGTH_SHORT)
    }

    override fun showLastPayslipDetail(payslipId: Int) {
        EventBus.post(DashboardWidgetPayslip())
        val bundle = Bundle()
        bundle.putInt("payslipId", payslipId)
        NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_dashboard_to_payslipDetailFragment, bundle)
    }

    override fun showLeaveCalendar() {
        EventBus.post(DashboardWidgetCalendar())
        NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_dashboardFragment_to_leaveAgendaFragment)
    }

    override fun showLeaveRequests() {
        EventBus.post(DashboardWidgetMyLeave())
        NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_dashboardFragment_to_leaveFragment)
    }

    override fun showLoading(show: Boolean) {
        binding?.loadingIndicator?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showTimelogs() {
        EventBus.post(DashboardWidgetTimelogs())
        // Navigates by destination id directly, without NavigationActions or the slide animations
        // used for the create-timelog button.
        NavHostFragment.findNavController(this).navigate(R.id.timelogsFragment)
    }

    override fun showTimelogsConfirmationDialog(
        startDate: Date,
        endDate: Date,
        timelogCount: Int,
        totalHours: Double
    ) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle("Send Timelogs?")
            // Builds a message such as "3 Timelogs/7.5 Total Hours". totalHours is printed with
            // Double's default formatting, so 8 hours appears as 8.0.
            setMessage("Send Timelogs for approval?\nOnce sent you can't edit or delete them.\n\n${DateFormatter.format(startDate)} to ${DateFormatter.format(endDate)}\n$timelogCount Timelogs/$totalHours Total Hours")
            setPositiveButton("Send") { dialog, _ ->
                presenter.submitDrafts()
                dialog.dismiss()

            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    /**
     * A fixed name returned for ScreenNameProvider.
     */
    override fun getScreenName() = "Dashboard"

    fun showNetworkError() {}
}
