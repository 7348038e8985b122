package app.di;

import dagger.android.AndroidInjector;
import nz.co.evvano.kiosk.ApproverActivity;

/**
 * Injects one ApproverActivity; KioskAppComponent holds its implementation.
 */
public interface ApproverActivitySubcomponent extends AndroidInjector<ApproverActivity> {
    abstract class Builder extends AndroidInjector.Builder<ApproverActivity> {
    }
}
