/*
 * Plays queued progress targets one after another as 500 ms linear integer animations, each
 * starting where the previous one ended, and reports every frame to an OnProgressListener.
 * addTarget appends a target and tries to start. The end callback advances stepIndex and starts
 * the next animation, while the running flag prevents overlapping starts. cancel stops a running
 * animation, whose cancel callback empties the queue through reset.
 */
package com.common.base.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class ProgressAnimator {

    private int currentValue; // 上一段动画的最终值，也是下一段动画的起始值
    private int stepIndex; // 当前执行到的目标值下标
    private int duration = 500; // 每次动画都是 500毫秒
    private OnProgressListener progressListener;
    private ValueAnimator animator;
    private boolean running = false;

    // 进度条对应的值都会暂时保存下来，以后依次执行
    private List<Integer> targets = new ArrayList<>();

    // 加入目标值，依次执行动画
    public void addTarget(int target) {

        targets.add(target);
        startNextStep();

    }

    public void setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    private void startNextStep() {
        // 当前是否正在执行动画，我们必须等待动画执行完毕，开启下一个
        if (running) {
            return;
        }
        // 还有剩余的目标值时才执行动画
        if (stepIndex < targets.size()) {
            final int target = targets.get(stepIndex);

            // Starts from currentValue, so targets 30 and then 80 animate 0→30 and then 30→80. A
            // target below the current value animates downward.
            animator = ValueAnimator.ofInt(currentValue, target);
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator()); // 动画特效
            animator.addListener(new Animator.AnimatorListener() {

                private boolean canceled;

                @Override
                public void onAnimationStart(Animator animation) {
                    running = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // ValueAnimator also calls onAnimationEnd after a cancel; this flag keeps that
                    // end call from advancing a queue that reset has just cleared.
                    if (canceled) {
                        return;
                    }
                    running = false; // 当前动画执行完了
                    currentValue = target; // 当前总进度 已经走完了动画之后，改变了
                    stepIndex++;
                    startNextStep();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                    running = false;
                    // Clears the queue and returns currentValue to 0, so the next addTarget starts
                    // animating from 0.
                    reset();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // 动画值更新时回调进度
            animator.addUpdateListener(animation -> dispatchProgress(animation));

            animator.start(); // 开始动画
        }
    }

    private void dispatchProgress(ValueAnimator animation) {
        if (progressListener != null) {
            // ValueAnimator.ofInt yields Integer values, so the cast unboxes the current frame's
            // value.
            int value = (int) animation.getAnimatedValue(); // 动画值的更改
            progressListener.onProgress(value);
        }
    }

    public void reset() {
        stepIndex = 0;
        currentValue = 0;
        targets.clear(); // 清空 任务，
    }


    public void cancel() {

        // 正在执行进度条动画时，把动画停掉
        if (animator != null && animator.isRunning()) {
            animator.cancel(); // 取消动画
        }

        // If an animation was running, onAnimationCancel has already run reset and emptied
        // targets, so this jump to the last target is reported only when nothing was animating and
        // targets remain.
        if (progressListener != null && targets.size() > 0) {
            // 让进度直接走到最后一个目标值
            int index = targets.get(targets.size() - 1);
            progressListener.onProgress(index);
        }
    }

    public interface OnProgressListener {

        void onProgress(int value);

    }
}
