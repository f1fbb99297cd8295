/*
 * Binds the fl_frgment FrameLayout of a FansListActivity to its flFrgment field, looking it up
 * under the window's decor view unless another root is given. unbind clears the field and throws
 * on a second call, because the first call nulls target.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class FansListActivity_ViewBinding implements Unbinder {
    private FansListActivity target;

    public FansListActivity_ViewBinding(FansListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FansListActivity_ViewBinding(FansListActivity target, View source) {
        this.target = target;

        target.flFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'flFrgment'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FansListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flFrgment = null;
    }
}
