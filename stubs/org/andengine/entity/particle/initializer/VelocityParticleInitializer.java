/* Stand-in for AndEngine's VelocityParticleInitializer: gives each new particle its velocity. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

/**
 * Gives every particle the one fixed velocity, unlike AndEngine, which can pick each one at random
 * from a min–max span.
 */
public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mVelocityX;
	private final float mVelocityY;

	public VelocityParticleInitializer(final float pVelocityX, final float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		onInitializeParticle(pParticle, mVelocityX, mVelocityY);
	}

	public void onInitializeParticle(final Particle<T> pParticle, final float pVelocityX, final float pVelocityY) {
		pParticle.setVelocity(pVelocityX, pVelocityY);
	}
}
