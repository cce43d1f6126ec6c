/*
 * Chains a run of splash animations on one ImageView. When the animation at position index ends,
 * the listener asks the activity to play the one at index + 1. After the last one it passes the
 * activity's startTarget to onSplashFinished, and it does nothing when that target is null or
 * empty.
 */
package com.galvolin.ui;

import android.view.animation.Animation;
import android.widget.ImageView;

class SplashAnimationListener implements Animation.AnimationListener {
	final SplashActivity activity;
	final int index;
	final int count;
	final ImageView imageView;
	
	SplashAnimationListener(SplashActivity splashActivity, int index, int count, ImageView imageView) {
		this.activity = splashActivity;
		this.index = index;
		this.count = count;
		this.imageView = imageView;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// With count 3, indexes 0 and 1 start the next animation and index 2 ends the chain.
		if (this.index < this.count - 1) {
			this.activity.playSplashAnimation(this.imageView, this.index + 1, this.count);
		} else if (this.activity.startTarget != null && this.activity.startTarget.length() > 0) {
			this.activity.onSplashFinished(this.activity.startTarget);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
