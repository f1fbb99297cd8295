/*
 * Attaches HealthTestFragment to its layout. The constructor finds each required view by id and
 * casts it to the type its fragment field needs, including the custom symptom, abnormal,
 * family-inherit, past-history, used-product and diagnose views. Three views (submit, perfect and
 * select-target) get debounced click listeners that all forward to the fragment's single onClick.
 * unbind releases the fragment, nulls every field the constructor set and removes those three
 * listeners; a second call throws.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseClinicalAbnormalView;
import com.lorvario.dcloudnx.healthRecord.view.widget.HelpDiagnoseAiView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtest.HealthFamilyInheritView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtest.HealthPastHistoryView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtest.HealthSymptomView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtest.HealthUsedProductView;

public class HealthTestFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which is how a repeated unbind is detected.
   */
  private HealthTestFragment target;

  /**
   * Only the clickable views are kept here, since only they have a listener that unbind must
   * remove.
   */
  private View submitView;
  private View perfectView;
  private View selectTargetView;

  public HealthTestFragment_ViewBinding(final HealthTestFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the layout lacks the id or the view
    // has another class.
    target.mSvMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'mSvMain'", ScrollView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
    target.tvCaseSymptomTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_symptom_title, "field 'tvCaseSymptomTitle'", TextView.class);
    // The class argument decides the type check, so the view at ccsv must be a HealthSymptomView
    // or binding fails.
    target.mCaseClinicalSymptomView = Utils.findRequiredViewAsType(source, R.id.ccsv, "field 'mCaseClinicalSymptomView'", HealthSymptomView.class);
    target.mCaseClinicalAbnormalView = Utils.findRequiredViewAsType(source, R.id.ccav, "field 'mCaseClinicalAbnormalView'", CaseClinicalAbnormalView.class);
    target.mCaseClinicalFamilyInheritView = Utils.findRequiredViewAsType(source, R.id.ccfiv, "field 'mCaseClinicalFamilyInheritView'", HealthFamilyInheritView.class);
    target.mCaseClinicalPastHistoryView = Utils.findRequiredViewAsType(source, R.id.ccphv, "field 'mCaseClinicalPastHistoryView'", HealthPastHistoryView.class);
    target.mCaseClinicalUsedProductView = Utils.findRequiredViewAsType(source, R.id.ccupv, "field 'mCaseClinicalUsedProductView'", HealthUsedProductView.class);
    View view;
    // tvSubmit is both stored and clickable, so the untyped view is looked up once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // All three clickable views call the same onClick, so the fragment must branch on the id of
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.helpDiagnoseAiView = Utils.findRequiredViewAsType(source, R.id.help_diagnose_ai_view, "field 'helpDiagnoseAiView'", HelpDiagnoseAiView.class);
    view = Utils.findRequiredView(source, R.id.tv_perfect, "field 'tvPerfect' and method 'onClick'");
    target.tvPerfect = Utils.castView(view, R.id.tv_perfect, "field 'tvPerfect'", TextView.class);
    perfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProduce = Utils.findRequiredViewAsType(source, R.id.tv_produce, "field 'tvProduce'", TextView.class);
    // No type argument is given here, so vLine1 is kept as a plain View.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    // The select-target row is a LinearLayout yet receives clicks like the two text views.
    view = Utils.findRequiredView(source, R.id.ll_select_target, "field 'llSelectTarget' and method 'onClick'");
    target.llSelectTarget = Utils.castView(view, R.id.ll_select_target, "field 'llSelectTarget'", LinearLayout.class);
    selectTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthTestFragment target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is nulled, so the fragment keeps no references to the
    // released views.
    target.mSvMain = null;
    target.rlMain = null;
    target.tvCaseSymptomTitle = null;
    target.mCaseClinicalSymptomView = null;
    target.mCaseClinicalAbnormalView = null;
    target.mCaseClinicalFamilyInheritView = null;
    target.mCaseClinicalPastHistoryView = null;
    target.mCaseClinicalUsedProductView = null;
    target.tvSubmit = null;
    target.helpDiagnoseAiView = null;
    target.tvPerfect = null;
    target.tvProduce = null;
    target.vLine1 = null;
    target.llSelectTarget = null;
    target.tvSelectName = null;

    // Listeners are removed through the references kept here, after the fragment fields are gone.
    submitView.setOnClickListener(null);
    submitView = null;
    perfectView.setOnClickListener(null);
    perfectView = null;
    selectTargetView.setOnClickListener(null);
    selectTargetView = null;
  }
}
