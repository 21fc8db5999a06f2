// Stand-in for AndEngine's AnimatedSprite: steps the tile index by frame durations.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	long[] mDurations;
	int mFirst, mLast, mFrame;
	boolean mLoop, mRunning;
	float mTime;

	public AnimatedSprite(float x, float y, ITiledTextureRegion r, VertexBufferObjectManager v) {
		super(x, y, r, v);
	}

	// frameDurationsMs[i] is shown for tile firstTileIndex + i.
	public void animate(long[] frameDurationsMs, int firstTileIndex, int lastTileIndex, boolean loop) {
		mDurations = frameDurationsMs;
		mFirst = firstTileIndex;
		mLast = lastTileIndex;
		mLoop = loop;
		mFrame = 0;
		mTime = 0;
		mRunning = true;
		setCurrentTileIndex(firstTileIndex);
	}

	public boolean isAnimationRunning() { return mRunning; }
	public void stopAnimation() { mRunning = false; }

	protected void onManagedUpdate(float s) {
		super.onManagedUpdate(s);
		mTime += s;
		// Capped so that all-zero durations cannot spin forever.
		for (int n = 0; mRunning && n < 999; n++) {
			float d = mDurations[mFrame % mDurations.length] / 1000f;
			if (mTime < d) break;
			mTime -= d;
			if (mFirst + mFrame < mLast) mFrame++;
			else if (mLoop) mFrame = 0;
			else mRunning = false;
			setCurrentTileIndex(mFirst + mFrame);
		}
	}
}
