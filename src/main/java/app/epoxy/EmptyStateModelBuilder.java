/*
 * Contract of chainable setters that EmptyStateModel implements, each call returning the builder
 * so that calls can follow one another.
 */
package app.epoxy;

public interface EmptyStateModelBuilder {
    EmptyStateModelBuilder setTitle(String text);

    EmptyStateModelBuilder setSubtitle(String text);

    EmptyStateModelBuilder setBackgroundColor(BaseEmptyStateModel.BackgroundColor color);

    EmptyStateModelBuilder setEmptyImage(BaseEmptyStateModel.EmptyImage image);

    EmptyStateModelBuilder setId(long id);
}
