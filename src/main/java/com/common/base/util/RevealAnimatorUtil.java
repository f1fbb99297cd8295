/*
 * Builds show and hide animations for a View. From Lollipop on it uses a circular reveal centred
 * on the view's middle or its bottom-right corner; below that it falls back to a scale-and-fade
 * AnimatorSet. The create methods only build the Animator and attach an optional listener. The
 * post methods defer building through View.post, then startAnimator applies the shared 500 ms
 * linear timing and starts it.
 */
package com.common.base.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galbetra.android.lib.util.AnimationUtils;

public class RevealAnimatorUtil {

    /**
     * Applied only by startAnimator; animators returned by the create methods keep their own
     * duration unless the caller sets one.
     */
    private static int durationMillis = 500;

    public static Animator createRevealIn(final View v, final Animator.AnimatorListener listener) {
        if (v == null) {
            return null;
        }
        // Made visible before animating, so the growing circle or scale is drawn from its first
        // frame.
        v.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The centre of the view; the end radius is the centre-to-corner distance, so the
            // circle just covers the view: 200x100 gives centre (100,50) and radius hypot(100,50),
            // about 111.8.
            int cx = (v.getWidth() / 2);
            int cy = (v.getHeight() / 2);
            float finalRadius = (float) Math.hypot(cx, cy);
            // createCircularReveal throws IllegalStateException on a detached view, and before
            // layout the width and height are 0, which is why the post variants build it later.
            Animator anim = android.view.ViewAnimationUtils.createCircularReveal(v, cx, cy, 0f, finalRadius);
            if (listener != null) {
                anim.addListener(listener);
            }
            return anim;
        }
        // Below Lollipop, scaleX, scaleY and alpha run together from 0 to 1.
        AnimatorSet set = new AnimatorSet();
        set.play(AnimationUtils.scaleXAnimator(v, 0.0f, 1.0f))
                .with(AnimationUtils.scaleYAnimator(v, 0.0f, 1.0f))
                .with(AnimationUtils.alphaAnimator(v, 0.0f, 1.0f));
        if (listener != null) {
            set.addListener(listener);
        }
        return set;
    }

    public static Animator createRevealIn(final View v) {
        return createRevealIn(v, null);
    }

    public static void postRevealIn(final View v, final Animator.AnimatorListener listener) {
        // View.post runs the build later on the UI thread, usually after layout has given the view
        // its real size.
        v.post(() -> runRevealIn(v, listener));
    }

    private static void runRevealIn(View v, Animator.AnimatorListener listener) {
        startAnimator(createRevealIn(v, listener));
    }

    public static Animator createRevealInFull(final View v, final Animator.AnimatorListener listener) {
        if (v == null) {
            return null;
        }
        v.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Centred on the bottom-right corner with the full diagonal as radius, so the circle
            // reaches the top-left corner: 200x100 gives radius hypot(200,100), about 223.6.
            int cx = v.getWidth();
            int cy = v.getHeight();
            float finalRadius = (float) Math.hypot(cx, cy);
            Animator anim = android.view.ViewAnimationUtils.createCircularReveal(v, cx, cy, 0f, finalRadius);
            if (listener != null) {
                anim.addListener(listener);
            }
            return anim;
        }
        AnimatorSet set = new AnimatorSet();
        set.play(AnimationUtils.scaleXAnimator(v, 0.0f, 1.0f))
                .with(AnimationUtils.scaleYAnimator(v, 0.0f, 1.0f))
                .with(AnimationUtils.alphaAnimator(v, 0.0f, 1.0f));
        if (listener != null) {
            set.addListener(listener);
        }
        return set;
    }

    public static Animator createRevealInFull(final View v) {
        return createRevealInFull(v, null);
    }

    public static void postRevealInFull(final View v, final Animator.AnimatorListener listener) {
        v.post(() -> runRevealInFull(v, listener));
    }

    private static void runRevealInFull(View v, Animator.AnimatorListener listener) {
        startAnimator(createRevealInFull(v, listener));
    }

    public static Animator createRevealOutFull(final View v, final Animator.AnimatorListener listener) {
        if (v == null) {
            return null;
        }
        // Visibility is left untouched, so any hiding has to happen through the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int cx = v.getWidth();
            int cy = v.getHeight();
            float initialRadius = (float) Math.hypot(cx, cy);
            // The circle shrinks from the full diagonal to 0 around the bottom-right corner.
            Animator anim = android.view.ViewAnimationUtils.createCircularReveal(v, cx, cy, initialRadius, 0);
            if (listener != null) {
                anim.addListener(listener);
            }
            return anim;
        }
        // Fallback: scale and alpha fall from 1 to 0 and stay at 0 after the animation.
        AnimatorSet set = new AnimatorSet();
        set.play(AnimationUtils.scaleXAnimator(v, 1.0f, 0.0f))
                .with(AnimationUtils.scaleYAnimator(v, 1.0f, 0.0f))
                .with(AnimationUtils.alphaAnimator(v, 1.0f, 0.0f));
        if (listener != null) {
            set.addListener(listener);
        }
        return set;
    }

    public static Animator createRevealInFull2(final View v) {
        // Returns the bottom-right shrinking hide animation from createRevealOutFull, with no
        // listener.
        return createRevealOutFull(v, null);
    }

    public static void postRevealOutFull(final View v, final Animator.AnimatorListener listener) {
        v.post(() -> runRevealOutFull(v, listener));
    }

    private static void runRevealOutFull(View v, Animator.AnimatorListener listener) {
        startAnimator(createRevealOutFull(v, listener));
    }

    public static Animator createRevealOutHalf(final View v, final Animator.AnimatorListener listener) {
        if (v == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shrinks toward the centre from the centre-to-corner radius, the reverse of
            // createRevealIn.
            int cx = (v.getWidth() / 2);
            int cy = (v.getHeight() / 2);
            float initialRadius = (float) Math.hypot(cx, cy);
            Animator anim = android.view.ViewAnimationUtils.createCircularReveal(v, cx, cy, initialRadius, 0);
            if (listener != null) {
                anim.addListener(listener);
            }
            return anim;
        }
        // Same scale-and-fade fallback as createRevealOutFull; only the Lollipop path differs by
        // its centre.
        AnimatorSet set = new AnimatorSet();
        set.play(AnimationUtils.scaleXAnimator(v, 1.0f, 0.0f))
                .with(AnimationUtils.scaleYAnimator(v, 1.0f, 0.0f))
                .with(AnimationUtils.alphaAnimator(v, 1.0f, 0.0f));
        if (listener != null) {
            set.addListener(listener);
        }
        return set;
    }

    public static Animator createRevealOutHalf(final View v) {
        return createRevealOutHalf(v, null);
    }

    public static void postRevealOutHalf(final View v, final Animator.AnimatorListener listener) {
        v.post(() -> runRevealOutHalf(v, listener));
    }

    private static void runRevealOutHalf(View v, Animator.AnimatorListener listener) {
        startAnimator(createRevealOutHalf(v, listener));
    }

    public static void startAnimator(Animator anim) {
        // anim must not be null; the create methods return null for a null view, so their result
        // passed here straight needs a non-null view.
        anim.setDuration(durationMillis);
        // The linear interpolator replaces the animator's default easing, so the reveal runs at
        // constant speed.
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }
}
