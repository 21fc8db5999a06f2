// Stand-in for AndEngine's Scene: the root entity, with touch areas and touch listeners.
package org.andengine.entity.scene;

import java.util.ArrayList;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	final ArrayList<ITouchArea> mAreas = new ArrayList<>();
	IOnSceneTouchListener mSceneListener;
	IOnAreaTouchListener mAreaListener;

	public void setOnSceneTouchListener(IOnSceneTouchListener l) { mSceneListener = l; }
	public void setOnAreaTouchListener(IOnAreaTouchListener l) { mAreaListener = l; }
	public void registerTouchArea(ITouchArea a) { mAreas.add(a); }
	public void clearTouchAreas() { mAreas.clear(); }

	// e is in this scene's coordinates. Areas hit, newest first; then the scene listener. The first true ends it.
	public boolean onSceneTouchEvent(TouchEvent e) {
		float x = e.getX(), y = e.getY();
		ArrayList<ITouchArea> l = new ArrayList<>(mAreas);
		for (int i = l.size(); i-- > 0;) {
			ITouchArea a = l.get(i);
			if (!mAreas.contains(a) || !a.contains(x, y)) continue;
			float[] p = a instanceof Entity ? ((Entity) a).convertSceneToLocalCoordinates(x, y) : new float[] {x, y};
			if (a.onAreaTouched(e, p[0], p[1]) || mAreaListener != null && mAreaListener.onAreaTouched(e, a, p[0], p[1])) return true;
		}
		return mSceneListener != null && mSceneListener.onSceneTouchEvent(this, e);
	}
}
