/*
 * Dagger factory that returns AppModule.provideSoundPool() on each get; DaggerAppComponent caches
 * the result and hands it to SoundPlayerFactory.
 */
package com.quaridor.offerbox;

import android.media.SoundPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoundPoolFactory implements Factory<SoundPool> {
  private final AppModule module;

  @Override
  public SoundPool get() {
    return provideSoundPool();
  }

  public SoundPoolFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public SoundPool provideSoundPool() {
    // A null SoundPool from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSoundPool(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SoundPool> create(AppModule module) {
     return new SoundPoolFactory(module);
  }
}
