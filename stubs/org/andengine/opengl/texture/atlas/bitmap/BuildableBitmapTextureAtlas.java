// Stand-in for AndEngine's BuildableBitmapTextureAtlas: a loaded flag; build() packs nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.*;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas implements ITexture {
	boolean mLoaded;

	public BuildableBitmapTextureAtlas(TextureManager m, int w, int h, TextureOptions o) {}

	public void load() { mLoaded = true; }

	public void unload() { mLoaded = false; }

	public boolean isLoadedToHardware() { return mLoaded; }

	public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder<?, ?> b) throws ITextureAtlasBuilder.TextureAtlasBuilderException { return this; }
}
