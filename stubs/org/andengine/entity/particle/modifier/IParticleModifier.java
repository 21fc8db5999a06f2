// Stand-in for AndEngine's IParticleModifier.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Declares no methods; AndEngine's adds a per-frame onUpdateParticle.
 */
public interface IParticleModifier<T> extends IParticleInitializer<T> {
}
