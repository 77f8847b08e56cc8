/*
 * Stand-in for AndEngine's JumpModifier: moves an entity evenly from one point to another while lifting it on an
 * arc that is pJumpHeight high halfway and back to the line at the end.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class JumpModifier extends DurationEntityModifier {
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;
	private final float mJumpHeight;

	public JumpModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY,
			final float pToY, final float pJumpHeight) {
		super(pDuration);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
		mJumpHeight = pJumpHeight;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
		final float lift = 4 * mJumpHeight * pPercentageDone * (1 - pPercentageDone);
		pItem.setPosition(mFromX + (mToX - mFromX) * pPercentageDone,
				mFromY + (mToY - mFromY) * pPercentageDone - lift);
	}
}
