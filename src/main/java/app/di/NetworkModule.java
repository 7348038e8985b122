/*
 * Builds the HTTP stack. It makes interceptors for access tokens, token refresh, logging, endpoint
 * selection and the user agent, plus a 10 MiB disk cache and an OkHttpClient that combines the
 * cache, the authenticator and a set of interceptors. A Retrofit is built on that client with Gson
 * and the stored base URL, and the KioskApi is created from it. The parameters fix the build
 * order: cache, interceptors and authenticator before the client, client and Gson before Retrofit,
 * and Retrofit before the API.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.AccessTokenInterceptor;
import app.network.EndpointInterceptor;
import app.network.KioskApi;
import app.network.RefreshTokenInterceptor;
import app.network.TokenAuthenticator;
import app.network.UserAgentInterceptor;
import app.repository.AccountRepository;
import app.secure.EndpointStore;

public final class NetworkModule {
	public final Interceptor provideAuthInterceptor(AccountRepository accountRepository) {
		Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
		return new AccessTokenInterceptor(accountRepository);
	}

	public final Interceptor provideTokenInterceptor(AccountRepository accountRepository) {
		Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
		return new RefreshTokenInterceptor(accountRepository);
	}

	public final Interceptor provideLoggingInterceptor() {
	 	HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
	 	// At level NONE the interceptor passes requests through and logs nothing.
	 	loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
	 	return loggingInterceptor;
	}

	public final Interceptor provideEndpointInterceptor(EndpointStore endpointProvider) {
		Intrinsics.checkNotNullParameter(endpointProvider, "endpointProvider");
		return new EndpointInterceptor(endpointProvider);
	 }

	public final KioskApi provideApiService(Retrofit retrofit) {
		Intrinsics.checkNotNullParameter(retrofit, "retrofit");
		// Retrofit generates the KioskApi implementation from the interface's annotations, and its
		// calls go through this Retrofit's client and converter.
		Object api = retrofit.create(KioskApi.class);
		Intrinsics.checkNotNullExpressionValue(api, "create(...)");
		return (KioskApi) api;
	}

	public final Cache provideHttpCache(Application application) {
		Intrinsics.checkNotNullParameter(application, "application");
		// 10 MiB
		long cacheSize = 10485760L;
		// Because this is the app's cache directory, the system may clear its contents when
		// storage runs low.
		File cacheDir = application.getCacheDir();
		Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
		return new Cache(cacheDir, cacheSize);
	}

	/**
	 * The set is raw: each element is cast to Interceptor when the client is built, so an element
	 * of any other type throws ClassCastException.
	 */
	public final OkHttpClient provideOkHttpClient(Cache cache, Set interceptors, Authenticator authenticator) {
		Intrinsics.checkNotNullParameter(cache, "cache");
		Intrinsics.checkNotNullParameter(interceptors, "interceptors");
		Intrinsics.checkNotNullParameter(authenticator, "authenticator");
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.cache(cache);
		// Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
		builder.connectTimeout(30L, TimeUnit.SECONDS);
		builder.authenticator(authenticator);
		// Interceptors are added in the set's iteration order, which the set's type decides, and
		// OkHttp runs application interceptors in the order they were added.
		Iterator iterator = interceptors.iterator();

		while (iterator.hasNext()) {
			Interceptor interceptor = (Interceptor) iterator.next();
			Intrinsics.checkNotNull(interceptor);
			builder.addInterceptor(interceptor);
		}

		return builder.build();
	}

	public final Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient, EndpointStore endpointProvider) {
		Intrinsics.checkNotNullParameter(gson, "gson");
		Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
		Intrinsics.checkNotNullParameter(endpointProvider, "endpointProvider");
		// The base URL is read only once, when this Retrofit is built.
		Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).baseUrl(endpointProvider.getBaseUrl()).client(okHttpClient).build();
		Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
		return retrofit;
	}

	public final Authenticator provideAuthenticator(AccountRepository accountRepository, EndpointStore endpointProvider) {
		Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
		Intrinsics.checkNotNullParameter(endpointProvider, "endpointProvider");
		return new TokenAuthenticator(accountRepository, endpointProvider);
	}

	public final Interceptor provideHeaderInterceptor() {
		return new UserAgentInterceptor();
	}
}
