/*
 * Lists case section titles in a scrolling column and embeds a caller's edit view under the
 * focused title. setList must run first: it stores the titles plus five blank padding rows and
 * creates the single child column. showItems rebuilds the rows from just before the focused title
 * and puts the complete buttons on the row below it. It then slides the anchor view toward the
 * focused row while fading in. fadeOutContent and animateHide are the exits, and the flag set by
 * fadeOutContent makes the next show fade only the rows.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.AnimationUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class WriteCaseEditLayout extends NestedScrollView {

    /**
     * Titles in display order, then emptyRowCount blank strings; showItems finds positions here.
     */
    private List<String> contentList = new ArrayList<>();

    private LinearLayout contentLayout;
    /**
     * Blank rows appended after the titles; showItems also uses this count to spot the last real
     * title.
     */
    private int emptyRowCount = 5;
    private RelativeLayout focusedItem;
    /**
     * Complete button on the row below the focused one; clickComplete clicks it and
     * completeAndHide checks that it is set.
     */
    private TextView completeView;

    /**
     * When set, the next complete tap skips isValid, and that tap clears it.
     */
    private boolean forceSave;

    // 目标锚点
    private int anchorX;
    /**
     * anchorY, taken from the last animated show, sets the pivot in animateHide.
     */
    private int anchorY;
    /**
     * Set by fadeOutContent and cleared by the next show, which then fades only the rows.
     */
    private boolean contentFading = false;

    public WriteCaseEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public WriteCaseEditLayout(Context context) {
        this(context, null);
    }

    private void initBackground() {
        setBackgroundResource(R.color.white);
    }

    /**
     * Call once: NestedScrollView hosts a single direct child, so a second call would make addView
     * throw. Example: three titles give eight entries, the last five empty.
     */
    public void setList(List<String> content) {
        contentList.clear();
        if (!ListUtils.isEmpty(content)) {
            contentList.addAll(content);
        }
        for (int i = 0; i < emptyRowCount; i++) {
            contentList.add("");
        }

        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(params);
        contentLayout.setBackgroundColor(Color.parseColor("#55FFFFFF"));
        addView(contentLayout);
    }

    /**
     * focused must be in the list, and its first occurrence is the focused index. Rows run from
     * one before it to the end, padding included, and only the focused row holds contentItem.
     * Example: titles A, B, C give count 8; focusing B gives index 1 and start 0, so rows 0 to 7
     * are built.
     */
    public <T extends BaseCaseEditView<V>, V> void showItems(String focused,
                                                             T contentItem,
                                                             View anchor,
                                                             ContentCallback<V> callback) {
        if (contentLayout == null || contentItem == null || callback == null) return;
        int index = contentList.indexOf(focused);
        contentLayout.removeAllViews();
        int start = index > 0 ? index - 1 : index;
        int count = contentList.size();
        for (int i = start; i < count; i++) {
            String title = contentList.get(i);
            // The abnormal standard entry is shown under the check report title.
            if (TextUtils.equals(title, SessionStore.getInstance().getString(R.string.case_abnormal_standard))) {
                title = SessionStore.getInstance().getString(R.string.check_report);
            }
            final RelativeLayout itemLayout = (RelativeLayout)
                    LayoutInflater.from(getContext()).inflate(R.layout.case_item_write_case_editable, null);
            TextView tvTitle = itemLayout.findViewById(R.id.tv_write_case_title);
            TextView tvComplete = itemLayout.findViewById(R.id.tv_complete);
            TextView tvCompleteAndNext = itemLayout.findViewById(R.id.tv_complete_and_next);
            LinearLayout llContent = itemLayout.findViewById(R.id.ll_write_case_content);
            tvTitle.setText(title);
            llContent.removeAllViews();

            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            final int titleColor;
            final int backgroundColor;
            if (i == index) {
                titleColor = R.color.common_font_deep_black;
                backgroundColor = R.color.common_background;
                llContent.addView(contentItem);
                // Passing 0 removes vertical centering, so the focused title sits at its top
                // margin above the editor.
                param.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                param.topMargin = DensityUtil.dp2px(getContext(), 16);
                focusedItem = itemLayout;
            } else {
                titleColor = R.color.common_black_trans_5;
                backgroundColor = R.color.white;
                param.topMargin = DensityUtil.dp2px(getContext(), 40);
                param.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            }
            tvTitle.setTextColor(getResources().getColor(titleColor));
            itemLayout.setBackgroundResource(backgroundColor);


            // The buttons go on the row below the focused one. Example: focusing C, the last
            // title, puts them on row 3, which equals count minus emptyRowCount, so
            // complete-and-next is hidden because no title follows.
            if (i == index + 1) {
                tvComplete.setVisibility(VISIBLE);
                tvComplete.setOnClickListener(v -> onCompleteClick(contentItem, callback, v));
                completeView = tvComplete;
                if (i == count - emptyRowCount) {
                    tvCompleteAndNext.setVisibility(GONE);
                } else {
                    tvCompleteAndNext.setOnClickListener(v -> onCompleteAndNextClick(contentItem, callback, v));
                }
            } else {
                tvComplete.setVisibility(INVISIBLE);
                tvComplete.setOnClickListener(null);
                tvCompleteAndNext.setVisibility(GONE);
                tvCompleteAndNext.setOnClickListener(null);
            }

            // The doubtful question row never shows complete-and-next, wherever it falls.
            if (title.equals(getContext().getString(R.string.case_doubtful_question_text))) {
                tvCompleteAndNext.setVisibility(GONE);
            }
            contentLayout.addView(itemLayout);
        }

        animateFromView(anchor, focusedItem);
    }

    /**
     * forceSave lets one tap skip validation and is cleared before the callback; moveNext is
     * false.
     */
    private void onCompleteClick(BaseCaseEditView contentItem,
                                 ContentCallback callback, View v) {
        if (forceSave || contentItem.isValid()) {
            forceSave = false;
            callback.onComplete(contentItem.getContent(), false);
        }
    }

    /**
     * Always validates and ignores forceSave; moveNext is true.
     */
    private static void onCompleteAndNextClick(BaseCaseEditView contentItem,
                                               ContentCallback callback, View v) {
        if (contentItem.isValid()) {
            callback.onComplete(contentItem.getContent(), true);
        }
    }

    public boolean isLayoutVisible() {
        return getVisibility() == VISIBLE;
    }

    private void animateFromView(View from, View to) {
        if (to != null) {
            // The work is posted to the target, so screen positions are read in a later message
            // rather than while the rows are still being added.
            to.post(new Runnable() {
                @Override
                public void run() {
                    if (from != null) {
                        setVisibility(VISIBLE);
                        if (contentFading) {
                            // 直接把内容淡入就好了
                            contentLayout.setAlpha(0);
                        } else {
                            // 把整个view淡入
                            setAlpha(0);
                        }
                        // One array holds the anchor's screen position, then the target's.
                        // Example: an anchor at (40, 900) and a focused row at (0, 300) give
                        // deltas of -40 and -600, so the anchor moves up and left over 300 ms.
                        int[] position = new int[2];
                        from.getLocationOnScreen(position);
                        // From API 21 the anchor is raised to Z 1 while it moves, and the end
                        // listener sets it back to 0.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            from.setTranslationZ(1);
                        }
                        WriteCaseEditLayout.this.anchorX = position[0];
                        WriteCaseEditLayout.this.anchorY = position[1];
                        to.getLocationOnScreen(position);
                        int targetX = position[0];
                        int targetY = position[1];
                        int deltaX = targetX - anchorX;
                        int deltaY = targetY - anchorY;
                        ObjectAnimator movingX = AnimationUtils.translationX(from, 0, deltaX);
                        ObjectAnimator movingY = AnimationUtils.translationY(from, 0, deltaY);
                        AnimatorSet moving = new AnimatorSet();
                        moving.setDuration(300);
                        moving.play(movingX).with(movingY);
                        AnimatorSet animatorSet = new AnimatorSet();
                        // When only the rows fade, the move set is never added to this set, so the
                        // anchor stays put; otherwise the whole layout fades in after the move.
                        if (contentFading) {
                            contentFading = false;
                            ObjectAnimator fadeFrom = AnimationUtils.alpha(contentLayout, 0.1f, 1.0f);
                            fadeFrom.setDuration(300);
                            animatorSet.play(fadeFrom);
                        } else {
                            ObjectAnimator fadeFrom = AnimationUtils.alpha(WriteCaseEditLayout.this, 0.1f, 1.0f);
                            fadeFrom.setDuration(300);
                            animatorSet.play(fadeFrom).after(moving);
                        }

                        // Restores the anchor's translation, alpha and Z once the animations end.
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                from.setTranslationY(0);
                                from.setTranslationX(0);
                                from.setAlpha(1);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    from.setTranslationZ(0);
                                }
                            }
                        });
                        animatorSet.start();
                    } else {
                        // Without an anchor the layout is made visible at full alpha, with no
                        // animation.
                        contentFading = false;
                        contentLayout.setAlpha(1);
                        setAlpha(1);
                        setVisibility(VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Shrinks the layout to half width and zero height while fading it out over 400 ms, pivoting
     * 44 dp above anchorY. Example: anchorY 500 at density 3 gives 132 px and a pivot Y of 368. At
     * the end it is invisible, back at scale 1 and scrolled to the top, with alpha left at 0.
     */
    public void animateHide() {
        ObjectAnimator scaleX = AnimationUtils.scaleX(this, 1.0f, 0.5f);
        ObjectAnimator scaleY = AnimationUtils.scaleY(this, 1.0f, 0f);
        ObjectAnimator fade = AnimationUtils.alpha(this, 1.0f, 0f);
        setPivotY(anchorY - DensityUtil.dp2px(getContext(), 44));
        AnimatorSet hiding = new AnimatorSet();
        hiding.setDuration(400);
        hiding.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(INVISIBLE);
                setScaleX(1);
                setScaleY(1);
                scrollTo(0, 0);
            }
        });
        hiding.play(scaleX).with(scaleY).with(fade);
        hiding.start();
    }

    /**
     * Needs setList first, since it animates contentLayout. Fades the rows to 0.1 over 200 ms,
     * then scrolls to the top, removes every row and calls back.
     */
    public void fadeOutContent(FadeOutCallback callback) {
        contentFading = true;
        ObjectAnimator objectAnimator = AnimationUtils.alpha(contentLayout, 1, 0.1f);
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scrollTo(0, 0);
                contentLayout.removeAllViews();
                if (callback != null) {
                    callback.onFadeOut();
                }
            }
        });
        objectAnimator.start();
    }

    /**
     * forceSave is cleared before the click, so this path always validates; nothing happens until
     * showItems has set a button row.
     */
    public void clickComplete() {
        if (completeView != null) {
            forceSave = false;
            completeView.callOnClick();
        }
    }

    /**
     * Arms forceSave and hides without calling the callback, so only a later direct tap on
     * complete would skip validation.
     */
    public void completeAndHide() {
        if (completeView != null) {
            forceSave = true;
            animateHide();
        }
    }

    public interface ContentCallback<R> {
        void onComplete(R content, boolean moveNext);
    }

    public interface FadeOutCallback {
        void onFadeOut();
    }
}
