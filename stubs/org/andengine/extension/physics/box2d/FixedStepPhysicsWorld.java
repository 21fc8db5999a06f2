// Stand-in for AndEngine's FixedStepPhysicsWorld: steps the World in fixed 1/stepsPerSecond steps.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	static final int MAX_STEPS = 5;
	final float mStep;
	float mAccumulated;

	public FixedStepPhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations) {
		super(gravity, allowSleep, velocityIterations, positionIterations);
		mStep = 1f / stepsPerSecond;
	}

	// At most MAX_STEPS steps per update; time beyond that is dropped.
	public void onUpdate(float s) {
		if (mDisposed) return;
		mAccumulated += s;
		for (int n = 0; n < MAX_STEPS && mAccumulated >= mStep; n++) {
			mWorld.step(mStep, mVelocityIterations, mPositionIterations);
			mAccumulated -= mStep;
		}
		mAccumulated = Math.min(mAccumulated, mStep);
		updateConnectors(s);
	}
}
