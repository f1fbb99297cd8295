package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.MenuItemView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;

/**
 * Binds PersonalMyCenterMoreFragment's views by R.id and its rows' clicks to onclick; unbind() clears the views again.
 */
public class PersonalMyCenterMoreFragment_ViewBinding implements Unbinder {
  private PersonalMyCenterMoreFragment target;

  public PersonalMyCenterMoreFragment_ViewBinding(final PersonalMyCenterMoreFragment target, View source) {
    this.target = target;

    target.tvClickScoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_clickScore_number, "field 'tvClickScoreNumber'", TextView.class);
    target.rlCaseHistory = Utils.findRequiredViewAsType(source, R.id.rl_case_history, "field 'rlCaseHistory'", MenuItemView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", MenuItemView.class);
    target.rlClickScore = Utils.findRequiredViewAsType(source, R.id.rl_click_score, "field 'rlClickScore'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", VpSwipeRefreshLayout.class);
    target.rlCardCoupons = Utils.findRequiredViewAsType(source, R.id.rl_card_coupons, "field 'rlCardCoupons'", RelativeLayout.class);
    target.llDoctorDo = Utils.findRequiredViewAsType(source, R.id.ll_doctor_do, "field 'llDoctorDo'", LinearLayout.class);
    target.ivClickScoreArrows = Utils.findRequiredViewAsType(source, R.id.iv_click_score_arrows, "field 'ivClickScoreArrows'", ImageView.class);
    target.ivClickScore = Utils.findRequiredViewAsType(source, R.id.iv_clickScore, "field 'ivClickScore'", ImageView.class);
    target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    target.llDoctorHave = Utils.findRequiredViewAsType(source, R.id.ll_doctor_have, "field 'llDoctorHave'", LinearLayout.class);
    target.ivCardCouponsArrows = Utils.findRequiredViewAsType(source, R.id.iv_card_coupons_arrows, "field 'ivCardCouponsArrows'", ImageView.class);
    target.tvCardCouponsNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_coupons_number, "field 'tvCardCouponsNumber'", TextView.class);
    target.tvCardCouponsNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_card_coupons_number_unit, "field 'tvCardCouponsNumberUnit'", TextView.class);
    target.ivCardCoupons = Utils.findRequiredViewAsType(source, R.id.iv_card_coupons, "field 'ivCardCoupons'", ImageView.class);
    target.ivIntegralArrows = Utils.findRequiredViewAsType(source, R.id.iv_integral_arrows, "field 'ivIntegralArrows'", ImageView.class);
    target.rlMedicalInquire = Utils.findRequiredViewAsType(source, R.id.rl_medical_inquire, "field 'rlMedicalInquire'", MenuItemView.class);
    target.rlCaseLearning = Utils.findRequiredViewAsType(source, R.id.rl_case_learning, "field 'rlCaseLearning'", MenuItemView.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", MenuItemView.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.rlIntegral = Utils.findRequiredViewAsType(source, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    target.rlScience = Utils.findRequiredViewAsType(source, R.id.rl_science, "field 'rlScience'", MenuItemView.class);
    target.rlSubjectResearch = Utils.findRequiredViewAsType(source, R.id.rl_subject_research, "field 'rlSubjectResearch'", MenuItemView.class);
    target.rlFavourite = Utils.findRequiredViewAsType(source, R.id.rl_favourite, "field 'rlFavourite'", MenuItemView.class);
    target.rlCaseConsultation = Utils.findRequiredViewAsType(source, R.id.rl_case_consultation, "field 'rlCaseConsultation'", MenuItemView.class);
    target.rlMyOrder = Utils.findRequiredViewAsType(source, R.id.rl_my_order, "field 'rlMyOrder'", MenuItemView.class);
    target.rlConsumptionRecord = Utils.findRequiredViewAsType(source, R.id.rl_consumption_record, "field 'rlConsumptionRecord'", MenuItemView.class);
    target.mOperatorCenter = Utils.findRequiredViewAsType(source, R.id.rl_operator_center, "field 'mOperatorCenter'", MenuItemView.class);
    int[] clickIds = {R.id.rl_click_score, R.id.rl_integral, R.id.rl_card_coupons, R.id.rl_case_history, R.id.rl_medical_inquire,
        R.id.rl_case_learning, R.id.rl_video, R.id.rl_science, R.id.rl_subject_research, R.id.rl_case_consultation,
        R.id.rl_my_order, R.id.rl_consumption_record, R.id.rl_feedback, R.id.rl_favourite, R.id.rl_operator_center};
    for (int id : clickIds) {
      source.findViewById(id).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PersonalMyCenterMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClickScoreNumber = null;
    target.rlCaseHistory = null;
    target.rlVideo = null;
    target.rlClickScore = null;
    target.srl = null;
    target.rlCardCoupons = null;
    target.llDoctorDo = null;
    target.ivClickScoreArrows = null;
    target.ivClickScore = null;
    target.ivIntegral = null;
    target.llDoctorHave = null;
    target.ivCardCouponsArrows = null;
    target.tvCardCouponsNumber = null;
    target.tvCardCouponsNumberUnit = null;
    target.ivCardCoupons = null;
    target.ivIntegralArrows = null;
    target.rlMedicalInquire = null;
    target.rlCaseLearning = null;
    target.rlFeedback = null;
    target.tvIntegralNumber = null;
    target.rlIntegral = null;
    target.rlScience = null;
    target.rlSubjectResearch = null;
    target.rlFavourite = null;
    target.rlCaseConsultation = null;
    target.rlMyOrder = null;
    target.rlConsumptionRecord = null;
    target.mOperatorCenter = null;
  }
}
