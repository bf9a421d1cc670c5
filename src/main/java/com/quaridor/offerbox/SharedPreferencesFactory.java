/*
 * Dagger factory that returns AppModule.provideSharedPreferences() on each get; DaggerAppComponent
 * caches the result, so every consumer shares one instance.
 */
package com.quaridor.offerbox;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences();
  }

  public SharedPreferencesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public SharedPreferences provideSharedPreferences() {
    // A null from the module throws NullPointerException with this message instead of reaching
    // consumers.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module) {
     return new SharedPreferencesFactory(module);
  }
}
