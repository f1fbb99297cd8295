/*
 * Binds HelpFragment's list, refresh layout, no-question panel and included list container to
 * their ids in the inflated view, and unbind sets all four fields and the stored target to null.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    public HelpFragment_ViewBinding(HelpFragment target, View view) {
        this.target = target;
        target.mRv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'mSwipeLayout'", VpSwipeRefreshLayout.class);
        target.mLlNoQuestion = Utils.findRequiredViewAsType(view, R.id.ll_no_question, "field 'mLlNoQuestion'", LinearLayout.class);
        // The included list is kept as a plain View, so it is looked up without a type check.
        target.mIncludeList = Utils.findRequiredView(view, R.id.include_list, "field 'mIncludeList'");
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRv = null;
        target.mSwipeLayout = null;
        target.mLlNoQuestion = null;
        target.mIncludeList = null;
    }
}
