/*
 * Binds ChangePassWordFragment's code, password and tip views from the inflated layout, and sends
 * debounced clicks on the get-code and complete buttons to the fragment's shared onClick. unbind
 * nulls every bound field, detaches both listeners and refuses to run a second time.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class ChangePassWordFragment_ViewBinding implements Unbinder {
    private ChangePassWordFragment target;

    /**
     * Raw button views kept only so unbind can detach their listeners.
     */
    private View getCodeView;
    private View completeView;

    public ChangePassWordFragment_ViewBinding(final ChangePassWordFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a wrong widget type throws
        // IllegalStateException during binding.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        getCodeView = view;
        // Both buttons forward to the same onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        // tvPwd and tvTip are bound as plain fields and get no listeners.
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePassWordFragment target = this.target;
        // Nulling target before clearing the fields makes any second call fail with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCode = null;
        target.btnGetCode = null;
        target.etNewPwd = null;
        target.tvPwd = null;
        target.etNewPwd2 = null;
        target.tvTip = null;
        target.btnComplete = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
