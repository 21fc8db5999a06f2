// Stand-in for AndEngine's LimitedFPSEngine: an Engine at its own frame rate.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(EngineOptions o, int fps) {
		super(o);
		mFps = fps;
	}
}
