/*
 * Dagger-style factory that returns the module's AudioManager on each get, throwing a
 * NullPointerException with a fixed message if the module's lookup returns null.
 */
package com.quaridor.offerbox;

import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioManagerFactory implements Factory {
	@Override
	public Object get () {
		return createAudioManager();
	}

	private final AppModule module;

	public AudioManagerFactory (AppModule module) {
		// Checked only when assertions are enabled.
		assert module != null;
		this.module = module;
	}

	public AudioManager createAudioManager () {
		return Preconditions.checkNotNull(module.provideAudioManager(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AudioManager> create (
			AppModule module) {
		return new AudioManagerFactory(module);
	}
}
