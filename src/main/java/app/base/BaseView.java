package app.base;

/**
 * A presenter's side of the screen contract: the screen attaches itself when its view is ready and
 * detaches when it goes away.
 */
public interface BaseView<V> {
    void attachView(V view);

    void detachView(V view);
}
