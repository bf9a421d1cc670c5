/*
 * Dagger factory that wraps the OkHttp client in the Ok3Client that Retrofit uses, via
 * AppModule.provideHttpClientWrapper.
 */
package com.quaridor.offerbox;

import com.jakewharton.retrofit.Ok3Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkClientFactory implements Factory<Ok3Client> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public Ok3Client get() {
    return provideOkClient();
  }

  public OkClientFactory(
      AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Each call fetches the OkHttp client and asks the module for a new wrapper, and the factory
   * keeps no instance. A null from the module throws NullPointerException with the given message.
   */
  public Ok3Client provideOkClient() {
    return Preconditions.checkNotNull(
        module.provideHttpClientWrapper(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Ok3Client> create(
      AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
     return new OkClientFactory(module, okHttpClientProvider);
  }
}
