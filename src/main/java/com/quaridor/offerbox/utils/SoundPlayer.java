/*
 * Singleton that loads two short sounds into a SoundPool when it is built and plays them at a
 * volume that follows the ringer stream.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quaridor.offerbox.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoundPlayer {
	private final SoundPool soundPool;
	private final int likeSoundId;
	private final int commentSoundId;
	private final AudioManager audioManager;

	@Inject
	SoundPlayer(Context context, SoundPool soundPool, AudioManager audioManager) {
		this.audioManager = audioManager;
		this.soundPool = soundPool;

		// load returns an id at once while loading continues in the background, so playing too
		// early may give no sound.
		this.likeSoundId = soundPool.load(context, R.raw.like_main, 1);
		this.commentSoundId = soundPool.load(context, R.raw.comment, 1);
	}

	/**
	 * Play like sound.
	 */
	public void playLike() {
		float volume = getVolume();
		// The same volume goes to left and right, at priority 1. A loop value of 0 plays the sound
		// once, and a rate of 1f is normal speed.
		soundPool.play(likeSoundId, volume, volume, 1, 0, 1f);
	}

	/**
	 * Play comment sound.
	 */
	public void playComment() {
		float volume = getVolume();
		soundPool.play(commentSoundId, volume, volume, 1, 0, 1f);
	}

	public float getVolume() {
		// Ringer level as a fraction from 0 to 1. For example, 5 of a maximum 7 gives about 0.71,
		// and a silent ringer gives 0.
		return (float) audioManager.getStreamVolume(AudioManager.STREAM_RING)
				/ (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
	}
}
