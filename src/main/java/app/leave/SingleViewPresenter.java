/*
 * Holds at most one TimelogsDetailView through attach and detach and does nothing else with it.
 * detach clears the reference only when the same view, compared by equals, is passed.
 */
package app.leave;

import kotlin.jvm.internal.Intrinsics;
public final class SingleViewPresenter implements LeaveContainerView {
    private TimelogsDetailView view;

    @Override
    public void detachView(TimelogsDetailView timelogsDetailView) {
        unbindView(timelogsDetailView);
    }

    public void unbindView(TimelogsDetailView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }

    @Override
    public void attachView(TimelogsDetailView timelogsDetailView) {
        bindView(timelogsDetailView);
    }

    public void bindView(TimelogsDetailView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
