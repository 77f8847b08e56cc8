/* Stand-in for AndEngine's IEntity: what modifiers, particles and scenes need of an entity. */
package org.andengine.entity;

public interface IEntity {
	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public void onUpdate(float pSecondsElapsed);
}
