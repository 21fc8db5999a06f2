// Stand-in for AndEngine's MusicFactory: opens the asset (missing: IOException), returns a silent Music.
package org.andengine.audio.music;

import android.content.Context;
import java.io.IOException;

public class MusicFactory {
	static String sBase = "";

	public static void setAssetBasePath(String p) { sBase = p; }

	public static Music createMusicFromAsset(MusicManager m, Context c, String name) throws IOException {
		c.getAssets().open(sBase + name).close();
		return new Music();
	}
}
