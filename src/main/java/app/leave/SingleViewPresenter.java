package app.leave;

public final class SingleViewPresenter implements LeavePresenter {
    private TimelogsDetailView view;

    @Override
    public void detachView(TimelogsDetailView timelogsDetailView) {
        unbindView(timelogsDetailView);
    }

    public void unbindView(TimelogsDetailView view) {
        i6.j_2.h(view, "view");
        if (i6.j_2.c(this.view, view)) {
            this.view = null;
        }
    }

    @Override
    public void attachView(TimelogsDetailView timelogsDetailView) {
        bindView(timelogsDetailView);
    }

    public void bindView(TimelogsDetailView view) {
        i6.j_2.h(view, "view");
        this.view = view;
    }
}
