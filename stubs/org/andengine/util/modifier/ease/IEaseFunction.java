// Stand-in for AndEngine's IEaseFunction: elapsed time to 0..1 progress.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float secondsElapsed, float duration);
}
