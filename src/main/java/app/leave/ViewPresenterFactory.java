/*
 * Stateless Dagger factory shared through one static instance. Each get() returns a new
 * SingleViewPresenter, which needs no dependencies.
 */
package app.leave;

import dagger.internal.Factory;
public final class ViewPresenterFactory implements Factory {
    private static final ViewPresenterFactory INSTANCE = new ViewPresenterFactory();

    public static ViewPresenterFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SingleViewPresenter get() {
        return new SingleViewPresenter();
    }
}
