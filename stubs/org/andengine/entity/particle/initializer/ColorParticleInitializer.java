/* Stand-in for AndEngine's ColorParticleInitializer: a tint, which changes nothing since nothing is drawn. */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
	}
}
