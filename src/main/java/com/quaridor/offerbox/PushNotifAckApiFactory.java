/*
 * Dagger factory that asks AppModule for the PushNotifAckApi, passing it the Ok3Client wrapper,
 * the error handler and the request interceptor from their providers.
 */
package com.quaridor.offerbox;

import com.quaridor.offerbox.provider.rest.PushNotifAckApi;
import com.jakewharton.retrofit.Ok3Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

public final class PushNotifAckApiFactory implements Factory<PushNotifAckApi> {
  private final AppModule module;

  /**
   * Supplies the Ok3Client wrapper; in DaggerAppComponent it is the same cached provider that
   * ApiFactory receives.
   */
  private final Provider<Ok3Client> retrofitProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  @Override
  public PushNotifAckApi get() {
    return providePushNotifAckApi();
  }

  public PushNotifAckApiFactory(
      AppModule module,
      Provider<Ok3Client> retrofitProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    // Asserts run only with assertions enabled. On a normal run a null provider is kept and fails
    // later, inside providePushNotifAckApi.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert requestInterceptorProvider != null;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  public PushNotifAckApi providePushNotifAckApi() {
    // The three dependencies are fetched on every call, in argument order, and the factory caches
    // nothing. A null API from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePushNotifAckApi(retrofitProvider.get(), errorHandlerProvider.get(), requestInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushNotifAckApi> create(
      AppModule module,
      Provider<Ok3Client> retrofitProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
     return new PushNotifAckApiFactory(module, retrofitProvider, errorHandlerProvider, requestInterceptorProvider);
  }
}
