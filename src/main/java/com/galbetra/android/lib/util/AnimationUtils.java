/*
 * Static factories that return unstarted ObjectAnimators on a view's alpha, scale, translation or
 * rotation; the methods under other names only delegate to these, so each family produces
 * identical animators.
 */
package com.galbetra.android.lib.util;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds property animators; the callers set durations, repeats and start them.
 */
public class AnimationUtils {

    public static ObjectAnimator alpha(View view, float from, float to) {
        // ObjectAnimator resolves the property name to the view's setter, here setAlpha, by
        // reflection.
        return ObjectAnimator.ofFloat(view, "alpha", from, to);
    }

    /**
     * Same animator as alpha.
     */
    public static ObjectAnimator alphaAnimator(View view, float from, float to) {
        return alpha(view, from, to);
    }

    public static ObjectAnimator ofAlpha(View view, float from, float to) {
        return alpha(view, from, to);
    }

    public static ObjectAnimator scaleX(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, "scaleX", from, to);
    }

    public static ObjectAnimator scaleXAnimator(View view, float from, float to) {
        return scaleX(view, from, to);
    }

    public static ObjectAnimator scaleY(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, "scaleY", from, to);
    }

    public static ObjectAnimator scaleYAnimator(View view, float from, float to) {
        return scaleY(view, from, to);
    }

    public static ObjectAnimator translationX(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, "translationX", from, to);
    }

    public static ObjectAnimator translationY(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, "translationY", from, to);
    }

    /**
     * Rotates the view from its current rotation to the given degrees.
     */
    public static ObjectAnimator rotate(View view, float toDegrees) {
        // The start value is read when the animator is built, so a rotation changed before start()
        // leaves the animation beginning from the old angle.
        return ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), toDegrees);
    }

    public static ObjectAnimator createRotateAnimator(View view, float toDegrees) {
        return rotate(view, toDegrees);
    }

    /**
     * A short shake of the view, used to draw the eye to a changed badge.
     */
    public static ObjectAnimator createAnimator(View view) {
        // Six keyframes spread evenly over 500 ms give five 100 ms swings; the last value is 0, so
        // the view ends upright, and the first is 0 whatever its earlier rotation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -15f, 15f, -10f, 10f, 0f);
        animator.setDuration(500);
        return animator;
    }
}
