// Stand-in for AndEngine's FontFactory: checks the font asset exists (missing: IllegalArgumentException).
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import java.io.IOException;
import org.andengine.opengl.texture.ITexture;

/**
 * The font keeps only its size; AndEngine builds a stroked typeface font.
 */
public class FontFactory {
	static String sBase = "";

	public static void setAssetBasePath(String p) { sBase = p; }

	public static Font createStrokeFromAsset(FontManager m, ITexture t, AssetManager a, String name, float size, boolean antiAlias, int color, float strokeWidth, int strokeColor) {
		try {
			a.open(sBase + name).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing font asset: " + sBase + name, e);
		}
		return new Font(size);
	}
}
