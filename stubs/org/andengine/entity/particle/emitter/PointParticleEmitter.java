// Stand-in for AndEngine's PointParticleEmitter: a movable emit point.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	float mX, mY;

	public PointParticleEmitter(float x, float y) { setCenter(x, y); }

	public void setCenter(float x, float y) { mX = x; mY = y; }
	public float getCenterX() { return mX; }
	public float getCenterY() { return mY; }
}
