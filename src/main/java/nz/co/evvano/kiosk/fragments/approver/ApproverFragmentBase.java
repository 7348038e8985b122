/*
 * An empty abstract base type that declares no fields or methods.
 */
package nz.co.evvano.kiosk.fragments.approver;

abstract public class ApproverFragmentBase {
}
