/*
 * Shows a pull-to-refresh list of tax summaries and opens a detail screen when a summary row is
 * tapped. The fragment is the presenter's view: it attaches itself in onCreateView and asks for
 * data on first resume or on a swipe. The presenter answers through showTaxSummaries,
 * setLoadingIndicator and showError. Every answer ends up in the inner adapter, which picks one of
 * three row layouts per descriptor type, so an empty result or a network failure is drawn as a row
 * inside the same list. A tap travels from the row's click listener to the presenter, and
 * navigation happens in openTaxSummaryDetail.
 */
package nz.co.evvano.kiosk.fragments

import app.di.ScreenNameProvider
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.RefreshListFragmentBinding
import errors.ErrorHandler
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import app.leave.Descriptor2
import app.leave.TaxSummaryView
import app.leave.TaxSummaryView2
import app.payroll.DateFormatter
import app.payroll.FeatureFlags
import app.payroll.NavigationActions

class SummaryListFragment : Fragment(), TaxSummaryView2, ScreenNameProvider, ErrorHandler {

    /**
     * Must be assigned before onCreateView runs, because that method calls it straight away;
     * reading this lateinit property while unset throws.
     */
    lateinit var presenter: TaxSummaryView

    private var binding: RefreshListFragmentBinding? = null
    /**
     * Created once per fragment instance, so it outlives the view: when the view is destroyed and
     * rebuilt, the same adapter and its last list are attached to the new RecyclerView.
     */
    private val adapter = TaxSummariesAdapter()
    /**
     * Read both by openTaxSummaryDetail and by the row click listener; it is true only while a
     * navigation call is running.
     */
    private var openTaxSummaryDetailClicked = false

    /**
     * Back from detail fragment onResume will be called
     */
    private var firstLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RefreshListFragmentBinding.inflate(layoutInflater, container, false)
        binding?.apply {
            val layoutManager = LinearLayoutManager(context)
            val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            recyclerView.addItemDecoration(itemDecoration)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // Pull-to-refresh passes true. The first load in onResume passes false.
            swipeRefresh.setOnRefreshListener { presenter.loadTaxSummaries(true) }
        }
        // Attached only after the views are built, so a presenter callback finds binding already
        // set.
        presenter.attachView(this)
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before binding is cleared; the callbacks reach binding through safe calls, so a
        // late one after this point changes nothing.
        presenter.detachView(this)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // firstLoad lives on the fragment, not the view, so a later onResume does not reload, and
        // the adapter still shows its previous list.
        if (firstLoad) {
            firstLoad = false
            presenter.loadTaxSummaries(false)
        }
    }

    @Synchronized
    override fun openTaxSummaryDetail(summaryId: Int) {
        if (!openTaxSummaryDetailClicked) {
            openTaxSummaryDetailClicked = true
            val bundle = Bundle().apply {
                putInt("summaryId", summaryId)
            }
            // The feature flag picks the destination; both actions get the same bundle, with the
            // id stored under "summaryId".
            if (FeatureFlags.isYtdEnabled()) {
                NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_summaryListFragment_to_summaryYTDDetailFragment, bundle)
            }
            else {
                NavigationActions.navigate(NavHostFragment.findNavController(this), R.id.action_summaryListFragment_to_summaryDetailFragment, bundle)
            }
            openTaxSummaryDetailClicked = false
        }
    }

    override fun setLoadingIndicator(loadingIndicator: Boolean) {
        binding?.swipeRefresh?.isRefreshing = loadingIndicator
    }

    override fun showError(error: Error) {
        // Network errors are told apart from other errors using the connectivity state together
        // with the error itself.
        val manager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (NetworkUtils.isNetworkError(manager, error)) {
            showNetworkError()
        } else {
            showTaxSummariesLoadingError()
        }
    }

    override fun showTaxSummaries(taxSummaries: List<Descriptor2>) {
        adapter.replaceData(taxSummaries)
    }

    private fun showNetworkError() {
        // A network error replaces the whole list with this single row, so earlier summaries
        // disappear until a later load succeeds; other errors keep the list and only show a
        // snackbar.
        val networkError = mutableListOf<Descriptor2>().apply {
            add(Descriptor2.NetworkErrorDescriptor(
                getString(R.string.pull_down_message),
                getString(R.string.network_error_title),
                getString(R.string.network_error_message)
            ))
        }
        adapter.replaceData(networkError)
    }

    private fun showTaxSummariesLoadingError() {
        // A snackbar needs a view to attach to, so nothing is shown once the view is gone.
        view?.let {
            Snackbar.make(it, getString(R.string.tax_summaries_loading_error), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun getScreenName(): String = "Summaries"

    private inner class TaxSummariesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts empty, so the item count is 0 until the first replaceData.
         */
        private var taxSummaries: List<Descriptor2> = mutableListOf()

        init {
            // Stable ids must be turned on before the adapter is attached; doing it in init
            // ensures this, because onCreateView attaches the adapter later.
            setHasStableIds(true)
        }

        override fun getItemCount() = taxSummaries.size

        /**
         * Ids come from each descriptor's hashCode widened to Long, so a row keeps its id across
         * replaceData as long as its descriptor hashes the same.
         */
        override fun getItemId(position: Int) = taxSummaries[position].hashCode().toLong()

        /**
         * The view type is the enum's ordinal, and onCreateViewHolder turns it back with
         * ViewType.values(): SUMMARY is 0, NETWORK 1 and EMPTY_STATE 2, following the enum's
         * declaration order, not the order of this when.
         */
        override fun getItemViewType(position: Int) = getItemViewEnum(position).ordinal

        /**
         * The when has no else branch, so it must name every Descriptor2 subtype.
         */
        fun getItemViewEnum(position: Int) = when(taxSummaries[position]) {
            is Descriptor2.SummaryDescriptor -> ViewType.SUMMARY
            is Descriptor2.EmptyDescriptor -> ViewType.EMPTY_STATE
            is Descriptor2.NetworkErrorDescriptor -> ViewType.NETWORK
        }

        fun replaceData(data: List<Descriptor2>) {
            // The list is swapped and the change announced at once, so the adapter never reports
            // positions from the old list. Setting the adapter again in onCreateView reads this
            // list afresh.
            taxSummaries = data
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val descriptor2 = taxSummaries[position]
            // The click listener reads this tag to find which descriptor was tapped.
            holder.itemView.tag = position
            when (holder) {
                is SummaryViewHolder -> bindSummaryViewHolder(holder, descriptor2 as Descriptor2.SummaryDescriptor, position)
                is EmptyStateViewHolder -> bindEmptyStateViewHolder(holder)
                is NetworkErrorViewHolder -> bindNetworkErrorViewHolder()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Only integers produced by getItemViewType arrive here, so the values() lookup stays
            // in range.
            return onCreateViewHolder(parent, ViewType.values()[viewType])
        }

        fun onCreateViewHolder(parent: ViewGroup, viewType: ViewType): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(viewType.layout, parent, false)
            return when (viewType) {
                ViewType.SUMMARY -> SummaryViewHolder(view).apply {
                    // Only summary rows get a click listener; empty-state and network rows do
                    // nothing when tapped.
                    itemView.setOnClickListener(onClickListener)
                }
                ViewType.EMPTY_STATE -> {
                    EmptyStateViewHolder(view)
                }
                ViewType.NETWORK -> {
                    NetworkErrorViewHolder(view)
                }
            }
        }

        private fun bindSummaryViewHolder(holder: SummaryViewHolder, descriptor: Descriptor2.SummaryDescriptor, position: Int) {
            holder.itemView.tag = position
            holder.titleTextView.text = getString(R.string.tax_summaries_item_row,
                DateFormatter.format(descriptor.startDate), DateFormatter.format(descriptor.endDate)
            )
        }

        private fun bindEmptyStateViewHolder(holder: EmptyStateViewHolder) {
            holder.titleTextView.text = getString(R.string.summary_empty_state_title)
            holder.background.setImageResource(R.drawable.bg_orange)
            holder.emptyStateImage.setImageResource(R.drawable.tax_summary_empty)
        }

        private fun bindNetworkErrorViewHolder() {
            //no op
        }

        /**
         * Property initialisers run when the adapter is constructed, before any holder exists, so
         * this listener is ready when onCreateViewHolder attaches it.
         */
        private val onClickListener = View.OnClickListener { v ->
            val descriptor = taxSummaries[v.tag as Int]
            if (descriptor is Descriptor2.SummaryDescriptor) {
                if (!openTaxSummaryDetailClicked) {
                    // The tap goes to the presenter with the summary's id, rather than navigating
                    // from here.
                    presenter.openTaxSummaryDetail(descriptor.id)
                }
            }
        }
    }

    private class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
    }

    private class EmptyStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val emptyStateImage: ImageView = itemView.findViewById(R.id.emptyStateImage)
        val background: ImageView = itemView.findViewById(R.id.backgroundImageView)
    }

    private class NetworkErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each view type carries the layout resource that onCreateViewHolder inflates for it.
     */
    private enum class ViewType(val layout: Int){
        SUMMARY(R.layout.item_tax_summary),
        NETWORK(R.layout.item_network_error_state),
        EMPTY_STATE(R.layout.item_epoxy_empty_state)
    }

    companion object {
        /**
         * Gives the fragment an empty argument bundle; nothing in this fragment reads arguments.
         */
        fun newInstance() = SummaryListFragment().apply { arguments = Bundle() }
    }
}
