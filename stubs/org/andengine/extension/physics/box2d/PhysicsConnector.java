// Stand-in for AndEngine's PhysicsConnector: copies its body's position (x32 px) and angle to its shape.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsConnector implements IUpdateHandler {
	final Entity mShape;
	final Body mBody;
	final boolean mPosition, mRotation;

	public PhysicsConnector(Entity shape, Body body, boolean updatePosition, boolean updateRotation) {
		mShape = shape;
		mBody = body;
		mPosition = updatePosition;
		mRotation = updateRotation;
	}

	public Entity getShape() { return mShape; }
	public Body getBody() { return mBody; }

	public void onUpdate(float s) {
		if (mPosition) {
			Vector2 p = mBody.getPosition();
			mShape.setPosition(p.x * 32, p.y * 32);
		}
		if (mRotation) mShape.setRotation((float) -Math.toDegrees(mBody.getAngle()));
	}

	public void reset() {}
}
