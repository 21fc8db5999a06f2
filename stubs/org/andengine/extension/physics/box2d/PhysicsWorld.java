// Stand-in for AndEngine's PhysicsWorld: a real gdx-box2d World plus connectors run after each step.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.utils.Array;
import java.util.*;
import org.andengine.engine.handler.IUpdateHandler;

/**
 * Uses gdx-box2d through Box2D.init(), where AndEngine loads its own Box2D native library.
 */
public class PhysicsWorld implements IUpdateHandler {
	static {
		Box2D.init();
	}

	protected final World mWorld;
	protected final int mVelocityIterations, mPositionIterations;
	final PhysicsConnectorManager mConnectors = new PhysicsConnectorManager();
	protected boolean mDisposed;

	public PhysicsWorld(Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations) {
		mWorld = new World(gravity, allowSleep);
		mVelocityIterations = velocityIterations;
		mPositionIterations = positionIterations;
	}

	// Steps by the time passed; the connectors then copy the bodies to their shapes.
	public void onUpdate(float s) {
		if (mDisposed) return;
		mWorld.step(s, mVelocityIterations, mPositionIterations);
		updateConnectors(s);
	}

	protected void updateConnectors(float s) {
		for (PhysicsConnector c : new ArrayList<>(mConnectors)) c.onUpdate(s);
	}

	public void reset() {}

	public Iterator<Body> getBodies() {
		Array<Body> a = new Array<>();
		mWorld.getBodies(a);
		return a.iterator();
	}

	public Body createBody(BodyDef d) { return mWorld.createBody(d); }
	public void destroyBody(Body b) { mWorld.destroyBody(b); }
	public void registerPhysicsConnector(PhysicsConnector c) { mConnectors.add(c); }
	public void unregisterPhysicsConnector(PhysicsConnector c) { mConnectors.remove(c); }
	public PhysicsConnectorManager getPhysicsConnectorManager() { return mConnectors; }
	public void clearPhysicsConnectors() { mConnectors.clear(); }
	public void setContactListener(ContactListener l) { mWorld.setContactListener(l); }

	public void dispose() {
		if (!mDisposed) mWorld.dispose();
		mDisposed = true;
	}
}
