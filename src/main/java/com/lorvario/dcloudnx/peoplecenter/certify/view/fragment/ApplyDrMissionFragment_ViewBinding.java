/*
 * Binds the form fragment's view fields and click handlers from its root view, and clears them in
 * unbind. Four views get both a field and a click listener, and each listener forwards to the
 * matching fragment method. Those four views are kept so unbind can detach their listeners. unbind
 * works once, and a second call throws because target is already null.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class ApplyDrMissionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. A null value marks the binding as already released.
     */
    private ApplyDrMissionFragment target;

    /**
     * These views are kept only so unbind can remove the listeners attached here.
     */
    private View certificateView;
    private View subjectView;
    private View agreeView;
    private View submitView;

    public ApplyDrMissionFragment_ViewBinding(final ApplyDrMissionFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a missing view or wrong type is
        // reported against them.
        view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'mIvCertificate' and method 'onImageClick'");
        target.mIvCertificate = Utils.castView(view, R.id.iv_certificate, "field 'mIvCertificate'", ImageView.class);
        certificateView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a bound
        // view calls its handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onImageClick();
            }
        });
        // Views without click handlers are looked up and cast in a single step.
        target.mEtTeacher = Utils.findRequiredViewAsType(source, R.id.et_teacher, "field 'mEtTeacher'", EditText.class);
        target.mEtTeacherBrief = Utils.findRequiredViewAsType(source, R.id.et_teacher_brief, "field 'mEtTeacherBrief'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_subject, "field 'mTvSubject' and method 'onSubjectClick'");
        target.mTvSubject = Utils.castView(view, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        subjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubjectClick();
            }
        });
        target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgress' and method 'onAgreeClick'");
        target.mTvAgress = Utils.castView(view, R.id.tv_agree, "field 'mTvAgress'", TextView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAgreeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onSubmitClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyDrMissionFragment target = this.target;
        // Guards against a second unbind. target is cleared before the field resets, so a repeat
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the fragment holds no references to views after its view is
        // gone.
        target.mIvCertificate = null;
        target.mEtTeacher = null;
        target.mEtTeacherBrief = null;
        target.mTvSubject = null;
        target.mCbAgree = null;
        target.mTvAgress = null;
        target.mBtnSubmit = null;

        // Removing each listener drops the reference its anonymous class holds to the fragment.
        certificateView.setOnClickListener(null);
        certificateView = null;
        subjectView.setOnClickListener(null);
        subjectView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
