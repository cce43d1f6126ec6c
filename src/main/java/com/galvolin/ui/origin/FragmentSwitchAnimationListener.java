/*
 * Finishes a stage switch once the flip-out animation ends. It sets any arguments on the next
 * stage, replaces the container's fragment with it, and records it as the current stage. It then
 * starts a flip-in on the same container and hands control to FlipInAnimationListener.
 */
package com.galvolin.ui.origin;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.galvolin.ui.animation.FlipAnimation;
import com.galvolin.utils.TR;

class FragmentSwitchAnimationListener implements Animation.AnimationListener {
	final FragmentSwitchRunnable switchRunnable;

	FragmentSwitchAnimationListener(FragmentSwitchRunnable fragmentSwitchRunnable) {
		this.switchRunnable = fragmentSwitchRunnable;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (this.switchRunnable.arguments != null) {
			this.switchRunnable.nextStage.setArguments(this.switchRunnable.arguments);
		}

		this.switchRunnable.activity.fragmentManager.beginTransaction().replace(TR.id.sevenga_fragment_container, switchRunnable.nextStage).commitAllowingStateLoss();
		this.switchRunnable.activity.currentStage = this.switchRunnable.nextStage;

		// The container can report zero size at this point. In that case it is measured with
		// unspecified specs (0, 0) and the measured size is used, so the pivot is not left at the
		// corner.
		float centerX = this.switchRunnable.activity.stageContainer.getWidth() / 2.0f;
		float centerY = this.switchRunnable.activity.stageContainer.getHeight() / 2.0f;
		if (centerX == 0 || centerY == 0) {
			this.switchRunnable.activity.stageContainer.measure(0, 0);
			centerX = this.switchRunnable.activity.stageContainer.getMeasuredWidth() / 2.0f;
			centerY = this.switchRunnable.activity.stageContainer.getMeasuredHeight() / 2.0f;
		}

		// rotate the new stage in: 0 going forward, 2 going back
		FlipAnimation flipAnimation = new FlipAnimation(centerX, centerY, this.switchRunnable.forward ? 0 : 2);
		// The decelerating interpolator makes the new stage slow as it comes face-on. Fill after
		// keeps the final, unrotated pose once the animation stops.
		flipAnimation.setInterpolator(new DecelerateInterpolator());
		flipAnimation.setFillEnabled(true);
		flipAnimation.setFillAfter(true);
		flipAnimation.setAnimationListener(new FlipInAnimationListener(this));
		this.switchRunnable.activity.stageContainer.startAnimation(flipAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
