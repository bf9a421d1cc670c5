/*
 * Dagger factory that builds a new PreferenceUtils from the current context and SharedPreferences
 * on every get. It sits in the same package so it can reach the package-private constructor.
 */
package com.quaridor.offerbox;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceUtilsFactory implements Factory<PreferenceUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  @Override
  public PreferenceUtils get() {
    return providePreferenceUtils();
  }

  public PreferenceUtilsFactory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public PreferenceUtils providePreferenceUtils() {
    // No null check is needed, since a constructor cannot return null. Each call also replaces the
    // static preferences field of PreferenceUtils.
    return new PreferenceUtils(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static Factory<PreferenceUtils> create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
     return new PreferenceUtilsFactory(contextProvider, sharedPreferencesProvider);
  }
}
