/*
 * Dagger factory for the app's SharedPreferences: get takes the Application from its provider and
 * passes it with AppModule to provideSharedPreferences. That method opens the private store by its
 * fixed name, and the result is then checked for null.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
	private final AppModule module;
	private final Provider<Application> applicationProvider;

	public SharedPreferencesProvider(AppModule module, Provider<Application> applicationProvider) {
		this.module = module;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public SharedPreferences get() {
		// Calls with the same Application get the same store back, because the module always opens
		// it by the same name.
		return provideSharedPreferences(this.module, this.applicationProvider.get());
	}

	public static SharedPreferencesProvider create(AppModule module, Provider<Application> applicationProvider) {
		return new SharedPreferencesProvider(module, applicationProvider);
	}

	public static SharedPreferences provideSharedPreferences(AppModule instance, Application application) {
		// A null result throws NullPointerException with this message.
		SharedPreferences sharedPreferences = (SharedPreferences) Preconditions.checkNotNull(instance.provideSharedPreferences(application),
			"Cannot return null from a non-@Nullable @Provides method");

		return sharedPreferences;
	}
}
