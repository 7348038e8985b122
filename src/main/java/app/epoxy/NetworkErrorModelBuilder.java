/*
 * Contract of chainable setters that NetworkErrorModel implements, each returning the builder for
 * further calls.
 */
package app.epoxy;

public interface NetworkErrorModelBuilder {
    NetworkErrorModelBuilder setTitle(String text);

    NetworkErrorModelBuilder setSubtitle(String header);

    NetworkErrorModelBuilder setPullDown(boolean visible);

    NetworkErrorModelBuilder setId(long id);
}
