/*
 * Runs a form for editing an approver's email preference. When there is no network connection,
 * onCreateView sends the user straight to the preferences page. Otherwise it wires up the email
 * field, asks the presenter to load preferences, and passes every edit on to the presenter. The
 * presenter answers through the view callbacks below, which fill the field, toggle the inline
 * error or report failures. The save menu item starts presenter.savePreferences, and the view is
 * attached in onResume and detached in onDestroyView.
 */
package nz.co.evvano.kiosk.fragments.approver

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
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.approver.ApproverPreferencesPresenter
import app.approver.ApproverPreferencesView
import errors.ErrorHandler
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiError
import app.network.NetworkUtils
import nz.co.evvano.kiosk.R
import nz.co.evvano.kiosk.models.data.Approver
import app.di.ScreenNameProvider
import app.payroll.NavigationActions
import app.payroll.SnackbarHelper

class LaPrefrencesFormFragment : Fragment(), ApproverPreferencesView,
    ScreenNameProvider, ErrorHandler {

    /**
     * Must be assigned from outside before onResume, and before onCreateView when online, or the
     * first access throws for an uninitialised lateinit.
     */
    lateinit var presenter: ApproverPreferencesPresenter

    private lateinit var emailEditText: EditText
    private lateinit var emailErrorTextView: TextView
    /**
     * Only assigned when onCreateOptionsMenu runs, which requires the setHasOptionsMenu(true) call
     * made on the connected path.
     */
    private lateinit var menuSave: MenuItem

    companion object {
        fun newInstance(): LaPrefrencesFormFragment {
            val fragment = LaPrefrencesFormFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getScreenName(): String = "PreferenceEmailEdit"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_dialog_prefrence_form,
            container,
            false
        )
        val connectivityManager =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // In this branch the email views are never bound, so callbacks that use emailEditText or
        // emailErrorTextView depend on the connected branch having run.
        if (!NetworkUtils.isConnected(connectivityManager)) {
            showPrefrencePage()
        } else {
            setHasOptionsMenu(true)
            emailEditText = rootView.findViewById(R.id.emailEditText)
            emailErrorTextView = rootView.findViewById(R.id.emailErrorTextView)
            presenter.loadPreferences()
            // The watcher is added after loadPreferences, so any later setText, including the one
            // in showPrefrences, also reaches presenter.updateValue.
            emailEditText.addTextChangedListener(TextFieldWatcher())
        }
        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_preference_edit, menu)
        // The listener returns true so the click counts as handled.
        menuSave = menu.findItem(R.id.action_save_preference)

        //Save preference
        menuSave.setOnMenuItemClickListener { presenter.savePreferences(); true }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        closeKeyboard()
        // Pairs with attachView in onResume, which can run several times for one view while this
        // runs once per view.
        presenter.detachView(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun showError(error: Error) {
        val connectivityManager =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Network failures leave the form for the preferences page, and all other errors show
        // their message in a snackbar.
        if (NetworkUtils.isNetworkError(connectivityManager, error)) {
            showNetworkError()
        } else {
            SnackbarHelper.show(view, error.message)
        }
    }


    override fun showGeneralErrors(error: ApiError) {
        SnackbarHelper.show(view, error.messages)
    }

    private fun showNetworkError() {
        showPrefrencePage()
    }

    override fun showInlineError(error: String) {
        visibleErrorTextView(emailErrorTextView, error)
    }

    override fun hideInlineError() {
        hideErrorTextView(emailErrorTextView)
    }

    override fun showPrefrences(prefrence: Approver) {
        emailEditText.setText(prefrence.email, TextView.BufferType.EDITABLE)
    }


    override fun showPrefrencePage() {
        NavigationActions.navigate(
            NavHostFragment.findNavController(this),
            R.id.action_prefrences_page
        )
    }

    /**
     * Submit failures follow the same network-versus-snackbar split as showError.
     */
    override fun showSubmitError(error: Error) {
        showError(error)
    }

    inner class TextFieldWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the four-character string "null", because Kotlin's toString
            // on a null receiver returns "null".
            presenter.updateValue(s.toString())
        }
    }

    private fun closeKeyboard() {
        // The keyboard is hidden only when some view in the activity has focus, using the window
        // token of this fragment's view.
        if (requireActivity().currentFocus != null) {
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Both helpers use safe calls, so a null TextView makes them do nothing.
     */
    private fun visibleErrorTextView(errorTextView: TextView?, message: String?) {
        errorTextView?.visibility = View.VISIBLE
        errorTextView?.text = message
    }

    private fun hideErrorTextView(errorTextView: TextView?) {
        // GONE also frees the error's space in the layout, unlike INVISIBLE.
        errorTextView?.visibility = View.GONE
    }
}
