package app.leave;

/**
 * The read-only timelog screen, as its presenter sees it.
 */
public interface TimelogsDetailView {
    void showError(Error error);
}
