// Stand-in for AndEngine's BoundCamera: keeps the view inside its bounds.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	float mMinX, mMinY, mMaxX, mMaxY;
	boolean mEnabled;

	public BoundCamera(float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	public void setBounds(float xMin, float yMin, float xMax, float yMax) {
		mMinX = xMin;
		mMinY = yMin;
		mMaxX = xMax;
		mMaxY = yMax;
	}

	public void setBoundsEnabled(boolean b) { mEnabled = b; }

	// Bounds smaller than the view centre it on them.
	private static float clamp(float c, float min, float max, float size) {
		return max - min < size ? (min + max) / 2 : Math.max(min + size / 2, Math.min(max - size / 2, c));
	}

	public void setCenter(float x, float y) {
		if (mEnabled) {
			x = clamp(x, mMinX, mMaxX, getWidth());
			y = clamp(y, mMinY, mMaxY, getHeight());
		}
		super.setCenter(x, y);
	}
}
