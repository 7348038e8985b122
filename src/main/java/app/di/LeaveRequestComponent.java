package app.di;

import dagger.android.AndroidInjector;

/**
 * Raw AndroidInjector, and its Builder adds nothing to AndroidInjector.Builder.
 */
public interface LeaveRequestComponent extends AndroidInjector {

    abstract class Builder extends AndroidInjector.Builder {
    }
}
