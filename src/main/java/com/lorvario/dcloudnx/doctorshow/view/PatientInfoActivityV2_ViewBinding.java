package com.lorvario.dcloudnx.doctorshow.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.business.RemindItemView;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.widget.PatientInfoWaveView;

/**
 * Binds PatientInfoActivityV2's views by R.id and routes their clicks to its @OnClick methods;
 * unbind() clears them again.
 */
public class PatientInfoActivityV2_ViewBinding implements Unbinder {
  private PatientInfoActivityV2 target;

  private View viewTvTagEmptyHint;

  private View viewLlCheckPersonalInfo;

  private View viewRemindViewPushPopularScience;

  private View viewRemindViewProductAdvice;

  private View viewRemindViewCaseInquire;

  private View viewRemindViewOnlineCommunicate;

  private View viewIvSetTag;

  public PatientInfoActivityV2_ViewBinding(PatientInfoActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientInfoActivityV2_ViewBinding(final PatientInfoActivityV2 target, View source) {
    this.target = target;

    View view;
    target.llPatientTag = Utils.findRequiredViewAsType(source, R.id.llPatientTag, "field 'llPatientTag'", LinearLayout.class);
    target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.llProductInfo, "field 'llProductInfo'", LinearLayout.class);
    target.llProductInfoContent = Utils.findRequiredViewAsType(source, R.id.llProductInfoContent, "field 'llProductInfoContent'", LinearLayout.class);
    target.llTargetInfo = Utils.findRequiredViewAsType(source, R.id.llTargetInfo, "field 'llTargetInfo'", LinearLayout.class);
    target.llTargetInfoContent = Utils.findRequiredViewAsType(source, R.id.llTargetInfoContent, "field 'llTargetInfoContent'", LinearLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTagEmptyHint, "field 'tvTagEmptyHint' and method 'onSetTagClicked'");
    target.tvTagEmptyHint = Utils.castView(view, R.id.tvTagEmptyHint, "field 'tvTagEmptyHint'", TextView.class);
    viewTvTagEmptyHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetTagClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckPersonalInfo, "field 'llCheckPersonalInfo' and method 'onUserInfoDetailClicked'");
    target.llCheckPersonalInfo = Utils.castView(view, R.id.llCheckPersonalInfo, "field 'llCheckPersonalInfo'", LinearLayout.class);
    viewLlCheckPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoDetailClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGenderAgeMarriage = Utils.findRequiredViewAsType(source, R.id.tvGenderAgeMarriage, "field 'tvGenderAgeMarriage'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llDiseaseInfo = Utils.findRequiredViewAsType(source, R.id.llDiseaseInfo, "field 'llDiseaseInfo'", LinearLayout.class);
    target.llDiseaseInfoContent = Utils.findRequiredViewAsType(source, R.id.llDiseaseInfoContent, "field 'llDiseaseInfoContent'", LinearLayout.class);
    target.llHealthRisk = Utils.findRequiredViewAsType(source, R.id.llHealthRisk, "field 'llHealthRisk'", LinearLayout.class);
    target.llHealthRiskContent = Utils.findRequiredViewAsType(source, R.id.llHealthRiskContent, "field 'llHealthRiskContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.remindViewPushPopularScience, "field 'remindViewPushPopularScience' and method 'onRemindViewPushPopularScienceClicked'");
    target.remindViewPushPopularScience = Utils.castView(view, R.id.remindViewPushPopularScience, "field 'remindViewPushPopularScience'", RemindItemView.class);
    viewRemindViewPushPopularScience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindViewPushPopularScienceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.remindViewProductAdvice, "field 'remindViewProductAdvice' and method 'onRemindViewProductAdviceClicked'");
    target.remindViewProductAdvice = Utils.castView(view, R.id.remindViewProductAdvice, "field 'remindViewProductAdvice'", RemindItemView.class);
    viewRemindViewProductAdvice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindViewProductAdviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.remindViewCaseInquire, "field 'remindViewCaseInquire' and method 'onRemindViewCaseInquireClicked'");
    target.remindViewCaseInquire = Utils.castView(view, R.id.remindViewCaseInquire, "field 'remindViewCaseInquire'", RemindItemView.class);
    viewRemindViewCaseInquire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindViewCaseInquireClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.remindViewOnlineCommunicate, "field 'remindViewOnlineCommunicate' and method 'onRemindViewOnlineCommunicateClicked'");
    target.remindViewOnlineCommunicate = Utils.castView(view, R.id.remindViewOnlineCommunicate, "field 'remindViewOnlineCommunicate'", RemindItemView.class);
    viewRemindViewOnlineCommunicate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindViewOnlineCommunicateClicked();
      }
    });
    target.vEmptyTip = Utils.findRequiredView(source, R.id.vEmptyTip, "field 'vEmptyTip'");
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.mWaveView, "field 'mWaveView'", PatientInfoWaveView.class);
    view = Utils.findRequiredView(source, R.id.ivSetTag, "method 'onSetTagClicked'");
    viewIvSetTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetTagClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientInfoActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPatientTag = null;
    target.llProductInfo = null;
    target.llProductInfoContent = null;
    target.llTargetInfo = null;
    target.llTargetInfoContent = null;
    target.ivProfile = null;
    target.tvTagEmptyHint = null;
    target.llCheckPersonalInfo = null;
    target.tvName = null;
    target.tvGenderAgeMarriage = null;
    target.tvAddress = null;
    target.llDiseaseInfo = null;
    target.llDiseaseInfoContent = null;
    target.llHealthRisk = null;
    target.llHealthRiskContent = null;
    target.remindViewPushPopularScience = null;
    target.remindViewProductAdvice = null;
    target.remindViewCaseInquire = null;
    target.remindViewOnlineCommunicate = null;
    target.vEmptyTip = null;
    target.mWaveView = null;

    viewTvTagEmptyHint.setOnClickListener(null);
    viewTvTagEmptyHint = null;
    viewLlCheckPersonalInfo.setOnClickListener(null);
    viewLlCheckPersonalInfo = null;
    viewRemindViewPushPopularScience.setOnClickListener(null);
    viewRemindViewPushPopularScience = null;
    viewRemindViewProductAdvice.setOnClickListener(null);
    viewRemindViewProductAdvice = null;
    viewRemindViewCaseInquire.setOnClickListener(null);
    viewRemindViewCaseInquire = null;
    viewRemindViewOnlineCommunicate.setOnClickListener(null);
    viewRemindViewOnlineCommunicate = null;
    viewIvSetTag.setOnClickListener(null);
    viewIvSetTag = null;
  }
}
