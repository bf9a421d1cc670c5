/*
 * Dagger factory that builds a SoundPlayer from three providers. Each get constructs a new
 * SoundPlayer, which loads both sounds again. The factory itself caches nothing.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundPlayerFactory implements Factory<SoundPlayer> {
  private final Provider<Context> contextProvider;
  private final Provider<SoundPool> soundPoolProvider;
  private final Provider<AudioManager> audioManagerProvider;

  public SoundPlayerFactory(Provider<Context> contextProvider,
		  Provider<SoundPool> soundPoolProvider,
		  Provider<AudioManager> audioManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise null providers are stored and
    // fail on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert soundPoolProvider != null;
    this.soundPoolProvider = soundPoolProvider;
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public SoundPlayer get() {
    // Providers are read in constructor order: context, sound pool, then audio manager.
    return new SoundPlayer(
        contextProvider.get(), soundPoolProvider.get(), audioManagerProvider.get());
  }

  public static Factory<SoundPlayer> create(Provider<Context> contextProvider,
		  Provider<SoundPool> soundPoolProvider,
		  Provider<AudioManager> audioManagerProvider) {
    return new SoundPlayerFactory(contextProvider, soundPoolProvider, audioManagerProvider);
  }
}
