/*
 * Dagger component that builds the app's object graph from one AppModule. initialize chains
 * factories so that the OkHttp client feeds the Ok3Client wrapper, the context feeds the error
 * reporter, and context and shared preferences feed the auth interceptor. Both REST APIs then
 * share these client, error handler and interceptor instances. Most providers are wrapped in
 * DoubleCheck, so each one builds its instance lazily and returns it again on every later get. The
 * getters and inject hand this graph to the app.
 */
package com.quaridor.offerbox;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.dao.SessionManagerFactory;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.PushNotifAckApi;
import com.quaridor.offerbox.utils.ApiErrorHandler;
import com.quaridor.offerbox.utils.ApiErrorHandlerFactory;
import com.quaridor.offerbox.utils.AuthHeaderInterceptor;
import com.quaridor.offerbox.utils.CacheFactory;
import com.quaridor.offerbox.utils.SoundPlayer;
import com.quaridor.offerbox.utils.SoundPlayerFactory;
import com.jakewharton.retrofit.Ok3Client;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Ok3Client> apiClientProvider;
  private Provider<ApiErrorHandler> errorReporterProvider;
  private Provider<ErrorHandler> errorHandlerProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<AuthHeaderInterceptor> sessionManagerProvider;
  private Provider<RequestInterceptor> requestInterceptorProvider;
  private Provider<Api> apiProvider;
  private Provider<PushNotifAckApi> pushNotifAckApiProvider;
  private Provider<SessionManager> databaseProvider;
  private Provider<SoundPool> soundPoolProvider;
  private Provider<AudioManager> audioManagerProvider;
  private Provider<SoundPlayer> soundManagerProvider;
  private Provider<ActivityLifecycleTracker> appTrackerProvider;
  private Provider<Application.ActivityLifecycleCallbacks> activityCallbacksProvider;
  private MembersInjector<OfferBoxApp> membersInjector;

  /**
   * Reached only through Builder.build, which has already refused to run without an appModule.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters because each factory captures the provider fields as they stand at that
    // moment. A provider must be assigned before any line that passes it on, or the dependent
    // factory receives null.
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule));
    this.apiClientProvider = dagger.internal.DoubleCheck.provider(OkClientFactory.create(builder.appModule, okHttpClientProvider));
    // Not wrapped in DoubleCheck, so any caching is up to ApiErrorHandlerFactory; here it is read
    // only through the cached error handler provider.
    this.errorReporterProvider = ApiErrorHandlerFactory.create(contextProvider);
    this.errorHandlerProvider = dagger.internal.DoubleCheck.provider(ErrorHandlerFactory.create(builder.appModule, errorReporterProvider));
    this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(SharedPreferencesFactory.create(builder.appModule));
    // Yields the AuthHeaderInterceptor built from the context and shared preferences. It is
    // uncached here and is consumed only by the cached request interceptor.
    this.sessionManagerProvider = CacheFactory.create(contextProvider, sharedPreferencesProvider);
    this.requestInterceptorProvider = dagger.internal.DoubleCheck.provider(RequestInterceptorFactory.create(builder.appModule, sessionManagerProvider));
    // Both APIs get the same cached client, error handler and interceptor instances, so they share
    // one HTTP stack and one request interceptor.
    this.apiProvider = dagger.internal.DoubleCheck.provider(ApiFactory.create(builder.appModule, apiClientProvider, errorHandlerProvider, requestInterceptorProvider));
    this.pushNotifAckApiProvider = dagger.internal.DoubleCheck.provider(PushNotifAckApiFactory.create(builder.appModule, apiClientProvider, errorHandlerProvider, requestInterceptorProvider));
    // The SessionManager returned by getProviderHelper and set by inject comes from this provider,
    // built from the same context and shared preferences.
    this.databaseProvider = dagger.internal.DoubleCheck.provider(SessionManagerFactory.create(contextProvider, sharedPreferencesProvider));
    this.soundPoolProvider = dagger.internal.DoubleCheck.provider(SoundPoolFactory.create(builder.appModule));
    this.audioManagerProvider = dagger.internal.DoubleCheck.provider(AudioManagerFactory.create(builder.appModule));
    this.soundManagerProvider = dagger.internal.DoubleCheck.provider(SoundPlayerFactory.create(contextProvider, soundPoolProvider, audioManagerProvider));
    this.appTrackerProvider = dagger.internal.DoubleCheck.provider(ActivityTrackerFactory.create(contextProvider));
    this.activityCallbacksProvider = dagger.internal.DoubleCheck.provider(ActivityCallbacksFactory.create(builder.appModule, appTrackerProvider));
    // inject pulls the SessionManager and the lifecycle callbacks from these cached providers, so
    // repeated injection hands out the same two instances.
    this.membersInjector = OfferBoxMembersInjector.create(databaseProvider, activityCallbacksProvider);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public Api getApi() {
    return apiProvider.get();
  }

  @Override
  public PushNotifAckApi getPushNotifAckApi() {
    return pushNotifAckApiProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public SessionManager getProviderHelper() {
    return databaseProvider.get();
  }

  @Override
  public SoundPlayer getAppUtils() {
    return soundManagerProvider.get();
  }

  @Override
  public void inject(OfferBoxApp offerBoxApp) {
    membersInjector.injectMembers(offerBoxApp);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {  }

    /**
     * Throws IllegalStateException naming AppModule when setAppModule was not called, for example
     * when builder().build() is called alone.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // A null module fails here with a NullPointerException rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
