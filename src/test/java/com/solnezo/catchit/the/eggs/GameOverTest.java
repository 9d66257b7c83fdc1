/*
 * Robolectric tests of the GameOver screen. They cover showing the score, keeping the best score
 * under "highScore" in the default shared preferences, the end sound, playing again and going
 * back. Each test opens the screen through a full activity setup, with the intent carrying the
 * score extra or none.
 */
package com.solnezo.catchit.the.eggs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Audio keeps this flag in a static field, so it is cleared to stop one test's playing
		// state from carrying into the next.
		Audio.isplayingAudio = false;
	}

	GameOver open(Intent intent) {
		return Robolectric.buildActivity(GameOver.class, intent).setup().get();
	}

	String text(GameOver screen, int id) {
		return ((Button) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void newBestIsStoredAndShownThenPlayAgainRestartsTheGame() {
		// Preferences start empty here, so the best score is 0; 5 beats it and is both shown and
		// stored.
		GameOver screen = open(new Intent().putExtra("score", 5));
		assertEquals("5", text(screen, R.id.button2_ShowScore));
		assertEquals("5", text(screen, R.id.button1_ShowHighScore));
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(screen).getInt("highScore", 0));
		assertEquals(R.raw.endsound, shadowOf(Audio.mediaPlayer).getSourceResId());
		assertFalse(Audio.mediaPlayer.isLooping());

		screen.findViewById(R.id.button1_playAgain).performClick();
		assertFalse(Audio.IsAudioPlaying());
		assertEquals(GameActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void lowerScoreKeepsTheBestAndNoExtrasShowZero() {
		// A best score of 7 is committed before opening. With no score extra, the score shows 0
		// and the lower value leaves 7 unchanged.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("highScore", 7).commit();
		GameOver screen = open(new Intent());
		assertEquals("0", text(screen, R.id.button2_ShowScore));
		assertEquals("7", text(screen, R.id.button1_ShowHighScore));
		assertEquals(7, PreferenceManager.getDefaultSharedPreferences(screen).getInt("highScore", 0));
	}

	@Test
	public void openingStopsTheGameMusicAndBackFinishesWithoutRestarting() {
		// Game music is playing before the screen opens, and opening the screen is expected to
		// stop it.
		Audio.playAudio(RuntimeEnvironment.getApplication(), R.raw.music);
		GameOver screen = open(new Intent());
		assertFalse(Audio.IsAudioPlaying());
		assertFalse(Audio.mediaPlayer.isPlaying());

		// Back finishes the screen without starting another activity, unlike the play-again
		// button.
		screen.onBackPressed();
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(screen.isFinishing());
	}
}
