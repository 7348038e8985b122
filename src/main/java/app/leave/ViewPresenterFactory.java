package app.leave;

/**
 * Stateless, so one shared instance; each get still returns a new presenter.
 */
public final class ViewPresenterFactory implements u5.c_2 {
    private static final ViewPresenterFactory INSTANCE = new ViewPresenterFactory();

    public static ViewPresenterFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SingleViewPresenter get() {
        return new SingleViewPresenter();
    }
}
