// Stand-in for AndEngine's TiledTextureRegion: cols x rows tiles, sized as one tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	public TiledTextureRegion(float w, float h, int cols, int rows) {
		super(w / cols, h / rows);
	}
}
