/*
 * Sets up dependency injection for the app: register builds the component and injects the
 * application, then a lifecycle callback injects each activity as it is created. It also attaches
 * a fragment callback that injects qualifying fragments. One FragmentInjectionCallbacks instance
 * is shared by the fragment manager of every FragmentActivity.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.internal.Intrinsics;

import nz.co.evvano.kiosk.KioskApplication;

public final class ActivityLifecycleRegistrar {
	/**
	 * It has no fields, so one instance serves every activity's fragment manager.
	 */
	private final FragmentInjectionCallbacks fragmentCallbacks = new FragmentInjectionCallbacks();

	/**
	 * The two checks are independent: an activity that is a FragmentActivity but not a
	 * HasAndroidInjector gets no injection itself, yet its fragments are still watched.
	 */
	private final void injectMembers(Activity activity) {
		if (activity instanceof HasAndroidInjector) AndroidInjection.inject(activity);
		if (activity instanceof FragmentActivity) {
			((FragmentActivity) activity).getSupportFragmentManager()
				.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
		}
	}

	public final void register(KioskApplication application) {
		Intrinsics.checkNotNullParameter(application, "application");

		// Injecting the application before callbacks are registered means its fields are already
		// set when the first activity is created and reaches injectMembers.
		KioskAppComponent.builder().application(application).appModule(new AppModule(application)).build()
			.inject(application);

		application.registerActivityLifecycleCallbacks(
			new Application.ActivityLifecycleCallbacks() {
				@Override
				public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
					Intrinsics.checkNotNullParameter(activity, "activity");

					injectMembers(activity);
				}

				// The remaining callbacks only check their arguments; injection is done only on
				// creation.
				@Override
				public void onActivityStarted(Activity activity) {
					Intrinsics.checkNotNullParameter(activity, "activity");
				}

				@Override
				public void onActivityResumed(Activity activity) {
					Intrinsics.checkNotNullParameter(activity, "activity");
				}

				@Override
				public void onActivityPaused(Activity activity) {
					Intrinsics.checkNotNullParameter(activity, "activity");
				}

				@Override
				public void onActivityStopped(Activity activity) {
					Intrinsics.checkNotNullParameter(activity, "activity");
				}

				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
					Intrinsics.checkNotNullParameter(activity, "activity");
					Intrinsics.checkNotNullParameter(outState, "outState");
				}

				@Override
				public void onActivityDestroyed(Activity activity) {
					Intrinsics.checkNotNullParameter(activity, "activity");
				}
			}
		);
	}

	/**
	 * Registered by injectMembers on each FragmentActivity's support fragment manager; it acts
	 * only when a fragment is attached.
	 */
	public static final class FragmentInjectionCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
		FragmentInjectionCallbacks() {}

		@Override
		public void onFragmentAttached(FragmentManager fm, Fragment f, android.content.Context context) {
			Intrinsics.checkNotNullParameter(fm, "fm");
			Intrinsics.checkNotNullParameter(f, "f");
			// Only fragments that implement ScreenNameProvider are injected. All others are left
			// untouched. Attached comes before the fragment's onCreate, which may read its
			// presenter (TimelogsFormFragment does).
			if (f instanceof ScreenNameProvider) AndroidSupportInjection.inject(f);
		}
	}
}
