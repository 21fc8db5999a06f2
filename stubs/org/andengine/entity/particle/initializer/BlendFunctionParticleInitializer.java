// Stand-in for AndEngine's BlendFunctionParticleInitializer.
package org.andengine.entity.particle.initializer;

/**
 * Ignores both blend factors; AndEngine sets each particle's blend function.
 */
public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(int src, int dst) {}
}
