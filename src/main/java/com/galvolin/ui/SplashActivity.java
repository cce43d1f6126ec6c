/*
 * A launcher that looks up its settings by resource name: the target class from one string, and up
 * to five splash drawables from numbered strings. Any slot whose string or drawable is missing is
 * skipped. With no images it starts the target at once. Otherwise playSplashAnimation shows image
 * 0 and hands its index and the total count to a SplashAnimationListener.
 */
package com.galvolin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galvolin.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: fades in and out each splash image named by the tivic_splash_path_N strings
 * (drawable names), then starts the activity named by tivic_main_activity.
 */
public class SplashActivity extends Activity {
	String startTarget;
	private final List<Integer> images = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Looked up by name: the SDK binds its resource fields later, when the game starts it.
		startTarget = getString(resource("string", "tivic_main_activity"));
		// Slots are tried from 1 to 5 and a gap does not stop the loop. For example, with only
		// paths 1 and 3 set, images holds those two in that order.
		for (int n = 1; n <= 5; n++) {
			int path = resource("string", "tivic_splash_path_" + n);
			// A lookup result of 0 is treated as not found, so a missing path string skips the
			// drawable lookup.
			int image = path == 0 ? 0 : resource("drawable", getString(path));
			if (image != 0) {
				images.add(image);
			}
		}
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(imageView);
		if (images.isEmpty()) {
			onSplashFinished(startTarget);
		} else {
			playSplashAnimation(imageView, 0, images.size());
		}
	}

	void playSplashAnimation(ImageView imageView, int index, int count) {
		imageView.setImageResource(images.get(index));
		Animation fadeIn = AnimationUtils.loadAnimation(this, resource("anim", "tivic_fade_in"));
		Animation fadeOut = AnimationUtils.loadAnimation(this, resource("anim", "tivic_fade_out"));
		// The fade-out starts when the fade-in ends, so each image fades in and then out within
		// one set. Fill-after keeps the image faded out once the set is done.
		fadeOut.setStartOffset(fadeIn.getDuration());
		AnimationSet splash = new AnimationSet(false);
		splash.addAnimation(fadeIn);
		splash.addAnimation(fadeOut);
		splash.setFillAfter(true);
		splash.setAnimationListener(new SplashAnimationListener(this, index, count, imageView));
		imageView.startAnimation(splash);
	}

	private int resource(String type, String name) {
		return ResourcesUtil.getResourceId(getResources(), getPackageName(), type, name);
	}

	void onSplashFinished(String target) {
		// setClassName with this context uses this app's package, so the target must be a class in
		// it. finish removes the splash screen from the back stack.
		startActivity(new Intent().setClassName(this, target));
		finish();
	}
}
