/*
 * Shows the result of a finished round: it reads the saved "highScore" from default shared
 * preferences, compares it with the "score" extra from the intent, saves the larger and displays
 * both. On creation it stops any audio flagged as playing, or otherwise plays the end sound once.
 * Play again stops audio and shows an interstitial if one has loaded; closing that ad, or having
 * none ready, starts GameActivity and finishes this screen.
 */
package com.solnezo.catchit.the.eggs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GameOver extends Activity {

	SharedPreferences sp;
	SharedPreferences.Editor spEditor;

	int score = 0;
	int newscore = 0;

	Button btnPlayAgain, btn_score, btn_highScore;
	AdRequest adRequest;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_over);

		sp = PreferenceManager.getDefaultSharedPreferences(this
				.getApplicationContext());
		spEditor = sp.edit();

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.inters_adv));

		// Request the first ad.
		requestNewInterstitial();

		// A clip still flagged as playing is stopped instead of starting the end sound, so the two
		// never overlap.
		if (Audio.IsAudioPlaying()) {

			Audio.stopAudio();
		} else {

			Audio.playAudioOnce(this.getApplicationContext(), R.raw.endsound);
		}

		score = sp.getInt("highScore", 0);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Without extras newscore stays 0, which never beats a stored score, so the saved
			// value is just written back.
			newscore = extras.getInt("score");
		}

		// Example: saved 12 and new 15 stores 15 and shows 15 on both buttons; saved 12 and new 9
		// keeps 12 and shows 9 and 12.
		if (newscore > score) {

			spEditor.putInt("highScore", newscore);
			spEditor.commit();

			score = newscore;
		} else {

			spEditor.putInt("highScore", score);
			spEditor.commit();
		}

		btn_score = findViewById(R.id.button2_ShowScore);
		btn_highScore = findViewById(R.id.button1_ShowHighScore);

		btnPlayAgain = findViewById(R.id.button1_playAgain);

		btn_score.setText("" + newscore);
		btn_highScore.setText("" + score);

		btnPlayAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Audio.IsAudioPlaying()) {

					Audio.stopAudio();
				}

				showInterstitial();
			}

		});

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Restart the game.

				requestNewInterstitial();

				int counter = 0;
				for (int i = 0; i < 5000; i++) {
					counter++;
				}
				if (counter > 4998) {

					startActivity(new Intent(GameOver.this, GameActivity.class));
					// Finishing removes this screen, so Back from the new game does not return to
					// it.
					finish();

				}

			}
		});
	}

	private void showInterstitial() {
		// Show the ad if it's ready. Otherwise restart the game.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {

			requestNewInterstitial();

			int counter = 0;
			for (int i = 0; i < 5000; i++) {
				counter++;
			}
			if (counter > 4998) {

				startActivity(new Intent(GameOver.this, GameActivity.class));
				finish();

			}
		}
	}

	// Load a new interstitial ad.
	private void requestNewInterstitial() {

		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onBackPressed() {

		if (Audio.IsAudioPlaying()) {
			Audio.stopAudio();
		}
		// Leaves without restarting the game, unlike the play-again path.
		finish();

	}

}
