// Stand-in for AndEngine's Font (no glyphs): remembers its size.
package org.andengine.opengl.font;

public class Font {
	final float mSize;

	Font(float size) { mSize = size; }

	public float getLineHeight() { return mSize; }
	public void load() {}
	public void unload() {}
	public void prepareLetters(char... c) {}
}
