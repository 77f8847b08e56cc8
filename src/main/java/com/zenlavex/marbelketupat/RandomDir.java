package com.zenlavex.marbelketupat;

import java.util.Random;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.sprite.Sprite;

public class RandomDir extends VelocityParticleInitializer<Sprite>{
	private Random rand = new Random();
	
	public RandomDir(float pVelocityX, float pVelocityY) {
		super(pVelocityX, pVelocityY);
		
	}
	
	// Ignores the given velocity and uses a random one (below 150, random sign) on each axis.
	@Override
	public void onInitializeParticle(Particle<Sprite> pParticle,
			float pVelocityX, float pVelocityY) {
		int r = rand.nextInt(150);
		// Sign is drawn separately, so 0 comes up twice as often as any other value; each axis
		// ends in -149..149.
		r *= rand.nextInt(2) == 1 ? -1 : 1;
		// The Y axis is drawn independently of X.
		int r2 = rand.nextInt(150);
		r2 *= rand.nextInt(2) == 1 ? -1 : 1;
		super.onInitializeParticle(pParticle, r, r2);
	}
}
