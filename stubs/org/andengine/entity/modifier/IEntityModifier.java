// Stand-in for AndEngine's IEntityModifier: run by its entity until finished.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	void onUpdate(float s, Entity e);
	boolean isFinished();
}
