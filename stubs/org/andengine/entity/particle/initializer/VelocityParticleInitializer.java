// Stand-in for AndEngine's VelocityParticleInitializer.
package org.andengine.entity.particle.initializer;

/**
 * Ignores the ranges; AndEngine gives each particle a random velocity within them.
 */
public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	public VelocityParticleInitializer(float minX, float maxX, float minY, float maxY) {}
}
