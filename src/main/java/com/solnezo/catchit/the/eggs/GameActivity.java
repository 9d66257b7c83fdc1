/*
 * Runs one falling egg in a Box2D world with downward gravity. onCreate starts the music, drops
 * the first egg at height TOP and posts this Runnable to the handler. Each run steps the physics,
 * copies the body's position onto the sprite and reposts itself until the egg reaches y 0; it then
 * stops the audio and opens GameOver with the score. A touch-down swaps the current egg for a new
 * one at the top and counts a catch.
 */
package com.solnezo.catchit.the.eggs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.entity.sprite.Sprite;

public class GameActivity extends Activity implements Runnable {

	/**
	 * Starting height in world units: falling from rest under gravity 10, an egg reaches y 0 after
	 * about 1.4 s of simulated time.
	 */
	static final float TOP = 10;

	World world;
	ObjectClass egg;
	int score = 0;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Audio.playAudio(this.getApplicationContext(), R.raw.music);

		world = new World(new Vector2(0, -10), true);
		dropEgg();
		handler.post(this);
	}

	void dropEgg() {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(0, TOP);
		egg = new ObjectClass("whiteEgg", world.createBody(bodyDef), new Sprite(0, TOP), score);
	}

	// One step of the world, about 60 times a second.
	@Override
	public void run() {
		// Uses 6 velocity and 2 position iterations per step.
		world.step(1 / 60f, 6, 2);
		Vector2 position = egg.getBodydata().getPosition();
		egg.getSpritedata().setPosition(position.x, position.y);

		if (position.y <= 0) {
			Audio.stopAudio();
			Intent in = new Intent(this, GameOver.class);
			in.putExtra("score", score);
			startActivity(in);
			finish();
		} else {
			// 1000 / 60 is integer division and gives 16 ms, so each 1/60 s step arrives slightly
			// faster than real time.
			handler.postDelayed(this, 1000 / 60);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Destroying the old body first keeps only one egg body in the world.
			world.destroyBody(egg.getBodydata());
			score++;
			dropEgg();
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Pending steps are removed before the world is disposed, so no run steps a freed world.
		handler.removeCallbacks(this);
		world.dispose();
		super.onDestroy();
	}
}
