/*
 * Binds the login screen's CoordinatorLayout root to two required children, a FrameLayout under
 * content_frame and an ImageView under loginBackgroundImageView. inflate builds activity_login and
 * hands it to bind, which checks them in that order and throws for the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class LoginActivityBinding {

    private final CoordinatorLayout rootView;

    public final FrameLayout contentFrame;

    public final ImageView loginBackgroundImageView;

    private LoginActivityBinding(CoordinatorLayout rootView, FrameLayout contentFrame,
            ImageView loginBackgroundImageView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.loginBackgroundImageView = loginBackgroundImageView;
    }

    public CoordinatorLayout getRootView() {
        return rootView;
    }

    public static LoginActivityBinding inflate(LayoutInflater inflater) {
        // Parentless inflate; the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static LoginActivityBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; addView below attaches only when attachToParent
        // is true, and then needs a non-null parent.
        final View view = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LoginActivityBinding bind(View rootView) {
        int id;
        missingId: {
            final FrameLayout contentFrame;
            final ImageView loginBackgroundImageView;
            // Cast throws ClassCastException if the view under content_frame is not a FrameLayout.
            contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_frame);
            if (contentFrame == null) {
                id = R.id.content_frame;
                break missingId;
            }
            loginBackgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView,
                    R.id.loginBackgroundImageView);
            if (loginBackgroundImageView == null) {
                id = R.id.loginBackgroundImageView;
                break missingId;
            }
            // The root is cast last, so a wrong root type shows up only once both children exist.
            return new LoginActivityBinding((CoordinatorLayout) rootView, contentFrame,
                    loginBackgroundImageView);
        }
        // getResourceName yields a full name of the form package:id/entry for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
