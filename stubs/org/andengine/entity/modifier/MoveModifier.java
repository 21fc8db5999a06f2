// Stand-in for AndEngine's MoveModifier: moves an entity from -> to through an ease function.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier implements IEntityModifier {
	final float mDuration, mFromX, mFromY, mToX, mToY;
	final IEaseFunction mEase;
	float mElapsed;
	boolean mFinished;

	public MoveModifier(float duration, float fromX, float fromY, float toX, float toY) {
		this(duration, fromX, fromY, toX, toY, null);
	}

	public MoveModifier(float duration, float fromX, float fromY, float toX, float toY, IEaseFunction ease) {
		mDuration = duration;
		mFromX = fromX;
		mFromY = fromY;
		mToX = toX;
		mToY = toY;
		mEase = ease;
	}

	/**
	 * Unlike AndEngine's, this stub notifies no modifier listener when it finishes and returns no
	 * used time.
	 */
	public void onUpdate(float s, Entity e) {
		if (mFinished) return;
		mElapsed += s;
		mFinished = mElapsed >= mDuration;
		float p = mFinished ? 1 : mEase == null ? mElapsed / mDuration : mEase.getPercentage(mElapsed, mDuration);
		e.setPosition(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
	}

	public boolean isFinished() { return mFinished; }
}
