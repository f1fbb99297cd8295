/*
 * Binds DocDetailActivity's view fields to the views with matching ids under a root view. It also
 * wires the cancel and reload views to the activity's onClick through ButterKnife's debouncing
 * listener, which ignores rapid repeat clicks. unbind nulls every bound field and detaches both
 * listeners, and a second unbind call throws. The description strings name the field or method a
 * view is required for, so a missing view can be reported by name.
 */
package com.lorvario.dcloudnx.others.doc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.others.R;

public class DocDetailActivity_ViewBinding implements Unbinder {
    private DocDetailActivity target;

    private View cancelView;
    private View reloadView;

    public DocDetailActivity_ViewBinding(DocDetailActivity target) {
        // Binding the activity uses its window decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public DocDetailActivity_ViewBinding(final DocDetailActivity target, View source) {
        this.target = target;

        target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        // One lookup serves both the mIvCancel field and the onClick method, so the view is found
        // untyped and then cast.
        View view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onClick'");
        target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        cancelView = view;
        // Both listeners forward to the same onClick, which tells the cancel and reload views
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVProgress = Utils.findRequiredView(source, R.id.v_progress, "field 'mVProgress'");
        target.mVProgressAll = Utils.findRequiredView(source, R.id.v_progress_all, "field 'mVProgressAll'");
        target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progerss, "field 'mRlProgress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'mTvReload' and method 'onClick'");
        target.mTvReload = Utils.castView(view, R.id.tv_reload, "field 'mTvReload'", TextView.class);
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
        target.mTvNoSupportFileType = Utils.findRequiredViewAsType(source, R.id.tv_no_support_file_type, "field 'mTvNoSupportFileType'", TextView.class);
        target.mLlDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'mLlDownload'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DocDetailActivity target = this.target;
        // Guards against unbinding twice; target is cleared before the fields so a repeated call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvType = null;
        target.mTvName = null;
        target.mTvFileSize = null;
        target.mIvCancel = null;
        target.mVProgress = null;
        target.mVProgressAll = null;
        target.mRlProgress = null;
        target.mTvReload = null;
        target.mTvError = null;
        target.mTvNoSupportFileType = null;
        target.mLlDownload = null;

        // Detaching the listeners drops their references to the activity held by the anonymous
        // click classes.
        cancelView.setOnClickListener(null);
        cancelView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
