// Stand-in for AndEngine's BuildableBitmapTextureAtlas: a BitmapTextureAtlas stand-in whose build() packs nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.*;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

/**
 * build() packs nothing and never throws; AndEngine packs the added images there.
 */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	public BuildableBitmapTextureAtlas(TextureManager m, int w, int h, TextureOptions o) { super(m, w, h, o); }

	public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder<?, ?> b) throws ITextureAtlasBuilder.TextureAtlasBuilderException { return this; }
}
