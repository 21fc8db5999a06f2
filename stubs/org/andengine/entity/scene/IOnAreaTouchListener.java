// Stand-in for AndEngine's IOnAreaTouchListener.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnAreaTouchListener {
	boolean onAreaTouched(TouchEvent e, ITouchArea area, float localX, float localY);
}
