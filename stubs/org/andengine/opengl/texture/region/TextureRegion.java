// Stand-in for AndEngine's TextureRegion: a size only.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	final float mWidth, mHeight;

	public TextureRegion(float w, float h) {
		mWidth = w;
		mHeight = h;
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }
}
