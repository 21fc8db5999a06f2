// Stand-in for AndEngine's Shape (no drawing): collides and is touched by its scene bounding box.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Shape extends Entity implements ITouchArea {
	public Shape(float x, float y, float w, float h) {
		super(x, y);
		mWidth = w;
		mHeight = h;
	}

	// {minX, minY, maxX, maxY} of the four corners in scene coordinates.
	private float[] box() {
		float[] b = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
		for (int i = 0; i < 4; i++) {
			float[] p = convertLocalToSceneCoordinates(i % 2 * mWidth, i / 2 * mHeight);
			for (int k = 0; k < 2; k++) {
				b[k] = Math.min(b[k], p[k]);
				b[k + 2] = Math.max(b[k + 2], p[k]);
			}
		}
		return b;
	}

	public boolean collidesWith(Shape o) {
		float[] a = box(), b = o.box();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	public boolean contains(float x, float y) {
		float[] a = box();
		return x >= a[0] && x <= a[2] && y >= a[1] && y <= a[3];
	}

	public boolean onAreaTouched(TouchEvent e, float x, float y) {
		return false;
	}
}
