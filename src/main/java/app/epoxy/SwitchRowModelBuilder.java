/*
 * Chainable setters for a switch row: the title and description texts, the initial checked state,
 * numeric ids, and a two-argument listener that runs on each toggle.
 */
package app.epoxy;

import kotlin.jvm.functions.Function2;

public interface SwitchRowModelBuilder {
    SwitchRowModelBuilder description(String description);

    SwitchRowModelBuilder checked(boolean checked);

    SwitchRowModelBuilder title(String title);

    SwitchRowModelBuilder id(Number... ids);

    SwitchRowModelBuilder checkedChangeListener(Function2 listener);
}
