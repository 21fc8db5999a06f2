// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (packs nothing).
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<T, A> implements ITextureAtlasBuilder<T, A> {
	public BlackPawnTextureAtlasBuilder(int spacing, int padding, int border) {}
}
