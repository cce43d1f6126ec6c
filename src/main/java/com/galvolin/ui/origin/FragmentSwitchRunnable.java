/*
 * Starts a stage switch after being posted to the stage container. It clears the current stage's
 * inputs, shows the next stage's title at once, and flips the container out.
 * FragmentSwitchAnimationListener completes the switch when that animation ends, so currentStage
 * still names the old stage until then.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;

import com.galvolin.ui.animation.FlipAnimation;

class FragmentSwitchRunnable implements Runnable {
	final OriginalLoginActivity activity;
	final BaseLoginFragment nextStage;
	final boolean forward;
	final Bundle arguments;

	FragmentSwitchRunnable(OriginalLoginActivity originalLoginActivity, BaseLoginFragment stage, boolean forward, Bundle arguments) {
		this.activity = originalLoginActivity;
		this.nextStage = stage;
		this.forward = forward;
		this.arguments = arguments;
	}

	@Override
	public void run() {
		this.activity.currentStage.clearInputs();
		this.activity.titleView.setText(this.nextStage.getTitle());

		float centerX = this.activity.stageContainer.getWidth() / 2.0f;
		float centerY = this.activity.stageContainer.getHeight() / 2.0f;
		// rotate the current stage out: 1 going forward, 3 going back
		FlipAnimation animation = new FlipAnimation(centerX, centerY, this.forward ? 1 : 3);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		// The accelerating interpolator makes the old stage speed up as it turns edge-on, the
		// mirror of the decelerating flip-in that follows.
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setAnimationListener(new FragmentSwitchAnimationListener(this));

		this.activity.stageContainer.startAnimation(animation);
	}
}
