// Stand-in for AndEngine's Sprite: it keeps a position and draws nothing.
package org.andengine.entity.sprite;

public class Sprite {

	float x, y;

	public Sprite(float x, float y) {
		setPosition(x, y);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
