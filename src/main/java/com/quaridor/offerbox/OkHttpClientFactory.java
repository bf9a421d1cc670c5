/*
 * Dagger factory that returns AppModule.provideOkHttpClient() on each get, with no caching of its
 * own.
 */
package com.quaridor.offerbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public OkHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public OkHttpClient provideOkHttpClient() {
    // A null from the module becomes a NullPointerException carrying this message, rather than a
    // null client reaching OkClientFactory.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module) {
     return new OkHttpClientFactory(module);
  }
}
