/* Stand-in for AndEngine's ScaleParticleModifier: scales a particle evenly between two times of its life. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	private final float mFromTime;
	private final float mToTime;
	private final float mFromScale;
	private final float mToScale;

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.getEntity().setScale(mFromScale);
	}

	@Override
	public void onUpdateParticle(final Particle<T> pParticle) {
		final float lifeTime = Math.max(mFromTime, Math.min(mToTime, pParticle.getLifeTime()));
		pParticle.getEntity().setScale(mFromScale + (mToScale - mFromScale) * (lifeTime - mFromTime) / (mToTime - mFromTime));
	}
}
