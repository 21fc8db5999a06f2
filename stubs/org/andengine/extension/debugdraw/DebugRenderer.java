// Stand-in for AndEngine's DebugRenderer: draws nothing.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Draws nothing; the debug-draw extension outlines the world's bodies.
 */
public class DebugRenderer extends Entity {
	public DebugRenderer(PhysicsWorld w, VertexBufferObjectManager v) {}
}
