/*
 * Binds ChangePhoneFragment's phone, code and password inputs and its two buttons from the
 * inflated layout. Debounced clicks on both buttons go to the fragment's shared onClick. unbind
 * nulls every bound field, detaches both listeners and throws if called a second time.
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

public class ChangePhoneFragment_ViewBinding implements Unbinder {
    private ChangePhoneFragment target;

    /**
     * Raw button views kept only so unbind can detach their listeners.
     */
    private View getCodeView;
    private View completeView;

    public ChangePhoneFragment_ViewBinding(final ChangePhoneFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a wrong widget type throws
        // IllegalStateException during binding.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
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
        // tvPwd is bound as a plain field and gets no listener.
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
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
        ChangePhoneFragment target = this.target;
        // Nulling target first makes a repeated unbind fail fast instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.btnGetCode = null;
        target.tvPwd = null;
        target.etPwd = null;
        target.btnComplete = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
