/*
 * Runs a bottom bar with a left and a right action, each with an optional icon, a label, a click
 * listener and a draft bubble that has its own background and text. The constructor binds every
 * view field through ButterKnife, and each public setter then writes straight to those views. A
 * caller builds the holder once per inflated bar and can call the setters in any order after that.
 * The left and right methods mirror each other and share no state.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;

public class InquireBottomViewHolder {

    @BindView(R2.id.iv_bottom_left_draft_bg)
    ImageView ivBottomLeftBg;
    @BindView(R2.id.iv_bottom_left_icon)
    ImageView ivBottomLeftIcon;
    @BindView(R2.id.iv_bottom_right_draft_bg)
    ImageView ivBottomRightBg;
    @BindView(R2.id.iv_bottom_right_icon)
    ImageView ivBottomRightIcon;

    @BindView(R2.id.ll_bottom_left)
    LinearLayout llBottomLeft;
    @BindView(R2.id.ll_bottom_right)
    LinearLayout llBottomRight;

    @BindView(R2.id.rl_bottom_left_draft)
    RelativeLayout rlBottomLeftDraft;
    @BindView(R2.id.rl_bottom_right_draft)
    RelativeLayout rlBottomRightDraft;

    @BindView(R2.id.tv_bottom_left_draft_content)
    TextView tvBottomLeftDraftContent;
    @BindView(R2.id.tv_bottom_left_text)
    TextView tvBottomLeftText;
    @BindView(R2.id.tv_bottom_right_text)
    TextView tvBottomRightText;
    @BindView(R2.id.tv_bottom_right_draft_content)
    TextView rlBottomRightDraftContent;

    /**
     * ButterKnife.bind fills the annotated fields from the given view tree; it must run before any
     * setter, since every setter dereferences those fields.
     */
    public InquireBottomViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Takes a View visibility constant and applies it to the whole left action container at once.
     */
    public void setBottomLeftVisibility(int visibility) {
        llBottomLeft.setVisibility(visibility);
    }

    public void setBottomRightVisibility(int visibility) {
        llBottomRight.setVisibility(visibility);
    }


    /**
     * A nonzero background or non-empty text shows the bubble; only when both are absent is it
     * removed with GONE. A zero background keeps whatever image was set before, so (0, "Hi")
     * changes only the text, while (0, null) hides the bubble.
     */
    public void setBottomLeftDraft(int backgroundRes, String content) {
        if (backgroundRes != 0 || !TextUtils.isEmpty(content)) {
            rlBottomLeftDraft.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvBottomLeftDraftContent, content);
            if (backgroundRes != 0) {
                ivBottomLeftBg.setImageResource(backgroundRes);
            }
        } else {
            rlBottomLeftDraft.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rules as the left draft, applied to the right bubble and its text view.
     */
    public void setBottomRightDraft(int backgroundRes, String content) {


        if (backgroundRes != 0 || !TextUtils.isEmpty(content)) {
            rlBottomRightDraft.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(rlBottomRightDraftContent, content);
            if (backgroundRes != 0) {
                ivBottomRightBg.setImageResource(backgroundRes);
            }
        } else {
            rlBottomRightDraft.setVisibility(View.GONE);
        }
    }

    /**
     * A zero icon resource hides the icon with GONE so it takes no space; the listener goes on the
     * whole left container, so a tap anywhere in it fires it.
     */
    public void setBottomLeftAction(int iconRes, String text, View.OnClickListener onClickListener) {

        if (iconRes != 0) {
            ivBottomLeftIcon.setVisibility(View.VISIBLE);
            ivBottomLeftIcon.setImageResource(iconRes);
        } else {
            ivBottomLeftIcon.setVisibility(View.GONE);
        }
        TextViewUtils.setTextOrEmpty(tvBottomLeftText, text);
        llBottomLeft.setOnClickListener(onClickListener);
    }

    public void setBottomRightAction(int iconRes, String text, View.OnClickListener onClickListener) {

        if (iconRes != 0) {
            ivBottomRightIcon.setVisibility(View.VISIBLE);
            ivBottomRightIcon.setImageResource(iconRes);
        } else {
            ivBottomRightIcon.setVisibility(View.GONE);
        }
        TextViewUtils.setTextOrEmpty(tvBottomRightText, text);
        llBottomRight.setOnClickListener(onClickListener);
    }

    /**
     * Picks one of two color resource ids, which only becomes an actual color once getColor
     * resolves it through the context's resources.
     */
    public void setBottomRightColor(Context context, boolean isMain) {
        int color = 0;
        if (isMain) {
            color = R.color.main;
        } else {
            color = R.color.main_transparent_55;
        }
        llBottomRight.setBackgroundColor(context.getResources().getColor(color));
    }
}
