// Stand-in for AndEngine's ExpireParticleInitializer.
package org.andengine.entity.particle.initializer;

/**
 * Ignores the lifetime; AndEngine expires each particle after it.
 */
public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	public ExpireParticleInitializer(float lifeTime) {}
}
