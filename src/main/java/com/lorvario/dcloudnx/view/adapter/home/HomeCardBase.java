/*
 * Serves as the base for home feed cards built on BaseHolder, adding typed data binding, display
 * config, list position and an action listener. Subclasses implement bindData, and the owning
 * adapter calls setConfig, bindData and setPosition. Shared helpers check for a repeated click,
 * fade a child view in and out through cached animators, and dim the hosting Activity's window.
 */
package com.lorvario.dcloudnx.view.adapter.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.common.base.holder.BaseHolder;
import com.common.base.model.HomeConfig;
import com.common.base.util.Callback;

import java.util.Calendar;

public abstract class HomeCardBase<T> extends BaseHolder {

    protected HomeContentAdapter2.ItemActionListener listener;
    protected HomeConfig config;
    protected int position;

    /**
     * Inflates with no parent, so layout parameters declared on the layout's root are not applied.
     */
    public HomeCardBase(int resId, Context context) {
        super(context, LayoutInflater.from(context).inflate(resId, null));
    }

    public HomeCardBase(int resId, Context context, Activity activity) {
        super(context, LayoutInflater.from(context).inflate(resId, null), activity);
    }

    protected T data;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    private Callback hideCallback;
    private int maxAlpha = 100;
    protected RecyclerView recyclerView;
    private boolean animating;

    /**
     * Uses the same parentless inflation but keeps rv, which must be a RecyclerView or the cast
     * throws.
     */
    public HomeCardBase(int resId, Context context, ViewGroup rv) {
        super(context, LayoutInflater.from(context).inflate(resId, null));
        this.recyclerView = (RecyclerView) rv;

    }

    public HomeCardBase(int resId, ViewGroup rv, Context context) {
        super(context, LayoutInflater.from(context).inflate(resId, rv, false));
        this.recyclerView = (RecyclerView) rv;
    }

    public HomeCardBase(int resId, ViewGroup rv, Context context, Activity activity) {
        super(context, LayoutInflater.from(context).inflate(resId, rv, false), activity);
        this.recyclerView = (RecyclerView) rv;
    }

    public abstract void bindData(T data);

    /**
     * Stores the click time in the view's tag, keyed by the view's own id, and compares it with
     * the previous time. Example: a first click finds no tag, so the last time is 0 and the method
     * returns false. A second click 800 ms later returns true. Every call updates the stored time.
     */
    protected boolean isDoubleClick(View v) {
        final long YET_FOUR = 1500;
        Object tag = v.getTag(v.getId());

        long lastClickTime = tag != null ? (long) tag : 0;
        long currentTime = Calendar.getInstance().getTimeInMillis();
        v.setTag(v.getId(), currentTime);
        return currentTime - lastClickTime < YET_FOUR;
    }

    protected void showView(final View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        // The animator is built on the first call and reused afterwards, so it keeps driving the
        // view passed the first time.
        if (showAnimator == null) {
            showAnimator = createAlphaAnimator(view, 0, maxAlpha);
            showAnimator.setDuration(400);
        }
        showAnimator.start();
    }

    protected void hideView(final View view, Callback callback) {
        int height = view.getHeight();
        view.setAlpha(1);
        // Stored before starting, so the end listener runs the callback from the latest call.
        hideCallback = callback;
        if (hideAnimator == null) {
            hideAnimator = createAlphaAnimator(view, height, 0);
            hideAnimator.setDuration(100);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    if (null != hideCallback) {
                        hideCallback.execute();
                    }
                }
            });
        }
        hideAnimator.start();
    }

    private ValueAnimator createAlphaAnimator(final View view, int start, int end) {
        final ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int curValue = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Each frame resets the height to wrap content (-2), while alpha follows the
                // animated value.
                layoutParams.height = -2;
                // Example: the show animator at 50 gives alpha 0.5, and at 100 it reaches 1.
                float progress = (float) curValue / (float) maxAlpha;
                view.setAlpha(progress);
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    /**
     * context must be an Activity, otherwise the casts throw. FLAG_DIM_BEHIND is added before the
     * new alpha is applied.
     */
    protected void setWindowAlpha(double alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = (float) alpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setConfig(HomeConfig config) {
        // A null config is replaced with a fresh one that turns off date, view count and vote
        // count, so subclasses can read config without null checks.
        if (config != null) {
            this.config = config;
        } else {
            this.config = new HomeConfig();
            this.config.date = false;
            this.config.viewCountOn = false;
            this.config.voteCountOn = false;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnItemActionListener(HomeContentAdapter2.ItemActionListener loadMoreActionListener) {
        listener = loadMoreActionListener;
    }

    public void refresh() {

    }
}
