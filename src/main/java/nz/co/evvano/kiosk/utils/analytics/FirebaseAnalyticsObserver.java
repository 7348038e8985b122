/*
 * Forwards analytics events from the default EventBus to Firebase Analytics and Crashlytics while
 * its lifecycle owner is started. Registration is added in onStart and removed in onStop, so this
 * observer misses events posted while stopped. Each handler runs on an EventBus background thread.
 * Metadata sets the user id in both services, preference events become user properties, and user
 * actions become logged events with their params. Non-fatal errors copy their params into
 * Crashlytics custom keys and then record the exception.
 */
package nz.co.evvano.kiosk.utils.analytics;

import android.os.BaseBundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Iterator;

import nz.co.evvano.kiosk.models.event.MetaDataEvent;
import nz.co.evvano.kiosk.models.event.MetaDataKey;
import nz.co.evvano.kiosk.models.event.NonFatalErrorEvent;
import nz.co.evvano.kiosk.models.event.UserActionEvent;
import nz.co.evvano.kiosk.models.event.UserPreferenceEvent;

import org.greenrobot.eventbus.ThreadMode;

public final class FirebaseAnalyticsObserver implements DefaultLifecycleObserver {
	private final FirebaseAnalytics analytics;
	private final FirebaseCrashlytics crashlytics;

	public FirebaseAnalyticsObserver(FirebaseAnalytics firebase, FirebaseCrashlytics crashlytics) {
		this.analytics = firebase;
		this.crashlytics = crashlytics;
	}

	// Starts receiving analytics events from the event bus.
	@Override
	public void onStart(LifecycleOwner owner) {
		EventBus.getDefault().register(this);
	}

	// Stops receiving analytics events from the event bus.
	@Override
	public void onStop(LifecycleOwner owner) {
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(
		threadMode = ThreadMode.ASYNC
	)
	public final void onMetaEvent(MetaDataEvent event) {
		MetaDataKey data = event.getData();
		// Only the UserId key is acted on; all other keys are ignored.
		switch (data) {
			case UserId:
				// The same value goes to both services, so analytics and crash reports carry one
				// id.
				this.analytics.setUserId(event.getValue());
				this.crashlytics.setUserId(event.getValue());
				break;
			default:
				break;
		}
	}

	// Attaches the event's params as custom keys before recording the error.
	@Subscribe(
		threadMode = ThreadMode.ASYNC
	)
	public final void onNonFatalError(NonFatalErrorEvent event) {
		BaseBundle params = event.getParams();
		if (params != null) {
			Iterable keys = params.keySet();
			Iterator iterator = keys.iterator();

			while(iterator.hasNext()) {
				Object element = iterator.next();
				String key = (String)element;
				Object value = params.get(key);
				// Each boxed type maps to its own setCustomKey overload; values of any other type,
				// such as arrays or nested bundles, are skipped.
				if (value instanceof Long) {
					this.crashlytics.setCustomKey(key, ((Number)value).longValue());
				} else if (value instanceof String) {
					this.crashlytics.setCustomKey(key, (String)value);
				} else if (value instanceof Integer) {
					this.crashlytics.setCustomKey(key, ((Number)value).intValue());
				} else if (value instanceof Boolean) {
					this.crashlytics.setCustomKey(key, (Boolean)value);
				} else if (value instanceof Float) {
					this.crashlytics.setCustomKey(key, ((Number)value).floatValue());
				} else if (value instanceof Double) {
					this.crashlytics.setCustomKey(key, ((Number)value).doubleValue());
				}
			}
		}

		// Custom keys are set first so they are already attached when the exception is recorded;
		// with null params, only the exception is recorded.
		this.crashlytics.recordException(event.getError());
	}

	@Subscribe(
		threadMode = ThreadMode.ASYNC
	)
	public final void onPreferenceEvent(UserPreferenceEvent event) {
		// Subclasses arrive here as well, so a theme event sets ipk_pref_theme to its text after
		// the last dot.
		this.analytics.setUserProperty(event.getPreference(), event.getValue());
	}

	@Subscribe(
		threadMode = ThreadMode.ASYNC
	)
	public final void onUserActionEvent(UserActionEvent event) {
		// A null params Bundle, as sent by the no-params action events, logs the event without
		// parameters.
		this.analytics.logEvent(event.getAction(), event.getParams());
	}
}
