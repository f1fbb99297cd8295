/*
 * Butter Knife binding for HelpDetailActivity. It looks up each annotated view by id under a root
 * view, stores it in the activity's fields, and routes clicks on the fold arrow, the close button
 * and the reply bar to the activity's handlers through debouncing listeners. unbind reverses this
 * by clearing the fields and listeners, and a second call throws.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private HelpDetailActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View viewIvContentFoldUnfold;

    private View viewTvQuestionResolved;

    private View viewRlReply;

    /**
     * Uses the window's decor view as the root, so it must run after the content view has been
     * set.
     */
    public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception when the id is missing from the layout or the view has
     * another type. The quoted text names the field or method in that error.
     */
    public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mLlImageGroup = Utils.findRequiredViewAsType(source, R.id.ll_image_group, "field 'mLlImageGroup'", LinearLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
        // This view serves both as a field and as a click target, so it is found once, then cast
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_content_fold_unfold, "field 'mIvContentFoldUnfold' and method 'onFoldUnfoldClick'");
        target.mIvContentFoldUnfold = Utils.castView(view, R.id.iv_content_fold_unfold, "field 'mIvContentFoldUnfold'", ImageView.class);
        viewIvContentFoldUnfold = view;
        // DebouncingOnClickListener filters out rapid repeat taps before the handler is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFoldUnfoldClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question_resolved, "field 'mTvQuestionResolved' and method 'onResolvedClick'");
        target.mTvQuestionResolved = Utils.castView(view, R.id.tv_question_resolved, "field 'mTvQuestionResolved'", TextView.class);
        viewTvQuestionResolved = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResolvedClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reply, "field 'mRlReply' and method 'onReplyClick'");
        target.mRlReply = Utils.castView(view, R.id.rl_reply, "field 'mRlReply'", RelativeLayout.class);
        viewRlReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReplyClick();
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    /**
     * After this call, any access through the activity's view fields finds null, which is why the
     * animation callback checks the fold arrow first.
     */
    @Override
    public void unbind() {
        HelpDetailActivity target = this.target;
        // Unbinding twice is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvType = null;
        target.mTvDate = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mLlImageGroup = null;
        target.mLlContent = null;
        target.mSvContent = null;
        target.mIvContentFoldUnfold = null;
        target.mTvQuestionResolved = null;
        target.mRlReply = null;
        target.mRv = null;

        // Removing the listeners drops their references to the activity.
        viewIvContentFoldUnfold.setOnClickListener(null);
        viewIvContentFoldUnfold = null;
        viewTvQuestionResolved.setOnClickListener(null);
        viewTvQuestionResolved = null;
        viewRlReply.setOnClickListener(null);
        viewRlReply = null;
    }
}
