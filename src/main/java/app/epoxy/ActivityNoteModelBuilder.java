/*
 * Fluent setters for the activity note model, each returning the builder so calls chain.
 */
package app.epoxy;

public interface ActivityNoteModelBuilder {

    ActivityNoteModelBuilder header(String header);

    ActivityNoteModelBuilder id(long id);

    ActivityNoteModelBuilder message(String message);
}
