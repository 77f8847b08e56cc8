/* Stand-in for AndEngine's GravityParticleInitializer: pulls each new particle down with Earth's gravity. */
package org.andengine.entity.particle.initializer;

import android.hardware.SensorManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class GravityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.setAcceleration(0, SensorManager.GRAVITY_EARTH);
	}
}
