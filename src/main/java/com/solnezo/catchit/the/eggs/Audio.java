/*
 * Keeps one shared MediaPlayer for the app: playAudio and playAudioOnce release any previous
 * player before creating one for the given raw resource, so only one clip sounds at a time.
 * isplayingAudio marks a started clip until stopAudio clears it; nothing here resets it when a
 * one-shot clip ends by itself. stopAudio and CurrentPosition need a player created first.
 */
package com.solnezo.catchit.the.eggs;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Audio {

	public static MediaPlayer mediaPlayer = null;
	public static boolean isplayingAudio = false;

	static int mediaPos;
	static int mediaMax;

	public static void playAudio(Context con, int resource_id) {

		if (mediaPlayer != null) mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(con, resource_id);

		SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundPool.release();

		if (!mediaPlayer.isPlaying()) {

			isplayingAudio = true;
			mediaPlayer.start();
			// Loops until stopAudio is called; playAudioOnce plays its clip once instead.
			mediaPlayer.setLooping(true);
		}
	}
	
	public static void playAudioOnce(Context con, int resource_id) {

		if (mediaPlayer != null) mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(con, resource_id);

		SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundPool.release();

		if (!mediaPlayer.isPlaying()) {

			isplayingAudio = true;
			mediaPlayer.start();
		}
	}	

	public static Boolean IsAudioPlaying() {
		return isplayingAudio;
	}

	public static void stopAudio() {
		isplayingAudio = false;
		mediaPlayer.stop();
	}
	
	/**
	 * mediaPos and mediaMax update only while playing, so after a stop this returns the last
	 * position seen.
	 */
	public static int CurrentPosition() { 
	    if (mediaPlayer.isPlaying())
	    {
	    	mediaPos = mediaPlayer.getCurrentPosition(); 
	        mediaMax = mediaPlayer.getDuration();
	    }
	    return mediaPos;
	 }

}
