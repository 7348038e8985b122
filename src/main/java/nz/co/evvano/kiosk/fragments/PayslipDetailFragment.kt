/*
 * Shows one payslip as a scrolling list of typed rows, and lets the user download it, copy rows
 * and open linked pages. The fragment reads the payslip id from its arguments, attaches itself to
 * the injected presenter when its view is built, and asks the presenter to load that id on every
 * resume. The presenter answers through setLoadingIndicator, showPayslipDetail and showError. Row
 * data reaches the inner adapter through replaceData, which maps each descriptor subtype to a row
 * type, a layout and a view holder. Each bound row keeps its position in its view tag, so the
 * shared click and long-click listeners can find its descriptor.
 */
package nz.co.evvano.kiosk.fragments

import app.di.ScreenNameProvider
import app.leave.PayslipItemDescriptor
import app.leave.PayslipItemDescriptor.AbnRow
import app.leave.PayslipItemDescriptor.FreightwaysPayElementRow
import app.leave.PayslipItemDescriptor.MessageRow
import app.leave.PayslipItemDescriptor.NetworkErrorRow
import app.leave.PayslipItemDescriptor.PayElementRow
import app.leave.PayslipItemDescriptor.SectionHeaderRow
import app.leave.PayslipItemDescriptor.SummaryRow
import app.leave.PayslipItemDescriptor.TotalRow
import app.leave.PayslipListView
import app.leave.PayslipRowType2
import app.leave.PayslipRowType2.ELEMENT
import app.leave.PayslipRowType2.ELEMENT_DARK
import app.leave.PayslipRowType2.FREIGHTWAYS
import app.leave.PayslipRowType2.HEADER
import app.leave.PayslipRowType2.MESSAGE
import app.leave.PayslipRowType2.NETWORK
import app.leave.PayslipRowType2.SUMMARY
import app.leave.PayslipRowType2.TOTAL
import app.leave.PayslipSection
import app.leave.PayslipSelectionView
import app.network.NetworkUtils
import app.payroll.ClipboardHelper
import app.payroll.DateFormatter
import app.payroll.FeatureFlags
import app.payroll.PayslipDownloader
import app.payroll.ViewVisibilityHelper
import app.ui.binding.StaticListFragmentBinding
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import javax.inject.Inject
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.PayElement
import errors.ErrorHandler

class PayslipDetailFragment : Fragment(), PayslipListView, ScreenNameProvider, ErrorHandler
{
    // region Properties

    private var binding: StaticListFragmentBinding? = null
    // Id of the payslip to show and download. It stays 0 when the fragment has no arguments.
    private var payslipId: Int = 0

    // Attached in onCreateView, detached in onDestroyView, and asked to load payslipId on each
    // resume.
    @Inject
    lateinit var presenter: PayslipSelectionView

    // Performs the download started from the menu action.
    @Inject
    lateinit var downloadService: PayslipDownloader

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Arguments are optional here. Without them payslipId keeps its default of 0, and that id
        // is what gets loaded.
        arguments?.let {
            val args = PayslipDetailFragmentArgs.fromBundle(it)
            payslipId = args.payslipId
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        // Cleared first so only the items of menu_payslip remain, whatever other menus
        // contributed.
        menu.clear()
        inflater.inflate(R.menu.menu_payslip, menu)

        val action_download = menu.findItem(R.id.action_download)
        action_download.setOnMenuItemClickListener {
            // From API 29 (Q) on, the download goes ahead without asking for storage write
            // permission. Older versions check it first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                downloadPayslip()
            }
            else
            {   // Write permission is needed to download the payslip
                // The launcher used when permission is missing is registered as a property
                // initializer, because the Activity Result API needs registration before the
                // fragment is created.
                val permissionCheck = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val isPermissionAllowed = permissionCheck == PackageManager.PERMISSION_GRANTED

                if (isPermissionAllowed)
                {
                    downloadPayslip()
                }
                else
                {
                // Function requestPermissionLauncher calls method func downloadPayslip if it's approved
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            // Returning true marks the click as handled.
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Uses the fragment's own layoutInflater rather than the parameter. The binding is kept
        // until onDestroyView clears it.
        binding = StaticListFragmentBinding.inflate(layoutInflater, container, false)
        val layoutManager = LinearLayoutManager(context)

        binding?.apply {
            val rv = this.recyclerView
            // Needed for onCreateOptionsMenu to be called at all, which is where the download
            // action gets its listener.
            this@PayslipDetailFragment.setHasOptionsMenu(true)
            rv.setHasFixedSize(true)
            rv.layoutManager = layoutManager
            // The adapter is a property created with the fragment, so it and its rows outlive a
            // destroyed view and are reattached here.
            rv.adapter = adapter
        }
        // Attached after the list is set up, and paired with detachView in onDestroyView.
        presenter.attachView(this)

        return binding?.rootView
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Detached before the binding is cleared, so the presenter stops calling into a view that
        // is going away.
        presenter.detachView(this)
        binding = null
    }

    override fun onResume()
    {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the payslip rather than relying
        // on rows already in the adapter.
        presenter.loadPayslip(payslipId)
    }

    // endregion

    // region Downloading

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted)
            {
                // Permission was granted through the prompt, so this takes the same path as when
                // it was already held.
                downloadPayslip()
            }
            else
            {   // Explain to the user that the download is unavailable because the
                // permission was denied.
                Toast.makeText(requireContext(), "Download permission not granted", Toast.LENGTH_SHORT).show()
            }
        }

    private fun downloadPayslip()
    {
        // Announces the download before handing it off. downloadPayslips takes a list, so the
        // single id is wrapped in a one-element list.
        val text = getString(R.string.download_started, "the payslip")
        informSnackbar(text)
        downloadService.downloadPayslips(requireContext(), listOf(payslipId))
    }

    // endregion

    // region PayslipListView

    override fun getScreenName() : String
    {
        // Fixed name this screen reports through ScreenNameProvider.
        return "PayslipDetail"
    }

    override fun setLoadingIndicator(active: Boolean)
    {
        // Showing waits 500 ms and hiding waits 200 ms. Any pending change is cancelled first, so
        // only the last call takes effect. If loading starts and then ends 300 ms later, the show
        // is cancelled and the indicator never appears.
        var indicatorDelay: Long = 200
        if (active) indicatorDelay = 500

        if (indicatorVisibilityRunnable != null)
        {
            view?.removeCallbacks(indicatorVisibilityRunnable)
        }

        // The runnable clears its own reference after running, so a later call does not try to
        // remove a callback that already fired.
        indicatorVisibilityRunnable = Runnable {
            val indicator = view?.findViewById<View>(R.id.loadingIndicator)
            indicator?.visibility = if (active) View.VISIBLE else View.GONE

            // The call back has executed, no need to clear
            indicatorVisibilityRunnable = null
        }

        // With no view, nothing is posted and the indicator is left as it is.
        view?.postDelayed(indicatorVisibilityRunnable, indicatorDelay)
    }

    override fun showPayslipDetail(data: List<PayslipItemDescriptor>)
    {
        // Replaces all rows, including the placeholder summary or a network error row shown
        // earlier.
        adapter.replaceData(data)
    }

    override fun showError(error: Error)
    {
        // NetworkUtils judges the error against the current connectivity. A network error replaces
        // the list with a single error row; any other error only shows a snackbar and leaves the
        // rows in place.
        val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (NetworkUtils.isNetworkError(cm, error))
        {
            showNetworkError()
        }
        else
        {
            showPayslipLoadingError()
        }
    }

    // endregion

    // region RV

    private val adapter = PayslipDetailAdapter()

    // Position-based adapter over PayslipItemDescriptor subtypes. As an inner class it reads
    // fragment state and calls getLabel, setClipboard and informSnackbar.
    @SuppressLint("SetTextI18n")
    private inner class PayslipDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
    {
        // Starts with one SummaryRow that has no element, so the summary card is bound INVISIBLE
        // until real data arrives.
        private var itemDescriptors: List<PayslipItemDescriptor> =
            listOf(SummaryRow(Date(), null, null))

        init
        {
            // Ids come from getItemId, so RecyclerView can match rows across notifyDataSetChanged.
            setHasStableIds(true)
        }

        // The enum ordinal is the view type. onCreateViewHolder turns it back into the enum with
        // values(), so both sides agree while they use the same enum.
        override fun getItemViewType(position: Int): Int = getItemViewEnum(position).ordinal

        override fun getItemCount(): Int = itemDescriptors.size

        fun getItemViewEnum(position: Int): PayslipRowType2
        {
            val item = itemDescriptors[position]

            // The when is exhaustive over the descriptor subtypes. A new subtype has to be mapped
            // here, given a view holder below, and bound in onBindViewHolder.
            return when (item)
            {
                is SummaryRow -> SUMMARY
                is SectionHeaderRow -> HEADER
                is PayElementRow -> ELEMENT
                is FreightwaysPayElementRow -> FREIGHTWAYS
                is MessageRow -> MESSAGE
                is TotalRow -> TOTAL
                is AbnRow -> ELEMENT_DARK
                is NetworkErrorRow -> NETWORK
            }
        }

        override fun getItemId(position: Int) : Long
        {
            // The descriptor's hashCode becomes the row id, so two equal descriptors get the same
            // id.
            return itemDescriptors[position].hashCode().toLong()
        }

        fun replaceData(data: List<PayslipItemDescriptor>)
        {
            // The list is swapped and the change announced at once, so the adapter never reports
            // positions from the old list.
            itemDescriptors = data
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        {
            // Reverses getItemViewType: for example, the ordinal of HEADER selects HEADER and so a
            // HeaderViewHolder.
            val payslipRowType2 = PayslipRowType2.values()[viewType]
            return onCreateViewHolder(parent, payslipRowType2)
        }

        fun onCreateViewHolder(parent: ViewGroup, viewType: PayslipRowType2): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Each row type supplies its own layout resource. It is inflated without attaching,
            // because RecyclerView attaches it.
            val view = inflater.inflate(viewType.getLayoutRes(), parent, false)



            return when (viewType)
            {
                SUMMARY -> SummaryViewHolder(view)

                HEADER -> HeaderViewHolder(view)

                // Each long-click listener is set once per created view, but it finds the row at
                // click time through the position tag written in onBindViewHolder. A recycled view
                // therefore copies the row it currently shows.
                ELEMENT ->
                {
                    view.setOnLongClickListener { v ->
                        val position = v.tag as Int
                        val item = itemDescriptors[position] as PayElementRow
                        setClipboard(item.element.copyString())
                        true
                    }
                    ElementViewHolder(view)
                }

                MESSAGE ->
                {
                    view.setOnLongClickListener { v ->
                        val position = v.tag as Int
                        val item = itemDescriptors[position] as MessageRow
                        setClipboard(item.message)
                        true
                    }
                    MessageViewHolder(view)
                }

                FREIGHTWAYS ->
                {
                    view.setOnLongClickListener { v ->
                        val position = v.tag as Int
                        val item = itemDescriptors[position] as FreightwaysPayElementRow
                        setClipboard(item.element.copyFreightways())
                        true
                    }
                    FreightwaysViewHolder(view)
                }

                TOTAL ->
                {
                    view.setOnLongClickListener { v ->
                        val position = v.tag as Int
                        val item = itemDescriptors[position] as TotalRow
                        // Copies the section label and the total separated by a space, such as the
                        // total payments label followed by the total string.
                        setClipboard("${getLabel(item.section)} ${item.total}")
                        true
                    }
                    TotalViewHolder(view)
                }

                ELEMENT_DARK ->
                {
                    view.setOnLongClickListener { v ->
                        val position = v.tag as Int
                        val item = itemDescriptors[position] as AbnRow
                        setClipboard("${item.title} ${item.total}")
                        true
                    }
                    DarkElementViewHolder(view)
                }

                // Summary, header and network error rows get no long-click copy.
                NETWORK -> NetworkErrorViewHolder(view)
            }
        }

        // Set only on element rows whose pay element has a web URL. For any other descriptor the
        // url would be null and nothing opens.
        private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
            val position = v.tag as Int
            val itemDescriptor = itemDescriptors[position]
            val url = when (itemDescriptor)
            {
                is PayElementRow -> itemDescriptor.element.webUrl
                is FreightwaysPayElementRow -> itemDescriptor.element.webUrl
                else -> null
            }
            if (!url.isNullOrBlank())
            {
                // Fetch the theme primary color from attributes
                val typedValue = TypedValue()
                // Resolves colorPrimary from the current theme to tint the custom tab's toolbar.
                // With no context, typedValue.data stays at its default.
                context?.theme?.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                val color = typedValue.data

                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(color)

                val customTabsIntent = builder.build()
                try
                {
                    // Any exception from launching, such as no app able to open the URL, is
                    // reported with a snackbar instead of crashing.
                    customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
                }
                catch (e : java.lang.Exception)
                {
                    informSnackbar(getString(R.string.no_browser))
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
        {
            val item = itemDescriptors[position]
            // The click and long-click listeners read this position tag, so it must be refreshed
            // on every bind.
            holder.itemView.tag = position

            // The holder type was chosen from this item's row type, so each cast here matches the
            // descriptor at this position.
            when (holder)
            {
                is SummaryViewHolder -> bindSummaryViewHolder(holder, item as SummaryRow)
                is HeaderViewHolder -> bindHeaderViewHolder(holder, item as SectionHeaderRow)
                is ElementViewHolder -> bindElementViewHolder(holder, item as PayElementRow)
                is MessageViewHolder -> bindMessageViewHolder(holder, item as MessageRow)
                is FreightwaysViewHolder -> bindFreightwaysViewHolder(holder, item as FreightwaysPayElementRow)
                is TotalViewHolder -> bindTotalViewHolder(holder, item as TotalRow)
                is DarkElementViewHolder -> bindDarkElementViewHolder(holder, item as AbnRow)
                is NetworkErrorViewHolder -> bindNetworkErrorViewHolder(holder)
            }
        }

        private fun bindHeaderViewHolder(holder: HeaderViewHolder, item: SectionHeaderRow)
        {
            // Header text comes from getLabel's mapping of the section to a string resource.
            holder.textView.text = getLabel(item.section)
        }

        private fun bindMessageViewHolder(holder: MessageViewHolder, item: MessageRow)
        {
            holder.messageTextView.text = item.message
        }

        private fun bindElementViewHolder(holder: ElementViewHolder, item: PayElementRow)
        {
            // With no quantity, or a quantity equal to the description, the title is the
            // description alone. With no description, it is the quantity alone. Otherwise both are
            // shown: quantity "8.00" and description "Ordinary" give "8.00 Ordinary".
            val element = item.element
            // Display Quantity with description if it's different from description
            if (TextUtils.isEmpty(element.quantity) || element.quantity == element.description)
            {
                holder.titleTextView.text = element.description
            }
            else
            {
                // Display quantity alone if there is no description
                if (TextUtils.isEmpty(element.description))
                {
                    holder.titleTextView.text = element.quantity
                }
                else
                {
                    holder.titleTextView.text = "${element.quantity} ${element.description}"
                }
            }

            // Each optional field is hidden when empty, so the row collapses to the fields it has.
            holder.descriptionTextView.visibility =
                    if (TextUtils.isEmpty(element.subDescription)) View.GONE else View.VISIBLE
            holder.amountTextView.visibility =
                    if (TextUtils.isEmpty(element.amount)) View.GONE else View.VISIBLE

            holder.descriptionTextView.text = element.subDescription
            holder.amountTextView.text = element.amount
            // The holder has a GST view, but plain element rows always hide it.
            holder.gstAmountTextView.visibility = View.GONE
            holder.noteTextView.visibility =
                    if (TextUtils.isEmpty(element.notes)) View.GONE else View.VISIBLE
            holder.noteTextView.text = element.notes

            // Clicks are set or cleared on every bind because the view may be recycled from a row
            // that had a link.
            if (element.webUrl.isNullOrEmpty())
            {
                ViewVisibilityHelper.hide(holder.infoImageView)
                // responding to clicks
                holder.itemView.setOnClickListener(null)
            }
            else
            {
                ViewVisibilityHelper.show(holder.infoImageView)
                // responding to clicks
                holder.itemView.setOnClickListener(onClickListener)
            }
        }

        // Works like bindElementViewHolder, with the same title rule, and adds net and GST
        // amounts, each hidden when empty.
        private fun bindFreightwaysViewHolder(holder: FreightwaysViewHolder, item: FreightwaysPayElementRow)
        {
            val element = item.element

            // Display quantity if it's different from description
            if (TextUtils.isEmpty(element.quantity) || element.quantity == element.description)
            {
                holder.titleTextView.text = element.description
            }
            else
            {
                // display quantity alone if there is no description
                if (TextUtils.isEmpty(element.description))
                {
                    holder.titleTextView.text = element.quantity
                }
                else
                {
                    holder.titleTextView.text = "${element.quantity} ${element.description}"
                }
            }
            holder.descriptionTextView.visibility =
                    if (TextUtils.isEmpty(element.subDescription)) View.GONE else View.VISIBLE
            holder.amountTextView.visibility =
                    if (TextUtils.isEmpty(element.amount)) View.GONE else View.VISIBLE

            holder.descriptionTextView.text = element.subDescription
            holder.amountTextView.text = element.amount
            holder.noteTextView.visibility =
                    if (TextUtils.isEmpty(element.notes)) View.GONE else View.VISIBLE
            holder.noteTextView.text = element.notes
            holder.netAmountTextView.visibility =
                    if (TextUtils.isEmpty(element.netAmount)) View.GONE else View.VISIBLE
            holder.netAmountTextView.text = element.netAmount
            holder.gstAmountTextView.visibility =
                    if (TextUtils.isEmpty(element.gstAmount)) View.GONE else View.VISIBLE
            holder.gstAmountTextView.text = element.gstAmount
            ViewVisibilityHelper.hide(holder.infoImageView)

            // Blank URLs count as absent, as in the shared click listener.
            if (!element.webUrl.isNullOrBlank())
            {
                ViewVisibilityHelper.show(holder.infoImageView)
                // responding to clicks
                holder.itemView.setOnClickListener(onClickListener)
            }
            else
            {
                ViewVisibilityHelper.hide(holder.infoImageView)
                // responding to clicks
                holder.itemView.setOnClickListener(null)
            }
        }

        private fun bindTotalViewHolder(holder: TotalViewHolder, item: TotalRow)
        {
            holder.totalTitleTextView.text = getLabel(item.section)
            // The total is shown as the descriptor's string, with no formatting here.
            holder.totalTextView.text = item.total
        }

        private fun bindDarkElementViewHolder(holder: DarkElementViewHolder, item: AbnRow)
        {
            holder.titleTextView.text = item.title
            holder.totalTextView.text = item.total
        }

        private fun bindNetworkErrorViewHolder(holder: NetworkErrorViewHolder)
        {
            // The error row's pull-down hint is always hidden on this screen.
            holder.pullDownTextView.visibility = View.GONE
        }

        private fun bindSummaryViewHolder(holder: SummaryViewHolder, item: SummaryRow)
        {
            val payDescription: PayElement? = item.element
            // A SummaryRow without an element is the placeholder. The card is made INVISIBLE,
            // which keeps its space in the layout while it is empty.
            if (payDescription != null)
            {
                // Set data fields
                holder.dayTextView.text = DateFormatter.format(item.date)
                holder.payDescription.text = payDescription.description
                holder.paidTextView.text = payDescription.amount
                // Fades in only when leaving the hidden placeholder state, so rebinding a card
                // that is already visible does not replay the 150 ms fade.
                if (holder.contentCard.visibility == View.INVISIBLE)
                {
                    holder.contentCard.visibility = View.VISIBLE
                    val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
                    alphaAnimation.duration = 150
                    holder.contentCard.startAnimation(alphaAnimation)
                }
                // Net pay is written only when the flag is on. Otherwise the view keeps whatever
                // text it had.
                if (FeatureFlags.isNettPayEnabled())
                {
                    holder.nettPay.text = getString(R.string.Netpay) + item.netPay
                }
            }
            else
            {
                holder.contentCard.visibility = View.INVISIBLE
            }
        }
    }

    // The card's visibility doubles as the loaded or placeholder state of the summary row.
    private class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val contentCard: CardView = view.findViewById(R.id.cardView)
        val payDescription: TextView = view.findViewById(R.id.payDescriptionTextView)
        val paidTextView: TextView = view.findViewById(R.id.paidTextView)
        val dayTextView: TextView = view.findViewById(R.id.dayTextView)
        val nettPay: TextView = view.findViewById(R.id.nettTextView)
    }

    /** A class to describe the section header views in the payslip detail list */
    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val textView: TextView = view.findViewById(R.id.titleTextView)
    }

    // Holds the element fields plus the net and GST amount views that bindFreightwaysViewHolder
    // fills.
    private class FreightwaysViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val descriptionTextView: TextView = view.findViewById(R.id.descriptionTextView)
        val amountTextView: TextView = view.findViewById(R.id.amountTextView)
        val gstAmountTextView: TextView = view.findViewById(R.id.gstAmountTextView)
        val noteTextView: TextView = view.findViewById(R.id.noteTextView)
        val netAmountTextView: TextView = view.findViewById(R.id.netAmountTextView)
        val infoImageView: ImageView = view.findViewById(R.id.infoImageView)
    }

    // gstAmountTextView is looked up here but always hidden when bound.
    private class ElementViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val descriptionTextView: TextView = view.findViewById(R.id.descriptionTextView)
        val amountTextView: TextView = view.findViewById(R.id.amountTextView)
        val gstAmountTextView: TextView = view.findViewById(R.id.gstAmountTextView)
        val noteTextView: TextView = view.findViewById(R.id.noteTextView)
        val infoImageView: ImageView = view.findViewById(R.id.infoImageView)
    }

    // Used for AbnRow descriptors under the ELEMENT_DARK type, showing a title and a total.
    private class DarkElementViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val totalTextView: TextView = view.findViewById(R.id.totalTextView)
    }

    private class TotalViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val totalTitleTextView: TextView = view.findViewById(R.id.totalTitleTextView)
        val totalTextView: TextView = view.findViewById(R.id.totalTextView)
    }

    private class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val messageTextView: TextView = view.findViewById(R.id.messageTextView)
    }

    private class NetworkErrorViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        val pullDownTextView: TextView = view.findViewById(R.id.pullDownTextView)
    }

    // endregion

    // region Private

    private fun showNetworkError()
    {
        // A single NetworkErrorRow replaces every row, summary included.
        val items = mutableListOf<PayslipItemDescriptor>()
        items.add(NetworkErrorRow())
        adapter.replaceData(items)
    }

    private fun showPayslipLoadingError()
    {
        // Skipped when there is no view. The current rows stay in place either way.
        view?.run {
            val text = getString(R.string.error_payslip_detail_loading)
            Snackbar.make(this, text, Snackbar.LENGTH_SHORT).show()
        }
    }

    // Maps each section to its string resource for headers, totals and the text copied from a
    // total row. The when has no else, so a new section needs a resource here.
    override fun getLabel(label: PayslipSection): String
    {
        val id = when (label)
        {
            PayslipSection.MESSAGES -> R.string.messages
            PayslipSection.PAYMENTS -> R.string.payments
            PayslipSection.TOTAL_PAYMENTS -> R.string.total_payments
            PayslipSection.DEDUCTIONS -> R.string.deductions
            PayslipSection.TOTAL_DEDUCTIONS -> R.string.total_deductions
            PayslipSection.OTHER_BENEFITS -> R.string.other_benefits
            PayslipSection.TOTAL_BENEFITS -> R.string.total_benefits
            PayslipSection.FREIGHTWAYS_TOTAL_NET_AMOUNT -> R.string.freightways_total_net_amount
            PayslipSection.FREIGHTWAYS_TOTAL_GST -> R.string.freightways_total_GST
            PayslipSection.FREIGHTWAYS_TOTAL_AMOUNT -> R.string.freightways_total_amount
        }

        return getString(id)
    }

    // Holds the pending indicator change posted by setLoadingIndicator, or null once it has run.
    private var indicatorVisibilityRunnable: Runnable? = null

    // Does nothing when the fragment has no view.
    private fun informSnackbar(text: String)
    {
        view?.run {
            Snackbar.make(this, text, Snackbar.LENGTH_SHORT).show()
        }
    }

    // Copies the text of a payslip row to the clipboard
    private fun setClipboard(text: String)
    {
        // The copy happens even without a view. Only the confirmation snackbar needs one.
        ClipboardHelper.copy(requireContext(), text)

        view?.run {
            val msg = getString(R.string.clipBoardSnackbarText)
            Snackbar.make(this, msg, Snackbar.LENGTH_SHORT).show()
        }
    }

    // endregion

    // region Companion

    companion object {
        private const val ARG_ID = "payslipId"
        /**
         * Builds the fragment with its id in the arguments under the key "payslipId". onCreate
         * reads those arguments through PayslipDetailFragmentArgs.
         */
        fun newInstance(payslipId: Int): PayslipDetailFragment {
            return PayslipDetailFragment().apply {
                arguments = Bundle().apply { putInt(ARG_ID, payslipId) }
            }
        }
    }

    // endregion
}
