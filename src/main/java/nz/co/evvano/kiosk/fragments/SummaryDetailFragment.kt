/*
 * Shows the detail lines of one tax summary in a RecyclerView and hands loading and downloading to
 * an injected presenter. onCreate reads the summary id from the arguments. onCreateView builds the
 * list and attaches the fragment to the presenter as its view. Each onResume selects that id
 * again, and the view callbacks showSummaryDetail and showError swap the adapter's whole list. The
 * download menu item checks the storage permission only below Android 10. A long press on a line
 * copies its title and value to the clipboard. The presenter stays attached from onCreateView
 * until onDestroyView.
 */
package nz.co.evvano.kiosk.fragments

import app.di.ScreenNameProvider
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import errors.ErrorHandler
import javax.inject.Inject
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import app.leave.SelectionView
import app.leave.SummaryItem
import app.leave.SummaryItemType
import app.leave.TaxSummaryLabel
import app.leave.TaxSummaryView3
import app.payroll.ClipboardHelper
import app.payroll.CollectionHelper

class SummaryDetailFragment :
    Fragment(), TaxSummaryView3, ScreenNameProvider, ErrorHandler {
    /**
     * Must be injected before onCreateView runs, because attachView is called there; reading an
     * unset lateinit throws.
     */
    @Inject
    lateinit var presenter: SelectionView

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then what onResume selects.
     */
    private var summaryId = 0

    /**
     * Created once per fragment instance, so it outlives view recreation and keeps its last list.
     */
    private val adapter = SummaryDetailAdapter()

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // A grant continues straight into the download; a denial only shows the toast and
                // nothing is retried.
                downloadSummary()
            } else {
                Toast.makeText(
                    requireContext(), "Download permission not granted", Toast.LENGTH_SHORT
                ).show()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Safe Args parses the bundle; with no bundle this block is skipped and the id keeps its
        // default.
        arguments?.let {
            val args = SummaryDetailFragmentArgs.fromBundle(it)
            summaryId = args.summaryId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_static_list, container, false)

        // The layout must hold a RecyclerView with the id android.R.id.list, or this cast throws.
        val recyclerView = root.findViewById<View>(android.R.id.list) as RecyclerView
        val layoutManager = LinearLayoutManager(context)


        // Without this the fragment's onCreateOptionsMenu is not called, and the download item
        // never appears.
        setHasOptionsMenu(true) // Add options menu to the activity.

        recyclerView.let {
            // Tells the RecyclerView that content changes do not alter its own size.
            it.setHasFixedSize(true)
            it.layoutManager = layoutManager
            it.adapter = adapter
        }

        // Pairs with detachView in onDestroyView, so presenter callbacks only arrive while a view
        // exists.
        presenter.attachView(this)

        return root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing drops items already in the menu before the payslip menu is inflated.
        menu.clear()
        inflater.inflate(R.menu.menu_payslip, menu)

        // Assumes menu_payslip contains action_download; returning true marks the click as handled
        // on every path.
        menu.findItem(R.id.action_download)
            .setOnMenuItemClickListener {
                // Check permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // No need for permission on Android 10 and above
                    downloadSummary()
                } else {
                    // Below Android 10 the write permission must be held; if it is missing, the
                    // launcher asks and its callback finishes the job.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        downloadSummary()
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
                true
            }
    }

    /**
     * The snackbar is shown only while a view exists. The download itself is left to the presenter
     * through bindContext, and requireContext throws if the fragment is detached.
     */
    private fun downloadSummary() {
        view?.let {
            Snackbar.make(
                it,
                getString(R.string.download_started, "tax summary"),
                Snackbar.LENGTH_SHORT
            ).show()
        }

        val context = requireContext()

        presenter.bindContext(context)
    }

    /**
     * The when is used as an expression, so it must cover every TaxSummaryLabel; adding a label
     * without a branch fails to compile.
     */
    override fun getLabel(label: TaxSummaryLabel): String {
        val resourceId = when (label) {
            TaxSummaryLabel.TITLE_TAX_YEAR -> R.string.summary_title_tax_year
            TaxSummaryLabel.TAX_YEAR -> R.string.summary_tax_year
            TaxSummaryLabel.TAX_NUMBER -> R.string.summary_title_tax_number
            TaxSummaryLabel.TAX_CODE -> R.string.summary_title_tax_code

            TaxSummaryLabel.TITLE_TAXABLE_EARNINGS -> R.string.summary_title_taxable_earnings
            TaxSummaryLabel.TITLE_TOTAL_TAXABLE_EARNINGS -> R.string.summary_title_total_taxable_earnings
            TaxSummaryLabel.LEGEND_AMOUNT -> R.string.summary_legend_amount
            TaxSummaryLabel.TITLE_TOTAL_DEDUCTIONS -> R.string.summary_title_total_deductions
            TaxSummaryLabel.TITLE_TAX_DEDUCTIONS -> R.string.summary_title_tax_deductions
            TaxSummaryLabel.TITLE_TOTAL_TAX_DEDUCTIONS -> R.string.summary_title_total_tax_deductions
            TaxSummaryLabel.TITLE_SUPERANNUATION -> R.string.summary_title_superannuation
            TaxSummaryLabel.TITLE_SUPERANNUATION_HEADER -> R.string.title_superannuation_header
            TaxSummaryLabel.TITLE_ADDITIONAL_TOTALS -> R.string.summary_title_additional_totals
        }

        return getString(resourceId)
    }

    /**
     * Loading state is not shown on this screen.
     */
    override fun setLoadingIndicator(active: Boolean) {}

    override fun onResume() {
        super.onResume()
        // Selecting on every resume reloads the summary after the user returns to the screen.
        presenter.selectPosition(summaryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    override fun showSummaryDetail(summaryDetails: List<SummaryItem>) {
        adapter.replaceData(summaryDetails)
    }


    /**
     * A network error replaces the whole list with one empty-network row. Any other error keeps
     * the current rows and shows a snackbar.
     */
    override fun showError(error: Error) {
        val connectivityManager =
            this.activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (NetworkUtils.isNetworkError(connectivityManager, error)) {
            showNetworkError()
        } else {
            showSummaryDetailLoadingError(error)
        }
    }

    private fun showNetworkError() {
        adapter.replaceData(listOf(SummaryItem.EmptyNetworkItem()))
    }

    private fun showSummaryDetailLoadingError(error: Error) {
        view?.let {
            Snackbar
                .make(it, R.string.error_summary_detail_loading, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    override fun getScreenName(): String {
        return "SummaryDetail"
    }

    /**
     * Title and value go on separate lines; a title "Tax code" with value "M" gives "Tax code\nM".
     */
    private fun copyString(item: SummaryItem) =
        CollectionHelper.listOf(item.title, item.value).joinToString("\n")

    private fun setClipboard(text: String) {
        // Copy to the clipboard
        ClipboardHelper.copy(requireContext(), text)

        // Inform the user with a snackbar
        view?.let {
            Snackbar.make(
                it,
                getString(R.string.clipBoardSnackbarText),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    private inner class SummaryDetailAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Always replaced as a whole by replaceData and never changed in place here.
         */
        var itemDescriptors: List<SummaryItem> = emptyList()

        private fun bindLineViewHolder(
            holder: BaseViewHolder,
            item: SummaryItem
        ) {
            holder.titleTextView.setText(item.title)
            holder.valueTextView.setText(item.value)
        }

        private fun bindNetworkErrorViewHolder(holder: NetworkErrorViewHolder) {
            // The pull-down hint is always hidden in the network error row.
            holder.pullDownTextView.visibility = View.GONE
        }

        override fun getItemCount(): Int = itemDescriptors.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewTypeOrdinal: Int
        ): RecyclerView.ViewHolder {
            // The int is the enum ordinal produced by getItemViewType, so indexing values() turns
            // it back into the SummaryItemType.
            return onCreateViewHolder(parent, SummaryItemType.values()[viewTypeOrdinal])
        }

        fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: SummaryItemType
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(viewType.layoutResId, parent, false)

            return when (viewType) {
                // Network error rows get no long-press handler, so they cannot be copied.
                SummaryItemType.NETWORK -> NetworkErrorViewHolder(view)

                else -> {
                    // The position is read from the view tag set in onBindViewHolder, not captured
                    // here, because a recycled holder may later show another row.
                    view.setOnLongClickListener { v: View ->
                        val itemPosition = v.tag as Int
                        val item = itemDescriptors[itemPosition]
                        // Runs at press time, so it reads whatever list replaceData most recently
                        // set.
                        setClipboard(copyString(item))
                        true
                    }
                    BaseViewHolder(view)
                }
            }
        }

        /**
         * Each item's viewType decides which layout and which holder class it gets.
         */
        override fun getItemViewType(position: Int): Int = getItemViewEnum(position).ordinal

        fun getItemViewEnum(i: Int): SummaryItemType {
            val item = itemDescriptors[i]
            return item.viewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = itemDescriptors[position]

            // Refreshed on every bind, since holders are reused for different positions.
            holder.itemView.tag = position

            // A holder of any other type is left unbound.
            when (holder) {
                is BaseViewHolder -> bindLineViewHolder(holder, item)
                is NetworkErrorViewHolder -> bindNetworkErrorViewHolder(holder)
            }
        }

        fun replaceData(itemDescriptors: List<SummaryItem>) {
            this.itemDescriptors = itemDescriptors
            // Announced at once, so the adapter never reports positions from the old list.
            notifyDataSetChanged()
        }
    }

    private class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views come from the item layout named by the item type, which must contain
         * titleTextView and valueTextView.
         */
        val titleTextView: TextView
        val valueTextView: TextView

        init {
            titleTextView = itemView.findViewById(R.id.titleTextView)
            valueTextView = itemView.findViewById(R.id.valueTextView)
        }
    }

    private class NetworkErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pullDownTextView: TextView

        init {
            // The network layout must contain pullDownTextView, because bindNetworkErrorViewHolder
            // always writes to it.
            pullDownTextView = view.findViewById(R.id.pullDownTextView)
        }
    }

    companion object {
        /**
         * Stores the id under ARG_ID as an int in a new arguments bundle for onCreate to read
         * back.
         */
        fun newInstance(parameter: Int): SummaryDetailFragment {
            val fragment = SummaryDetailFragment()
            val args = Bundle()
            args.putInt(ARG_ID, parameter)
            fragment.setArguments(args)
            return fragment
        }

        private const val ARG_ID = "summaryId"
    }
}
