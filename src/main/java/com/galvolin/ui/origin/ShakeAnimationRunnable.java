/*
 * Each run loads the shake animation resource again and plays it on the activity's stage
 * container, so every shake starts from a fresh animation instance.
 */
package com.galvolin.ui.origin;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvolin.utils.TR;

/**
 * Shakes the stage container to flag an error.
 */
class ShakeAnimationRunnable implements Runnable {
	final OriginalLoginActivity activity;

	ShakeAnimationRunnable(OriginalLoginActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void run() {
		Animation shake = AnimationUtils.loadAnimation(activity, TR.anim.tivic_shake);
		activity.stageContainer.startAnimation(shake);
	}
}
