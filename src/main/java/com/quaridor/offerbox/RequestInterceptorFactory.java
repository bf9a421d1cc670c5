/*
 * Dagger factory that turns the AuthHeaderInterceptor from its provider into the
 * RequestInterceptor returned by AppModule.provideRequestInterceptor.
 */
package com.quaridor.offerbox;

import com.quaridor.offerbox.utils.AuthHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class RequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final AppModule module;

  private final Provider<AuthHeaderInterceptor> authProvider;

  @Override
  public RequestInterceptor get() {
    return provideRequestInterceptor();
  }

  public RequestInterceptorFactory(
      AppModule module,
      Provider<AuthHeaderInterceptor> authProvider) {
    assert module != null;
    this.module = module;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  public RequestInterceptor provideRequestInterceptor() {
    // Fetches the auth interceptor anew on each call, but the DoubleCheck wrapper in
    // DaggerAppComponent makes this run once, so both REST APIs share its result. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRequestInterceptor(authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInterceptor> create(
      AppModule module,
      Provider<AuthHeaderInterceptor> authProvider) {
     return new RequestInterceptorFactory(module, authProvider);
  }
}
