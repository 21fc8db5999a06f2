// Stand-in for AndEngine's Vector2Pool: reuses recycled Vector2s.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayDeque;

public class Vector2Pool {
	static final ArrayDeque<Vector2> FREE = new ArrayDeque<>();

	public static synchronized Vector2 obtain() {
		Vector2 v = FREE.poll();
		return v == null ? new Vector2() : v.setZero();
	}

	public static Vector2 obtain(float x, float y) { return obtain().set(x, y); }

	public static synchronized void recycle(Vector2 v) { FREE.push(v); }
}
