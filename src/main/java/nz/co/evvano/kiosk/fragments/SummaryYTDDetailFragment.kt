/*
 * Shows the year-to-date tax summary for one tax year as a scrolling list of typed rows, and
 * offers a download of that summary from the menu. The tax year is read from the fragment
 * arguments in onCreate. onCreateView builds the list and attaches the fragment to the presenter,
 * and onResume asks the presenter to load that year. The presenter answers through
 * showSummaryDetail, which swaps the adapter's rows, or through showError, which picks a network
 * row or a snackbar. The presenter field has to be assigned before the view is created, since
 * onCreateView, onResume, onDestroyView and the menu all call it.
 */
package nz.co.evvano.kiosk.fragments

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
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ScreenNameProvider
import app.leave.PayslipRowType
import app.leave.SummaryDescriptor
import app.leave.SummaryDetailView
import app.leave.ThemedView
import app.network.NetworkUtils
import app.payroll.ClipboardHelper
import app.ui.binding.StaticListFragmentBinding
import com.google.android.material.snackbar.Snackbar
import errors.ErrorHandler
import nz.co.evvano.kiosk.R

/**
 * Acts as the SummaryDetailView the presenter drives. The adapter is an inner class, so its row
 * handlers can reach the fragment's context, strings and clipboard helper.
 */
class SummaryYTDDetailFragment : Fragment(), SummaryDetailView, ScreenNameProvider, ErrorHandler {

    /**
     * Non-null only between onCreateView and onDestroyView, so it must not be read outside that
     * window.
     */
    private var binding: StaticListFragmentBinding? = null

    /**
     * Lateinit with no assignment here, so it is set from outside after construction. Reading it
     * before then throws UninitializedPropertyAccessException, and the first read is in
     * onCreateView.
     */
    lateinit var presenter: ThemedView
    /**
     * Stays 0 unless onCreate finds arguments, and is sent unchanged to loadSummary on every
     * resume.
     */
    private var taxYear = 0

    /**
     * Created once per fragment instance rather than per view. The rows it holds outlive
     * onDestroyView and are shown again when the view is rebuilt.
     */
    private val adapter: SummaryYTDDetailAdapter = SummaryYTDDetailAdapter()

    /**
     * Registered in a field initializer so that registration happens before the fragment is
     * created, as the Activity Result API requires. Only Android versions below Q reach it,
     * through the download menu item.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                downloadSummary()
            } else {
                Toast.makeText(requireContext(), "Download permission not granted", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * The snackbar appears only while a view exists, but the presenter download starts even
     * without one.
     */
    private fun downloadSummary() {
        view?.let {
            Snackbar
                .make(it, getString(R.string.download_started, "tax summary"), Snackbar.LENGTH_SHORT)
                .show()
        }
        presenter.downloadSummary(requireContext())
    }

    /**
     * Called only by the long-press handlers on list rows, with the text each row type builds.
     */
    private fun setClipboard(text: String) {
        ClipboardHelper.copy(requireContext(), text)
        view?.let {
            Snackbar
                .make(it, getString(R.string.clipBoardSnackbarText), Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Replaces every row with a single network row, so any summary already shown disappears until
     * the next successful load.
     */
    private fun showNetworkError() {
        val elements: MutableList<SummaryDescriptor> = mutableListOf()
        elements.add(SummaryDescriptor.NetworkDescriptor())
        adapter.replaceData(elements)
    }

    /**
     * Unlike the network case, the current rows stay in place and only a transient message is
     * shown.
     */
    private fun showSummaryLoadingError() {
        view?.let {
            Snackbar
                .make(it, "Failed to load tax YTD summary", Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, taxYear stays 0 and that value is still passed to loadSummary.
        arguments?.let { args ->
            SummaryYTDDetailFragmentArgs.fromBundle(args).apply {
                taxYear = summaryId
            }
        }
    }

    /**
     * Clearing first means only the menu_payslip items appear, whatever the menu held before.
     * Returning true from the click listener marks the click as handled.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_payslip, menu)
        menu.findItem(R.id.action_download).setOnMenuItemClickListener {
            // From Android 10 (Q) on, no storage permission is requested before downloading. On
            // older versions WRITE_EXTERNAL_STORAGE is checked first, and if it is missing the
            // launcher asks for it; its callback then runs downloadSummary or shows a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downloadSummary()
            } else {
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
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * Inflates through the fragment's own layoutInflater rather than the inflater parameter.
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu run for this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StaticListFragmentBinding.inflate(layoutInflater, container, false)
        binding?.apply {
            val recyclerViewLayoutManager = LinearLayoutManager(context)
            setHasOptionsMenu(true)

            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = recyclerViewLayoutManager
                adapter = this@SummaryYTDDetailFragment.adapter
            }

            // Attaching after the adapter is installed means any rows the presenter pushes
            // straight away land in a list that is already wired.
            presenter.attachView(this@SummaryYTDDetailFragment)
        }
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onCreateView. Clearing the binding stops the fragment holding the
        // destroyed view tree.
        presenter.detachView(this)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the summary is fetched again whenever the
        // fragment comes back to the foreground.
        presenter.loadSummary(taxYear)
    }

    override fun setLoadingIndicator(loading: Boolean) {
        // No loading indicator on this screen.
    }

    /**
     * Fixed name reported for this screen, independent of the tax year shown.
     */
    override fun getScreenName(): String = "TaxYTDSummaryDetail"

    /**
     * The ConnectivityManager comes from the host activity. NetworkUtils.isNetworkError decides
     * whether the error replaces the list with a network row or only shows a snackbar over the
     * existing rows.
     */
    override fun showError(error: Error) {
        val connectivityManager =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (NetworkUtils.isNetworkError(connectivityManager, error)) {
            showNetworkError()
        } else {
            showSummaryLoadingError()
        }
    }

    override fun showSummaryDetail(summaryDetail: List<SummaryDescriptor>) {
        // The whole list is replaced, not merged, so the presenter must send every row each time.
        adapter.replaceData(summaryDetail)
    }

    /**
     * newInstance stores the id under ARG_ID, while onCreate reads it through
     * SummaryYTDDetailFragmentArgs.fromBundle as summaryId. Both paths must agree on the key for
     * taxYear to be set.
     */
    companion object {
        private const val ARG_ID = "summaryId"

        fun newInstance(summaryId: Int): SummaryYTDDetailFragment =
            SummaryYTDDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ID, summaryId)
                }
            }
    }

    /**
     * Each holder looks up its views by id once, in the layout that PayslipRowType gives for its
     * row type. Assigning the results to non-null properties means a missing id throws when the
     * holder is created.
     */
    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.titleTextView)
    }

    private class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageTextView: TextView = view.findViewById(R.id.messageTextView)
    }

    private class EmptyStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val emptyStateImage: ImageView = view.findViewById(R.id.emptyStateImage)
        val background: ImageView = view.findViewById(R.id.backgroundImageView)
    }

    private class ElementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val valueTextView: TextView = view.findViewById(R.id.valueTextView)
        val infoImageView: ImageView = view.findViewById(R.id.infoImageView)
    }

    private class NetworkErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pullDownTextView: TextView = view.findViewById(R.id.pullDownTextView)
    }

    private class DarkElementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val totalTextView: TextView = view.findViewById(R.id.totalTextView)
    }

    private class TypeElementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val amountTextView: TextView = view.findViewById(R.id.amountTextView)
        val secondaryTextView: TextView = view.findViewById(R.id.secondaryTitleTextView)
    }

    private class TotalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val totalTitleTextView: TextView = view.findViewById(R.id.totalTitleTextView)
        val totalTextView: TextView = view.findViewById(R.id.totalTextView)
    }

    private class SubtotalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val valueTextView: TextView = view.findViewById(R.id.valueTextView)
    }

    /**
     * Stable ids are switched on in init, before the adapter is given to the RecyclerView. That
     * lets the RecyclerView match rows by getItemId across full refreshes.
     */
    private inner class SummaryYTDDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        init {
            setHasStableIds(true)
        }

        private var itemDescriptors: List<SummaryDescriptor> = emptyList()

        override fun getItemCount(): Int = itemDescriptors.size

        /**
         * Because the when has no else branch, it must list every SummaryDescriptor subtype to
         * compile. Adding a subtype therefore forces a new case here, in onCreateViewHolder and in
         * onBindViewHolder.
         */
        fun getItemViewEnum(position: Int): PayslipRowType {
            return when (itemDescriptors[position]) {
                is SummaryDescriptor.HeaderDescriptor -> PayslipRowType.HEADER
                is SummaryDescriptor.ElementDescriptor -> PayslipRowType.ELEMENT
                is SummaryDescriptor.TypeElementDescriptor -> PayslipRowType.TYPEELEMENT
                is SummaryDescriptor.TotalDescriptor -> PayslipRowType.TOTAL
                is SummaryDescriptor.MessageDescriptor -> PayslipRowType.MESSAGE
                is SummaryDescriptor.DarkElementDescriptor -> PayslipRowType.ELEMENT_DARK
                is SummaryDescriptor.NetworkDescriptor -> PayslipRowType.NETWORK
                is SummaryDescriptor.EmptyStateDescriptor -> PayslipRowType.EMPTY_STATE
                is SummaryDescriptor.SubtotalDescriptor -> PayslipRowType.SUBTOTAL
            }
        }

        /**
         * The enum ordinal serves as the integer view type. The other onCreateViewHolder overload
         * turns it back into the enum with values()[viewType], so both directions use the same
         * enum order.
         */
        override fun getItemViewType(position: Int): Int = getItemViewEnum(position).ordinal

        /**
         * Uses the descriptor's hashCode widened to Long. Two descriptors with equal hashCodes
         * therefore get the same id.
         */
        override fun getItemId(position: Int): Long = itemDescriptors[position].hashCode().toLong()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return onCreateViewHolder(parent, PayslipRowType.values()[viewType])
        }

        fun onCreateViewHolder(parent: ViewGroup, viewType: PayslipRowType): RecyclerView.ViewHolder {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // and leaves attaching to the RecyclerView.
            val view = LayoutInflater.from(parent.context).inflate(viewType.layoutRes, parent, false)
            when (viewType) {
                PayslipRowType.HEADER -> return HeaderViewHolder(view)
                PayslipRowType.EMPTY_STATE -> return EmptyStateViewHolder(view)
                PayslipRowType.MESSAGE -> {
                    // Long-press handlers are set once per created view, not per bind. Each one
                    // reads the view's tag, which onBindViewHolder sets to the current position,
                    // and casts the descriptor found there to this row's type.
                    view.setOnLongClickListener { v: View ->
                        val position = v.tag as Int
                        val it = itemDescriptors[position] as SummaryDescriptor.MessageDescriptor
                        setClipboard(it.message)
                        return@setOnLongClickListener true
                    }
                    return MessageViewHolder(view)
                }
                PayslipRowType.ELEMENT -> {
                    view.setOnLongClickListener { v: View ->
                        val position = v.tag as Int
                        val it = itemDescriptors[position] as SummaryDescriptor.ElementDescriptor
                        // For example, a title of "Gross" and a value of "1,000.00" copy as "Gross
                        // 1,000.00".
                        setClipboard("${it.title} ${it.value}")
                        return@setOnLongClickListener true
                    }
                    return ElementViewHolder(view)
                }
                PayslipRowType.NETWORK -> return NetworkErrorViewHolder(view)
                PayslipRowType.ELEMENT_DARK -> {
                    view.setOnLongClickListener { v: View ->
                        val position = v.tag as Int
                        val it = itemDescriptors[position] as SummaryDescriptor.DarkElementDescriptor
                        setClipboard("${it.title} ${it.total}")
                        return@setOnLongClickListener true
                    }
                    return DarkElementViewHolder(view)
                }
                PayslipRowType.TYPEELEMENT -> {
                    view.setOnLongClickListener { v: View ->
                        val position = v.tag as Int
                        val it = itemDescriptors[position] as SummaryDescriptor.TypeElementDescriptor
                        // Copies three fields joined by single spaces, with the type last even
                        // though the row shows it as a secondary title.
                        setClipboard("${it.title} ${it.amount} ${it.type}")
                        return@setOnLongClickListener true
                    }
                    return TypeElementViewHolder(view)
                }
                PayslipRowType.TOTAL -> {
                    view.setOnLongClickListener { v: View ->
                        val position = v.tag as Int
                        val it = itemDescriptors[position] as SummaryDescriptor.TotalDescriptor
                        setClipboard("${it.title} ${it.total}")
                        return@setOnLongClickListener true
                    }
                    return TotalViewHolder(view)
                }

                PayslipRowType.SUBTOTAL -> {
                    view.setOnLongClickListener { v: View ->
                        val position = v.tag as Int
                        val it = itemDescriptors[position] as SummaryDescriptor.SubtotalDescriptor
                        setClipboard("${it.title} ${it.total}")
                        return@setOnLongClickListener true
                    }
                    return SubtotalViewHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val element: SummaryDescriptor = itemDescriptors[position]
            // Rewritten on every bind because holders are recycled to other positions. The
            // long-press handlers depend on this tag matching the row currently shown.
            holder.itemView.tag = position

            // Each holder's class was chosen from getItemViewType for this same position. That is
            // why the descriptor cast in each branch matches the holder.
            when (holder) {
                is HeaderViewHolder -> bindHeaderViewHolder(holder, element as SummaryDescriptor.HeaderDescriptor)
                is ElementViewHolder -> bindElementViewHolder(holder, element as SummaryDescriptor.ElementDescriptor)
                is TypeElementViewHolder -> bindTypeElementViewHolder(holder, element as SummaryDescriptor.TypeElementDescriptor)
                is MessageViewHolder -> bindMessageViewHolder(holder, element as SummaryDescriptor.MessageDescriptor)
                is TotalViewHolder -> bindTotalViewHolder(holder, element as SummaryDescriptor.TotalDescriptor)
                is DarkElementViewHolder -> bindDarkElementViewHolder(holder, element as SummaryDescriptor.DarkElementDescriptor)
                is NetworkErrorViewHolder -> bindNetworkErrorViewHolder(holder)
                is EmptyStateViewHolder -> bindEmptyStateViewHolder(holder)
                is SubtotalViewHolder -> bindSubtotalViewHolder(holder, element as SummaryDescriptor.SubtotalDescriptor)
            }
        }

        private fun bindHeaderViewHolder(holder: HeaderViewHolder, element: SummaryDescriptor.HeaderDescriptor) {
            holder.textView.text = element.title
        }

        private fun bindElementViewHolder(holder: ElementViewHolder, itemDescriptor: SummaryDescriptor.ElementDescriptor) {
            holder.titleTextView.text = itemDescriptor.title
            holder.valueTextView.text = itemDescriptor.value

            val arrInfo = itemDescriptor.info

            // The icon and its dialog appear only when info is neither null nor blank. Otherwise
            // the listener is removed as well as the icon hidden, so a recycled holder keeps no
            // dialog from a previous row.
            if (!arrInfo.isNullOrBlank()) {
                holder.infoImageView.visibility = View.VISIBLE
                holder.infoImageView.setOnClickListener {
                    AlertDialog.Builder(requireContext()).apply {
                        setTitle("Info")
                        // The dialog reads info from the descriptor captured when the row was
                        // bound, not from the current list.
                        setMessage(itemDescriptor.info)
                        setPositiveButton(R.string.ok) { di, _ -> di.dismiss() }
                    }.show()
                }
            } else {
                holder.infoImageView.visibility = View.GONE
                holder.infoImageView.setOnClickListener(null)
            }
        }

        private fun bindNetworkErrorViewHolder(holder: NetworkErrorViewHolder) {
            // Network rows on this screen never show the pull-down hint.
            holder.pullDownTextView.visibility = View.GONE
        }

        /**
         * Uses no fields from the descriptor: the title and both images are fixed resources for
         * this screen.
         */
        private fun bindEmptyStateViewHolder(holder: EmptyStateViewHolder) {
            holder.titleTextView.text = getString(R.string.taxYtdSummary)
            holder.background.setImageResource(R.drawable.bg_orange)
            holder.emptyStateImage.setImageResource(R.drawable.tax_summary_empty)
        }

        private fun bindTypeElementViewHolder(holder: TypeElementViewHolder, itemDescriptor: SummaryDescriptor.TypeElementDescriptor) {
            holder.titleTextView.text = itemDescriptor.title
            holder.amountTextView.text = itemDescriptor.amount
            // The type field is shown in the secondary title view.
            holder.secondaryTextView.text = itemDescriptor.type
        }

        private fun bindMessageViewHolder(holder: MessageViewHolder, itemDescriptor: SummaryDescriptor.MessageDescriptor) {
            holder.messageTextView.apply {
                text = itemDescriptor.message
            }
        }

        private fun bindTotalViewHolder(holder: TotalViewHolder, itemDescriptor: SummaryDescriptor.TotalDescriptor) {
            holder.totalTitleTextView.text = itemDescriptor.title
            holder.totalTextView.text = itemDescriptor.total
        }

        private fun bindDarkElementViewHolder(holder: DarkElementViewHolder, itemDescriptor: SummaryDescriptor.DarkElementDescriptor) {
            holder.titleTextView.text = itemDescriptor.title
            holder.totalTextView.text = itemDescriptor.total
        }

        private fun bindSubtotalViewHolder(holder: SubtotalViewHolder, itemDescriptor: SummaryDescriptor.SubtotalDescriptor) {
            holder.titleTextView.text = itemDescriptor.title
            holder.valueTextView.text = itemDescriptor.total
        }

        /**
         * Used both for the presenter's results and for the single network row.
         * notifyDataSetChanged rebinds every visible row instead of animating individual changes.
         */
        fun replaceData(data: List<SummaryDescriptor>) {
            // The new list and its change notice take effect together, during this call.
            itemDescriptors = data
            notifyDataSetChanged()
        }
    }
}
