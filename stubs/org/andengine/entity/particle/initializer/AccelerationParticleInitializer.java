// Stand-in for AndEngine's AccelerationParticleInitializer.
package org.andengine.entity.particle.initializer;

/**
 * Ignores its arguments; AndEngine sets each particle's acceleration.
 */
public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	public AccelerationParticleInitializer(float x, float y) {}
}
