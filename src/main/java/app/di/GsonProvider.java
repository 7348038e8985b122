/*
 * Dagger factory for the Gson configured by AppModule.provideGson; a null from the module throws
 * NullPointerException with the given message.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
	private final AppModule module;

	public GsonProvider(AppModule module) {
		this.module = module;
	}

	@Override
	public Gson get() {
		// Each call builds a new Gson, since the module method creates one every time.
		return provideGson(this.module);
	}

	public static GsonProvider create(AppModule module) {
		return new GsonProvider(module);
	}

	public static Gson provideGson(AppModule instance) {
		Gson gson = (Gson) Preconditions.checkNotNull(instance.provideGson(),
			"Cannot return null from a non-@Nullable @Provides method");

		return gson;
	}
}
