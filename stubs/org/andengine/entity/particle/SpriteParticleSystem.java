/*
 * Stand-in for AndEngine's SpriteParticleSystem: an entity that, while spawning is on, makes sprites at its emitter's
 * centre at its rate up to its maximum, runs each initializer on each new one, moves them, runs the modifiers on
 * them and lets them go when they expire.
 */
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
	private final Random mRandom = new Random();
	private final PointParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private final List<IParticleInitializer<Sprite>> mParticleInitializers = new ArrayList<IParticleInitializer<Sprite>>();
	private final List<IParticleModifier<Sprite>> mParticleModifiers = new ArrayList<IParticleModifier<Sprite>>();
	private final List<Particle<Sprite>> mParticles = new ArrayList<Particle<Sprite>>();
	private boolean mParticlesSpawnEnabled = true;
	private float mParticlesDueToSpawn;

	public SpriteParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum,
			final float pRateMaximum, final int pParticlesMaximum, final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0);
		mParticleEmitter = pParticleEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}

	public void addParticleInitializer(final IParticleInitializer<Sprite> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier<Sprite> pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		for (final Iterator<Particle<Sprite>> iterator = mParticles.iterator(); iterator.hasNext();) {
			final Particle<Sprite> particle = iterator.next();
			particle.onUpdate(pSecondsElapsed);
			for (final IParticleModifier<Sprite> particleModifier : mParticleModifiers) {
				particleModifier.onUpdateParticle(particle);
			}
			if (particle.isExpired()) {
				iterator.remove();
			}
		}
		if (mParticlesSpawnEnabled) {
			final float rate = mRateMinimum + mRandom.nextFloat() * (mRateMaximum - mRateMinimum);
			mParticlesDueToSpawn += rate * pSecondsElapsed;
			for (; mParticlesDueToSpawn >= 1 && mParticles.size() < mParticlesMaximum; mParticlesDueToSpawn--) {
				spawnParticle();
			}
			mParticlesDueToSpawn = Math.min(mParticlesDueToSpawn, 1);
		}
	}

	/**
	 * Makes a new sprite and particle for every spawn, where AndEngine reuses the particles that
	 * have expired.
	 */
	private void spawnParticle() {
		final Sprite sprite = new Sprite(mParticleEmitter.getCenterX() - mTextureRegion.getWidth() / 2,
				mParticleEmitter.getCenterY() - mTextureRegion.getHeight() / 2, mTextureRegion, mVertexBufferObjectManager);
		final Particle<Sprite> particle = new Particle<Sprite>(sprite);
		for (final IParticleInitializer<Sprite> particleInitializer : mParticleInitializers) {
			particleInitializer.onInitializeParticle(particle);
		}
		for (final IParticleModifier<Sprite> particleModifier : mParticleModifiers) {
			particleModifier.onInitializeParticle(particle);
		}
		mParticles.add(particle);
	}
}
