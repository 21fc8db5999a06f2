// Stand-in for AndEngine's BaseAudioEntity: keeps play, loop and volume state, plays nothing.
package org.andengine.audio;

/**
 * Records play, loop and volume state only; unlike AndEngine, nothing is ever played.
 */
public abstract class BaseAudioEntity {
	boolean mPlaying, mLooping;
	float mLeft = 1, mRight = 1;

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public void resume() { mPlaying = true; }
	public void stop() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(boolean l) { mLooping = l; }
	public boolean isLooping() { return mLooping; }
	public void setVolume(float v) { setVolume(v, v); }
	public void setVolume(float left, float right) { mLeft = left; mRight = right; }
	public float getVolume() { return (mLeft + mRight) / 2; }
}
