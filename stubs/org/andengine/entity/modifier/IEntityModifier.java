/* Stand-in for AndEngine's IEntityModifier: changes an entity over time, on each update of that entity. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/** @return the seconds of pSecondsElapsed this modifier used; less once it finishes. */
	public float onUpdate(float pSecondsElapsed, IEntity pItem);

	public boolean isFinished();

	/** Makes a finished modifier run again from its start. */
	public void reset();
}
