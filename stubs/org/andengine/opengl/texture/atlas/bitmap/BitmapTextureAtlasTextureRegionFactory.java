// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized as their asset images.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.*;
import org.andengine.opengl.texture.region.*;

/**
 * Ignores the atlas and the x, y position, sizing regions from the image alone; AndEngine places
 * each image in the atlas, at x, y where given.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	static String sBase = "";

	public static void setAssetBasePath(String p) { sBase = p; }

	// {width, height} of the asset image; a missing asset throws IllegalArgumentException.
	private static int[] size(Context c, String name) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = c.getAssets().open(sBase + name)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset: " + sBase + name, e);
		}
		return new int[] {o.outWidth, o.outHeight};
	}

	private static ITextureRegion region(Context c, String name) {
		int[] s = size(c, name);
		return new TextureRegion(s[0], s[1]);
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas a, Context c, String name) { return region(c, name); }
	public static ITextureRegion createFromAsset(BitmapTextureAtlas a, Context c, String name, int x, int y) { return region(c, name); }

	public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas a, Context c, String name, int cols, int rows) {
		int[] s = size(c, name);
		return new TiledTextureRegion(s[0], s[1], cols, rows);
	}
}
