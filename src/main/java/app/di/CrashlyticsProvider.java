/*
 * Dagger factory for FirebaseCrashlytics: get calls AppModule.provideCrashlytics, which returns
 * the shared instance, and throws NullPointerException with a message if that is null.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashlyticsProvider implements Factory<FirebaseCrashlytics> {
	private final AppModule module;

	public CrashlyticsProvider(AppModule module) {
		this.module = module;
	}

	@Override
	public FirebaseCrashlytics get() {
		// The module method takes no inputs, so the factory holds only the module.
		return provideCrashlytics(this.module);
	}

	public static CrashlyticsProvider create(AppModule module) {
		return new CrashlyticsProvider(module);
	}

	public static FirebaseCrashlytics provideCrashlytics(AppModule instance) {
		FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) Preconditions.checkNotNull(instance.provideCrashlytics(),
			"Cannot return null from a non-@Nullable @Provides method");

		return crashlytics;
	}
}
