/*
 * Supplies the application-wide objects for the Dagger graph from one stored Context: preferences,
 * audio services, the HTTP stack and two REST interfaces. The OkHttpClient feeds the Ok3Client
 * wrapper, which both RestAdapters share along with the same error handler and request
 * interceptor. The two APIs therefore differ only in endpoint. Every provider is singleton-scoped,
 * so each object is built at most once per component.
 */
package com.quaridor.offerbox;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.preference.PreferenceManager;

import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.PushNotifAckApi;
import com.quaridor.offerbox.utils.ApiErrorHandler;
import com.quaridor.offerbox.utils.AuthHeaderInterceptor;
import com.jakewharton.retrofit.Ok3Client;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

@Module
public class AppModule {

	private final Context context;

	public AppModule(Context context) {
		this.context = context;
	}

	@Provides
	@Singleton
	Context provideContext() {
		return context;
	}

	@Provides
	@Singleton
	Application.ActivityLifecycleCallbacks provideActivityCallbacks (ActivityLifecycleTracker activityLifecycleTracker) {
		return activityLifecycleTracker;
	}

	@Provides
	@Singleton
	SharedPreferences provideSharedPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}


	@Provides
	@Singleton
	Api provideApi(Ok3Client httpClientWrapper, ErrorHandler errorHandler, RequestInterceptor requestInterceptor) {
		// The base URL comes from a system property, with a built-in default when it is unset;
		// being a singleton, the adapter reads it only once.
		RestAdapter restAdapter = new RestAdapter.Builder()
				.setEndpoint(System.getProperty("offerbox.api.url", "http://api.service.example/api"))
				.setClient (httpClientWrapper)
				.setRequestInterceptor(requestInterceptor)
				.setErrorHandler(errorHandler)
				.build();
		return restAdapter.create(Api.class);
	}

	@Provides
	@Singleton
	PushNotifAckApi providePushNotifAckApi(Ok3Client httpClientWrapper, ErrorHandler errorHandler, RequestInterceptor requestInterceptor) {
		// Same client, interceptor and error handler as provideApi, but a separate endpoint
		// property and default.
		RestAdapter restAdapter = new RestAdapter.Builder()
				.setEndpoint(System.getProperty("offerbox.ack.url", "http://203.0.113.10:1337"))
				.setClient (httpClientWrapper)
				.setRequestInterceptor(requestInterceptor)
				.setErrorHandler(errorHandler)
				.build();
		return restAdapter.create(PushNotifAckApi.class);
	}

	@Provides
	@Singleton
	ErrorHandler provideErrorHandler(ApiErrorHandler apiErrorHandler) {
		return apiErrorHandler;
	}

	@Provides
	@Singleton
	RequestInterceptor provideRequestInterceptor(AuthHeaderInterceptor authHeaderInterceptor) {
		return authHeaderInterceptor;
	}

	@Provides
	@Singleton
	OkHttpClient provideOkHttpClient() {
		// Only the read timeout is raised, to 60 seconds; other timeouts keep the builder
		// defaults.
		return new OkHttpClient.Builder()
				.readTimeout(60, TimeUnit.SECONDS)
				.build();
	}

	@Provides
	@Singleton
	Ok3Client provideHttpClientWrapper(OkHttpClient okHttpClient) {
		return new Ok3Client(okHttpClient);
	}

	@Provides
	@Singleton AudioManager provideAudioManager () {
		return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	@Provides
	@Singleton
	SoundPool provideSoundPool() {
		SoundPool soundPool;
		// Up to 10 sounds can play at once in either branch.
		int MAX_STREAMS = 10;
		// API 21 and later use the builder with notification usage; older versions use the
		// constructor on the music stream.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
					.setUsage(AudioAttributes.USAGE_NOTIFICATION)
					.build();
			soundPool = new SoundPool.Builder()
					.setMaxStreams(MAX_STREAMS)
					.setAudioAttributes(audioAttributes)
					.build();
		} else {
			soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 1);
		}

		return soundPool;
	}
}
