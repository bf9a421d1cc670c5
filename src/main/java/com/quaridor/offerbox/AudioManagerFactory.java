package com.quaridor.offerbox;

import android.media.AudioManager;

import dagger.a.b_2;
import dagger.a.d;

public final class AudioManagerFactory implements b_2 {
	@Override
	public Object get () {
		return createAudioManager();
	}

	private final AppModule module;

	public AudioManagerFactory (AppModule module) {
		assert module != null;
		this.module = module;
	}

	public AudioManager createAudioManager () {
		return d.a(module.provideAudioManager(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static b_2<AudioManager> create (
			AppModule module) {
		return new AudioManagerFactory(module);
	}
}
