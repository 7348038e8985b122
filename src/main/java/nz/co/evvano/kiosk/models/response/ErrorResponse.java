/*
 * Marker interface with no members, implemented by error response types.
 */
package nz.co.evvano.kiosk.models.response;

public interface ErrorResponse {
}
