/*
 * Shows leave balances and year-to-date amounts as a pull-to-refresh list whose content is driven
 * by a presenter. The fragment attaches itself to the presenter in onCreateView and triggers the
 * first load in onResume. The presenter then calls back into showBalances, showNoBalances,
 * showError and setLoadingIndicator, which either replace the adapter's rows or update the bound
 * views. The adapter maps each SectionDescriptor subtype to a row layout, and a long press on a
 * year-to-date or leave balance row copies that row's text to the clipboard. Every replaceData
 * call recomputes the adapter's items and its days/hours column flags, and the header and leave
 * rows read those flags to decide which columns show.
 */
package nz.co.evvano.kiosk.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BalancesRefreshListBinding
import com.google.android.material.snackbar.Snackbar
import app.di.ScreenNameProvider
import errors.ErrorHandler
import app.leave.BalanceRowType
import app.leave.BalanceView
import app.leave.LeaveTab
import app.leave.LoadBalanceDetailsView
import app.leave.SectionDescriptor
import app.leave.SummaryType
import app.leave.TimelogsTab
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import app.payroll.AmountFormat
import app.payroll.ClipboardHelper
import app.payroll.CollectionHelper
import app.payroll.HoursFormat

/**
 * Acts as the presenter's view, and supplies a screen name and error handling.
 */
class BalancesFragment :
    LeaveSubmenuFragment(),
    BalanceView,
    ScreenNameProvider,
    ErrorHandler {
    /**
     * Set only between onCreateView and onDestroyView, so calls through binding?. do nothing while
     * no view exists.
     */
    private var binding: BalancesRefreshListBinding? = null

    /**
     * Must be assigned before onCreateView or replaceData run, because both read it and reading an
     * unassigned lateinit property throws.
     */
    lateinit var presenter: LoadBalanceDetailsView

    /**
     * Created with the fragment rather than the view, so rows already loaded stay in place when
     * the view is rebuilt.
     */
    private val adapter = BalancesAdapter()
    /**
     * Never reset, so onResume triggers an automatic load only once per fragment instance, even if
     * the view is destroyed and recreated.
     */
    private var firstload = true

    /** Builds the text copied to the clipboard for a row. */
    private fun copyString(descriptor: SectionDescriptor): String = when (descriptor) {
        is SectionDescriptor.YtdDescriptor -> {
            // The copied text has one value per line, for example the title followed by the
            // formatted amount.
            CollectionHelper.listOf(
                descriptor.title,
                AmountFormat.Default.format(descriptor.amount),
            ).joinToString("\n")
        }

        is SectionDescriptor.LeaveBalanceDescriptor -> {
            // When hours is null and amount is set, the copied text uses the money amount.
            // Otherwise it uses the hours, so the text reads name, hours or amount, then days.
            val hours = if (descriptor.isLeaveBalanceAmount()) AmountFormat.Default.format(descriptor.leaveBalance.amount) else HoursFormat.Default.format(descriptor.leaveBalance.hours)
            val days = HoursFormat.Default.format(descriptor.leaveBalance.days)
            CollectionHelper.listOf(
                descriptor.leaveBalance.balanceName,
                hours,
                days,
            ).joinToString("\n")
        }

        else -> ""
    }

    /**
     * A balance is treated as money only when it has no hours and does have an amount.
     * bindLeaveBalanceViewHolder repeats this same test.
     */
    private fun SectionDescriptor.LeaveBalanceDescriptor.isLeaveBalanceAmount() = leaveBalance.hours == null && leaveBalance.amount != null

    /**
     * requireContext throws if the fragment is detached. The Snackbar is shown only while a view
     * exists.
     */
    private fun setClipboard(text: String) {
        val context = requireContext()
        ClipboardHelper.copy(context, text)
        view?.let { view ->
            Snackbar.make(view, getString(R.string.clipBoardSnackbarText), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Leaves the current rows untouched and only shows a Snackbar.
     */
    private fun showBalanceLoadingError() {
        view?.let { view ->
            Snackbar.make(view, getString(R.string.error_loading_balances), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Replaces all rows with a single network row, so any previously shown balances disappear.
     */
    private fun showNetworkError() {
        val items = mutableListOf<SectionDescriptor>()
        items.add(SectionDescriptor.NetworkDescriptor())
        adapter.replaceData(items)
    }

    /**
     * An inner class, so it can read presenter and call the fragment's getString and clipboard
     * helpers.
     */
    private inner class BalancesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * hoursHidden comes from the presenter and only decides whether the header shows an hours
         * title. daysHidden starts true and stays true unless some leave row has a value for days.
         */
        private var hoursHidden: Boolean = false
        private var items: List<SectionDescriptor> = emptyList()
        private var daysHidden = true

        /**
         * A SectionDescriptor subtype without a row type here fails at run time.
         */
        fun getItemViewEnum(position: Int) = when (items[position]) {
            is SectionDescriptor.HeaderDescriptor -> BalanceRowType.HEADER
            is SectionDescriptor.YtdDescriptor -> BalanceRowType.YTD
            is SectionDescriptor.LeaveBalanceDescriptor -> BalanceRowType.LEAVE_BALANCE
            is SectionDescriptor.EmptyStateDescriptor -> BalanceRowType.EMPTY_STATE
            is SectionDescriptor.NetworkDescriptor -> BalanceRowType.NETWORK
            else -> throw IllegalStateException("No row type for ${items[position]}")
        }

        /**
         * The enum ordinal is the view type, and onCreateViewHolder(Int) turns it back with
         * values()[viewType]. Both rely on the same enum order.
         */
        override fun getItemViewType(position: Int) = getItemViewEnum(position).ordinal
        fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: BalanceRowType
        ): RecyclerView.ViewHolder {
            // Each row type supplies its own layout resource. The view is not attached to the
            // parent here because RecyclerView attaches it itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(viewType.layoutRes, parent, false)
            return when (viewType) {
                BalanceRowType.HEADER -> HeaderViewHolder(view)
                BalanceRowType.YTD -> {
                    // The listener is set once per holder and reads the row position from the view
                    // tag at click time. onBindViewHolder refreshes that tag on every bind, so a
                    // recycled view copies its current row.
                    view.setOnLongClickListener {
                        val descriptor = items[it.tag as Int] as SectionDescriptor.YtdDescriptor
                        setClipboard(copyString(descriptor))
                        // Returning true consumes the long press.
                        true
                    }
                    YtdViewHolder(view)
                }

                BalanceRowType.LEAVE_BALANCE -> {
                    view.setOnLongClickListener {
                        val descriptor = items[it.tag as Int] as SectionDescriptor.LeaveBalanceDescriptor
                        setClipboard(copyString(descriptor))
                        true
                    }
                    LeaveBalanceViewHolder(view)
                }

                BalanceRowType.EMPTY_STATE -> EmptyStateViewHolder(view)
                BalanceRowType.NETWORK -> NetworkErrorViewHolder(view)
            }
        }

        /**
         * Delegates to the enum overload. A view type outside the enum's range would throw
         * ArrayIndexOutOfBoundsException.
         */
        @Suppress("MagicNumber")
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder = onCreateViewHolder(parent, BalanceRowType.values()[viewType])

        override fun getItemCount(): Int = items.size

        /**
         * Recomputes both column flags from the new list before notifying the list. For example,
         * rows with days 2.5 and null give daysHidden = false.
         */
        fun replaceData(balanceResults: List<SectionDescriptor>) {
            items = balanceResults
            hoursHidden = presenter.displayPayslipSalaryAsDays()
            val isLeaveBalanceWithDays = balanceResults.any {
                it is SectionDescriptor.LeaveBalanceDescriptor && it.leaveBalance?.days != null
            }
            daysHidden = !isLeaveBalanceWithDays

            // Items are swapped and the change is announced at once, so the adapter never reports
            // positions from the old list.
            notifyDataSetChanged()
        }

        /**
         * Uses the descriptor's hashCode, so descriptors that are equal produce the same id.
         */
        override fun getItemId(position: Int) = items[position].hashCode().toLong()

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Stores the position so the long-press listeners can find this row's descriptor.
            holder.itemView.tag = position
            // Each holder type pairs with exactly one descriptor type through getItemViewEnum, so
            // these casts match the item at this position.
            when (holder) {
                is HeaderViewHolder -> bindHeaderViewHolder(holder, item as SectionDescriptor.HeaderDescriptor)
                is YtdViewHolder -> bindYtdViewHolder(holder, item as SectionDescriptor.YtdDescriptor)
                is LeaveBalanceViewHolder ->
                    bindLeaveBalanceViewHolder(
                        holder,
                        item as SectionDescriptor.LeaveBalanceDescriptor,
                    )

                is EmptyStateViewHolder -> bindEmptyStateViewHolder(holder, item as SectionDescriptor.EmptyStateDescriptor)
                is NetworkErrorViewHolder -> bindNetworkErrorViewHolder()
            }
        }

        private fun bindEmptyStateViewHolder(
            holder: EmptyStateViewHolder,
            empty: SectionDescriptor.EmptyStateDescriptor,
        ) {
            with(holder) {
                // The empty-state descriptor's subtitle is not bound here, only the title.
                titleTextView.setText(empty.title)
                background.setImageResource(R.drawable.bg_grey_colored)
                emptyStateImage.setImageResource(R.drawable.balances_empty)
            }
        }

        private fun bindNetworkErrorViewHolder() {
        }

        private fun bindYtdViewHolder(
            holder: YtdViewHolder,
            ytd: SectionDescriptor.YtdDescriptor
        ) {
            with(holder) {
                titleTextView.setText(ytd.title)
                amountTextView.setText(AmountFormat.Default.format(ytd.amount))
            }
        }

        /**
         * Only the YTD and LEAVE_BALANCE tabs set any text. Any other header type keeps whatever
         * text the recycled view already had.
         */
        private fun bindHeaderViewHolder(
            holder: HeaderViewHolder,
            header: SectionDescriptor.HeaderDescriptor
        ) {
            with(holder) {
                when (header.type) {
                    TimelogsTab.YTD -> {
                        titleTextView.text = getString(R.string.year_to_date_balances)
                        // Column 1 is cleared so a recycled leave header does not leave its old
                        // title showing.
                        column1TextView.text = ""
                        column2TextView.text = getString(R.string.amount)
                    }

                    TimelogsTab.LEAVE_BALANCE -> {
                        // Titles go right to left. With both titles shown, column 2 gets the days
                        // title and column 1 gets the hours title. With only hours shown, column 2
                        // gets hours and column 1 gets null, which clears it.
                        val textViews = mutableListOf<String>()
                        if (!daysHidden) {
                            textViews.add(getString(R.string.balance_days_column_title))
                        }
                        if (!hoursHidden) {
                            textViews.add(getString(R.string.balance_hours_column_title))
                        }
                        titleTextView.text = getString(R.string.leave_balances)
                        // Column titles are handed out in order, one per column
                        column2TextView.text = textViews.removeFirstOrNull()
                        column1TextView.text = textViews.removeFirstOrNull()
                    }

                    else -> {}
                }
            }
        }

        private fun bindLeaveBalanceViewHolder(
            holder: LeaveBalanceViewHolder,
            leaveBalanceDescriptor: SectionDescriptor.LeaveBalanceDescriptor
        ) {
            with(holder) {
                titleTextView.text = leaveBalanceDescriptor.leaveBalance.balanceName

                // Days comes first when shown. The hours or amount value is always added, whatever
                // hoursHidden says.
                val textViews = mutableListOf<String>()
                if (!daysHidden) {
                    textViews.add(
                        HoursFormat.Default.format(leaveBalanceDescriptor.leaveBalance.days),
                    )
                }

                val isLeaveBalanceAmount = leaveBalanceDescriptor.leaveBalance.hours == null &&
                    leaveBalanceDescriptor.leaveBalance.amount != null
                if (isLeaveBalanceAmount) {
                    textViews.add(AmountFormat.Default.format(leaveBalanceDescriptor.leaveBalance.amount))
                } else {
                    textViews.add(
                        HoursFormat.Default.format(leaveBalanceDescriptor.leaveBalance.hours),
                    )
                }

                // Values are handed out in order, one per column
                daysTextView.text = textViews.removeFirstOrNull()
                hoursTextView.text = textViews.removeFirstOrNull()
            }
        }
    }

    /**
     * The view holders look up their child views once, when created. This means each row layout
     * must contain these ids.
     */
    private class EmptyStateViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)

        val emptyStateImage: ImageView = view.findViewById(R.id.emptyStateImage)

        val background: ImageView = view.findViewById(R.id.backgroundImageView)
    }

    private class NetworkErrorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class YtdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)

        val amountTextView: TextView = view.findViewById(R.id.amountTextView)
    }

    private class LeaveBalanceViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)

        val hoursTextView: TextView = view.findViewById(R.id.hoursTextView)

        val daysTextView: TextView = view.findViewById(R.id.daysTextView)
    }

    private class HeaderViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)

        val column1TextView: TextView = view.findViewById(R.id.column1TextView)

        val column2TextView: TextView = view.findViewById(R.id.column2TextView)
    }

    /**
     * Maps each summary type to the same string resources the header rows use.
     */
    override fun getLabel(label: SummaryType): String =
        view.let {
            val labelId = when (label) {
                SummaryType.YEAR_TO_DATE -> R.string.year_to_date_balances
                SummaryType.AMOUNT -> R.string.amount
                SummaryType.LEAVE_BALANCES -> R.string.leave_balances
                SummaryType.BALANCE_HOURS -> R.string.balance_hours_column_title
                SummaryType.BALANCE_DAYS -> R.string.balance_days_column_title
            }
            getString(labelId)
        }
    /**
     * LEAVE_SECTION is also the fallback tab when no section argument is present, and the tab that
     * onDestroyView restores.
     */
    companion object {
        /** Bundle key for the initial section the fragment should open on. */
        private const val ARG_SECTION_TYPE = "section"

        /** Tab index for the Leave Balances tab. */
        const val LEAVE_SECTION = 0

        /** Tab index for the Year to Date tab. */
        const val YEAR_TO_DATE_SECTION = 1

        /**
         * Builds a [BalancesFragment] with the requested initial section in a
         * [Bundle].
         */
        fun newInstance(section: Int): BalancesFragment {
            // The section is passed through the arguments Bundle, so it survives the fragment
            // being recreated, and onCreateView reads it back.
            val fragment = BalancesFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_SECTION_TYPE, section) }
            return fragment
        }
    }

    override fun getScreenName(): String = "Balances"

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        // Forward the requested initial section to the presenter
        arguments?.let { args ->
            val section: Int? = args.get(ARG_SECTION_TYPE) as? Int
            presenter.onTabSelected(section ?: LEAVE_SECTION)
        }

        binding = BalancesRefreshListBinding.inflate(layoutInflater, group, false)
        binding?.run {
            val linearLayoutManager = LinearLayoutManager(context)
            // The adapter must be set before attachView below, because presenter callbacks may
            // replace the adapter data as soon as the view is attached.
            list.setHasFixedSize(true)
            list.layoutManager = linearLayoutManager
            list.adapter = adapter
            // A pull gesture reloads through the same presenter call that onResume uses for the
            // first load.
            swipeRefresh.setOnRefreshListener { presenter.loadBalanceDetails(false) }
            setViewToLoad(LeaveTab.BALANCE)

            with(root) { subMenuButtons(this, false) }
            // Attaching comes last so that every presenter callback finds the binding and adapter
            // ready.
            presenter.attachView(this@BalancesFragment)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the presenter to the leave tab before detaching, so the next view starts from
        // LEAVE_SECTION unless its arguments say otherwise.
        presenter.onTabSelected(LEAVE_SECTION)
        presenter.detachView(this)
        // Clearing the binding turns setLoadingIndicator and showSubMenu into no-ops until the
        // view is created again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (firstload) {
            firstload = false
            presenter.loadBalanceDetails(false)
        }
    }

    /**
     * The swipe-refresh spinner is the only loading indicator.
     */
    override fun setLoadingIndicator(active: Boolean) {
        binding?.swipeRefresh?.isRefreshing = active
    }

    override fun showBalances(balances: List<SectionDescriptor>) {
        adapter.replaceData(balances)
    }

    override fun showError(error: Error) {
        // NetworkUtils decides from the connectivity state and the error whether the failure is a
        // network failure. Network failures replace the list with a network row. Any other failure
        // keeps the current rows and shows a Snackbar.
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (NetworkUtils.isNetworkError(connectivityManager, error)) {
            showNetworkError()
        } else {
            showBalanceLoadingError()
        }
    }

    override fun showNoBalances() {
        val items = mutableListOf<SectionDescriptor>()
        // Shows a single empty-state row. Because replaceData runs, the column flags are also
        // recomputed, and daysHidden becomes true.
        items.add(SectionDescriptor.EmptyStateDescriptor(getString(R.string.balances_empty_state_title), getString(R.string.balances_empty_state_subtitle)))
        adapter.replaceData(items)
    }

    override fun showSubMenu() {
        // Does nothing while no view is bound.
        binding?.leaveButtons?.layout?.visibility = View.VISIBLE
    }
}
