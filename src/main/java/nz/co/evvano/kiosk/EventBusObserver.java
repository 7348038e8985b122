package nz.co.evvano.kiosk;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps its owner (an activity with @Subscribe methods) registered on the event bus from create
 * to destroy, so a "go to login" posted while the activity is in the background still reaches it.
 */
public final class EventBusObserver implements DefaultLifecycleObserver {
    @Override
    public void onCreate(LifecycleOwner owner) {
        if (!EventBus.getDefault().isRegistered(owner)) {
            EventBus.getDefault().register(owner);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        EventBus.getDefault().unregister(owner);
    }
}
