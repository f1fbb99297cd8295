/*
 * Butter Knife view binding for PersonalChangeSomeInfoFragment: the constructor finds the
 * change_brief view in the source view and assigns it to etChange as an EditText, failing when the
 * view is absent or of another type. unbind clears that field and the target reference.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class PersonalChangeSomeInfoFragment_ViewBinding implements Unbinder {
    private PersonalChangeSomeInfoFragment target;

    public PersonalChangeSomeInfoFragment_ViewBinding(PersonalChangeSomeInfoFragment target, View source) {
        this.target = target;

        target.etChange = Utils.findRequiredViewAsType(source, R.id.change_brief, "field 'etChange'", EditText.class);
    }

    @Override
    public void unbind() {
        PersonalChangeSomeInfoFragment target = this.target;
        // Clearing target below makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etChange = null;
    }
}
