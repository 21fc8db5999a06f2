// Stand-in for AndEngine's TextureManager (empty).
package org.andengine.opengl.texture;

public class TextureManager {
}
