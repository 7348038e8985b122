/*
 * Its nested Builder follows AndroidInjector.Builder: create seeds a LeaveApproverFragment, then
 * builds the injector that fills in its members.
 */
package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.fragments.approver.LeaveApproverFragment;

/**
 * Injects one LeaveApproverFragment; KioskAppComponent holds its implementation.
 */
public interface LeaveApproverFragmentSubcomponent extends AndroidInjector<LeaveApproverFragment> {
    abstract class Builder extends AndroidInjector.Builder<LeaveApproverFragment> {
    }
}
