/*
 * Butter Knife binding for WriteFeedbackActivity. It finds the text field, counter, submit button
 * and image grid under a root view, routes submit clicks to submitClick through a debouncing
 * listener, and clears all of them in unbind, which throws if called twice.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class WriteFeedbackActivity_ViewBinding implements Unbinder {
    private WriteFeedbackActivity target;

    private View viewTvSubmit;

    /**
     * Uses the window's decor view as the root, so it must run after the content view has been
     * set.
     */
    public WriteFeedbackActivity_ViewBinding(WriteFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type makes the lookup throw; the quoted text names the
     * field in the error.
     */
    public WriteFeedbackActivity_ViewBinding(final WriteFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'submitClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewTvSubmit = view;
        // Rapid repeat taps are filtered out before submitClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
        target.mSelectImageView = Utils.findRequiredViewAsType(source, R.id.siv, "field 'mSelectImageView'", SelectImageView.class);
    }

    /**
     * Clears the fields and the submit listener; target becomes null, which marks the binding as
     * cleared.
     */
    @Override
    public void unbind() {
        WriteFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtFeedback = null;
        target.mTvHint = null;
        target.mTvSubmit = null;
        target.mSelectImageView = null;

        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
