/*
 * Turns a view about its vertical axis through a fixed pivot for 350 ms, and pushes the view away
 * from the camera while it is edge-on. Two of these played back to back flip one view out and the
 * next one in. The Camera is created in initialize, so applyTransformation depends on the
 * framework calling initialize first.
 */
package com.galvolin.ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
	private final float pivotX;
	private final float pivotY;
	private final int direction;
	private Camera camera;

	public FlipAnimation(float pivotX, float pivotY, int direction) {
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.direction = direction;

		setDuration(350);
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {

		float start = 0, end = 0, depth = 0;
		// 0 and 2 rotate a view in from either side, 1 and 3 rotate it out
		switch (this.direction) {
		case 0:
			start = 90;
			end = 0;
			depth = 400 * (1f - interpolatedTime);
			break;
		case 1:
			start = 0;
			end = -90;
			depth = 400 * interpolatedTime;
			break;
		case 2:
			start = -90;
			end = 0;
			depth = 400 * (1f - interpolatedTime);
			break;
		case 3:
			start = 0;
			end = 90;
			depth = 400 * interpolatedTime;
			break;
		}

		// The angle is linear in interpolatedTime. For direction 0 at time 0.5, degrees = 90 + (0
		// - 90) * 0.5 = 45 and depth = 400 * 0.5 = 200. A direction outside 0..3 leaves all three
		// values at 0, so the view does not move.
		float degrees = start + ((end - start) * interpolatedTime);
		Matrix matrix = transformation.getMatrix();
		camera.save();
		camera.translate(0, 0, depth);
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// These move the pivot to the origin before the rotation and back after it, so the view
		// turns about (pivotX, pivotY) instead of its top-left corner.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postTranslate(pivotX, pivotY);
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}
}
