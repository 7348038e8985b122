/*
 * Binds the time-log screen: a ConstraintLayout root holding fifteen required children, among them
 * a RecyclerView, a ViewPager2, a SwipeRefreshLayout, two nested ConstraintLayouts, two
 * ImageButtons, five TextViews, a FloatingActionButton, a Barrier and an error-state child wrapped
 * in its own ErrorStateBinding. inflate builds fragment_timelogs and hands it to bind, which looks
 * up each ID in alphabetical order of ID name and throws a NullPointerException naming the first
 * one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nz.co.evvano.kiosk.R;

import androidx.viewbinding.ViewBindings;

public final class TimelogsFragmentBinding {

    /**
     * Root; its ConstraintLayout type comes from the final cast in bind.
     */
    private final ConstraintLayout rootView;

    /**
     * Bound from ID dateRecyclerView, so the field name and ID differ.
     */
    public final RecyclerView recyclerView;

    /**
     * A nested binding built by ErrorStateBinding.bind from the errorView child, not the raw View.
     */
    public final ErrorStateBinding errorView;

    public final FloatingActionButton floatingActionButton;

    /**
     * A ConstraintLayout found as a child under the root, distinct from rootView and from
     * timelogsLayout.
     */
    public final ConstraintLayout monthSelectionLayout;

    public final TextView monthTextView;

    public final ImageButton nextMonthButton;

    public final TextView payCycleHoursTextView;

    public final TextView payCycleTextView;

    public final ImageButton previousMonthButton;

    /**
     * Found under the lowercase ID swiperefresh; here it is a child, not the root as in
     * RefreshListFragmentBinding.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final ConstraintLayout timelogsLayout;

    public final TextView todayHoursTextView;

    public final TextView todayTextView;

    /**
     * ConstraintLayout Barrier, bound like any other child and required to exist.
     */
    public final Barrier topNavigationBarrier;

    public final ViewPager2 viewPager;

    /**
     * Private; only bind calls it, after every check passes, so no field is null.
     */
    private TimelogsFragmentBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            ErrorStateBinding errorView, FloatingActionButton floatingActionButton,
            ConstraintLayout monthSelectionLayout, TextView monthTextView,
            ImageButton nextMonthButton, TextView payCycleHoursTextView, TextView payCycleTextView,
            ImageButton previousMonthButton, SwipeRefreshLayout swipeRefresh,
            ConstraintLayout timelogsLayout, TextView todayHoursTextView, TextView todayTextView,
            Barrier topNavigationBarrier, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.floatingActionButton = floatingActionButton;
        this.monthSelectionLayout = monthSelectionLayout;
        this.monthTextView = monthTextView;
        this.nextMonthButton = nextMonthButton;
        this.payCycleHoursTextView = payCycleHoursTextView;
        this.payCycleTextView = payCycleTextView;
        this.previousMonthButton = previousMonthButton;
        this.swipeRefresh = swipeRefresh;
        this.timelogsLayout = timelogsLayout;
        this.todayHoursTextView = todayHoursTextView;
        this.todayTextView = todayTextView;
        this.topNavigationBarrier = topNavigationBarrier;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static TimelogsFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; addView below attaches only when attachToParent
        // is true, so parent must then be non-null.
        final View view = inflater.inflate(R.layout.fragment_timelogs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, so if it throws the view is already in parent.
        return bind(view);
    }

    public static TimelogsFragmentBinding bind(View rootView) {
        int id;
        // Each failed check stores its ID in id and breaks to the shared throw after the block.
        missingId: {
            final RecyclerView recyclerView;
            final View errorView;
            final ErrorStateBinding errorViewBinding;
            final FloatingActionButton floatingActionButton;
            final ConstraintLayout monthSelectionLayout;
            final TextView monthTextView;
            final ImageButton nextMonthButton;
            final TextView payCycleHoursTextView;
            final TextView payCycleTextView;
            final ImageButton previousMonthButton;
            final SwipeRefreshLayout swipeRefresh;
            final ConstraintLayout timelogsLayout;
            final TextView todayHoursTextView;
            final TextView todayTextView;
            final Barrier topNavigationBarrier;
            final ViewPager2 viewPager;
            // First check; if several IDs are missing, the earliest in alphabetical order,
            // starting with dateRecyclerView, is the one reported.
            recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.dateRecyclerView);
            if (recyclerView == null) {
                id = R.id.dateRecyclerView;
                break missingId;
            }
            // Kept as a plain View with no cast, since it is handed to ErrorStateBinding.bind.
            errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
            if (errorView == null) {
                id = R.id.errorView;
                break missingId;
            }
            // Runs before the remaining lookups, so any exception from ErrorStateBinding.bind
            // surfaces ahead of checks for later IDs.
            errorViewBinding = ErrorStateBinding.bind(errorView);
            floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView,
                    R.id.floatingActionButton);
            if (floatingActionButton == null) {
                id = R.id.floatingActionButton;
                break missingId;
            }
            monthSelectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                    R.id.monthSelectionLayout);
            if (monthSelectionLayout == null) {
                id = R.id.monthSelectionLayout;
                break missingId;
            }
            monthTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.monthTextView);
            if (monthTextView == null) {
                id = R.id.monthTextView;
                break missingId;
            }
            // ImageButton casts reject a plain Button, since ImageButton derives from ImageView.
            nextMonthButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.nextMonthButton);
            if (nextMonthButton == null) {
                id = R.id.nextMonthButton;
                break missingId;
            }
            payCycleHoursTextView = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.payCycleHoursTextView);
            if (payCycleHoursTextView == null) {
                id = R.id.payCycleHoursTextView;
                break missingId;
            }
            // payCycleHoursTextView is checked before payCycleTextView because H sorts before T.
            payCycleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.payCycleTextView);
            if (payCycleTextView == null) {
                id = R.id.payCycleTextView;
                break missingId;
            }
            previousMonthButton = (ImageButton) ViewBindings.findChildViewById(rootView,
                    R.id.previousMonthButton);
            if (previousMonthButton == null) {
                id = R.id.previousMonthButton;
                break missingId;
            }
            // Child lookup under swiperefresh; a missing one is reported only if the IDs before it
            // were all found.
            swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swiperefresh);
            if (swipeRefresh == null) {
                id = R.id.swiperefresh;
                break missingId;
            }
            timelogsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.timelogsLayout);
            if (timelogsLayout == null) {
                id = R.id.timelogsLayout;
                break missingId;
            }
            todayHoursTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.todayHoursTextView);
            if (todayHoursTextView == null) {
                id = R.id.todayHoursTextView;
                break missingId;
            }
            todayTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.todayTextView);
            if (todayTextView == null) {
                id = R.id.todayTextView;
                break missingId;
            }
            topNavigationBarrier = (Barrier) ViewBindings.findChildViewById(rootView,
                    R.id.topNavigationBarrier);
            if (topNavigationBarrier == null) {
                id = R.id.topNavigationBarrier;
                break missingId;
            }
            // Last lookup; passing it means all fifteen children were found.
            viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null) {
                id = R.id.viewPager;
                break missingId;
            }
            // Root cast comes after every lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException only once all children exist.
            return new TimelogsFragmentBinding((ConstraintLayout) rootView, recyclerView,
                    errorViewBinding, floatingActionButton, monthSelectionLayout, monthTextView,
                    nextMonthButton, payCycleHoursTextView, payCycleTextView, previousMonthButton,
                    swipeRefresh, timelogsLayout, todayHoursTextView, todayTextView,
                    topNavigationBarrier, viewPager);
        }
        // Resolves the int ID to a full name of the form package:id/entry, e.g.
        // package:id/viewPager when only that check fails.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
