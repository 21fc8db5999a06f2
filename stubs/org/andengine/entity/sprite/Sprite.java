// Stand-in for AndEngine's Sprite: a shape the size of its texture region.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Draws nothing; AndEngine's Sprite renders its texture region.
 */
public class Sprite extends Shape {
	final ITextureRegion mRegion;
	final VertexBufferObjectManager mVbom;

	public Sprite(float x, float y, ITextureRegion r, VertexBufferObjectManager v) {
		super(x, y, r.getWidth(), r.getHeight());
		mRegion = r;
		mVbom = v;
	}

	public ITextureRegion getTextureRegion() { return mRegion; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVbom; }
}
