// Stand-in for AndEngine's EaseBounceOut: the standard bounce-out curve.
package org.andengine.util.modifier.ease;

public class EaseBounceOut implements IEaseFunction {
	static final EaseBounceOut INSTANCE = new EaseBounceOut();

	public static EaseBounceOut getInstance() { return INSTANCE; }

	public float getPercentage(float t, float d) {
		float p = t / d;
		if (p < 1 / 2.75f) return 7.5625f * p * p;
		if (p < 2 / 2.75f) return 7.5625f * (p -= 1.5f / 2.75f) * p + .75f;
		if (p < 2.5f / 2.75f) return 7.5625f * (p -= 2.25f / 2.75f) * p + .9375f;
		return 7.5625f * (p -= 2.625f / 2.75f) * p + .984375f;
	}
}
