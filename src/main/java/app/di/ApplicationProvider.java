/*
 * Dagger factory that returns the Application held by AppModule, throwing NullPointerException
 * with the given message if provideApplication yields null.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory<Application> {
	private final AppModule module;

	public ApplicationProvider(AppModule module) {
		this.module = module;
	}

	@Override
	public Application get() {
		// Every call returns the same Application that the module was built with.
		return provideApplication(this.module);
	}

	public static ApplicationProvider create(AppModule module) {
		return new ApplicationProvider(module);
	}

	public static Application provideApplication(AppModule instance) {
		Application application = (Application) Preconditions.checkNotNull(instance.provideApplication(),
			"Cannot return null from a non-@Nullable @Provides method");

		return application;
	}
}
