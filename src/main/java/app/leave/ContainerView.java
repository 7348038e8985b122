/*
 * Declares showView, which takes an int index of the view to show.
 */
package app.leave;

public interface ContainerView {
    void showView(int index);
}
