// Stand-in for AndEngine's PhysicsConnectorManager: connectors, found by shape.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;
import org.andengine.entity.Entity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public PhysicsConnector findPhysicsConnectorByShape(Entity shape) {
		for (PhysicsConnector c : this)
			if (c.getShape() == shape) return c;
		return null;
	}

}
