// Stand-in for AndEngine's PhysicsFactory: fixture defs and box bodies matching a shape (32 px a metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import org.andengine.entity.Entity;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float density, float elasticity, float friction, boolean sensor, short category, short mask, short group) {
		FixtureDef f = new FixtureDef();
		f.density = density;
		f.restitution = elasticity;
		f.friction = friction;
		f.isSensor = sensor;
		f.filter.categoryBits = category;
		f.filter.maskBits = mask;
		f.filter.groupIndex = group;
		return f;
	}

	// At the shape's scene centre, half-extents of its scaled size, angle from its clockwise rotation.
	public static Body createBoxBody(PhysicsWorld w, Entity shape, BodyType type, FixtureDef f) {
		float[] c = shape.getSceneCenterCoordinates();
		BodyDef d = new BodyDef();
		d.type = type;
		d.position.set(c[0] / 32, c[1] / 32);
		d.angle = (float) -Math.toRadians(shape.getRotation());
		Body b = w.createBody(d);
		PolygonShape p = new PolygonShape();
		p.setAsBox(shape.getWidth() * shape.getScaleX() / 64, shape.getHeight() * shape.getScaleY() / 64);
		f.shape = p;
		b.createFixture(f);
		f.shape = null;
		p.dispose();
		return b;
	}
}
