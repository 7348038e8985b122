/*
 * Shows a projected leave balance: the user picks a leave type, an average weekly hours figure and
 * a projection date, and each choice is passed to the presenter, which calls back into
 * showProjected, setReadOnlyElements or showError to fill the screen. The presenter is attached in
 * onResume and detached in onDestroyView, and all view updates go through the nullable binding, so
 * callbacks that arrive with no view do nothing. A navigation listener clears the projection when
 * the user moves to another destination. Tapping the balance or the info icon packs the current
 * projection into a parcel and opens the detail screen.
 */
package nz.co.evvano.kiosk.fragments

import app.di.ScreenNameProvider
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui.binding.ProjectedLeaveBinding
import errors.ErrorHandler
import app.leave.LeaveTab
import app.leave.ProjectedLeaveView
import app.leave.ProjectedLeaveView2
import app.network.ApiError
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.ProjectedLeave
import nz.co.evvano.kiosk.models.data.ProjectedLeaveBalanceType
import nz.co.evvano.kiosk.models.data.ProjectedLeaveParcel
import nz.co.evvano.kiosk.models.event.PostProjectedEvent
import app.payroll.DateFormatter
import app.payroll.EventBus
import app.payroll.SnackbarHelper
import app.payroll.NavigationActions
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

class ProjectedLeaveFragment : LeaveSubmenuFragment(), ProjectedLeaveView2, ScreenNameProvider,
    ErrorHandler {
    /**
     * Must be assigned before the view is created or resumed, because the click handlers, onResume
     * and onDestroyView all use it without a check.
     */
    lateinit var presenter: ProjectedLeaveView

    /**
     * Non-null only between onCreateView and onDestroyView; every later use goes through
     * binding?.let, so late presenter callbacks are ignored.
     */
    private var binding: ProjectedLeaveBinding? = null

    companion object {
        /**
         * Arguments are an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance(): ProjectedLeaveFragment {
            val fragment = ProjectedLeaveFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The plural form is picked from the value rounded up, while the raw value is passed as the
     * format argument, so 7.5 hours selects the form for 8. Any unit other than "hours" or "days"
     * shows just the type name.
     */
    private fun getQuantityString(type: ProjectedLeaveBalanceType, d: Double) : String {
        val res = requireContext().resources
        return when (type.unit) {
            "hours" -> res.getQuantityString(R.plurals.projected_title_hours, ceil(d).toInt(), d)
            "days" -> res.getQuantityString(R.plurals.projected_title_days, ceil(d).toInt(), d)
            else -> type.name
        }
    }

    /**
     * Clears the projection only when the new destination differs from the projected tab by both
     * id and label. A match on either one keeps the projection.
     */
    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id != LeaveTab.PROJECTED.fragmentId && destination.label != "Projected Leave") {
            presenter.clearProjection()
        }
    }

    private fun hideSoftKeyboard() {
        val view = requireActivity().currentFocus
        // With nothing focused there is no window token to hide the keyboard from, so nothing is
        // done.
        if (null != view) {
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly on screen.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Walks the whole view tree from the given root. Each non-EditText view, containers included,
     * hides the keyboard when touched. The listener returns false, so the touch is not consumed
     * and clicks still reach the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener(view: View) {
        // EditTexts are skipped so that tapping into a field does not close the keyboard it has
        // just opened.
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard()
                false
            }
        }
        // If a layout container, iterate over children
        if (view is ViewGroup) {
            for (child in view.children) {
                setTouchListener(child)
            }
        }
    }

    /**
     * Every optional row is hidden first, so switching between an accruing and a non-accruing type
     * never leaves the previous type's rows showing. Accruing types get the weekly hours row
     * unless a draft is saved. Other types get the anniversary row only when a date exists.
     */
    private fun showAccrues(accrues: Boolean, lastAnniversaryDate: Date?, draftSaved: Boolean) {
        binding?.let {
            it.hoursValueText.visibility = View.GONE
            it.hoursTextView.visibility = View.GONE
            it.dividerHours.visibility = View.GONE
            it.lastAnniversaryDateLabel.visibility = View.GONE
            it.lastAnniversaryDateValue.visibility = View.GONE
            it.dividerLastAnniversaryDate.visibility = View.GONE
            if (accrues) {
                // If draft already saved, we don't want the average weekly hours to appear
                if (!draftSaved) {
                    it.hoursValueText.visibility = View.VISIBLE
                    it.hoursTextView.visibility = View.VISIBLE
                    it.dividerHours.visibility = View.VISIBLE
                }
            } else {
                if (lastAnniversaryDate != null) {
                    it.lastAnniversaryDateLabel.visibility = View.VISIBLE
                    it.lastAnniversaryDateValue.visibility = View.VISIBLE
                    it.dividerLastAnniversaryDate.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shows the full-screen error state but keeps the leave buttons visible. Making the error view
     * clickable lets it consume taps instead of passing them to the form beneath.
     */
    private fun showErrorPage(errorTitle: String, errorSubtitle: String) {
        binding?.let {
            it.errorView.root.visibility = View.VISIBLE
            it.errorView.titleTextView.text = errorTitle
            it.errorView.subtitleTextView.text = errorSubtitle
            it.errorView.emptyStateImage.setImageResource(R.drawable.leave_request_empty)
            it.errorView.root.isClickable = true
            it.leaveButtons.root.visibility = View.VISIBLE
        }
        hideSoftKeyboard()
    }

    /**
     * Locks on the fragment, so the two click handlers that call this cannot build and navigate at
     * the same moment. With no projection loaded, every field in the parcel is null.
     */
    @Synchronized
    private fun openProjectedDetail() {

        val projectedLeaveDetail = presenter.getProjectedLeave()
        val lastBalanceQty = projectedLeaveDetail?.lastBalanceQty
        val approvedRequestsQty = projectedLeaveDetail?.approvedRequestsQty
        val pendingRequestsQty = projectedLeaveDetail?.pendingRequestsQty
        val projectedQty = projectedLeaveDetail?.projectedQty
        val projectedBalanceQty = projectedLeaveDetail?.projectedBalanceQty
        // Dates are formatted to strings here, so the detail screen receives display text rather
        // than Date objects.
        val projectionDate = projectedLeaveDetail?.projectionDate?.let { DateFormatter.format(it) }
        val accrues = projectedLeaveDetail?.balanceType?.accrues
        val lastPaidToDate = projectedLeaveDetail?.startDate?.let { DateFormatter.format(it) }
        val leaveTypeName = projectedLeaveDetail?.balanceType?.name
        val leaveTypeUnit = projectedLeaveDetail?.balanceType?.unit
        val group = ProjectedLeaveParcel(
            lastBalanceQty,
            approvedRequestsQty,
            pendingRequestsQty,
            projectedQty,
            projectedBalanceQty,
            projectionDate,
            accrues,
            lastPaidToDate,
            leaveTypeName,
            leaveTypeUnit
        )
        try {
            val b = Bundle()
            b.putParcelable(
                "projectedLeaveParcel",
                group
            )

            NavigationActions.navigate(findNavController(), R.id.action_to_projectedLeaveDetailFragment, b)
            // Posted only after navigate returns. If the balance type or its leave type is
            // missing, "Unknown" is reported.
            EventBus.post(
                PostProjectedEvent(projectedLeaveDetail?.balanceType?.leaveType ?: "Unknown")
            )
        } catch (e: Exception) { }
    }

    @SuppressLint("ClickableViewAccessibility", "InflateParams", "SetTextI18n",
        "DefaultLocale"
    )
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater rather than the inflater parameter.
        binding = ProjectedLeaveBinding.inflate(layoutInflater, container, false)
        binding?.let { binding ->
            binding.errorView.root.visibility = View.GONE
            binding.leaveTypeListView.setOnClickListener {
                // The dialog lists the map's keys in its iteration order, and the picked name is
                // used to look the type up again. A name with no entry changes only the label
                // text.
                val balances = presenter.getBalances()
                val balanceNames = balances.keys.toTypedArray<String>()

                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(getString(R.string.projected_choose_leave_type))
                builder.setItems(balanceNames) { _, which ->
                    binding.leaveTypeListView.text = balanceNames[which]
                    val type = balances[balanceNames[which]]
                    if (type != null) {
                        presenter.showBalanceType(type)
                        // Recomputed after each pick because the visible rows depend on the chosen
                        // type's accrual flag and anniversary date.
                        showAccrues(type.accrues, type.lastAnniversaryDate, presenter.isDraftSaved())
                    }
                }
                val listDialog = builder.create()
                listDialog.show()
            }
            binding.hoursValueText.setOnClickListener {
                // Get the layout inflater
                val inflater = LayoutInflater.from(context)

                // Inflate and set the layout for the dialog
                val dialogView = inflater.inflate(R.layout.dialog_numeric_text, null)

                // Prefilled with the value currently shown, so cancelling or reopening starts from
                // the last value set.
                val etNumericText = dialogView.findViewById<EditText>(R.id.editNumericText)
                etNumericText.setText(binding.hoursValueText.text, TextView.BufferType.EDITABLE)

                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                builder.setTitle(getString(R.string.average_weekly_hours))
                builder
                    .setView(dialogView)
                    .setOnDismissListener {
                        hideSoftKeyboard()
                    }
                    .setPositiveButton("Set") { dialog, _ ->
                        val hours = if (etNumericText.text.isNotEmpty()) {
                            etNumericText.text.toString().toDoubleOrNull() ?: 0.0
                        } else { 0.0 }
                        presenter.setHours(hours)
                        binding.hoursValueText.setText(hours.toString(), TextView.BufferType.EDITABLE)
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.cancel))
                    { dialog, _ -> dialog.cancel() }

                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            }
            binding.projectionDatePickerButton.setOnClickListener {
                // Open the pick date dialog
                val c = Calendar.getInstance()
                val projectedLeave = presenter.getProjectedLeave()
                val projectionDate = projectedLeave?.projectionDate
                if (projectionDate != null) {
                    c.timeInMillis = projectionDate.time
                }
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                val dateDialog = DatePickerDialog(
                    requireContext(),
                    { _, chosenYear, chosenMonth, chosenDay ->
                        c.set(Calendar.YEAR, chosenYear)
                        // Calendar months are zero-based, as are the picker's, so the chosen month
                        // is passed through unchanged.
                        c.set(Calendar.MONTH, chosenMonth)
                        c.set(Calendar.DAY_OF_MONTH, chosenDay)

                        binding.projectionDatePickerButton.text = DateFormatter.format(c.time)
                        presenter.setRequestDate(c.time)
                    }, year, month, day
                )
                // Dates before the last paid-to date cannot be chosen. With no projection or no
                // paid-to date, the picker has no lower bound.
                val pld = presenter.getProjectedLeave()
                if (pld != null) {
                    pld.lastPaidToDate?.let { lastPaidToDate ->
                        dateDialog.datePicker.minDate = lastPaidToDate.time
                    }

                }
                dateDialog.show()
            }
            binding.infoImageView.setOnClickListener {
                openProjectedDetail()
            }
            binding.projectedBalanceTextView.setOnClickListener {
                openProjectedDetail()
            }
            // Run on the root before returning, so every view in the inflated layout gets the
            // keyboard-hiding touch listener.
            setTouchListener(binding.root)
            setViewToLoad(LeaveTab.PROJECTED)
            // The false argument is passed to the LeaveSubmenuFragment helper along with the root
            // view.
            subMenuButtons(binding.root, false)

            return binding.root
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hidden before the presenter is detached and the binding cleared, so no keyboard stays up
        // for a view that is gone.
        hideSoftKeyboard()
        // Detached here while attached in onResume, so a resume after the view is rebuilt attaches
        // it again.
        presenter.detachView(this)
        findNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-registered on every resume, replacing any earlier registration, and removed in
        // onDestroyView, so the listener stays active once while the view exists.
        findNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
        findNavController().addOnDestinationChangedListener(onDestinationChangedListener)
        presenter.attachView(this)
    }

    /**
     * Fills only the display fields. A null projected balance is shown as 0.0, and null dates
     * leave their text empty or pass null into the subtitle format.
     */
    override fun setReadOnlyElements(projectedLeave: ProjectedLeave) {
        binding?.let {
            it.projectedBalanceTextView.text = getQuantityString(projectedLeave.balanceType,
                projectedLeave.projectedBalanceQty?.toDouble() ?: 0.0)
            it.headerCalculationTextView.text = getString(
                R.string.projection_result_header,
                projectedLeave.balanceType.name
            )
            it.lastAnniversaryDateValue.text =
                projectedLeave.balanceType.lastAnniversaryDate?.let {
                    DateFormatter.format(
                        it
                    )
                }
            it.lastPaidToDateValue.text =
                projectedLeave.lastPaidToDate?.let { DateFormatter.format(it) }

            it.projectedBalanceSubtitleTextView.text = getString(
                R.string.projected_subtitle,
                projectedLeave.projectionDate?.let { projectionDate -> DateFormatter.format(projectionDate) })
        }
    }

    override fun showError(error: Error) {
        // Checks for network errors first, so a lost connection shows the connection page even
        // when the error is an ApiError. Errors that are neither network errors nor ApiErrors show
        // nothing.
        val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (NetworkUtils.isNetworkError(cm, error)) {
            val errorTitle = getString(R.string.connection)
            val errorSubtitle = getString(R.string.slow_or_no)
            showErrorPage(errorTitle, errorSubtitle)
        } else if (error is ApiError) {
            // A 403 replaces the screen with the no-access page. Any other API error keeps the
            // form and shows its messages in a snackbar.
            if (error.code == 403) {
                val errorTitle = getString(R.string.no_access_title)
                val errorSubtitle =
                    getString(R.string.no_access_subtitle, getString(R.string.projeted_leave_descriptive))
                showErrorPage(errorTitle, errorSubtitle)
            } else {
                SnackbarHelper.show(view, error.messages)
            }
        }
    }

    override fun showProjected(projectedLeave: ProjectedLeave) {
        binding?.let {
            // When the projection has no balance type, the label falls back to the first of the
            // available types.
            if (projectedLeave.balanceType != null) {
                it.leaveTypeListView.text = projectedLeave.balanceType.name
            } else {
                it.leaveTypeListView.text = projectedLeave.balanceTypes[0].name
            }
            // Hours are shown only when the projection carries them. Otherwise the field keeps
            // whatever text it already has.
            projectedLeave.weeklyLiableHours?.let { hours ->
                binding?.hoursValueText?.setText(hours.toDouble().toString(), TextView.BufferType.EDITABLE)
            }
            showAccrues(projectedLeave.balanceType.accrues, projectedLeave.balanceType.lastAnniversaryDate, presenter.isDraftSaved())
            it.projectionDatePickerButton.text =
                DateFormatter.format(projectedLeave.projectionDate)
            // Called last, so the header, balance and dates reflect the same projection as the
            // inputs set above.
            setReadOnlyElements(projectedLeave)
        }
    }

    /**
     * A fixed name, the same every time the screen is shown.
     */
    override fun getScreenName(): String = "ProjectedLeave"
}
