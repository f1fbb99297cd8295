/*
 * Looks up the activity's tab layout and pager by id and assigns them to its fields, failing at
 * once when a view is missing or of another type. unbind nulls those fields and drops the target,
 * so a second call throws.
 */
package com.lorvario.dcloudnx.peoplecenter.article.view;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomViewPager;
import com.lorvario.dcloudnx.peoplecenter.R;

public class MyPublishArticleActivity_ViewBinding implements Unbinder {
    private MyPublishArticleActivity target;

    public MyPublishArticleActivity_ViewBinding(MyPublishArticleActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MyPublishArticleActivity_ViewBinding(MyPublishArticleActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mCvp = Utils.findRequiredViewAsType(source, R.id.cvp, "field 'mCvp'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        MyPublishArticleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mCvp = null;
    }
}
