/*
 * Robolectric tests that drive GameActivity by advancing the paused main looper's clock, and that
 * check the Audio helper's player state. Touches are dispatched between clock advances, so the
 * tests control exactly how far each egg falls.
 */
package com.solnezo.catchit.the.eggs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Before
	public void setUp() {
		// Every media source reports a 1000 ms duration and no preparation delay, so shadow
		// players can start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void caughtEggsScoreAndAMissedEggEndsTheRound() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals(R.raw.music, shadowOf(Audio.mediaPlayer).getSourceResId());
		assertTrue(Audio.mediaPlayer.isPlaying() && Audio.mediaPlayer.isLooping());

		// Each 500 ms wait is shorter than the roughly 1.4 s fall from TOP. Each tap then restarts
		// the egg, so three taps score 3 and end no round.
		for (int i = 0; i < 3; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
			game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
		}
		assertNull(shadowOf(game).getNextStartedActivity());

		// Two seconds without a tap lets the last egg reach y 0, which starts GameOver.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent gameOver = shadowOf(game).getNextStartedActivity();
		assertEquals(GameOver.class.getName(), gameOver.getComponent().getClassName());
		assertEquals(3, gameOver.getIntExtra("score", -1));
		assertTrue(game.isFinishing());
		assertFalse(Audio.IsAudioPlaying());
	}

	@Test
	public void currentPositionFollowsPlayingAndKeepsTheLastAfterStop() {
		Audio.playAudioOnce(RuntimeEnvironment.getApplication(), R.raw.endsound);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		// The playback position follows looper time: 300 ms idle gives 300.
		assertEquals(300, Audio.CurrentPosition());

		Audio.stopAudio();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		// After stopping, the position stays at 300 even though another 300 ms pass.
		assertEquals(300, Audio.CurrentPosition());
		var last = Audio.mediaPlayer;
		Audio.playAudio(RuntimeEnvironment.getApplication(), R.raw.music);
		// Starting new audio is expected to release the previous player, leaving it in the END
		// state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
	}
}
