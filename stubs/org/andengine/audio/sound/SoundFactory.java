// Stand-in for AndEngine's SoundFactory: opens the asset (missing: IOException), returns a silent Sound.
package org.andengine.audio.sound;

import android.content.Context;
import java.io.IOException;

public class SoundFactory {
	static String sBase = "";

	public static void setAssetBasePath(String p) { sBase = p; }

	public static Sound createSoundFromAsset(SoundManager m, Context c, String name) throws IOException {
		c.getAssets().open(sBase + name).close();
		return new Sound();
	}
}
