// Stand-in for AndEngine's Camera: a view rectangle that can chase an entity; carries a HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

/**
 * A movable rectangle with a chase entity and a HUD; unlike AndEngine's Camera, it has no rotation
 * or drawing matrices.
 */
public class Camera {
	float mXMin, mYMin;
	final float mWidth, mHeight;
	Entity mChase;
	HUD mHUD;

	public Camera(float x, float y, float w, float h) {
		mXMin = x;
		mYMin = y;
		mWidth = w;
		mHeight = h;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getCenterX() { return mXMin + mWidth / 2; }
	public float getCenterY() { return mYMin + mHeight / 2; }

	public void setCenter(float x, float y) {
		mXMin = x - mWidth / 2;
		mYMin = y - mHeight / 2;
	}

	public void setChaseEntity(Entity e) { mChase = e; }
	public void setHUD(HUD h) { mHUD = h; }
	public HUD getHUD() { return mHUD; }

	public void onUpdate(float s) {
		if (mChase != null) {
			float[] c = mChase.getSceneCenterCoordinates();
			setCenter(c[0], c[1]);
		}
		if (mHUD != null) mHUD.onUpdate(s);
	}
}
