/*
 * Empty marker interface with no members, giving implementing types a shared type.
 */
package nz.co.evvano.kiosk.models.data;

public interface LeaveItem {
}
