/*
 * Binds the help-request layout into PatientSeekFragment. Seven plain fields are looked up by id,
 * and two more views, the disease chooser row and the submit button, also get debounced listeners
 * that call the fragment's onClick. Those two views are kept here so unbind can remove their
 * listeners after nulling the fragment's fields. unbind works once and throws
 * IllegalStateException on a second call.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.healthRecord.R;

public class PatientSeekFragment_ViewBinding implements Unbinder {
    private PatientSeekFragment target;

    /**
     * Kept because unbind nulls the fragment's llChoseName and btnPatientSeekSubmit first, which
     * leaves these as the only handles for removing the listeners.
     */
    private View viewChoseName;
    private View viewSubmit;

    public PatientSeekFragment_ViewBinding(final PatientSeekFragment target, View source) {
        this.target = target;

        View view;
        target.etDiagnoseSymptoms = Utils.findRequiredViewAsType(source, R.id.et_diagnose_symptoms, "field 'etDiagnoseSymptoms'", EditText.class);
        target.selectImageView = Utils.findRequiredViewAsType(source, R.id.select_image_view, "field 'selectImageView'", SelectImageView.class);
        target.tvSeekDiseaseName = Utils.findRequiredViewAsType(source, R.id.tv_seek_disease_name, "field 'tvSeekDiseaseName'", TextView.class);
        target.imgW1 = Utils.findRequiredViewAsType(source, R.id.img_w1, "field 'imgW1'", ImageView.class);
        // A missing id, or a view that is not of the cast type, fails here when the binding is
        // created rather than later on a click.
        view = Utils.findRequiredView(source, R.id.ll_chose_name, "field 'llChoseName' and method 'onClick'");
        target.llChoseName = Utils.castView(view, R.id.ll_chose_name, "field 'llChoseName'", LinearLayout.class);
        viewChoseName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both listeners call the same onClick, which branches on the view id.
                target.onClick(clickedView);
            }
        });
        target.etDiagnoseThink = Utils.findRequiredViewAsType(source, R.id.et_diagnose_think, "field 'etDiagnoseThink'", EditText.class);
        target.etDoubtQuestion = Utils.findRequiredViewAsType(source, R.id.et_doubt_question, "field 'etDoubtQuestion'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_patient_seek_submit, "field 'btnPatientSeekSubmit' and method 'onClick'");
        target.btnPatientSeekSubmit = Utils.castView(view, R.id.btn_patient_seek_submit, "field 'btnPatientSeekSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the rest makes a repeat call throw rather than run again.
        PatientSeekFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDiagnoseSymptoms = null;
        target.selectImageView = null;
        target.tvSeekDiseaseName = null;
        target.imgW1 = null;
        target.llChoseName = null;
        target.etDiagnoseThink = null;
        target.etDoubtQuestion = null;
        target.btnPatientSeekSubmit = null;
        target.llMain = null;

        // Removing the listeners also drops their reference to the fragment.
        viewChoseName.setOnClickListener(null);
        viewChoseName = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
