// Stand-in for AndEngine's RotationParticleInitializer.
package org.andengine.entity.particle.initializer;

/**
 * Ignores the range; AndEngine gives each particle a random rotation within it.
 */
public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
	public RotationParticleInitializer(float min, float max) {}
}
