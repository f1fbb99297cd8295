/*
 * Binds AppendContentActivity's view fields and its submit click. The constructor looks up each
 * view by id under the source view, assigns it to the matching activity field, and routes clicks
 * on tv_add_content to the activity's onClick. unbind reverses this by clearing each field and the
 * click listener, and it may run only once per binding.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseSelectImageView;

public class AppendContentActivity_ViewBinding implements Unbinder {
    private AppendContentActivity target;

    private View clickView;

    public AppendContentActivity_ViewBinding(AppendContentActivity target) {
        // Uses the window's decor view as the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public AppendContentActivity_ViewBinding(final AppendContentActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description when the id is missing or has the
        // wrong type.
        target.xiHead = Utils.findRequiredViewAsType(source, R.id.xi_head, "field 'xiHead'", XItemHeadLayout.class);
        target.etAddDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_add_diagnosis, "field 'etAddDiagnosis'", EditText.class);
        target.siv = Utils.findRequiredViewAsType(source, R.id.siv, "field 'siv'", CaseSelectImageView.class);
        target.tvAlertReport = Utils.findRequiredViewAsType(source, R.id.tv_alert_report, "field 'tvAlertReport'", TextView.class);
        target.sivTreatment = Utils.findRequiredViewAsType(source, R.id.siv_treatment, "field 'sivTreatment'", CaseSelectImageView.class);
        // tv_add_content is looked up once and serves both the btnAddContent field and the click
        // listener; clickView keeps it so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_add_content, "field 'btnAddContent' and method 'onClick'");
        target.btnAddContent = Utils.castView(view, R.id.tv_add_content, "field 'btnAddContent'", TextView.class);
        clickView = view;
        // DebouncingOnClickListener drops clicks that follow another one too closely, so a quick
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTreatment = Utils.findRequiredViewAsType(source, R.id.tv_treatment, "field 'tvTreatment'", TextView.class);
        target.etReportExplain = Utils.findRequiredViewAsType(source, R.id.et_report_explain, "field 'etReportExplain'", EditText.class);
        target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppendContentActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xiHead = null;
        target.etAddDiagnosis = null;
        target.siv = null;
        target.tvAlertReport = null;
        target.sivTreatment = null;
        target.btnAddContent = null;
        target.tvTreatment = null;
        target.etReportExplain = null;
        target.llCamera = null;

        // Detaching the listener drops the view's reference to the activity held by the anonymous
        // click handler.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
