/*
 * Binds FeedbackFragment's rv and swipeLayout fields to the views with ids rv and swipe_layout in
 * the inflated view, and unbind sets both fields and the stored target to null.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;

public class FeedbackFragment_ViewBinding implements Unbinder {

    private FeedbackFragment target;

    public FeedbackFragment_ViewBinding(FeedbackFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type, naming
        // the field in its message.
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null;
        target.swipeLayout = null;
    }
}
