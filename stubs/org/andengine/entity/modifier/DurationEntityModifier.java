/* Stand-in for AndEngine's duration modifiers: sets a value from the share of its duration that has passed. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected DurationEntityModifier(final float pDuration) {
		mDuration = pDuration;
	}

	/** @param pPercentageDone 0 at the start, 1 at the end. */
	protected abstract void onSetValue(IEntity pItem, float pPercentageDone);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		final float secondsUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += secondsUsed;
		final boolean done = mSecondsElapsed >= mDuration;
		onSetValue(pItem, done ? 1 : mSecondsElapsed / mDuration);
		mFinished = done;
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mFinished = false;
	}
}
