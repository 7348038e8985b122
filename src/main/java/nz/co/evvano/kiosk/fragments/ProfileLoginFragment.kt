/*
 * Hosts the login flow as child fragments in fragmentContainer: first the username and password
 * form, then a two-factor form that replaces it when the presenter calls show2FAView. The fragment
 * is the presenter's view from onCreateView until onDestroyView. It forwards link and verify
 * requests to the presenter and sends any resulting error to whichever child is shown.
 * switchAccount clears the presenter and restarts ApproverActivity.
 */
package nz.co.evvano.kiosk.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import errors.ErrorHandler
import app.di.ScreenNameProvider
import app.leave.FormView
import app.leave.LoginView
import javax.inject.Inject
import nz.co.evvano.kiosk.ApproverActivity
import nz.co.evvano.kiosk.R

open class ProfileLoginFragment : Fragment(), LoginView, ScreenNameProvider, ErrorHandler, ProfileLoginApproverFragment.LinkApproverListener {

    @Inject
    lateinit var presenter: FormView

    override fun getScreenName(): String = "ProfileLogin"

    companion object {
        fun newInstance() = ProfileLoginFragment()
    }

    fun interface ApproverDialogListener {
        fun onFinishEditDialog(inputText: Boolean)
    }

    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view nothing
     * happens.
     */
    override fun dismissDialog() {
        val view = requireActivity().currentFocus

        if (view != null) {
            val inputMethodManager = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_link_another, container, false)
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When a child already sits in the container, as after the child fragment manager restores
        // it, adding another is skipped.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) != null) return
        val fragment = ProfileLoginApproverFragment.newInstance()
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                fragment
            )
            .addToBackStack(null)
            .commit()
    }

    fun onVerify2FA(twoFACode: String) {
        try {
            // A thrown Error goes to handleError unchanged; any other exception is wrapped in a
            // new Error that has neither a cause nor a code.
            presenter.verify2FA(twoFACode)
        } catch (error: Error) {
            handleError(error)
        } catch (e: Exception) {
            // Any other failure is reported as an incorrect environment
            handleError(Error(getString(R.string.incorrect_environment)))
        }
    }

    fun onLinkAccount(username: String, password: String, environment: String?) {
        try {
            presenter.linkAccount(username, password, environment)
        } catch (error: Error) {
            handleError(error)
        } catch (e: Exception) {
            // Any other failure is reported as an incorrect environment
            handleError(Error(getString(R.string.incorrect_environment)))
        }
    }

    /**
     * Only the child at index 0 is checked. The flag tells that child which generic message to
     * use, and any other child type ignores the error.
     */
    override fun handleError(error: Error) {
        when (val fragment = childFragmentManager.fragments[0]) {
            is ProfileLoginApproverFragment -> {
                fragment.handleError(error, false)
            }
            is TwoFAApproverFragment -> {
                fragment.handleError(error, true)
            }
        }
    }

    fun loginSuccess(isApprover: Boolean) {
        // Navigation is the same whether isApprover is true or false.
        findNavController().navigateUp()
    }

    override fun show2FAView() {
        val fragment = TwoFAApproverFragment.newInstance()
        // commitAllowingStateLoss keeps the swap from throwing if the presenter calls after state
        // was saved. The back stack entry lets back return to the password form.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                fragment
            )
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Nothing happens when isError is false or when the shown child is not the two-factor form.
     */
    override fun show2FAError(isError: Boolean) {
        if (isError) {
            val fragment = childFragmentManager.fragments[0]
            if (fragment is TwoFAApproverFragment) {
                fragment.showError(R.string.two_fa_error)
            }
        }
    }

    override fun switchAccount() {
        presenter.clear()
        val intent = Intent(activity, ApproverActivity::class.java)
        val extras = activity?.intent?.extras
        val action = activity?.intent?.action
        // Extras from the current intent are carried over only when that intent was launched with
        // ACTION_MAIN.
        if (action == Intent.ACTION_MAIN && extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
        // Finishing here keeps the old screen from staying behind the new one.
        activity?.finish()
    }
}
