// Stand-in for AndEngine's FontManager (empty).
package org.andengine.opengl.font;

public class FontManager {
}
