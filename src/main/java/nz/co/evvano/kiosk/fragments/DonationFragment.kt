/*
 * Shows the user's donations as a list and hands every action to the presenter, which reports back
 * through the DonationView2 callbacks implemented here. The view is built in onCreateView, which
 * attaches the fragment to the presenter, and onDestroyView detaches it and drops the binding. The
 * first onResume loads the donations, and swipe-to-refresh loads them again. The presenter's
 * results arrive as Descriptor lists, which the inner adapter maps to four row types. A network
 * failure replaces the whole list with a single error row, while other load failures only show a
 * snackbar.
 */
package nz.co.evvano.kiosk.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RefreshListFragmentBinding
import app.leave.Descriptor
import app.leave.DonationItemType
import app.leave.DonationView
import app.leave.DonationView2
import app.network.NetworkUtils
import app.payroll.AmountFormat
import app.payroll.NavigationActions
import app.payroll.ViewVisibilityHelper
import app.di.ScreenNameProvider
import errors.ErrorHandler
import com.google.android.material.snackbar.Snackbar
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Donation
import java.text.SimpleDateFormat
import java.util.Date

class DonationFragment : Fragment(), DonationView2, ScreenNameProvider, ErrorHandler {
    override fun getScreenName(): String = "Donations"
    
    companion object {
        /**
         * The arguments bundle is created empty, so the fragment reads no arguments of its own.
         */
        fun newInstance(): DonationFragment {
            val fragment = DonationFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
    
    /**
     * This must be assigned before onCreateView runs, because onCreateView calls attachView and
     * the refresh listener uses it; an unassigned lateinit throws on first access.
     */
    lateinit var presenter: DonationView
    
    /**
     * Non-null only between onCreateView and onDestroyView; the callbacks use safe calls, so
     * presenter results that arrive while there is no view change nothing.
     */
    private var binding: RefreshListFragmentBinding? = null
    
    private val adapter = DonationAdapter()
    
    /**
     * This flag lives on the fragment instance, not the view, so a view rebuilt from the back
     * stack does not trigger another automatic load.
     */
    private var firstLoad = true
    
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_donations, menu)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RefreshListFragmentBinding.inflate(layoutInflater, container, false)
        // Set up views
        binding?.let { bnd ->
            val llm = LinearLayoutManager(context)
            // Row insertions and removals are not expected to change the RecyclerView's own size,
            // so RecyclerView can skip re-measuring itself.
            bnd.recyclerView.setHasFixedSize(true)
            bnd.recyclerView.itemAnimator = DefaultItemAnimator()
            bnd.recyclerView.layoutManager = llm
            bnd.recyclerView.adapter = adapter
            
            // Set up progress indicator
            bnd.swipeRefresh.setOnRefreshListener {
                presenter.loadDonations(true)
            }
        }
        
        // Add menu entries
        setHasOptionsMenu(true)
        
        // Init presenter
        presenter.attachView(this)
        
        // Return view
        return binding?.rootView
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The view is detached from the presenter before the binding is cleared, which stops
        // callbacks from reaching a binding that is being torn down.
        presenter.detachView(this)
        binding = null
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> presenter.showCreateDonation()
        }
        return super.onOptionsItemSelected(item)
    }
    
    /**
     * Only the first resume loads the donations. Later loads come from the swipe-to-refresh
     * listener.
     */
    override fun onResume() {
        super.onResume()
        // Load the donations on the first resume
        if (firstLoad) {
            // The flag is cleared before the load starts, so a resume that arrives during loading
            // does not start a second load.
            firstLoad = false;
            
            // Load the donations
            presenter.loadDonations(true)
        }
    }
    
    override fun setLoadingIndicator(active: Boolean) {
        // This drives the swipe-refresh spinner for both pull-to-refresh loads and the first load.
        binding?.swipeRefresh?.isRefreshing = active
    }
    
    override fun showCreateDonation() {
        // Go to donations request screen
        NavigationActions.navigate(findNavController(), R.id.action_to_donationRequestFragment)
    }
    
    override fun showDonations(donationItems: List<Descriptor>) {
        adapter.replaceData(donationItems)
    }
    
    override fun showEditDonation(donation: Donation) {
        // Go to donations request screen
        val arguments = Bundle()
        // This uses the same navigation action as showCreateDonation and differs only by this
        // bundle; the key "donation" is the only contract with the destination.
        arguments.putParcelable("donation", donation)
        NavigationActions.navigate(
            findNavController(),
            R.id.action_to_donationRequestFragment,
            arguments
        )
    }
    
    override fun showGetError(error: Error) {
        // Check for network errors
        val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Network failures are handled in the list instead of by a snackbar, and the early return
        // keeps both from appearing.
        if (NetworkUtils.isNetworkError(cm, error)) {
            showNetworkError()
            return
        }
        
        // Show SnackBar with generic error
        this.view?.let {
            // The snackbar is skipped when the fragment has no view.
            Snackbar.make(it, "Failed to load your donations", Snackbar.LENGTH_SHORT).show()
        }
    }
    
    /**
     * Any donations already shown are dropped; they return only when the presenter next calls
     * showDonations.
     */
    private fun showNetworkError() {
        // Clear list
        val descriptors = mutableListOf<Descriptor>()
        
        // Update the list with a "need network" item
        val pullDownText = getString(R.string.pull_down_message)
        val errorTitle = getString(R.string.network_error_title)
        val errorText = getString(R.string.network_error_message)
        descriptors.add(Descriptor.NetworkErrorDescriptor(pullDownText, errorTitle, errorText))
        adapter.replaceData(descriptors)
    }
    
    private inner class DonationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced as a whole by replaceData and never changed in place.
         */
        private var items: List<Descriptor> = emptyList()
        
        init {
            // Stable ids let RecyclerView match rows across notifyDataSetChanged by id rather than
            // by position.
            setHasStableIds(true)
        }
        
        override fun getItemCount(): Int {
            return items.size
        }
        
        override fun getItemId(position: Int): Long {
            // The id is the descriptor's 32-bit hashCode widened to Long, so a row keeps its id
            // only while its descriptor hashes the same.
            return items[position].hashCode().toLong()
        }
        
        override fun getItemViewType(position: Int): Int {
            // The enum ordinal is used as the integer view type, and onCreateViewHolder maps it
            // back with values()[viewType]; for example, NETWORK's ordinal maps back to NETWORK.
            return getItemViewEnum(position).ordinal
        }
        
        fun getItemViewEnum(position: Int): DonationItemType {
            // As an expression with no else branch, this when compiles only while these four cases
            // cover every Descriptor type, so adding a descriptor type forces a new case here.
            return when (items[position]) {
                is Descriptor.DonationDescriptor -> DonationItemType.DONATION
                is Descriptor.DonationInfoDescriptor -> DonationItemType.DONATION_INFORMATION
                is Descriptor.DonationHeaderDescriptor -> DonationItemType.DONATION_HEADER
                is Descriptor.NetworkErrorDescriptor -> DonationItemType.NETWORK
            }
        }
        
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.tag = position
            
            // Each cast depends on the holder having been created for this item's view type by
            // getItemViewType; a mismatch would throw ClassCastException.
            when (holder) {
                is DonationFragment.DonationViewHolder -> bindDonationViewHolder(
                    holder,
                    item as Descriptor.DonationDescriptor
                )
                is DonationFragment.DonationInformationViewHolder -> bindDonationInformationViewHolder(
                    holder,
                    item as Descriptor.DonationInfoDescriptor
                )
                is DonationFragment.DonationHeaderViewHolder ->
                    bindDonationHeaderViewHolder(
                        holder,
                        item as Descriptor.DonationHeaderDescriptor
                    )
                is NetworkErrorViewHolder -> bindNetworkErrorViewHolder();
            }
        }
        
        private fun bindNetworkErrorViewHolder() {
            // Do nothing
        }
        
        private fun bindDonationHeaderViewHolder(
            holder: DonationFragment.DonationHeaderViewHolder,
            header: Descriptor.DonationHeaderDescriptor
        ) {
            // Set header title
            holder.titleTextView.setText(header.title)
        }
        
        private fun bindDonationInformationViewHolder(
            holder: DonationFragment.DonationInformationViewHolder,
            info: Descriptor.DonationInfoDescriptor
        ) {
            // Set title
            holder.titleTextView.setText(getString(R.string.donation_information))
            
            // Set link title
            holder.linksTextView.setText(getString(R.string.donations_link_title))
        }
        
        private fun bindDonationViewHolder(
            holder: DonationFragment.DonationViewHolder,
            donationItem: Descriptor.DonationDescriptor
        ) {
            // Set charity name
            holder.titleTextView.text = donationItem.donation.charityName
            
            // Set amount
            holder.amountTextView.text = AmountFormat.Default.format(donationItem.donation.amount)
            
            // Set date
            val dateStr = formatDate(donationItem.donation.createdDateTime)
            // The date text is two-digit day, abbreviated month name and four-digit year, after
            // the "Requested: " prefix.
            holder.dateTextView.text = "Requested: $dateStr"
            
            // Set frequency
            holder.frequencyTextView.text = donationItem.donation.donationFrequency
            
            // Hide chevron if the donation is completed; a recycled row shows it again otherwise
            if (donationItem.donation.completed) {
                ViewVisibilityHelper.hide(holder.chevronImageView)
            } else {
                ViewVisibilityHelper.show(holder.chevronImageView)
            }
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return onCreateViewHolder(parent, DonationItemType.values()[viewType])
        }
        
        fun onCreateViewHolder(parent: ViewGroup, viewType: DonationItemType): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(viewType.layoutId, parent, false)
            // Each branch assigns this holder once; the DONATION branch returns early after wiring
            // its listener.
            val holder: RecyclerView.ViewHolder
            when (viewType) {
                DonationItemType.DONATION -> {
                    holder = DonationViewHolder(view)
                    // Set up click listeners
                    holder.chevronImageView.setOnClickListener {
                        // The position is read at click time because the row may have moved since
                        // creation; during a layout change adapterPosition is -1, getOrNull
                        // returns null and the click is ignored.
                        val item = items.getOrNull(holder.adapterPosition)
                        val donationItem =
                            if (item is Descriptor.DonationDescriptor) item else null
                        if (donationItem != null) {
                            presenter.showDonation(donationItem.donation)
                        }
                    }
                    return holder
                }
                // Header rows get no listener.
                DonationItemType.DONATION_HEADER -> holder = DonationHeaderViewHolder(view)
                DonationItemType.DONATION_INFORMATION -> {
                    holder = DonationInformationViewHolder(view)
                    // Add click listener to the information labels
                    holder.linksTextView.setOnClickListener {
                        // Launch a Custom Tab to show the donations information
                        val intentBuilder = CustomTabsIntent.Builder()
                        val customTabsIntent = intentBuilder.build()
                        // If the tab cannot be launched, for example because no app can open the
                        // link, the exception is caught and a snackbar is shown instead.
                        try {
                            customTabsIntent.launchUrl(
                                requireContext(),
                                Uri.parse(getString(R.string.donations_ird_website))
                            )
                        } catch (ex: Exception) {
                            // Here view is the inflated row, which shadows the fragment's view;
                            // Snackbar.make walks up from the row to find a parent to show in.
                            view?.let {
                                Snackbar.make(it, getString(R.string.no_browser), Snackbar.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }
                DonationItemType.NETWORK -> holder = NetworkErrorViewHolder(view)
            }
            return holder
        }
        
        /**
         * items changes and the change is announced at once, so the adapter never reports
         * positions from the old list.
         */
        fun replaceData(data: List<Descriptor>) {
            items = data
            // Every visible row is rebound; with stable ids the item animator can still match
            // unchanged rows by id.
            notifyDataSetChanged()
        }
        
        private fun formatDate(date: Date): String {
            // A new formatter is built on every call, using the default locale for the month name.
            val df: SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy")
            return df.format(date)
        }
    }
    
    /**
     * The views are looked up once, when the row is created, and reused on every rebind of a
     * recycled row.
     */
    private class DonationInformationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val linksTextView: TextView = view.findViewById(R.id.linksTextView)
    }
    
    private class DonationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val dateTextView: TextView = view.findViewById(R.id.dateTextView)
        val frequencyTextView: TextView = view.findViewById(R.id.frequencyTextView)
        val amountTextView: TextView = view.findViewById(R.id.amountTextView)
        val chevronImageView: ImageView = view.findViewById(R.id.chevronImageView)
    }
    
    private class DonationHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The header layout names its text view headerTextView, unlike the titleTextView used by
         * the other rows.
         */
        val titleTextView: TextView = view.findViewById(R.id.headerTextView)
    }
    
    /**
     * Holds no views, because bindNetworkErrorViewHolder sets nothing.
     */
    private class NetworkErrorViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
