// Stand-in for AndEngine's EaseStrongOut: the quintic-out curve.
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
	static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance() { return INSTANCE; }

	public float getPercentage(float t, float d) {
		float p = t / d - 1;
		return 1 + p * p * p * p * p;
	}
}
