/*
 * Shows a dialog form for making a new donation or editing one passed in through navigation
 * arguments, and acts as the view for a DonationPresenter2. Input from the charity picker, amount
 * field, contact switch and frequency radios goes to the presenter as it changes. The presenter
 * answers through the DonationView3 callbacks, which fill the charity list, show errors or
 * navigate away. The presenter is attached in onResume and reset and detached in onDestroyView,
 * after which the binding is null. The submit button is disabled while a submit is pending and
 * re-enabled by the validation and submit error callbacks.
 */
package nz.co.evvano.kiosk.fragments

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.DialogDonationRequestBinding
import app.network.ApiError
import app.network.NetworkUtils
import app.network.ValidationError
import app.leave.DonationPresenter2
import app.leave.DonationView3
import app.payroll.NavigationActions
import app.payroll.SnackbarHelper
import app.di.ScreenNameProvider
import errors.ErrorHandler
import com.google.android.material.snackbar.Snackbar
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Charity
import nz.co.evvano.kiosk.models.data.Donation

class DonationRequestFragment : DialogFragment(), DonationView3, ErrorHandler, ScreenNameProvider {

    /**
     * Must be assigned before onCreateView runs, since the edit path and every listener set up
     * there call it, and before onResume attaches the view.
     */
    lateinit var presenter: DonationPresenter2

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that arrive outside that
     * window reach no views through the safe calls.
     */
    private var binding: DialogDonationRequestBinding? = null
    private var charities: ArrayAdapter<Charity>? = null
    /**
     * Null when a new donation is being made; otherwise it drives the title, the menu, the
     * pre-filled fields and the submit label.
     */
    private var editableDonation: Donation? = null
    /**
     * Set only by the first showCharities call, so the selected index is worked out once from the
     * edited donation.
     */
    private var charitiesList: List<Charity>? = null
    /**
     * Index highlighted in the charity picker; starts at 0, is set from the edited donation's
     * charity, then follows the user's picks.
     */
    private var chosen: Int = 0
    /**
     * Picker labels in the same order as the adapter; assigned in showCharities, and read only
     * once the adapter exists.
     */
    private lateinit var charityString: Array<String>

    private fun isNetworkError(error: Error): Boolean {
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return NetworkUtils.isNetworkError(connectivityManager, error)
    }

    /**
     * Chooses the title by mode: the edit string when a donation is being edited, otherwise the
     * make string.
     */
    private fun setPageTitle() : String {
        return getString(if(editableDonation !=null) {
            R.string.edit_donation
        } else {
            R.string.make_donation
        })
    }

    /**
     * Finds the list position of the edited donation's charity by id, falling back to 0. Example:
     * ids [4, 7, 9] with an edited charityId of 7 return 1; a new donation, or an id not in the
     * list, returns 0.
     */
    private fun setSelectedCharity(): Int {
        if (getEditableCharityId() != null && charitiesList != null)
            charitiesList?.forEachIndexed { index, charity ->
                if (charity.id == getEditableCharityId()) return index
            }
        return 0
    }

    /**
     * Swaps the form for the full-screen error view and hides the keyboard; the submit button is
     * re-enabled so it is usable if the form comes back.
     */
    private fun showErrorPage(title: String, subTitle: String) {

        binding?.submitButton?.isEnabled = true
        binding?.donationRequestScrollView?.visibility = View.GONE

        binding?.errorView?.apply {
            root.visibility = View.VISIBLE
            pullDownTextView.visibility = View.GONE
            titleTextView.text = title
            subtitleTextView.text = subTitle
        }

        requireActivity().currentFocus?.let { view ->
            val mInputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mInputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun finishedDonation() {
        NavigationActions.navigate(
            NavHostFragment.findNavController(this@DonationRequestFragment),
            R.id.action_finishedDonationCreation
        )
    }

    override fun getEditableCharityId(): Int? {
        return editableDonation?.charityId
    }

    override fun getEditableDonationId(): Int? {
        return editableDonation?.donationRequestId
    }

    /**
     * Dismissing the dialog from outside navigates back instead of only closing it.
     */
    override fun onCancel(dialog: DialogInterface) {
        NavHostFragment.findNavController(this@DonationRequestFragment).navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The donation argument decides between edit and create mode for the whole lifetime of the
        // fragment.
        arguments?.let { bundle ->
            val args = DonationRequestFragmentArgs.fromBundle(bundle)
            editableDonation= args.donation
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The delete action exists only in edit mode; a new donation has nothing to cancel.
        if (editableDonation != null) {
            inflater.inflate(R.menu.menu_donations_request, menu)
            menu.findItem(R.id.action_delete).setOnMenuItemClickListener {
                val alert = AlertDialog.Builder(requireContext())
                alert.setMessage("Cancel donation to " + editableDonation?.charityName )
                // The delete request is sent only after the user confirms; the id is passed to the
                // presenter as a string.
                alert.setPositiveButton(getString(R.string.ok)) { dialog, _ -> // User clicked OK button
                    presenter.deleteDonation(editableDonation?.donationRequestId.toString())
                    dialog.dismiss()
                }
                alert.setNegativeButton(R.string.cancel) { dialog, _ -> // User cancelled the dialog
                    dialog.cancel()
                }

                alert.create().show()
                // Returning true marks the menu click as handled.
                true
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {

        val activity = activity as AppCompatActivity
        activity.supportActionBar?.title = setPageTitle()

        // Listeners keep working on the binding inflated here
        val donationBinding = DialogDonationRequestBinding.inflate(this.layoutInflater, viewGroup, false)
        binding = donationBinding

        // In edit mode the presenter is seeded with the stored values before the views are filled,
        // so a submit without changes sends the original donation.
        editableDonation?.let { donationUpdate ->

            presenter.setRecurring(donationUpdate.contactAllowed)
            presenter.setCharityId(donationUpdate.charityId)
            presenter.setAmount(donationUpdate.amount)
            presenter.setFrequency(donationUpdate.donationFrequency)

            binding?.amountEditText?.setText(donationUpdate.amount.toString(), TextView.BufferType.EDITABLE)

            binding?.contactSwitch?.isChecked = donationUpdate.contactAllowed

            // Any frequency other than the one-off string checks the recurring option.
            if (donationUpdate.donationFrequency == getString(R.string.donation_one_off)) {
                binding?.oneOff?.isChecked = true
            } else {
                binding?.recurring?.isChecked = true
            }

            binding?.charityListButton?.text = donationUpdate.charityName
        }

        binding?.errorView?.root?.visibility = View.GONE

        binding?.charityListButton?.setOnClickListener {
            // The picker opens only after showCharities has built the adapter; taps before that do
            // nothing.
            charities?.let { list ->
                val activity = requireContext()
                val builder = AlertDialog.Builder(activity)
                builder.apply {
                    setTitle(getString(R.string.donation_charity_select_title))
                    setNegativeButton(
                        getString(R.string.cancel),
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    // Picking an item updates the presenter, the button label and the remembered
                    // index, then closes the list; chosen makes the next opening highlight the
                    // same charity.
                    setSingleChoiceItems(charityString, chosen) { dialog: DialogInterface, itemIndex: Int ->
                        val chosenCharity = list.getItem(itemIndex)
                        chosenCharity?.let {
                            presenter.selectCharity(chosenCharity)
                            donationBinding.charityListButton.text = chosenCharity.name
                            chosen = itemIndex
                            donationBinding.amountInputLayout.error = null
                        }
                        dialog.dismiss()
                    }
                }
                builder.show()
            }
        }

        binding?.amountEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                var amount: Double = 0.0

                // An empty field counts as an amount of 0.0 and clears any amount error.
                if (p0.isNullOrBlank()) {
                    presenter.setAmount(0.00)
                    donationBinding.amountInputLayout.error = null
                } else {
                    // A lone "." is skipped so the amount is not parsed until a digit follows; the
                    // presenter keeps its previous amount meanwhile.
                    if (".".compareTo(p0.toString()) != 0) {
                        amount = p0.toString().toDouble()
                        presenter.setAmount(amount)
                        donationBinding.amountInputLayout.error = null
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding?.contactSwitch?.setOnClickListener {
            presenter.setRecurring(donationBinding.contactSwitch.isChecked)
        }

        binding?.oneOff?.setOnClickListener {
            presenter.setFrequency(getString(R.string.donation_one_off))
        }

        binding?.recurring?.setOnClickListener {
            presenter.setFrequency(getString(R.string.donation_recurring))
        }

        // Stays disabled until showCharities enables it, which depends on presenter.hasCharities
        // for the loaded list.
        binding?.submitButton?.isEnabled = false
        binding?.submitButton?.text = if (editableDonation == null) { "Submit" } else { "Save" }
        binding?.submitButton?.setOnClickListener {

            // Disabled at once so a second tap cannot submit again; the error callbacks enable it
            // once more.
            donationBinding.submitButton.isEnabled = false
            presenter.submitDonation()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The keyboard is hidden before the views go, using the focused view's window token.
        requireActivity().currentFocus?.let { view ->
            val mInputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mInputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        // Reset comes before detach, and the binding is cleared last, so later presenter callbacks
        // see a null binding and change nothing.
        presenter.reset()
        presenter.detachView(this)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The view is attached on every resume; the presenter's callbacks reach this fragment only
        // after this point.
        presenter.attachView(this)
    }

    override fun resetErrors() {
        binding?.amountInputLayout?.error = null
    }

    override fun setLoadingIndicator(active: Boolean) {}

    override fun showAmount(amount: Double) {
        binding?.amountEditText?.setText(amount.toString(), TextView.BufferType.EDITABLE)
    }

    override fun showAmountValidationError() {
        binding?.submitButton?.isEnabled = true
        binding?.amountInputLayout?.error = getString(R.string.donation_amount_error)
    }

    override fun showCharities(charityItems: List<Charity>) {

        // Only the first list sets charitiesList and computes chosen; later lists refresh the
        // adapter and labels but keep the user's current pick index.
        if(charitiesList == null ) {
            charitiesList = charityItems
            chosen = setSelectedCharity()
        }

        charities = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, charityItems)
        charityString = Array(charityItems.size){charityItems[it].name}

        binding?.let {
            it.submitButton?.isEnabled = presenter.hasCharities(charityItems)
            // Existing text is kept, either the edited donation's charity name or a picked
            // charity. Otherwise the first charity's name is shown, which matches the default
            // chosen index of 0; with no charities the button stays empty.
            it.charityListButton.text = if (it.charityListButton.text.isEmpty()) charityString.firstOrNull().orEmpty() else it.charityListButton.text
        }

    }

    /**
     * A network failure replaces the form with the connection error page; any other failure only
     * shows a short snackbar. Nothing happens when the view is gone.
     */
    override fun showCharityLoadingError(error: Error) {

        view?.let { v ->
            if (isNetworkError(error)) {
                showErrorPage(getString(R.string.connection), getString(R.string.slow_or_no))
            } else {
                Snackbar.make(v, getString(R.string.donation_load_failure), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun showDeleteItemSuccess() {
        view?.let { v ->
            Snackbar.make(v, getString(R.string.donation_delete_success), Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Same split as the loading error: network failures show the connection page, other failures a
     * snackbar, while the form stays as it was.
     */
    override fun showDeleteRequestError(error: Error) {
        view?.let { v ->
            if (isNetworkError(error)) {
                showErrorPage(getString(R.string.connection), getString(R.string.slow_or_no))
            } else {
                Snackbar.make(v, getString(R.string.donation_delete_error), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The submit button comes back on so the user can correct the request and try again.
     */
    override fun showGeneralErrors(error: ApiError) {
        binding?.submitButton?.isEnabled = true
        SnackbarHelper.show(view, error.messages)

    }

    override fun showNoAccess() {
        showErrorPage(getString(R.string.no_access_title), getString(R.string.no_access_subtitle, "Donations"))
    }

    /**
     * A network failure shows the connection page (which also re-enables submit); any other
     * failure re-enables submit and shows a snackbar.
     */
    override fun showSubmitDonationError(error: Error) {

        view?.let { v ->

            if (isNetworkError(error)) {
                showErrorPage(getString(R.string.connection), getString(R.string.slow_or_no))
            } else {
                binding?.submitButton?.isEnabled = true
                Snackbar.make(v, getString(R.string.donation_submit_failure), Snackbar.LENGTH_SHORT).show()
            }

        }

    }

    override fun showValidationErrors(error: ValidationError) {
        binding?.submitButton?.isEnabled = true
        SnackbarHelper.show(view, error.messages)
    }

    override fun getScreenName(): String {
        return "MakeDonation"
    }

    companion object {
        /**
         * Gives a fragment whose arguments are an empty Bundle, read in onCreate through
         * DonationRequestFragmentArgs.
         */
        fun newInstance(): DonationRequestFragment {
            val args = Bundle()
            val fragment = DonationRequestFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
