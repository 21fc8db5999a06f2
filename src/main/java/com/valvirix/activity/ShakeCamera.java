package com.valvirix.activity;

import org.andengine.engine.camera.BoundCamera;

/**
 * The game's camera. GameScene bounds it to the run and makes it chase the player.
 */
public class ShakeCamera extends BoundCamera {

	public ShakeCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
