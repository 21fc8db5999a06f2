// Stand-in for AndEngine's RenderSurfaceView (no GL): a View passing its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.*;
import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	Engine mEngine;

	public RenderSurfaceView(Context c) { super(c); }

	public void setRenderer(Engine e, IRendererListener l) { mEngine = e; }

	public boolean onTouchEvent(MotionEvent e) {
		return mEngine != null && mEngine.onTouch(this, e);
	}
}
