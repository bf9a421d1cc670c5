/*
 * Creates a new SessionManager on every get() from the current context and preferences providers.
 * This factory caches nothing, despite the @Singleton mark on SessionManager. create only wraps
 * the two providers.
 */
package com.quaridor.offerbox.provider.dao;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SessionManagerFactory(
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails when get() runs.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionManager get() {
    return new SessionManager(contextProvider.get(), preferencesProvider.get());
  }

  public static Factory<SessionManager> create(
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    return new SessionManagerFactory(contextProvider, preferencesProvider);
  }
}
