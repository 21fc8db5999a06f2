// Stand-in for AndEngine's IUpdateHandler: called with the seconds passed.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float s);
	void reset();
}
