/*
 * Shows the approver's dashboard: a horizontal carousel of summary cards built from what the
 * presenter passes to showCards, and a welcome title set through showUsername. The presenter is
 * attached when the view is created and detached when it is destroyed. Each resume calls reset on
 * the presenter and hides the activity toolbar, and onDestroyView shows the toolbar again only
 * once navigation has moved to another destination. Card and button taps navigate to leave
 * requests, the calendar or leave creation, posting an EventBus event for the first two, while the
 * kiosk button resets the account and swaps activities.
 */
package nz.co.evvano.kiosk.fragments.approver

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approver.ApproverSettingsPresenter
import app.approver.LeaveCardsView
import app.approver.SummaryCard
import com.airbnb.epoxy.Carousel
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import app.di.ScreenNameProvider
import app.epoxy.ApproverDashboardErrorModel
import app.epoxy.AwayTodayCardModel
import app.epoxy.PendingModel
import errors.ErrorHandler
import java.net.SocketTimeoutException
import androidx.navigation.fragment.NavHostFragment
import nz.co.evvano.kiosk.ApproverActivity
import nz.co.evvano.kiosk.KioskActivity
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.event.ManagerDashboardCalendarSelected
import nz.co.evvano.kiosk.models.event.ManagerDashboardLeaveSelected
import nz.co.evvano.kiosk.models.event.ManagerDashboardSwitchToKiosk
import app.payroll.EventBus
import app.payroll.SnackbarHelper

class DashboardApproverFragment : Fragment(), LeaveCardsView, ScreenNameProvider, ErrorHandler {

    companion object {
        fun newInstance(): DashboardApproverFragment {
            val args = Bundle()

            val fragment = DashboardApproverFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Not private and lateinit, so it must be assigned before onCreateView runs, because
     * onCreateView calls attachView on it.
     */
    lateinit var presenter: ApproverSettingsPresenter
    private lateinit var tiles: Carousel
    private lateinit var usernameTextView: TextView
    private lateinit var dotsIndicator: IndefinitePagerIndicator;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_approver_dashboard, container, false)
        tiles = rootView.findViewById(R.id.viewTile)
        tiles.layoutManager = LinearLayoutManager(context)
        (tiles.layoutManager as LinearLayoutManager).setOrientation(RecyclerView.HORIZONTAL)
        // A value just above 1 sizes each card to a little under the screen width, so the edge of
        // the neighbouring card stays visible.
        tiles.setNumViewsToShowOnScreen(1.05f)
        tiles.setPaddingDp(30)
        presenter.attachView(this)
        usernameTextView = rootView.findViewById(R.id.titleTextView)

        val leftNavbar = rootView.findViewById<ImageView>(R.id.dashboardMenu)
        // The cast assumes the host is ApproverActivity; any other host throws ClassCastException
        // when the menu is tapped.
        leftNavbar.setOnClickListener { (activity as ApproverActivity).openMenu() }

        val kioskFab = rootView.findViewById<ImageButton>(R.id.kiosk_user)
        kioskFab.setOnClickListener { goToKioskUser() }

        rootView.findViewById<Button>(R.id.addLeaveButton).setOnClickListener {
            val action = DashboardApproverFragmentDirections.actionDashboardApproverFragmentToLeaveApproverCreateRequestFragment()
            NavHostFragment.findNavController(this).navigate(action)
        }

        dotsIndicator = rootView.findViewById(R.id.dots_indicator)
        // The dots follow the carousel's scroll position; showCards hides them whenever there is
        // at most one card.
        dotsIndicator.attachToRecyclerView(tiles)

        return rootView
    }

    /**
     * Resets the presenter's account, then replaces this activity with KioskActivity.
     */
    private fun goToKioskUser() {
        presenter.resetAccount()
        val intent = Intent(activity, KioskActivity::class.java)
        val extras = activity?.intent?.extras
        // Launch extras are forwarded only when this activity was started with ACTION_MAIN and
        // actually has extras.
        if (activity?.intent?.action == Intent.ACTION_MAIN && extras != null) {
            intent.putExtras(extras)
        }
        EventBus.post(ManagerDashboardSwitchToKiosk())
        startActivity(intent)
        // Finishing this activity means Back from the kiosk screen cannot return to the dashboard.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
        // If the current destination is still this dashboard, or is null, the toolbar stays hidden
        // as onResume left it.
        val currentDestination = NavHostFragment.findNavController(this).currentDestination
        if (currentDestination != null && currentDestination.id != R.id.dashboardApproverFragment) {
            requireActivity().findViewById<View>(R.id.toolbar)?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter is reset each time the user comes back to the
        // dashboard.
        presenter.reset()
        requireActivity().findViewById<View>(R.id.toolbar)?.visibility = View.GONE
    }

    internal fun showCalender() {
        val action =
            DashboardApproverFragmentDirections.actionDashboardApproverFragmentToLaCalendarMonthViewFragment()
        EventBus.post(ManagerDashboardCalendarSelected())

        NavHostFragment.findNavController(this).navigate(action)
    }

    override fun showCards(cards: List<SummaryCard>) {
        // For example, a list holding only an error card hides the dots, while two or more cards
        // show them.
        dotsIndicator.visibility = if (cards.size <= 1) View.GONE else View.VISIBLE
        // withModels rebuilds the whole model list from cards on each call, and each card type
        // uses a fixed id (20 to 22) so Epoxy can match it across rebuilds.
        tiles.withModels {
            for (card in cards) {
                when (card) {
                    is SummaryCard.PendingLeaveCard -> {
                        PendingModel().apply {
                            id(21)
                            setTitle("Pending Leave")
                            setDataDetail(card.amount.toString())
                            setClickListener {
                                showLeaveRequests()
                            }
                        }.addTo(this)
                    }
                    is SummaryCard.ErrorCard -> {
                        ApproverDashboardErrorModel().apply {
                            id(20)
                            // Only a SocketTimeoutException cause gets the string resource
                            // message; any other error gets the literal network text, and both
                            // retry through presenter.refresh.
                            if (card.error.cause is SocketTimeoutException) {
                                setTitle("ERROR")
                                setMessage(getString(R.string.error_dashboard_loading))
                                setClickListener {
                                    presenter.refresh()
                                }
                            } else {
                                setTitle("Network problems")
                                setMessage("Can't load dashboard\nTry again later")
                                setClickListener {
                                    presenter.refresh()
                                }
                            }
                        }.addTo(this)
                    }
                    is SummaryCard.AwayTodayCard -> {
                        AwayTodayCardModel().apply {
                            id(22)
                            setAwayCount(card.amount)
                            setPendingRequests(card.containsPending)
                            setClickListener {
                                showCalender()
                            }
                        }.addTo(this)
                    }
                }
            }
        }
    }

    /**
     * Hides the dots and shows a snackbar with the same loading message the timeout card uses.
     */
    fun showError(error: Error) {
        dotsIndicator.visibility = View.GONE
        SnackbarHelper.show(view, getString(R.string.error_dashboard_loading), -1)
    }

    fun showLeaveRequests() {
        val action = DashboardApproverFragmentDirections.actionDashboardApproverFragmentToLeaveApproverFragment()
        EventBus.post(ManagerDashboardLeaveSelected())

        NavHostFragment.findNavController(this).navigate(action)
    }

    override fun showUsername(username: String) {
        usernameTextView.text = getString(R.string.dashboard_welcome, username)
    }

    /**
     * Fixed name that this fragment reports through ScreenNameProvider.
     */
    override fun getScreenName(): String {
        return "DashboardApprover"
    }
}
