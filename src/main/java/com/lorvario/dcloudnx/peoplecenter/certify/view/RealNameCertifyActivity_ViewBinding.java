/*
 * Binds RealNameCertifyActivity's two text fields, its submit view and its OCR image view from the
 * given root, and sends clicks on the last two to the activity's onClick. The two clickable views
 * are also kept here so unbind can remove their listeners; unbind clears target first and throws
 * on any later call.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class RealNameCertifyActivity_ViewBinding implements Unbinder {
    private RealNameCertifyActivity target;

    private View viewTvSubmit;
    private View viewIvCardOcr;

    public RealNameCertifyActivity_ViewBinding(RealNameCertifyActivity target) {
        // The decor view is the search root, so all four ids must exist in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameCertifyActivity_ViewBinding(final RealNameCertifyActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
        // The message names both the field and onClick, so a missing id reports everything that
        // depended on it.
        target.tvSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'"), R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        // Debouncing means rapid repeat taps call onClick only once, and each submit click sends a
        // certification request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCardOcr = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_card_ocr, "field 'ivCardOcr' and method 'onClick'"), R.id.iv_card_ocr, "field 'ivCardOcr'", ImageView.class);
        viewIvCardOcr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameCertifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etCardNo = null;
        target.tvSubmit = null;
        target.ivCardOcr = null;

        // Detaching the listeners drops their captured reference to the activity.
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewIvCardOcr.setOnClickListener(null);
        viewIvCardOcr = null;
    }
}
