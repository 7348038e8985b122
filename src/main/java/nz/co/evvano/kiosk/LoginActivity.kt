/*
 * Runs the login flow in one activity, swapping fragments in a single content frame as the
 * presenter calls the view methods. Each screen has a step number: 0 for linking an account, 1 for
 * setting a PIN, 2 for confirming it and 3 for entering it. slideAnimations compares the new step
 * with currentPosition to choose the slide direction. The presenter is attached at the end of
 * onCreate and detached in onDestroy. Event handlers pass an invalid-token event to the presenter
 * or leave for the version screen, and showLeaveList leaves for the kiosk or approver screen.
 */
package nz.co.evvano.kiosk

import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import app.base.BaseActivity
import app.leave.AppMode
import app.leave.LeaveView
import app.leave.LoginPresenter
import app.secure.EndpointStore
import app.ui.binding.LoginActivityBinding
import java.util.Locale
import javax.inject.Inject
import nz.co.evvano.kiosk.fragments.LinkAccountFragment
import nz.co.evvano.kiosk.fragments.PinEntryFragment
import nz.co.evvano.kiosk.fragments.TwoFAEntryFragment
import nz.co.evvano.kiosk.models.event.GoToLoginEvent
import nz.co.evvano.kiosk.models.event.GoToUpdateVersion
import org.greenrobot.eventbus.Subscribe

class LoginActivity : BaseActivity(), LeaveView {
    companion object

    @Inject
    lateinit var loginPresenter: LoginPresenter

    @Inject
    lateinit var endpointProvider: EndpointStore

    /**
     * A value of -1 means no step has been shown yet, so the first transaction runs with no
     * animation.
     */
    private var currentPosition = -1

    private lateinit var binding: LoginActivityBinding

    /**
     * Returns the enter and exit animation resource ids, where 0 means no animation. A higher step
     * (1 to 2) slides in from the right. A lower or equal step (3 to 1, or 1 to 1) slides in from
     * the left.
     */
    private fun slideAnimations(currentPosition: Int, newPosition: Int): Pair<Int, Int> {
        val (enter, exit) = if (currentPosition == -1) {
            Pair(0, 0)
        } else if (newPosition > currentPosition) {
            Pair(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            Pair(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        return Pair(enter, exit)
    }

    /**
     * Shows step 1 with the set-PIN texts. commitAllowingStateLoss lets the swap go through after
     * state has been saved, but the change can then be lost if the activity is restored.
     */
    override fun onLeaveStart() {
        val (enter, exit) = slideAnimations(currentPosition, 1)

        supportFragmentManager.beginTransaction().setCustomAnimations(enter, exit)
            .replace(
                R.id.content_frame,
                PinEntryFragment.newInstance(
                    getString(R.string.set_pin_instructions),
                    getString(R.string.set_pin_title),
                    1
                )
            )
            .commitAllowingStateLoss()

        // Set after the commit so the next transition compares against this step.
        currentPosition = 1
    }

    override fun onLeaveEnd() {
        val (enter, exit) = slideAnimations(currentPosition, 0)

        supportFragmentManager.beginTransaction().setCustomAnimations(enter, exit)
            .replace(R.id.content_frame, LinkAccountFragment.newInstance())
            .commitAllowingStateLoss()

        currentPosition = 0
    }

    /**
     * Shows the two-factor screen with the username in its title, animated as a move to step 1.
     * currentPosition is not changed here, so the next transition compares against the step shown
     * before.
     */
    override fun showLeaveType(username: String) {
        val (enter, exit) = slideAnimations(currentPosition, 1)

        supportFragmentManager.beginTransaction().setCustomAnimations(enter, exit)
            .replace(
                R.id.content_frame,
                TwoFAEntryFragment.newInstance(
                    getString(R.string.two_fa_title, username)
                )
            )
            .commitAllowingStateLoss()
    }

    override fun showLeaveEmpty() {
        var (enter, exit) = slideAnimations(currentPosition, 3)

        // Passes a warning with the endpoint type's name, uppercased, only when the endpoint is
        // not the default. Otherwise it passes null.
        val environmentWarning =
            if (!endpointProvider.isDefault())
                getString(R.string.environment_login_warning, endpointProvider.getEndpointType().name).uppercase(Locale.getDefault())
            else null

        supportFragmentManager.beginTransaction().setCustomAnimations(enter, exit)
            .replace(
                R.id.content_frame,
                PinEntryFragment.newInstance(
                    getString(R.string.enter_pin_instructions),
                    getString(R.string.enter_pin_title),
                    3,
                    true,
                    environmentWarning
                )
            )
            .commitAllowingStateLoss()

        currentPosition = 3
    }

    /**
     * Shows step 2 with the confirm-PIN texts.
     */
    override fun showLeaveLoading() {
        val (enter, exit) = slideAnimations(currentPosition, 2)

        supportFragmentManager.beginTransaction().setCustomAnimations(enter, exit)
            .replace(
                R.id.content_frame,
                PinEntryFragment.newInstance(
                    getString(R.string.confirm_pin_instructions),
                    getString(R.string.confirm_pin_title),
                    2
                )
            )
            .commitAllowingStateLoss()

        currentPosition = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView so the inflated views pick it up.
        setTheme(R.style.evvaNo_NoActionBar)
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Scale the background image to fill the screen width
        val imageMatrix: Matrix = binding.loginBackgroundImageView.imageMatrix
        // The scale is screen width divided by the drawable's intrinsic width, so a 1080 px screen
        // and a 540 px image give 2.0. The same scale on both axes keeps the aspect ratio. This
        // step needs the view to have a drawable.
        val scale: Float = getResources().displayMetrics.widthPixels /
                binding.loginBackgroundImageView.drawable.intrinsicWidth.toFloat()
        imageMatrix.postScale(scale, scale)
        binding.loginBackgroundImageView.imageMatrix = imageMatrix

        lifecycle.addObserver(EventBusObserver())

        // Attached last, so presenter callbacks find the binding and the observer already set up.
        loginPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        loginPresenter.detachView()
    }

    /**
     * Handled on the main thread because the presenter's responses change the UI.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onInvalidToken(event: GoToLoginEvent) {
        loginPresenter.onGoToLoginEvent(event)
    }

    /**
     * Finishing removes login from the back stack, so Back does not return to it.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onUpdateVersion(event: GoToUpdateVersion) {
        startActivity(Intent(this, VersionActivity::class.java))
        finish()
    }

    /**
     * The when expression covers both AppMode values, so activity is always assigned before
     * startActivity. finish then removes the login screen.
     */
    override fun showLeaveList(destination: AppMode) {
        var activity: Intent?

        when (destination) {
            AppMode.KIOSK -> {
                activity =
                    Intent(this, KioskActivity::class.java)
            }
            AppMode.APPROVER -> {
                activity =
                    Intent(this, ApproverActivity::class.java)
            }
        }

        startActivity(activity)

        this.finish()
    }
}
