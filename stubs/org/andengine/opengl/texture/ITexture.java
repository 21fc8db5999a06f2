// Stand-in for AndEngine's ITexture: a loaded flag only.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
	void unload();
	boolean isLoadedToHardware();
}
