/*
 * Chainable setters for a standard row: a no-argument click action, a one-argument long-click
 * action, two text fields, and an id given as a long, as numbers or as a character sequence.
 */
package app.epoxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StandardRowModelBuilder {
    StandardRowModelBuilder longClickHandler(Function1 longClickHandler);

    StandardRowModelBuilder itemId(long id);

    StandardRowModelBuilder subtitle(String subtitle);

    StandardRowModelBuilder id(Number... ids);

    StandardRowModelBuilder clickHandler(Function0 clickHandler);

    StandardRowModelBuilder id(CharSequence id);

    StandardRowModelBuilder title(String title);
}
