// Stand-in for AndEngine's ITextureAtlasBuilder and its exception.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<T, A> {
	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(String m) { super(m); }
	}
}
