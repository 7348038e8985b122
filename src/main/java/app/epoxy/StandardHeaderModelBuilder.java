/*
 * Chaining interface for StandardHeaderModel with the title and variadic id setters, each
 * returning the builder.
 */
package app.epoxy;

public interface StandardHeaderModelBuilder {
  StandardHeaderModelBuilder title(String title);

  StandardHeaderModelBuilder id(Number... ids);
}
