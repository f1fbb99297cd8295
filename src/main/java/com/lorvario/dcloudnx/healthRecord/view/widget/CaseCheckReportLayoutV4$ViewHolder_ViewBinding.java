/*
 * Fills every view field of a CaseCheckReportLayoutV4.ViewHolder from one inflated report layout,
 * and nulls them all on unbind. The constructor must receive a root that contains every listed id,
 * because each lookup is required. unbind drops the holder reference first, so the bindings can be
 * cleared exactly once; a repeated call throws IllegalStateException.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.PhotoShowView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CaseCheckReportLayoutV4$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are written. It becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private CaseCheckReportLayoutV4.ViewHolder target;

  /**
   * Lookups run in declaration order against source. A layout lacking any one id fails the binding
   * at that field, and the fields assigned before it stay assigned.
   */
  public CaseCheckReportLayoutV4$ViewHolder_ViewBinding(CaseCheckReportLayoutV4.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the given class. The quoted text only names
    // the field in the error thrown when the id is absent or of another type.
    target.tvPhysicalCheck = Utils.findRequiredViewAsType(source, R.id.tv_physical_check, "field 'tvPhysicalCheck'", TextView.class);
    target.tvTemperatureTip = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tip, "field 'tvTemperatureTip'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvPulseTip = Utils.findRequiredViewAsType(source, R.id.tv_pulse_tip, "field 'tvPulseTip'", TextView.class);
    target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'tvPulse'", TextView.class);
    target.tvBreatheTip = Utils.findRequiredViewAsType(source, R.id.tv_breathe_tip, "field 'tvBreatheTip'", TextView.class);
    target.tvBreathe = Utils.findRequiredViewAsType(source, R.id.tv_breathe, "field 'tvBreathe'", TextView.class);
    target.tvBloodPressureTip = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_tip, "field 'tvBloodPressureTip'", TextView.class);
    target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
    target.tvOtherCheckReport = Utils.findRequiredViewAsType(source, R.id.tv_other_check_report, "field 'tvOtherCheckReport'", TextView.class);
    target.rlPhysicalExamination = Utils.findRequiredViewAsType(source, R.id.rl_physical_examination, "field 'rlPhysicalExamination'", RelativeLayout.class);
    target.llOtherCheckReportList = Utils.findRequiredViewAsType(source, R.id.ll_other_check_report_list, "field 'llOtherCheckReportList'", LinearLayout.class);
    target.rlOtherCheckReport = Utils.findRequiredViewAsType(source, R.id.rl_other_check_report, "field 'rlOtherCheckReport'", RelativeLayout.class);
    // The four divider lines are bound as plain View through findRequiredView. For these, only the
    // presence of the id is checked, not the class.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.vLineFirst = Utils.findRequiredView(source, R.id.v_line_first, "field 'vLineFirst'");
    target.vLineSecond = Utils.findRequiredView(source, R.id.v_line_second, "field 'vLineSecond'");
    target.vLineThird = Utils.findRequiredView(source, R.id.v_line_third, "field 'vLineThird'");
    target.tvOverallCheck = Utils.findRequiredViewAsType(source, R.id.tv_overall_check, "field 'tvOverallCheck'", TextView.class);
    target.tvOverallCheckDesc = Utils.findRequiredViewAsType(source, R.id.tv_overall_check_desc, "field 'tvOverallCheckDesc'", TextView.class);
    // PhotoShowView comes from the shared base module and is looked up and cast like the standard
    // widgets.
    target.photoShowView = Utils.findRequiredViewAsType(source, R.id.photo_show_view, "field 'photoShowView'", PhotoShowView.class);
    target.rlOverallCheck = Utils.findRequiredViewAsType(source, R.id.rl_overall_check, "field 'rlOverallCheck'", RelativeLayout.class);
    target.rlCheckReport = Utils.findRequiredViewAsType(source, R.id.rl_check_report, "field 'rlCheckReport'", RelativeLayout.class);
    target.llMoreAll = Utils.findRequiredViewAsType(source, R.id.ll_more_all, "field 'llMoreAll'", LinearLayout.class);
    target.llEditCheckReport = Utils.findRequiredViewAsType(source, R.id.ll_edit_check_report, "field 'llEditCheckReport'", LinearLayout.class);
    // These two fields keep their underscore names, and the quoted descriptions match them
    // exactly.
    target.tv_other_check_none = Utils.findRequiredViewAsType(source, R.id.tv_other_check_none, "field 'tv_other_check_none'", TextView.class);
    target.tv_edit_check_report = Utils.findRequiredViewAsType(source, R.id.tv_edit_check_report, "field 'tv_edit_check_report'", TextView.class);
    target.mIvEditReportIcon = Utils.findRequiredViewAsType(source, R.id.iv_edit_report_icon, "field 'mIvEditReportIcon'", ImageView.class);
    // The field name does not follow the id here: the tag flow layout with id
    // tag_fl_select_tag_standard is stored in mTflAbnormal.
    target.mTflAbnormal = Utils.findRequiredViewAsType(source, R.id.tag_fl_select_tag_standard, "field 'mTflAbnormal'", TagFlowLayout.class);
    target.mRlAbnormalStandard = Utils.findRequiredViewAsType(source, R.id.rl_abnormal_standard, "field 'mRlAbnormalStandard'", RelativeLayout.class);
    target.mLlContentAbnormalStandard = Utils.findRequiredViewAsType(source, R.id.ll_content_abnormal_standard, "field 'mLlContentAbnormalStandard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before the field is nulled, so its view fields can still be
    // cleared after the reference is dropped.
    CaseCheckReportLayoutV4.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the holder's references to the inflated views. The list
    // mirrors the constructor's assignments one for one.
    target.tvPhysicalCheck = null;
    target.tvTemperatureTip = null;
    target.tvTemperature = null;
    target.tvPulseTip = null;
    target.tvPulse = null;
    target.tvBreatheTip = null;
    target.tvBreathe = null;
    target.tvBloodPressureTip = null;
    target.tvBloodPressure = null;
    target.tvOtherCheckReport = null;
    target.rlPhysicalExamination = null;
    target.llOtherCheckReportList = null;
    target.rlOtherCheckReport = null;
    target.vLine1 = null;
    target.vLineFirst = null;
    target.vLineSecond = null;
    target.vLineThird = null;
    target.tvOverallCheck = null;
    target.tvOverallCheckDesc = null;
    target.photoShowView = null;
    target.rlOverallCheck = null;
    target.rlCheckReport = null;
    target.llMoreAll = null;
    target.llEditCheckReport = null;
    target.tv_other_check_none = null;
    target.tv_edit_check_report = null;
    target.mIvEditReportIcon = null;
    target.mTflAbnormal = null;
    target.mRlAbnormalStandard = null;
    target.mLlContentAbnormalStandard = null;
  }
}
