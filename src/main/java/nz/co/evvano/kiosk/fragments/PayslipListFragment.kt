/*
 * Shows a pull-to-refresh list of payslips whose rows come from an injected presenter through the
 * PayslipsView callbacks. The presenter calls showPayslips, showError, setLoadingIndicator and
 * openPayslipDetail. Each RowDescriptor2 subtype maps to one ViewType and its layout. The options
 * menu switches a selection mode in which payslip rows show checkboxes, and the selected ids
 * collect in checkedIds until the download action passes them to PayslipDownloader. Binding a
 * network or empty row uses payslipsMenu, so onCreateOptionsMenu must have run before such rows
 * are bound.
 */
package nz.co.evvano.kiosk.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.net.ConnectivityManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.di.ScreenNameProvider
import app.leave.PayslipsPresenter
import app.leave.PayslipsView
import app.leave.RowDescriptor2
import app.leave.RowDescriptor2.BlankDescriptor
import app.leave.RowDescriptor2.NetworkDescriptor
import app.leave.RowDescriptor2.PayslipDescriptor
import app.leave.RowDescriptor2.YearDescriptor
import app.network.NetworkUtils
import app.payroll.DateFormatter
import app.payroll.NavigationActions
import app.payroll.PayslipDownloader
import app.ui.binding.RefreshListFragmentBinding
import errors.ErrorHandler
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import javax.inject.Inject
import nz.co.evvano.kiosk.R

class PayslipListFragment :
    Fragment(),
    PayslipsView,
    ScreenNameProvider,
    ErrorHandler {

    /**
     * Must be injected before onCreateView, which calls attachView, and it is detached again in
     * onDestroyView.
     */
    @Inject
    lateinit var presenter: PayslipsPresenter

    @Inject
    lateinit var downloadService: PayslipDownloader

    /**
     * Assigned in onCreateOptionsMenu; the adapter's bind paths and downloadPayslips read it, and
     * because it is lateinit they throw if they run before the menu exists.
     */
    private lateinit var payslipsMenu: Menu
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var binding: RefreshListFragmentBinding? = null

    private val adapter: PayslipsAdapter = PayslipsAdapter()
    /**
     * Makes only the first onResume ask the presenter to load; later resumes just reapply editMode
     * to the current rows.
     */
    private var firstLoad = true

    /**
     * Ids picked in selection mode, added both by checkbox clicks and by row taps. It is reset in
     * onCreateView and replaced with a new list after a download.
     */
    var checkedIds: MutableList<Int> = mutableListOf()
    /**
     * Filled only by checkbox clicks, not by row taps, and cleared on every resume and after a
     * download.
     */
    private var payDates: MutableList<Date> = mutableListOf()
    /**
     * Set while openPayslipDetail is navigating, so row taps made during that call are dropped.
     */
    private var openPayslipDetailsClicked = false
    private var editMode = false

    /**
     * With exactly one stored date it formats that date; with zero or two or more it formats the
     * current time. For example, two ticked payslips give today's date.
     */
    val payslipDate: String
        get() = if (payDates.size == 1) {
            DateFormatter.format(payDates[0])
        } else {
            DateFormatter.format(Date())
        }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires. A grant enters selection mode and a denial only shows a
     * toast.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                downloadPayslips()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Download permission not granted",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * Starts no download; it only turns on selection mode, showing checkboxes and the download and
     * cancel menu items.
     */
    private fun downloadPayslips() {
        adapter.editData(payslipsMenu, true)
    }

    override fun getScreenName(): String = "Payslips"

    /**
     * The ordinal is the view-type int given to RecyclerView, and onCreateViewHolder turns it back
     * into the enum through values(), so both sides depend on the same order.
     */
    private enum class ViewType(val layout: Int) {
        PAYSLIP(R.layout.item_payslip),
        YEAR(R.layout.item_payslip_list_year),
        NETWORK(R.layout.item_network_error_state),
        EMPTY_STATE(R.layout.item_epoxy_empty_state)
    }


    private inner class PayslipsAdapter : RecyclerView.Adapter<ViewHolder>() {

        private var payslips: List<RowDescriptor2> = emptyList()

        /**
         * One listener is shared by all payslip rows and finds its row through the position stored
         * in the item tag. Outside selection mode it asks the presenter to open the detail screen;
         * inside it toggles the id.
         */
        private val onClickListener = onClick@{ itemView: View ->

            val rowDescriptor2 = payslips[itemView.tag as Int]

            if (rowDescriptor2 is PayslipDescriptor) {

                if (openPayslipDetailsClicked) return@onClick


                if (!editMode) {
                    presenter.openPayslipDetail(rowDescriptor2.payslipId)
                } else {
                    // Toggle selection
                    val containsPayslipId = checkedIds.contains(rowDescriptor2.payslipId)
                    if (!containsPayslipId)
                        checkedIds.add(rowDescriptor2.payslipId)
                    else
                        checkedIds.remove(rowDescriptor2.payslipId)
                    // Posting defers the full rebind until the click has been dispatched, and the
                    // rebind then sets every checkbox from checkedIds.
                    view?.post { notifyDataSetChanged() }

                }
            }
        }

        init {
            // Ids come from each descriptor's hashCode, so two rows with equal hash codes would
            // share an id.
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long = payslips[position].hashCode().toLong()

        override fun getItemCount(): Int = payslips.size


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            onCreateViewHolder(parent, ViewType.values()[viewType])

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val payrollRow = payslips[position]

            // The click listener reads the position back from the tag
            holder.itemView.tag = position

            // The casts rely on getItemViewEnum mapping each descriptor subtype to the holder
            // class that onCreateViewHolder builds for it.
            when (payrollRow) {
                is PayslipDescriptor -> bindPayslipViewHolder(holder as PayslipViewHolder, payrollRow, position)
                is YearDescriptor -> bindYearViewHolder(holder as YearViewHolder, payrollRow)
                is BlankDescriptor -> bindEmptyStateViewHolder(holder as EmptyStateViewHolder)
                is NetworkDescriptor -> bindNetworkErrorViewHolder()
            }
        }

        override fun getItemViewType(position: Int): Int =
            getItemViewEnum(position).ordinal

        fun getItemViewEnum(position: Int) = when (payslips[position]) {
            is PayslipDescriptor -> ViewType.PAYSLIP
            is YearDescriptor -> ViewType.YEAR
            is NetworkDescriptor -> ViewType.NETWORK
            is BlankDescriptor -> ViewType.EMPTY_STATE
        }

        /**
         * The network holder has no views to fill, so binding only hides the payslip menu group.
         */
        private fun bindNetworkErrorViewHolder() {
            payslipsMenu.setGroupVisible(R.id.payslips_menu_group, false)
        }

        /**
         * Besides filling the placeholder, this hides the menu group, since an empty list offers
         * nothing to select.
         */
        private fun bindEmptyStateViewHolder(holder: EmptyStateViewHolder) {
            holder.titleTextView.text = getString(R.string.payslips_empty_state_title)
            holder.background.setImageResource(R.drawable.bg_blue)
            holder.emptyStateImage.setImageResource(R.drawable.payslips_empty)
            payslipsMenu.setGroupVisible(R.id.payslips_menu_group, false)
        }

        private fun bindYearViewHolder(holder: YearViewHolder, row: YearDescriptor) {
            holder.yearTextView.text = row.payDate
        }

        /**
         * The checkbox shows when either the row's edit flag or the fragment's editMode is set. A
         * checkbox click updates both checkedIds and payDates.
         */
        private fun bindPayslipViewHolder(
            holder: PayslipViewHolder,
            payslipRow: PayslipDescriptor,
            position: Int
        ) {
            holder.apply {
                dayTextView.tag = position
                dayTextView.text = DateFormatter.format(payslipRow.payDate)
                edit.visibility = if (payslipRow.edit || editMode) View.VISIBLE else View.GONE
                // This is a click listener, so the programmatic isChecked assignment below does
                // not fire it. That lets a recycled holder show the right state without changing
                // the selection.
                edit.setOnClickListener { editView ->
                    if (editView is CheckBox) {
                        if (editView.isChecked) {

                            checkedIds.add(payslipRow.payslipId)
                            payDates.add(payslipRow.payDate)
                        } else {

                            checkedIds.remove(payslipRow.payslipId)
                            payDates.remove(payslipRow.payDate)
                        }
                    }
                }
                edit.isChecked = checkedIds.contains(payslipRow.payslipId)
            }
        }


        /**
         * Passing true enters selection mode and false leaves it; the menu is closed, the rows are
         * updated and the menu items are swapped.
         */
        fun editData(menu: Menu, gone: Boolean) {
            editMode = gone
            menu.close()
            displayCheckboxes(gone)
            refreshMenu(menu, gone)
        }

        /**
         * Download and cancel are visible only in selection mode, and edit only outside it.
         */
        private fun refreshMenu(menu: Menu, gone: Boolean) {
            menu.findItem(R.id.action_download).isVisible = gone
            menu.findItem(R.id.action_cancel).isVisible = gone
            menu.findItem(R.id.action_edit).isVisible = !gone
        }

        /**
         * Sets the edit flag on every payslip descriptor so the next bind shows or hides its
         * checkbox, then posts a full rebind.
         */
        fun displayCheckboxes(isVisible: Boolean) {
            editMode = isVisible
            for (rowDescriptor in payslips) {
                if (rowDescriptor is PayslipDescriptor) {
                    rowDescriptor.edit = isVisible
                }
            }
            view?.post { notifyDataSetChanged() }
        }

        /**
         * Keeps the given list itself, and displayCheckboxes later writes the edit flag into those
         * same descriptors.
         */
        fun replaceData(data: List<RowDescriptor2>) {
            payslips = data
            notifyDataSetChanged()
        }

        fun onCreateViewHolder(parent: ViewGroup, viewType: ViewType): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(viewType.layout, parent, false)
            // Only payslip holders get the click listener, so taps on year, network or empty rows
            // do nothing.
            return when (viewType) {
                ViewType.PAYSLIP -> PayslipViewHolder(view).apply {
                    itemView.setOnClickListener(onClickListener)
                }
                ViewType.YEAR -> YearViewHolder(view)
                ViewType.NETWORK -> NetworkErrorViewHolder(view)
                ViewType.EMPTY_STATE -> EmptyStateViewHolder(view)
            }
        }
    }

    private class YearViewHolder(
        itemView: View
    ) : ViewHolder(itemView) {
        val yearTextView: TextView = itemView.findViewById(R.id.yearTextView)
    }

    private class PayslipViewHolder(itemView: View) : ViewHolder(itemView) {
        val edit: CheckBox = itemView.findViewById(R.id.checkbox)
        val dayTextView: TextView = itemView.findViewById(R.id.dayTextView)
    }


    /**
     * Does nothing when there is no view, for example after onDestroyView.
     */
    private fun informSnackbar(message: String) {
        view?.let {
            Snackbar.make(
                it,
                message,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    private class NetworkErrorViewHolder(itemView: View) : ViewHolder(itemView)

    private class EmptyStateViewHolder(itemView: View) : ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val emptyStateImage: ImageView = itemView.findViewById(R.id.emptyStateImage)
        val background: ImageView = itemView.findViewById(R.id.backgroundImageView)
    }

    /**
     * After the view is destroyed, binding is null and this call has no effect.
     */
    override fun setLoadingIndicator(active: Boolean) {
        binding?.swipeRefresh?.isRefreshing = active
    }

    private fun showPayslipLoadingError() {
        view?.let {
            Snackbar.make(
                it,
                R.string.error_loading_payslips,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Replaces all rows with a single network row, and binding that row hides the menu group.
     */
    private fun showNetworkError() {
        adapter.replaceData(
            listOf(
                NetworkDescriptor(
                    getString(R.string.pull_down_message),
                    getString(R.string.network_error_title),
                    getString(R.string.network_error_message)
                )
            )
        )
    }

    /**
     * Errors that NetworkUtils classes as network errors swap the list for the network row; any
     * other error keeps the current rows and shows a snackbar.
     */
    override fun showError(error: Error) {
        val cm = this@PayslipListFragment.activity?.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        if (NetworkUtils.isNetworkError(cm, error)) {
            showNetworkError()
        } else {
            showPayslipLoadingError()
        }
    }

    override fun showPayslips(payslips: List<RowDescriptor2>) {
        adapter.replaceData(payslips)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_payslips, menu)
        payslipsMenu = menu

        // On Android Q and later, selection mode starts at once. Below Q, WRITE_EXTERNAL_STORAGE
        // is checked first, and if it is missing the launcher asks for it and its callback enters
        // selection mode on a grant.
        menu.findItem(R.id.action_edit).setOnMenuItemClickListener {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downloadPayslips()
            } else {
                when {
                    // check for permissions
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED -> downloadPayslips()
                    else -> requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            // Returning true marks the menu click as handled.
            true
        }
        menu.findItem(R.id.action_cancel).setOnMenuItemClickListener {
            adapter.editData(menu, false)
            true
        }
        menu.findItem(R.id.action_download)
            .setOnMenuItemClickListener {
                // With nothing selected this does nothing. With three ids, for example, the
                // message says "3 payslips".
                if (checkedIds.isNotEmpty()) {
                    val payload = if (checkedIds.size == 1) "1 payslip" else "${checkedIds.size} payslips"
                    informSnackbar(getString(R.string.download_started, payload))
                    val context = requireContext()
                    downloadService.downloadPayslips(context, checkedIds)
                    // A new list is assigned rather than clearing the old one, so the list just
                    // passed to the downloader is not emptied afterwards.
                    checkedIds = mutableListOf()
                    adapter.editData(menu, false)
                    payDates.clear()
                }
                true
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setHasOptionsMenu makes the framework call onCreateOptionsMenu, which sets payslipsMenu.
        binding = RefreshListFragmentBinding.inflate(layoutInflater, container, false)

        setHasOptionsMenu(true)

        // Any earlier selection is dropped each time the view is recreated.
        checkedIds = mutableListOf()

        binding?.apply {

            val layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration = DividerItemDecoration(
                context,
                layoutManager.orientation
            )


            recyclerView.addItemDecoration(dividerItemDecoration)

            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            // A pull-down reloads with true, while the first resume loads with false.
            swipeRefresh.setOnRefreshListener {
                presenter.loadPayslips(true)
            }
        }

        presenter.attachView(this)

        return binding?.rootView

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before binding is cleared means presenter callbacks stop reaching a view that
        // is being torn down.
        presenter.detachView(this)
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Only payDates is cleared here; checkedIds survives, so after a resume payslipDate falls
        // back to the current date until boxes are ticked again.
        payDates.clear()

        if (firstLoad) {
            firstLoad = false
            presenter.loadPayslips(false)
        } else {

            adapter.displayCheckboxes(editMode)
        }
    }

    /**
     * The lock and flag block reentry only while navigate runs, because finally clears the flag as
     * soon as it returns or throws. Selection mode is switched off before leaving, and the
     * fragment does not rethrow navigation exceptions.
     */
    @Synchronized
    override fun openPayslipDetail(payslipId: Int) {
        if (!openPayslipDetailsClicked) {
            openPayslipDetailsClicked = true
            val bundle = Bundle()
            bundle.putInt("payslipId", payslipId)
            editMode = false
            try {
                NavigationActions.navigate(
                    NavHostFragment.findNavController(this),
                    R.id.action_to_payslipDetailFragment,
                    bundle
                )
            } catch (e: Exception) {
                // Navigation failures are ignored
            } finally {
                openPayslipDetailsClicked = false
            }
        }
    }


    @Suppress("DEPRECATION")
    companion object {

        /**
         * Gives the fragment an empty arguments bundle, so arguments is never null.
         */
        fun newInstance(): PayslipListFragment {
            val fragment = PayslipListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
