/*
 * Connects the certify fragment's view fields to views in the inflated layout and routes their
 * clicks to the fragment's onClick. The constructor looks up each view by id through Utils, which
 * fails with the given description if the view is missing or of the wrong type. Every clickable
 * view gets a debouncing listener that forwards to target.onClick and is kept in a private field.
 * unbind uses those fields to detach the listeners, clears the fragment's view fields, and can
 * succeed only once.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class DoctorCertifyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null in unbind, and that null is what makes a second unbind
   * call throw.
   */
  private DoctorCertifyFragment target;

  /**
   * Private reference to each clickable view so unbind can remove its listener. For the hospital,
   * department, subject and doctor-title rows these are the only references, because the fragment
   * has no fields for them.
   */
  private View viewDoctorGoodAtDisease;

  private View viewDemo;

  private View viewIdCard;

  private View viewDemoProfessor;

  private View viewIdCardProfessor;

  private View viewNext;

  private View viewLookProfessorCertify;

  private View viewLookDoctorCertify;

  private View viewHospital;

  private View viewDepartment;

  private View viewSubject;

  private View viewDoctorTitle;

  public DoctorCertifyFragment_ViewBinding(final DoctorCertifyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id inside source and casts it to the given class. The quoted
    // text names the field in the failure message.
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mTvSection'", TextView.class);
    target.mTvAllSubject = Utils.findRequiredViewAsType(source, R.id.tv_all_subject, "field 'mTvAllSubject'", TextView.class);
    target.mTvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'mTvDoctorTitle'", TextView.class);
    target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mRlTips'", RelativeLayout.class);
    target.imgDoctorGoodAtDisease = Utils.findRequiredViewAsType(source, R.id.img_doctor_good_at_disease, "field 'imgDoctorGoodAtDisease'", ImageView.class);
    target.tvDoctorGoodAtDisease = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_at_disease, "field 'tvDoctorGoodAtDisease'", TextView.class);
    // Views that are both a field and a click target are looked up once, cast into the fragment
    // field, remembered here, then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_doctor_good_at_disease, "field 'rlDoctorGoodAtDisease' and method 'onClick'");
    target.rlDoctorGoodAtDisease = Utils.castView(view, R.id.rl_doctor_good_at_disease, "field 'rlDoctorGoodAtDisease'", RelativeLayout.class);
    viewDoctorGoodAtDisease = view;
    // The debouncing listener suppresses rapid repeat clicks before calling target.onClick with
    // the tapped view. onClick then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCertify = Utils.findRequiredViewAsType(source, R.id.tv_certify, "field 'tvCertify'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_demo, "field 'ivDemo' and method 'onClick'");
    target.ivDemo = Utils.castView(view, R.id.iv_demo, "field 'ivDemo'", ImageView.class);
    viewDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The preview image is bound as a plain field. Its visibility is switched on only after a
    // successful upload in the fragment.
    target.roundIvIdCard = Utils.findRequiredViewAsType(source, R.id.round_iv_id_card, "field 'roundIvIdCard'", RoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rlIdCard' and method 'onClick'");
    target.rlIdCard = Utils.castView(view, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
    viewIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProfessor = Utils.findRequiredViewAsType(source, R.id.tv_professor, "field 'tvProfessor'", TextView.class);
    target.tvExplainProfessor = Utils.findRequiredViewAsType(source, R.id.tv_explain_professor, "field 'tvExplainProfessor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_demo_professor, "field 'ivDemoProfessor' and method 'onClick'");
    target.ivDemoProfessor = Utils.castView(view, R.id.iv_demo_professor, "field 'ivDemoProfessor'", ImageView.class);
    viewDemoProfessor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.roundIvIdCardProfessor = Utils.findRequiredViewAsType(source, R.id.round_iv_id_card_professor, "field 'roundIvIdCardProfessor'", RoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card_professor, "field 'rlIdCardProfessor' and method 'onClick'");
    target.rlIdCardProfessor = Utils.castView(view, R.id.rl_id_card_professor, "field 'rlIdCardProfessor'", RelativeLayout.class);
    viewIdCardProfessor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next action is bound as a Button. Its clicks reach the validation branch in onClick.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both look-example links forward to onClick, which opens the matching sample image preview.
    view = Utils.findRequiredView(source, R.id.tv_look_professor_certify, "field 'tvLookProfessorCertify' and method 'onClick'");
    target.tvLookProfessorCertify = Utils.castView(view, R.id.tv_look_professor_certify, "field 'tvLookProfessorCertify'", TextView.class);
    viewLookProfessorCertify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_doctor_certify, "field 'tvLookDoctorCertify' and method 'onClick'");
    target.tvLookDoctorCertify = Utils.castView(view, R.id.tv_look_doctor_certify, "field 'tvLookDoctorCertify'", TextView.class);
    viewLookDoctorCertify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The hospital, department, subject and doctor-title rows are bound for clicks only, with no
    // fragment field set.
    view = Utils.findRequiredView(source, R.id.rl_hospital, "method 'onClick'");
    viewHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_department, "method 'onClick'");
    viewDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // onClick has no branch for the subject row's id, so its clicks are forwarded but do nothing.
    view = Utils.findRequiredView(source, R.id.rl_subject, "method 'onClick'");
    viewSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doctor_title, "method 'onClick'");
    viewDoctorTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local, then clears the stored reference before any other work. A repeated
   * call therefore fails with IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    DoctorCertifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the fragment no longer points at views
    // from the inflated layout.
    target.mTvHospital = null;
    target.mTvSection = null;
    target.mTvAllSubject = null;
    target.mTvDoctorTitle = null;
    target.mRlTips = null;
    target.imgDoctorGoodAtDisease = null;
    target.tvDoctorGoodAtDisease = null;
    target.rlDoctorGoodAtDisease = null;
    target.tvCertify = null;
    target.tvExplain = null;
    target.ivDemo = null;
    target.roundIvIdCard = null;
    target.rlIdCard = null;
    target.tvProfessor = null;
    target.tvExplainProfessor = null;
    target.ivDemoProfessor = null;
    target.roundIvIdCardProfessor = null;
    target.rlIdCardProfessor = null;
    target.tvNext = null;
    target.tvLookProfessorCertify = null;
    target.tvLookDoctorCertify = null;

    // Each listener captures the target, so it is removed from its view before the reference is
    // dropped. This stops later clicks from reaching a fragment whose fields are now null.
    viewDoctorGoodAtDisease.setOnClickListener(null);
    viewDoctorGoodAtDisease = null;
    viewDemo.setOnClickListener(null);
    viewDemo = null;
    viewIdCard.setOnClickListener(null);
    viewIdCard = null;
    viewDemoProfessor.setOnClickListener(null);
    viewDemoProfessor = null;
    viewIdCardProfessor.setOnClickListener(null);
    viewIdCardProfessor = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLookProfessorCertify.setOnClickListener(null);
    viewLookProfessorCertify = null;
    viewLookDoctorCertify.setOnClickListener(null);
    viewLookDoctorCertify = null;
    viewHospital.setOnClickListener(null);
    viewHospital = null;
    viewDepartment.setOnClickListener(null);
    viewDepartment = null;
    viewSubject.setOnClickListener(null);
    viewSubject = null;
    viewDoctorTitle.setOnClickListener(null);
    viewDoctorTitle = null;
  }
}
