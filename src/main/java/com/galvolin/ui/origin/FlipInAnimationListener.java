package com.galvolin.ui.origin;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Last part of a stage switch: once the new stage has flipped in it takes input again.
 */
class FlipInAnimationListener implements Animation.AnimationListener {
	final FragmentSwitchAnimationListener switchListener;

	FlipInAnimationListener(FragmentSwitchAnimationListener switchListener) {
		this.switchListener = switchListener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The order matters: input is turned back on before the stage is marked visible and
		// refreshed, so refresh runs on a stage that takes input.
		FragmentSwitchRunnable switchRunnable = switchListener.switchRunnable;
		// Clicks are turned back on for the whole container tree.
		switchRunnable.activity.setClickableRecursive((ViewGroup) switchRunnable.activity.stageContainer, true);
		switchRunnable.nextStage.setUserVisibleHint(true);
		switchRunnable.nextStage.refresh();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
