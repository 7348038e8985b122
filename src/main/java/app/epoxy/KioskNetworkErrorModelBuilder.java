/*
 * Chaining interface for KioskNetworkErrorModel that offers only the numeric id setter.
 */
package app.epoxy;

public interface KioskNetworkErrorModelBuilder {
  KioskNetworkErrorModelBuilder id(long id);
}
