package app.epoxy;

/**
 * Chainable setters; the id here is a CharSequence, not a long.
 */
public interface FilterRowModelBuilder {

    FilterRowModelBuilder setTitle(String str);
    FilterRowModelBuilder setClickAction(h6.a_2 clickAction);
    FilterRowModelBuilder setId(CharSequence charSequence);
    FilterRowModelBuilder setData(String str);
}
