/*
 * Connects an InquireBottomViewHolder to its views. The constructor looks up each of the twelve
 * bound views in the source tree by id and assigns it to the matching holder field, and unbind
 * clears them all. ButterKnife.bind finds this class by the target's class name, so the holder's
 * fields must stay non-private for these direct assignments to compile.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class InquireBottomViewHolder_ViewBinding implements Unbinder {
    private InquireBottomViewHolder target;

    public InquireBottomViewHolder_ViewBinding(InquireBottomViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the tree or the view is not of the requested
        // type; the quoted field name is used only in that error message.
        target.ivBottomLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_bottom_left_icon, "field 'ivBottomLeftIcon'", ImageView.class);
        target.tvBottomLeftText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left_text, "field 'tvBottomLeftText'", TextView.class);
        target.ivBottomLeftBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_left_draft_bg, "field 'ivBottomLeftBg'", ImageView.class);
        target.rlBottomLeftDraft = Utils.findRequiredViewAsType(source, R.id.rl_bottom_left_draft, "field 'rlBottomLeftDraft'", RelativeLayout.class);
        target.tvBottomLeftDraftContent = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left_draft_content, "field 'tvBottomLeftDraftContent'", TextView.class);
        target.llBottomLeft = Utils.findRequiredViewAsType(source, R.id.ll_bottom_left, "field 'llBottomLeft'", LinearLayout.class);

        target.ivBottomRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_bottom_right_icon, "field 'ivBottomRightIcon'", ImageView.class);
        target.tvBottomRightText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right_text, "field 'tvBottomRightText'", TextView.class);
        target.ivBottomRightBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_right_draft_bg, "field 'ivBottomRightBg'", ImageView.class);
        target.rlBottomRightDraft = Utils.findRequiredViewAsType(source, R.id.rl_bottom_right_draft, "field 'rlBottomRightDraft'", RelativeLayout.class);
        target.rlBottomRightDraftContent = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right_draft_content, "field 'rlBottomRightDraftContent'", TextView.class);
        target.llBottomRight = Utils.findRequiredViewAsType(source, R.id.ll_bottom_right, "field 'llBottomRight'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // Reading the target into a local and nulling the member first makes a second unbind fail
        // with IllegalStateException instead of clearing twice.
        InquireBottomViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the views, so a holder that
        // outlives its layout does not keep the view tree reachable.
        target.ivBottomLeftIcon = null;
        target.tvBottomLeftText = null;
        target.ivBottomLeftBg = null;
        target.rlBottomLeftDraft = null;
        target.tvBottomLeftDraftContent = null;
        target.llBottomLeft = null;

        target.ivBottomRightIcon = null;
        target.tvBottomRightText = null;
        target.ivBottomRightBg = null;
        target.rlBottomRightDraft = null;
        target.rlBottomRightDraftContent = null;
        target.llBottomRight = null;
    }
}
