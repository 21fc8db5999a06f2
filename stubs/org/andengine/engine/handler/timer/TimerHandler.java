// Stand-in for AndEngine's TimerHandler: calls back once when its time has passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	final float mSeconds;
	final ITimerCallback mCallback;
	float mElapsed;
	boolean mDone;

	public TimerHandler(float seconds, ITimerCallback c) {
		mSeconds = seconds;
		mCallback = c;
	}

	public void onUpdate(float s) {
		if (mDone || (mElapsed += s) < mSeconds) return;
		mDone = true;
		mCallback.onTimePassed(this);
	}

	public void reset() {
		mElapsed = 0;
		mDone = false;
	}
}
