/*
 * Drives one child of a CoordinatorLayout from one dependency view: as the dependency moves or
 * resizes, the child is moved, scaled, faded, recoloured or rotated in proportion. The constructor
 * reads the targets from XML, using MAX_VALUE as the "not set" marker. The first
 * onDependentViewChanged call records the start state of both views. After that, every dependency
 * change and every layout pass turns the dependency's current value into a progress from 0 to 1.
 * That progress is then applied either by sampling a loaded view animation or by interpolating
 * view properties directly.
 */
package com.lanvivan;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import java.util.List;

/**
 * This view aims to provide a simple way to animate a {@link android.view.View}
 * using {@link androidx.coordinatorlayout.widget.CoordinatorLayout} In order to use:
 * <br>
 * Set {@link com.lanvivan.SimpleViewBehavior} on a
 * {@link android.view.View}<br>
 * Set xmlns:simple="http://schemas.android.com/apk/res-auto"<br>
 * Use xml attributes starting with "simple:dependTarget" to define what view
 * changes your view<br>
 * Use xml attributes starting with "simple:target" to define how your view will
 * change<br>
 * Set simple:dependType to define how dependency affects your view<br>
 */
public class SimpleViewBehavior extends CoordinatorLayout.Behavior<View> {
	/**
	 * Loaded during capture only when animationResId is non-zero; when set, applyProgress samples
	 * it and ignores every property target.
	 */
	private Animation animation;
	/**
	 * Set once, so start values are read only on the first dependency change and all later
	 * progress interpolates from that first state.
	 */
	private boolean captured;
	/**
	 * Compared with each sibling's id in layoutDependsOn; it stays 0 when the attribute is absent.
	 */
	@IdRes
	private int dependsOnId;
	/**
	 * Chooses which dependency measurement drives progress, with width as the default.
	 */
	private int dependType;
	/**
	 * Dependency value at which progress reaches 1; Integer.MAX_VALUE means unset, which keeps
	 * progress at 0.
	 */
	private int dependTargetX;
	private int dependTargetY;
	private int dependTargetWidth;
	private int dependTargetHeight;
	/**
	 * Child end values; Integer.MAX_VALUE or Float.MAX_VALUE means leave that property alone.
	 */
	private int targetX;
	private int targetY;
	private int targetWidth;
	private int targetHeight;
	private int targetBackgroundColor;
	private float targetAlpha;
	private float targetRotateX;
	private float targetRotateY;
	/**
	 * Stays 0 unless the background was a ColorDrawable at capture; 0 turns colour interpolation
	 * off.
	 */
	private int startBackgroundColor;
	private float startAlpha;
	/**
	 * Dependency geometry at capture, used as the progress origin.
	 */
	private int dependentStartX;
	private int dependentStartY;
	private int dependentStartWidth;
	private int dependentStartHeight;
	/**
	 * Child geometry at capture; positions are the base for translation and sizes are the scale
	 * denominators.
	 */
	private int viewStartX;
	private int viewStartY;
	private int viewStartWidth;
	private int viewStartHeight;
	private float startRotationX;
	private float startRotationY;
	@AnimRes
	private int animationResId;

	/**
	 * Reads every setting once from the layout attributes; each one missing from XML keeps its
	 * sentinel default.
	 */
	public SimpleViewBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyCoordinatorView);
		dependsOnId = a.getResourceId(R.styleable.EasyCoordinatorView_dependsOn, 0);
		dependType = a.getInt(R.styleable.EasyCoordinatorView_dependType, DependentType.DEPENDENT_WIDTH);
		dependTargetX = a.getDimensionPixelOffset(R.styleable.EasyCoordinatorView_dependTargetX, Integer.MAX_VALUE);
		dependTargetY = a.getDimensionPixelOffset(R.styleable.EasyCoordinatorView_dependTargetY, Integer.MAX_VALUE);
		dependTargetWidth = a.getDimensionPixelOffset(R.styleable.EasyCoordinatorView_dependTargetWidth, Integer.MAX_VALUE);
		dependTargetHeight = a.getDimensionPixelOffset(R.styleable.EasyCoordinatorView_dependTargetHeight, Integer.MAX_VALUE);
		targetX = a.getDimensionPixelOffset(R.styleable.EasyCoordinatorView_targetX, Integer.MAX_VALUE);
		targetY = a.getDimensionPixelOffset(R.styleable.EasyCoordinatorView_targetY, Integer.MAX_VALUE);
		targetWidth = a.getDimensionPixelOffset(R.styleable.EasyCoordinatorView_targetWidth, Integer.MAX_VALUE);
		targetHeight = a.getDimensionPixelOffset(R.styleable.EasyCoordinatorView_targetHeight, Integer.MAX_VALUE);
		targetBackgroundColor = a.getColor(R.styleable.EasyCoordinatorView_targetBackgroundColor, Integer.MAX_VALUE);
		targetAlpha = a.getFloat(R.styleable.EasyCoordinatorView_targetAlpha, Float.MAX_VALUE);
		targetRotateX = a.getFloat(R.styleable.EasyCoordinatorView_targetRotateX, Float.MAX_VALUE);
		targetRotateY = a.getFloat(R.styleable.EasyCoordinatorView_targetRotateY, Float.MAX_VALUE);
		animationResId = a.getResourceId(R.styleable.EasyCoordinatorView_animation, 0);
		// Must follow the last read, since the TypedArray is released back to the system here.
		a.recycle();
	}

	/**
	 * Snapshots both views so that later progress and interpolation have fixed origins.
	 */
	private void captureStartState(CoordinatorLayout parent, View child, View dependency) {
		dependentStartX = (int) dependency.getX();
		dependentStartY = (int) dependency.getY();
		dependentStartWidth = dependency.getWidth();
		dependentStartHeight = dependency.getHeight();
		viewStartX = (int) child.getX();
		viewStartY = (int) child.getY();
		viewStartWidth = child.getWidth();
		viewStartHeight = child.getHeight();
		startAlpha = child.getAlpha();
		startRotationX = child.getRotationX();
		startRotationY = child.getRotationY();

		if (child.getBackground() instanceof ColorDrawable) {
			startBackgroundColor = ((ColorDrawable) child.getBackground()).getColor();
		}

		if (animationResId != 0) {
			animation = AnimationUtils.loadAnimation(child.getContext(), animationResId);
			// Gives the animation the child and parent sizes so relative values resolve before
			// getTransformation is called.
			animation.initialize(child.getWidth(), child.getHeight(), parent.getWidth(), parent.getHeight());
		}

		// When the parent fits system windows and targetY was given, the platform
		// status_bar_height is added to targetY; because capture runs once, the shift is applied
		// only once.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && parent.getFitsSystemWindows() && targetY != Integer.MAX_VALUE) {
			int resourceId = parent.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
			int statusBarHeight = 0;

			// getIdentifier returns 0 when the dimen is missing, which leaves the height at 0 and
			// targetY unchanged.
			if (resourceId > 0) {
				statusBarHeight = parent.getContext().getResources().getDimensionPixelSize(resourceId);
			}

			targetY = targetY + statusBarHeight;
		}

		captured = true;
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
		// Makes the dependency the sibling whose id equals dependsOnId.
		return dependency.getId() == dependsOnId;
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
		if (!captured) {
			captureStartState(parent, child, dependency);
		}

		updateFromDependent(child, dependency);
		// Returns false whatever applyProgress changed.
		return false;
	}

	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
		// Runs the normal layout first, then reapplies the current progress once start state
		// exists.
		boolean value = super.onLayoutChild(parent, child, layoutDirection);

		if (captured) {
			List<View> dependencies = parent.getDependencies(child);
			// Takes the first view that layoutDependsOn matched.
			View dependency = dependencies.get(0);
			updateFromDependent(child, dependency);
		}

		return value;
	}

	/**
	 * @param child      which view that will be changed
	 * @param dependency which view that will make changes
	 */
	public void updateFromDependent(View child, View dependency) {
		final float change;
		final float start;
		final float finish;

		switch (dependType) {
			case DependentType.DEPENDENT_X:
				change = dependency.getX();
				start = dependentStartX;
				finish = dependTargetX;
				break;
			case DependentType.DEPENDENT_Y:
				change = dependency.getY();
				start = dependentStartY;
				finish = dependTargetY;
				break;
			case DependentType.DEPENDENT_HEIGHT:
				change = dependency.getHeight();
				start = dependentStartHeight;
				finish = dependTargetHeight;
				break;
			case DependentType.DEPENDENT_WIDTH:
				change = dependency.getWidth();
				start = dependentStartWidth;
				finish = dependTargetWidth;
				break;
			default:
				// unknown type: no progress
				change = 0.0f;
				start = 0.0f;
				finish = Integer.MAX_VALUE;
		}

		float progressAfterDependencyStarted;

		// An unset finish leaves the child at its start state.
		if (finish == Integer.MAX_VALUE) {
			progressAfterDependencyStarted = 0.0f;
		} else {
			progressAfterDependencyStarted = (Math.abs(change - start)) / (Math.abs(finish - start));
		}

		if (progressAfterDependencyStarted > 1.0f) {
			progressAfterDependencyStarted = 1.0f;
		}

		applyProgress(child, progressAfterDependencyStarted);
	}

	/**
	 * @param child    apply all changes to this view
	 * @param progress value (0 - 1) of progress the view should show
	 */
	public void applyProgress(View child, float progress) {
		if (animation != null) {
			// Caps the duration at 100 ms so that time 100 × progress spans it; with a resource of
			// at least 100 ms, progress 0.3 samples 30 ms.
			animation.setStartTime(0);
			animation.restrictDuration(100);
			Transformation t = new Transformation();
			animation.getTransformation((long) (100 * progress), t);
			// Wraps the sampled transform in a zero-length, fill-after animation so it stays on
			// the child until the next call replaces it.
			child.startAnimation(new TransformAnimation(t));
		} else {

			// Translations start from zero on every call, so they are offsets from the laid-out
			// position rather than accumulated. For example, targetX 300, viewStartX 100 and
			// progress 0.5 give 100.
			float newX = 0;
			float newY = 0;

			if (targetX != Integer.MAX_VALUE) {
				newX = (targetX - viewStartX) * progress;
			}

			if (targetY != Integer.MAX_VALUE) {
				newY = (targetY - viewStartY) * progress;
			}

			// Views scale about their centre by default, so subtracting half the size change keeps
			// the top-left corner where targetX and targetY expect it. For example, width 200 to
			// 100 at progress 0.5 gives newWidth 150, scaleX 0.75 and newX reduced by 25.
			if (targetWidth != Integer.MAX_VALUE || targetHeight != Integer.MAX_VALUE) {
				float newWidth = targetWidth == Integer.MAX_VALUE ? viewStartWidth
						: viewStartWidth + ((targetWidth - viewStartWidth) * progress);
				float newHeight = targetHeight == Integer.MAX_VALUE ? viewStartHeight
						: viewStartHeight + ((targetHeight - viewStartHeight) * progress);
				float scaleX = newWidth / viewStartWidth;
				float scaleY = newHeight / viewStartHeight;
				child.setScaleX(scaleX);
				child.setScaleY(scaleY);
				newX -= (viewStartWidth - newWidth) / 2;
				newY -= (viewStartHeight - newHeight) / 2;
			}

			child.setTranslationX(newX);
			child.setTranslationY(newY);

			if (targetAlpha != Float.MAX_VALUE) {
				float amountToChange = targetAlpha - startAlpha;
				float newAlpha = amountToChange * progress;
				child.setAlpha(startAlpha + newAlpha);
			}

			// Runs only when both colours are known; ArgbEvaluator blends each ARGB channel
			// separately.
			if (targetBackgroundColor != Integer.MAX_VALUE && startBackgroundColor != 0) {
				ArgbEvaluator evaluator = new ArgbEvaluator();
				int newColor = (int) evaluator.evaluate(progress, startBackgroundColor, targetBackgroundColor);
				child.setBackgroundColor(newColor);
			}

			if (targetRotateX != Float.MAX_VALUE) {
				float amountToRotate = targetRotateX - startRotationX;
				child.setRotationX(startRotationX + (amountToRotate * progress));
			}

			if (targetRotateY != Float.MAX_VALUE) {
				float amountToRotate = targetRotateY - startRotationY;
				child.setRotationY(startRotationY + (amountToRotate * progress));
			}
		}

		child.requestLayout();
	}

	/**
	 * The types the dependent view can use
	 */
	private static final class DependentType {
		private static final int DEPENDENT_WIDTH = 1, DEPENDENT_HEIGHT = 0, DEPENDENT_X = 2, DEPENDENT_Y = 3;
	}

	/**
	 * Replays one fixed Transformation: each frame composes it into the frame's transform.
	 */
	private static class TransformAnimation extends Animation {
		private Transformation transformation;

		public TransformAnimation(Transformation t) {
			super();
			transformation = t;
			// A zero duration with fill-after ends at once and keeps the final state.
			setDuration(0);
			setFillAfter(true);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			t.compose(transformation);
			super.applyTransformation(interpolatedTime, t);
		}
	}

}
