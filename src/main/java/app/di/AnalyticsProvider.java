/*
 * Dagger factory for FirebaseAnalytics: get takes the Application and ThemePreferences from their
 * providers and passes them with the AppModule to provideAnalytics, which rejects a null result.
 * Because the module method sets the theme user property, every get also tags analytics again with
 * the theme read at that moment.
 */
package app.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository.ThemePreferences;

public final class AnalyticsProvider implements Factory<FirebaseAnalytics> {
	private final AppModule module;
	private final Provider<Application> applicationProvider;
	private final Provider<ThemePreferences> preferencesProvider;

	public AnalyticsProvider(
		AppModule module,
		Provider<Application> applicationProvider,
		Provider<ThemePreferences> preferencesProvider
	) {
		this.module = module;
		this.applicationProvider = applicationProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public FirebaseAnalytics get() {
		return provideAnalytics(this.module, this.applicationProvider.get(), this.preferencesProvider.get());
	}

	public static AnalyticsProvider create(
		AppModule module,
		Provider<Application> applicationProvider,
		Provider<ThemePreferences> preferencesProvider
	) {
		return new AnalyticsProvider(module, applicationProvider, preferencesProvider);
	}

	public static FirebaseAnalytics provideAnalytics(AppModule instance, Application application, ThemePreferences preferences) {
		// A null from the module throws NullPointerException with this message instead of being
		// injected.
		FirebaseAnalytics analytics = (FirebaseAnalytics) Preconditions.checkNotNull(instance.provideAnalytics(application, preferences),
			"Cannot return null from a non-@Nullable @Provides method");

		return analytics;
	}
}
