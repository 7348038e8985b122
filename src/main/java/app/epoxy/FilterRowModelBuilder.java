/*
 * Chainable builder contract for a filter row: title, data, click action and id.
 */
package app.epoxy;

import kotlin.jvm.functions.Function0;
public interface FilterRowModelBuilder {

    FilterRowModelBuilder setTitle(String str);
    FilterRowModelBuilder setClickAction(Function0 clickAction);
    FilterRowModelBuilder id(CharSequence charSequence);
    FilterRowModelBuilder setData(String str);
}
