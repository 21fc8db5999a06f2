// Stand-in for AndEngine's AlphaParticleModifier.
package org.andengine.entity.particle.modifier;

/**
 * Ignores its arguments; AndEngine fades each particle's alpha over the given time span.
 */
public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(float fromTime, float toTime, float fromAlpha, float toAlpha) {}
}
