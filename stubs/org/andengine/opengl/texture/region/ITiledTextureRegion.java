// Stand-in for AndEngine's ITiledTextureRegion: getWidth/getHeight give one tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
