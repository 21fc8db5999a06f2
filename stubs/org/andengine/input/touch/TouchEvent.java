// Stand-in for AndEngine's TouchEvent: a touch at a point in the receiver's coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2, ACTION_CANCEL = 3;
	final float mX, mY;
	final int mAction;
	final MotionEvent mEvent;

	public TouchEvent(float x, float y, int action, MotionEvent e) {
		mX = x;
		mY = y;
		mAction = action;
		mEvent = e;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public int getAction() { return mAction; }
	public boolean isActionDown() { return mAction == ACTION_DOWN; }
	public boolean isActionUp() { return mAction == ACTION_UP; }
	public boolean isActionMove() { return mAction == ACTION_MOVE; }
	public MotionEvent getMotionEvent() { return mEvent; }
}
