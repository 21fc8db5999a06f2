// Stand-in for AndEngine's ScaleParticleModifier.
package org.andengine.entity.particle.modifier;

/**
 * Ignores its arguments; AndEngine scales each particle over the given time span.
 */
public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(float fromTime, float toTime, float fromScale, float toScale) {}
}
