// Stand-in for AndEngine's TiledTextureRegion: cols x rows tiles, sized as one tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	final int mCount;

	public TiledTextureRegion(float w, float h, int cols, int rows) {
		super(w / cols, h / rows);
		mCount = cols * rows;
	}

	public int getTileCount() { return mCount; }
}
