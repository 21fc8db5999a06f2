// Stand-in for AndEngine's BitmapTextureAtlas: a loaded flag.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.*;

/**
 * Loaded at once; AndEngine uploads the texture later on the GL thread.
 */
public class BitmapTextureAtlas implements ITexture {
	boolean mLoaded;

	public BitmapTextureAtlas(TextureManager m, int w, int h, TextureOptions o) {}

	public void load() { mLoaded = true; }

	public void unload() { mLoaded = false; }

	public boolean isLoadedToHardware() { return mLoaded; }
}
