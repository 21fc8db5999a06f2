// Stand-in for AndEngine's Debug: logs through android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(Throwable t) { Log.e("AndEngine", String.valueOf(t), t); }
	public static void e(String m) { Log.e("AndEngine", m); }
}
