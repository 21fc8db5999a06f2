// Stand-in for AndEngine's SpriteParticleSystem: keeps the spawn flag, spawns nothing.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Spawns nothing and drops initializers and modifiers; AndEngine spawns sprites from the emitter
 * and applies them.
 */
public class SpriteParticleSystem extends Entity {
	boolean mSpawn = true;

	public SpriteParticleSystem(IParticleEmitter e, float minRate, float maxRate, int maxParticles, ITextureRegion r, VertexBufferObjectManager v) {
	}

	public void setParticlesSpawnEnabled(boolean b) { mSpawn = b; }
	public boolean isParticlesSpawnEnabled() { return mSpawn; }
	public void addParticleInitializer(IParticleInitializer<Sprite> i) {}
	public void addParticleModifier(IParticleModifier<Sprite> m) {}
}
