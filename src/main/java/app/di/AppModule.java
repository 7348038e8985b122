/*
 * Creates app-wide objects from the Application it is given: the Application itself, a configured
 * Gson, the Crashlytics and Analytics instances and the shared preferences store. Each provide
 * method is called by a matching factory class that wraps the result in a null check.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ThemePreferences;

import nz.co.evvano.kiosk.models.data.Payslip;
import nz.co.evvano.kiosk.models.data.Widgets;
import nz.co.evvano.kiosk.models.event.ThemePrefEvent;
import nz.co.evvano.kiosk.models.event.UserPreferenceEvent;
import nz.co.evvano.kiosk.network.PayslipDeserializer;
import nz.co.evvano.kiosk.network.WidgetsDeserializer;

public final class AppModule {
	private final Application application;

	public AppModule(Application application) {
		Intrinsics.checkNotNullParameter(application, "application");
		this.application = application;
	}

	public final Application provideApplication() {
		return this.application;
	}

	public final Gson provideGson() {
	 GsonBuilder gsonBuilder = new GsonBuilder();
	 // With HTML escaping off, characters such as < and & are written as they are in JSON output.
	 gsonBuilder.disableHtmlEscaping();
	 // Payslip and Widgets are parsed by their own deserializers instead of Gson's reflective
	 // field mapping.
	 gsonBuilder.registerTypeAdapter(Payslip.class, new PayslipDeserializer());
	 gsonBuilder.registerTypeAdapter(Widgets.class, new WidgetsDeserializer());
	 // IDENTITY keeps JSON keys exactly the same as the Java field names.
	 gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
	 // Date fields are read and written as day, abbreviated month name and four-digit year.
	 gsonBuilder.setDateFormat("dd-MMM-yyyy");
	 Gson gson = gsonBuilder.create();
	 Intrinsics.checkNotNullExpressionValue(gson, "create(...)");
	 return gson;
	}

	public final FirebaseCrashlytics provideCrashlytics() {
		// Shared Crashlytics instance
		return FirebaseCrashlytics.getInstance();
	}

	public final FirebaseAnalytics provideAnalytics(Application application, ThemePreferences preferences) {
		Intrinsics.checkNotNullParameter(application, "application");
		Intrinsics.checkNotNullParameter(preferences, "preferences");
		// Shared Analytics instance, tagged with the current theme as a user property
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(application);
		// The theme is read only when analytics is provided; a later theme change does not update
		// the property from here.
		UserPreferenceEvent event = new ThemePrefEvent(preferences.getTheme());
		analytics.setUserProperty(event.getPreference(), event.getValue());
		return analytics;
	}

	public final SharedPreferences provideSharedPreferences(Application application) {
		Intrinsics.checkNotNullParameter(application, "application");
		// The fixed file name means every caller shares one store.
		SharedPreferences sharedPreferences = application.getSharedPreferences("nz.co.evvano.kiosk.storage", Context.MODE_PRIVATE);
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
		return sharedPreferences;
	}
}
