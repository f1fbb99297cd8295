/*
 * Binds the two EditText fields of ChangeChildrenCountActivity by id from a source view, which is
 * the window's decor view by default, and clears them in unbind. A missing view fails inside
 * Utils.findRequiredViewAsType, which is given the field name for its message. A second unbind
 * throws IllegalStateException because the target is cleared first.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class ChangeChildrenCountActivity_ViewBinding implements Unbinder {
    private ChangeChildrenCountActivity target;

    public ChangeChildrenCountActivity_ViewBinding(ChangeChildrenCountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeChildrenCountActivity_ViewBinding(ChangeChildrenCountActivity target, View source) {
        this.target = target;

        target.mEtBoy = Utils.findRequiredViewAsType(source, R.id.et_boy, "field 'mEtBoy'", EditText.class);
        target.mEtGirl = Utils.findRequiredViewAsType(source, R.id.et_girl, "field 'mEtGirl'", EditText.class);
    }

    @Override
    public void unbind() {
        ChangeChildrenCountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtBoy = null;
        target.mEtGirl = null;
    }
}
