// Stand-in for AndEngine's Rectangle (no drawing): a plain sized shape.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Shape {
	public Rectangle(float x, float y, float w, float h, VertexBufferObjectManager v) {
		super(x, y, w, h);
	}
}
