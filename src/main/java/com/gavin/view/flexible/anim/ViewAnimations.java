/*
 * Static helpers for pull-down effects. resizeView and applyPullOffset turn a drag distance into a
 * damped size, offset and rotation, and animateSize eases a view's size and horizontal offset
 * back. startRotation and slideOut share the rotationAnimator field, so the spin stops when the
 * view slides away. Only resizeView, animateSize and applyPullOffset return early on a null view.
 */
package com.gavin.view.flexible.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * 描述：视图动画
 */
public class ViewAnimations {
	/**
	 * Each startRotation call sets this, replacing any earlier animator, and slideOut cancels it.
	 */
	private static ObjectAnimator rotationAnimator;
	
	/**
	 * 按下拉距离放大视图
	 * 
	 * @param v
	 * @param origHeight
	 * @param origWidth
	 * @param diff
	 * @param max
	 */
	public static void resizeView(View v, int origHeight, int origWidth, int diff,
			int max) {
		if (v == null) {
			return;
		}
		// 计算现在的高度
		final int newHeight = Math.min(origHeight + max,
				origHeight + (int) Math.pow(diff, 0.8));
		// 新高度与初始高度的比例
		float factor = newHeight / (float) origHeight;
		// 计算新的宽度
		int newWidth = (int) (factor * origWidth);
		// Example: origHeight 200, origWidth 100, diff 32 and max 100 give 32^0.8 = 16, so height
		// is min(300, 216) = 216, factor is 1.08 and width is 108. A negative diff makes Math.pow
		// return NaN, which casts to 0 and keeps the original size.
		v.getLayoutParams().height = newHeight;
		v.getLayoutParams().width = newWidth;
		// This is half the width gain, 4 in the example; shifting left by it spreads the growth to
		// both sides.
		int translation = (newWidth - origWidth) / 2;

		// 父布局为 RelativeLayout 时不做水平偏移
		boolean viewImageOrWrapper = v.getParent() != null && v.getParent()
				instanceof RelativeLayout;
		v.setTranslationX(-(viewImageOrWrapper ? 0 : translation));
		// requestLayout 强制更新
		v.requestLayout();
	}
	
	/**
	 * 将视图尺寸动画恢复到目标值，并将水平偏移动画恢复为 0
	 *
	 * @param v
	 * @param finalHeight
	 * @param finalWidth
	 */
	public static void animateSize(final View v, int finalHeight,
			int finalWidth) {
		if (v == null) {
			return;
		}
		// Starting from the current layout params lets this ease back from the size resizeView
		// left. Despite the names, mAnimatorW drives the height and mAnimatorH the width.
		ValueAnimator mAnimatorW = ValueAnimator.ofInt(v.getLayoutParams().height,
				finalHeight);

		mAnimatorW.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				int val = (Integer) valueAnimator.getAnimatedValue();
				v.getLayoutParams().height = val;
			}
		});
		ValueAnimator mAnimatorH = ValueAnimator.ofInt(v.getLayoutParams().width,
				finalWidth);

		mAnimatorH.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				int val = (Integer) valueAnimator.getAnimatedValue();
				v.getLayoutParams().width = val;
			}
		});
		ValueAnimator mAnimatorW_Width = ValueAnimator.ofInt(
				(int) v.getTranslationX(), 0);

		mAnimatorW_Width
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator valueAnimator) {
						int val = (Integer) valueAnimator.getAnimatedValue();

						// This requestLayout also applies the height and width set by the other
						// two listeners, since all three tick together in one set.
						v.setTranslationX(val);
						v.requestLayout();
					}
				});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setInterpolator(new FastOutSlowInInterpolator());
		animatorSet.setDuration(100);
		// 设置三个动画同时播放，这样表现出来的是高度，宽度一起变化的动画
		animatorSet.play(mAnimatorW).with(mAnimatorH).with(mAnimatorW_Width);
		animatorSet.start();
	}
	
	/**
     * 应用下拉阻尼偏移
     *
	 * @param contentFrame
     * @param overscrollHeight 下拉距离
     * @param startOffsetTopAmount
     * @param overDragMaxMoreOffsetTopAmount
     */
    public static void applyPullOffset(View contentFrame, int overscrollHeight, int startOffsetTopAmount, int overDragMaxMoreOffsetTopAmount) {
    	if (contentFrame == null) {
    		return;
    	}
    	// The 0.9 power damps the pull, so 1024 becomes 512. The downward move is capped at
    	// overDragMaxMoreOffsetTopAmount, but the rotation takes the same damped value in degrees
    	// with no cap.
    	int newOverscrollHeight = (int) Math.pow(overscrollHeight, 0.9);
        contentFrame.setTranslationY(-startOffsetTopAmount + Math.min(overDragMaxMoreOffsetTopAmount,newOverscrollHeight));
        contentFrame.setRotation(newOverscrollHeight);

        contentFrame.requestLayout();
    }
    
    /**
     * 持续旋转视图，每秒钟一圈
     */
    public static void startRotation(View rotatingView) {
    	float originalrotation = rotatingView.getRotation();
    	// The view turns once per second from its current angle and repeats linearly until
    	// rotationAnimator is cancelled.
    	rotationAnimator  = ObjectAnimator.ofFloat(rotatingView, "rotation", originalrotation, originalrotation + 360f);
    	rotationAnimator.setDuration(1000);
    	rotationAnimator.setInterpolator(new LinearInterpolator());
    	rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
    	rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
    	rotationAnimator.start();
    }

	public static void slideOut(View slideoutView,int translationY,Animator.AnimatorListener listener) {
		//停止旋转动画
		if (rotationAnimator != null) {
			rotationAnimator.cancel();
		}
		
		//滑出动画,向上移动 translationY 的距离
		ObjectAnimator mTranslationAnimator  = ObjectAnimator.ofFloat(slideoutView, "translationY", slideoutView.getTranslationY(), -translationY);
		mTranslationAnimator .setDuration(500);
		mTranslationAnimator .setInterpolator(new LinearInterpolator());
		mTranslationAnimator.addListener(listener);
		mTranslationAnimator .start();
	}
}
