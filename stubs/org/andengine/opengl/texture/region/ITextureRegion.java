// Stand-in for AndEngine's ITextureRegion: a size only.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
}
