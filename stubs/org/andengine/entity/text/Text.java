// Stand-in for AndEngine's Text: keeps its text; its size is estimated from the font size.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	final Font mFont;
	CharSequence mText;

	public Text(float x, float y, Font f, CharSequence t, int maxChars, VertexBufferObjectManager v) {
		super(x, y, 0, 0);
		mFont = f;
		setText(t);
	}

	// Width: half the font size per character.
	public void setText(CharSequence t) {
		mText = t;
		mHeight = mFont.getLineHeight();
		mWidth = t.length() * mHeight / 2;
	}

	public CharSequence getText() { return mText; }

	// 0 makes x the left edge, 0.5 (default) the centre.
	public void setAnchorCenterX(float a) { mAnchorX = a; }
}
