/*
 * Runs a profile editing form: every text edit and spinner choice is passed to the presenter, and
 * the presenter's view callbacks fill the form, lists, errors and Save state. On creation the
 * fragment checks connectivity. When connected, it turns on the options menu, asks the presenter
 * for the profile and wires the listeners. When offline, it navigates to the profile page. isAu
 * picks between two field sets: state and postcode spinners, or city and free-text postcode. The
 * presenter is attached in onResume and detached in onDestroyView, which also drops the binding so
 * later binding-guarded updates skip the views.
 */
package nz.co.evvano.kiosk.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.di.ScreenNameProvider
import app.leave.ProfileContract
import app.leave.ProfileEditContract
import app.leave.ProfileView
import app.network.ApiError
import app.network.NetworkUtils
import app.payroll.FeatureFlags
import app.payroll.NavigationActions
import app.payroll.SnackbarHelper
import app.ui.binding.ProfileFormBinding
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.UserProfile
import errors.ErrorHandler

/**
 * The presenter drives this class through the ProfileView callbacks below. ErrorHandler is
 * answered by the showError overrides.
 */
class ProfileFormFragment : Fragment(),
    ProfileView, ScreenNameProvider, ErrorHandler {

    companion object {
        /**
         * The arguments Bundle is set but left empty, so the fragment reads nothing from it.
         */
        fun newInstance(): ProfileFormFragment {
            val fragment = ProfileFormFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView. View access goes through binding?. so
     * callbacks outside that window leave the views alone.
     */
    private var binding: ProfileFormBinding? = null

    /**
     * Must be assigned before onCreateView runs, because onCreateView calls fetchProfile and
     * isCountryShown. An unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProfileEditContract
    /**
     * Assigned in onCreateOptionsMenu. The country, state and postcode list callbacks later turn
     * it on or off.
     */
    private lateinit var menuSave: MenuItem
    /**
     * Kept as a field, unlike the other watchers, so updateSuburb can remove and re-add this same
     * instance.
     */
    private val suburbTextWatcher = TextFieldWatcher(ProfileContract.ProfileField.SUBURB)

    override fun getScreenName(): String {
        return "ProfileEdit"
    }

    /**
     * Only called when setHasOptionsMenu(true) ran, which happens only in the connected branch of
     * onCreateView.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile_edit, menu)

        menuSave = menu.findItem(R.id.action_save_profile)
        // Returning true marks the click as handled. Validation and sending are left to
        // submitProfile.
        menuSave.setOnMenuItemClickListener {
            presenter.submitProfile()
            true
        }

        // With the flag on and an "Australia" country, saving starts disabled. A non-empty list
        // passed to showCountries, showState or showPostcodeAu turns it back on.
        if (FeatureFlags.isEnabled() && presenter.country == "Australia") {
            menuSave?.isEnabled = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Stored in the field so the later presenter callbacks can reach the views.
        val binding = ProfileFormBinding.inflate(layoutInflater, container, false)
        binding.also {
            this.binding = it
        }

        // The connection state picks between building the editable form and leaving for the
        // profile page.
        val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (NetworkUtils.isConnected(cm)) {
            setHasOptionsMenu(true)
            // The profile is requested before the watchers and spinner listeners below are
            // attached.
            presenter.fetchProfile()
            binding.also {
                // Each field gets its own watcher, which sends the field's whole text to the
                // presenter after every change.
                it.phoneEditText.addTextChangedListener(TextFieldWatcher(ProfileContract.ProfileField.PHONE))
                it.address1EditText.addTextChangedListener(TextFieldWatcher(ProfileContract.ProfileField.ADDRESS_LINE1))
                it.address2EditText.addTextChangedListener(TextFieldWatcher(ProfileContract.ProfileField.ADDRESS_LINE2))
                it.cityEditText.addTextChangedListener(TextFieldWatcher(ProfileContract.ProfileField.CITY))
                it.postcodeNzEditText.addTextChangedListener(TextFieldWatcher(ProfileContract.ProfileField.POSTCODE))
                it.suburbEditText.addTextChangedListener(suburbTextWatcher)
                it.postcodeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            // Position 0 is treated as no postcode chosen. It clears the POSTCODE
                            // field instead of storing a value.
                            if (position == 0) {
                                presenter.clearField(ProfileContract.ProfileField.POSTCODE)
                            } else {
                                // Both the chosen string and its spinner position are passed on.
                                presenter.selectPostcode(parent.adapter.getItem(position) as String, position)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }
                    }

                it.stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        // The adapters set in showState hold Strings, so the cast matches them.
                        val state = parent.adapter.getItem(position) as String

                        // An empty state string also clears the STATE field. selectState still runs
                        // afterwards, with the empty value.
                        if (state.isEmpty()) {
                            presenter.clearField(ProfileContract.ProfileField.STATE)
                        }

                        presenter.selectState(state)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

                it.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        val country = parent.adapter.getItem(position) as String

                        // The value goes to the presenter before showCorrectFields runs, since
                        // that method chooses the layout from presenter.country.
                        presenter.setFieldValue(ProfileContract.ProfileField.COUNTRY, country)
                        showCorrectFields()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

                // With the country not shown, the country picker and its label are hidden entirely.
                if (!presenter.isCountryShown()) {
                    it.countrySpinner.visibility = View.GONE
                    it.countryTextView.visibility = View.GONE
                }
            }.root
        } else {
            // Offline, the fragment navigates away but still returns the inflated root, with no
            // listeners and no options menu.
            showProfilePage()
            return binding?.root
        }
    }

    /**
     * Shows one field set and hides the other, based on isAu. Example: flag on, country
     * "Australia": city and NZ postcode are GONE, state and postcode spinners are VISIBLE, then
     * reloadPostcodes runs. For "New Zealand" with the country shown, it is the reverse, and the
     * NZ postcode is refilled.
     */
    private fun showCorrectFields() {
        val au = isAu()

        binding?.let {
            it.cityTextView.visibility = if (au) View.GONE else View.VISIBLE
            it.cityEditText.visibility = if (au) View.GONE else View.VISIBLE
            it.cityInputLayout.visibility = if (au) View.GONE else View.VISIBLE

            it.postcodeNzEditText.visibility = if (au) View.GONE else View.VISIBLE
            it.postcodeNzInputLayout.visibility = if (au) View.GONE else View.VISIBLE
            it.postcodeNzTextView.visibility = if (au) View.GONE else View.VISIBLE

            it.stateSpinner.visibility = if (au) View.VISIBLE else View.GONE
            it.stateTextView.visibility = if (au) View.VISIBLE else View.GONE
            it.postcodeSpinner.visibility = if (au) View.VISIBLE else View.GONE
            it.postcodeTextView.visibility = if (au) View.VISIBLE else View.GONE

            // The two suburb labels swap only when the flag is on and the country is shown.
            // INVISIBLE, not GONE, keeps their layout space.
            if (FeatureFlags.isEnabled() && presenter.isCountryShown()) {
                it.suburbTextView.visibility = if (au) View.VISIBLE else View.INVISIBLE
                it.suburbAuTextView.visibility = if (au) View.INVISIBLE else View.VISIBLE
            }
        }

        // The AU layout reloads the postcodes. Otherwise the NZ postcode field is refilled from
        // formatPostcode(false).
        if (au) {
            presenter.reloadPostcodes()
        } else {
            showPostcodeNz(presenter.formatPostcode(false))
        }
    }

    /**
     * True only when the feature flag is on, and either country is "Australia" or the country is
     * hidden. With the flag off, this is always false. Example: flag on, country "New
     * Zealand", country hidden gives true. The same case with the country shown gives false.
     */
    private fun isAu() =
        FeatureFlags.isEnabled() && presenter.country == "Australia" ||
        FeatureFlags.isEnabled() && presenter.country != "Australia" && !presenter.isCountryShown()

    /**
     * The order matters. The keyboard is closed while the view still gives a window token. Then
     * the presenter is detached so it stops calling back. Only then is the binding released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        closeKeyboard()
        presenter.detachView(this)
        binding = null
    }

    /**
     * Acts only when the activity has a focused view. The fragment's window token is used, and
     * HIDE_NOT_ALWAYS lets the keyboard stay if it was shown explicitly.
     */
    private fun closeKeyboard() {
        if (requireActivity().currentFocus != null) {
            val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * A network failure is handled by leaving the form for the profile page.
     */
    private fun showNetworkError() {
        showProfilePage()
    }

    /**
     * attachView runs on every resume, while detachView runs only in onDestroyView.
     */
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    /**
     * The adapter is rebuilt from the array on each call and the given position is selected. An
     * empty array disables Save, and any non-empty one enables it.
     */
    override fun showCountries(position: Int, countries: Array<String>) {
        binding?.countrySpinner?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, countries)
        binding?.countrySpinner?.setSelection(position)

        menuSave?.isEnabled = countries.isNotEmpty()
    }

    /**
     * Network errors, as judged by NetworkUtils.isNetworkError, navigate away. Any other error
     * shows its message in a snackbar on this fragment's view.
     */
    override fun showError(error: Error) {
        val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (NetworkUtils.isNetworkError(cm, error)) {
            showNetworkError()
        } else {
            SnackbarHelper.show(view, error.message)
        }
    }

    /**
     * Server-side errors show their messages in a snackbar and do not navigate away.
     */
    override fun showGeneralErrors(error: ApiError) {
        SnackbarHelper.show(view, error.messages)
    }

    /**
     * With an empty array, both the postcode spinner and Save are disabled. Example: 3 postcodes
     * and position 1 select the second entry and enable both.
     */
    override fun showPostcodeAu(position: Int, postcodes: Array<String>) {
        binding?.let {
            it.postcodeSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, postcodes)
            it.postcodeSpinner.setSelection(position)
            it.postcodeSpinner.isEnabled = postcodes.isNotEmpty()
            menuSave?.isEnabled = postcodes.isNotEmpty()
        }
    }

    /**
     * The layout is chosen first, then the fields are filled. setText fires each field's watcher,
     * so these values go back to the presenter through setFieldValue.
     */
    override fun showProfile(profile: UserProfile) {
        showCorrectFields()

        binding?.let {
            it.phoneEditText.setText(profile.phone, TextView.BufferType.EDITABLE)
            it.address1EditText.setText(profile.address.addressLine1, TextView.BufferType.EDITABLE)
            it.address2EditText.setText(profile.address.addressLine2, TextView.BufferType.EDITABLE)

            it.suburbEditText.setText(profile.address.suburb, TextView.BufferType.EDITABLE)

            // City and NZ postcode are filled unless the flag is on and the profile's own country
            // is "Australia". In that case the AU spinners supply those values.
            if (!FeatureFlags.isEnabled() || profile.address.country != "Australia") {
                it.cityEditText.setText(profile.address.city, TextView.BufferType.EDITABLE)
                it.postcodeNzEditText.setText(profile.address.postCode, TextView.BufferType.EDITABLE)
            }
        }
    }

    /**
     * Used both for an offline start and for network errors.
     */
    override fun showProfilePage() {
        NavigationActions.navigate(
            findNavController(), R.id.action_profile_page
        )
    }

    /**
     * Same pattern as showCountries: rebuild, select position, and enable Save only for a
     * non-empty list.
     */
    override fun showState(position: Int, states: Array<String>) {
        binding?.stateSpinner?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, states)
        binding?.stateSpinner?.setSelection(position)
        menuSave?.isEnabled = states.isNotEmpty()
    }

    /**
     * Submit failures follow the same path as other errors: navigation for network errors, a
     * snackbar otherwise.
     */
    override fun showSubmitError(error: Error) {
        showError(error)
    }

    /**
     * The watcher is detached during setText, so text supplied by the presenter is not echoed back
     * as a SUBURB edit. It is re-attached afterwards so user typing is tracked again.
     */
    override fun updateSuburb(suburb: String) {
        binding?.let {
            it.suburbEditText.removeTextChangedListener(suburbTextWatcher)
            it.suburbEditText.setText(suburb, TextView.BufferType.EDITABLE)
            it.suburbEditText.addTextChangedListener(suburbTextWatcher)
        }
    }

    /**
     * Fields without a branch here are ignored, and no error view changes.
     */
    override fun showInlineError(field: ProfileContract.ProfileField, error: String) {
        binding?.let {
            when (field) {
                ProfileContract.ProfileField.CITY ->
                    visibleErrorTextView(it.cityErrorTextView, error)
                ProfileContract.ProfileField.ADDRESS_LINE1 ->
                    visibleErrorTextView(it.address1ErrorTextView, error)
                ProfileContract.ProfileField.ADDRESS_LINE2 ->
                    visibleErrorTextView(it.suburbErrorTextView, error)
                ProfileContract.ProfileField.SUBURB ->
                    visibleErrorTextView(it.suburbErrorTextView, error)
                ProfileContract.ProfileField.POSTCODE ->
                    visibleErrorTextView(it.postcodeErrorTextView, error)
                ProfileContract.ProfileField.STATE ->
                    visibleErrorTextView(it.stateErrorTextView, error)
                else -> {
                }
            }
        }
    }

    /**
     * Fields without a branch give null, which hideErrorTextView treats as nothing to hide.
     */
    override fun hideInlineError(field: ProfileContract.ProfileField) {
        binding?.let {
            val view = when (field) {
                ProfileContract.ProfileField.CITY ->
                    it.cityErrorTextView
                ProfileContract.ProfileField.ADDRESS_LINE1 ->
                    it.address1ErrorTextView
                ProfileContract.ProfileField.ADDRESS_LINE2 ->
                    it.suburbErrorTextView
                ProfileContract.ProfileField.SUBURB ->
                    it.suburbErrorTextView
                ProfileContract.ProfileField.POSTCODE ->
                    it.postcodeErrorTextView
                ProfileContract.ProfileField.STATE ->
                    it.stateErrorTextView
                else ->
                    null
            }

            hideErrorTextView(view)
        }
    }

    private fun visibleErrorTextView(errorTextView: TextView?, error: String) {
        errorTextView?.visibility = View.VISIBLE
        errorTextView?.text = error
    }

    private fun hideErrorTextView(errorTextView: TextView?) {
        errorTextView?.visibility = View.GONE
    }

    /**
     * setText fires the POSTCODE watcher, so the formatted value is also sent back to the
     * presenter as the field's value.
     */
    private fun showPostcodeNz(postcode: String) {
        binding?.let {
            it.postcodeNzEditText.setText(postcode, TextView.BufferType.EDITABLE)
        }
    }

    /**
     * Only suburbTextView gets the title. suburbAuTextView keeps its text.
     */
    override fun setSuburbTitle(title: String) {
        binding?.suburbTextView?.text = title
    }

    /**
     * Declared inner so it can reach the fragment's presenter. Only afterTextChanged acts, passing
     * the finished text once per change.
     */
    inner class TextFieldWatcher(private val field: ProfileContract.ProfileField) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            presenter.setFieldValue(field, s.toString())
        }
    }
}
