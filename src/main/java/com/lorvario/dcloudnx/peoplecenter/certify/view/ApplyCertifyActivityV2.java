/*
 * Lets a user apply for the doctor, MSL or doctor-mission roles, or dial a service number for
 * organization sign-up, with each tap first gated on real-name verification status. Each onResume
 * asks the presenter to load the user's ApplicableRole, and the presenter answers through
 * showApplicableRole. That method stores the role, shows only the rows the user may apply for, and
 * labels, colours and enables each button from its status. onClick reads the same stored role to
 * choose between the real-name guard, a toast, a router or web page, or no action. Clicks are
 * ignored until the first result arrives.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.constant.H5Urls;
import com.common.base.model.peopleCenter.ApplicableRole;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.certify.contract.RoleCertifyContract;
import com.lorvario.dcloudnx.peoplecenter.certify.presenter.RoleCertifyPresenterImpl;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RealNameCertifyGuard;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.List;

public class ApplyCertifyActivityV2 extends BaseActivity implements RoleCertifyContract.View {

    @BindView(R2.id.ll_apply_operation)
    LinearLayout llApplyOperation;

    @BindView(R2.id.ll_apply_doctor)
    LinearLayout llApplyDoctor;
    @BindView(R2.id.tv_apply_doctor)
    TextView tvApplyDoctor;

    @BindView(R2.id.tv_apply_organization)
    TextView tvApplyOrganization;

    @BindView(R2.id.ll_apply_msl)
    LinearLayout llApplyMsl;

    @BindView(R2.id.tv_apply_msl)
    TextView tvApplyMsl;


    @BindView(R2.id.tv_apply_dr_mission)
    TextView tvApplyDrMission;

    @BindView(R2.id.ll_apply_dr_mission)
    LinearLayout llApplyDrMission;


    @Override
    protected Presenter createPresenter() {
        // The presenter comes from the overridable showGroupEmpty. onResume casts it to
        // RoleCertifyContract.Presenter, so any override must return that type.
        return showGroupEmpty();
    }


    protected RoleCertifyContract.Presenter showGroupEmpty() {
        return new RoleCertifyPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_apply_certify_v2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.people_center_apply_for_certify));
    }

    @OnClick({R2.id.tv_apply_doctor, R2.id.tv_apply_organization, R2.id.tv_apply_msl, R2.id.tv_apply_dr_mission})
    public void onClick(View v) {
        int id = v.getId();
        // Read up front, though only the MSL and dr-mission branches show it.
        String realNameStatusText = getString(R.string.people_center_real_name_in_certify);
        // Null until showApplicableRole has received a role, so taps before the first load do
        // nothing.
        if (null == applicableRole) {
            return;
        }
        String realNameIdentifyStatus = applicableRole.getRealNameIdentifyStatus();
        // A null, NOTCERTIFY or REJECTED real-name status sends every button, the phone one
        // included, to the real-name guard first. Matching ignores case, so "rejected" also
        // counts.
        if (realNameIdentifyStatus == null || realNameIdentifyStatus.equalsIgnoreCase("NOTCERTIFY")) {
            checkRealName();
        } else if (realNameIdentifyStatus.equalsIgnoreCase("REJECTED")) {
            checkRealName();
        } else {
            // Reached only when the real-name status is some other value, such as CERTIFYING.
            if (id == R.id.tv_apply_doctor) {
                // The doctor status uses NOTCERTIFY for "never applied", unlike the MSL and
                // dr-mission fields, which use null. openDoctorCertify gets true on the NOTCERTIFY
                // path and false on the REJECTED path. CERTIFYING and any other value take no
                // action.
                String doctorQualificationAuditStatus = applicableRole.getDoctorQualificationAuditStatus();
                if (doctorQualificationAuditStatus.equalsIgnoreCase("NOTCERTIFY")) {
                    //未认证
                    RouterHelper.getRouter().openDoctorCertify(getContext(), true);
                } else if ("CERTIFYING".equalsIgnoreCase(doctorQualificationAuditStatus)) {//审核中
                } else if ("REJECTED".equalsIgnoreCase(doctorQualificationAuditStatus)) {//申请失败
                    RouterHelper.getRouter().openDoctorCertify(getContext(), false);
                }
            } else if (id == R.id.tv_apply_organization) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call; this branch checks no role status.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.people_center_service_phone)));
                startActivity(intent);
            } else if (id == R.id.tv_apply_msl) {
                // While the real-name status is CERTIFYING, the MSL and dr-mission buttons only
                // show a toast; the doctor button has no such check.
                if (realNameIdentifyStatus.equalsIgnoreCase("CERTIFYING")) {
                    ToastUtils.showToast(getContext(), realNameStatusText);
                } else {
                    String mslApplicationStatus = applicableRole.getMslApplicationStatus();
                    // Null means not yet applied and opens the application page, and REJECTED
                    // opens the same page again. CREATED and any other value do nothing.
                    if (mslApplicationStatus == null) {
                        WebNavigator.openWebLegacy(getContext(), H5Urls.MiscH5Urls.MEDICAL_CONTACT_APPLY_TITLE, H5Urls.MiscH5Urls.CONTACT_APPLY);
                    } else if ("CREATED".equalsIgnoreCase(mslApplicationStatus)) {//审核中
                    } else if ("REJECTED".equalsIgnoreCase(mslApplicationStatus)) {//申请失败
                        WebNavigator.openWebLegacy(getContext(), H5Urls.MiscH5Urls.MEDICAL_CONTACT_APPLY_TITLE, H5Urls.MiscH5Urls.CONTACT_APPLY);
                    }
                }

            } else if (id == R.id.tv_apply_dr_mission) {
                if (realNameIdentifyStatus.equalsIgnoreCase("CERTIFYING")) {
                    ToastUtils.showToast(getContext(), realNameStatusText);
                } else {
                    String caseExpertApplicationStatus = applicableRole.getCaseExpertApplicationStatus();
                    // Same rule as MSL: both null and REJECTED open the doctor-mission screen.
                    if (caseExpertApplicationStatus == null) {//未申请
                        RouterHelper.getRouter().openDoctorMission(getContext());
                    } else if ("CREATED".equalsIgnoreCase(caseExpertApplicationStatus)) {//审核中
                    } else if ("REJECTED".equalsIgnoreCase(caseExpertApplicationStatus)) {//申请失败
                        RouterHelper.getRouter().openDoctorMission(getContext());
                    }
                }
            }
        }
    }

    private void checkRealName() {
        RealNameCertifyGuard.checkRealNameCertified(getContext());
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so status changes made on the screens opened from here appear
        // when the user returns.
        super.onResume();
        ((RoleCertifyContract.Presenter) presenter).loadApplicableRoles();
    }

    /**
     * The last role received from the presenter; a null callback can set it back to null.
     */
    private ApplicableRole applicableRole;

    @Override
    public void showApplicableRole(ApplicableRole role) {
        // Stored before the null check, so a null role also makes onClick ignore taps again, while
        // the layout keeps its last drawn state.
        applicableRole = role;
        if (null == role) {
            return;
        }

        // A null or empty able-roles list hides the whole operation block and skips all the button
        // labelling below.
        if (role.getAbleApplyRoles() == null || role.getAbleApplyRoles().size() == 0) {
            llApplyOperation.setVisibility(View.GONE);
        } else {
            llApplyOperation.setVisibility(View.VISIBLE);
            String applyDoctor = getString(R.string.people_center_apply_for_doctor);
            String applyMsl = getString(R.string.people_center_apply_to_msl);
            String applyDrMission = getString(R.string.people_center_apply_dr_mission);
            String certifying = getString(R.string.people_center_certifying);
            String rejected = getString(R.string.people_center_certify_reject);
            String error = getString(R.string.people_center_certified_error);
            String applyText;
            boolean clickable;
            List<String> ableApplyRoles = role.getAbleApplyRoles();
            // Each row is visible only when its role code is in ableApplyRoles. The button texts
            // below are set for all three rows whether visible or not.
            if (!ableApplyRoles.contains("DOCTOR")) {
                llApplyDoctor.setVisibility(View.GONE);
            } else {
                llApplyDoctor.setVisibility(View.VISIBLE);
            }
            if (ableApplyRoles.contains("MSL")) {
                llApplyMsl.setVisibility(View.VISIBLE);
            } else {
                llApplyMsl.setVisibility(View.GONE);
            }
            if (ableApplyRoles.contains("DR_MISSION_OPERATOR")) {
                llApplyDrMission.setVisibility(View.VISIBLE);
            } else {
                llApplyDrMission.setVisibility(View.GONE);
            }

            // Green is used for enabled buttons and grey for disabled ones. The shared applyText
            // and clickable locals are overwritten for each button in turn.
            Drawable canClick = getResources().getDrawable(R.drawable.common_bg_5dp_raduis_27ad9a);
            Drawable cannotClick = getResources().getDrawable(R.drawable.common_bg_5dp_raduis_ccc);
            String doctorQualificationAuditStatus = role.getDoctorQualificationAuditStatus();
            // Example: the status "Certifying" matches with case ignored, giving the certifying
            // label, clickable false and the grey background. Any status that matches none of the
            // branches, null included, gets the error text and is disabled.
            if ("NOTCERTIFY".equalsIgnoreCase(doctorQualificationAuditStatus)) {//未认证
                applyText = applyDoctor;
                clickable = true;
            } else if ("CERTIFYING".equalsIgnoreCase(doctorQualificationAuditStatus)) {//审核中
                applyText = certifying;
                clickable = false;
            } else if ("REJECTED".equalsIgnoreCase(doctorQualificationAuditStatus)) {//申请失败
                applyText = rejected;
                clickable = true;
            } else {
                applyText = error;
                clickable = false;
            }
            tvApplyDoctor.setText(applyText);
            // setClickable(false) stops taps on this button, so the empty review-state branches in
            // onClick are not normally reached.
            tvApplyDoctor.setClickable(clickable);
            tvApplyDoctor.setBackground(clickable ? canClick : cannotClick);

            String mslApplicationStatus = role.getMslApplicationStatus();
            // For MSL, null means not yet applied and is the enabled starting state. A non-null
            // status that matches no branch gets the error text and is disabled.
            if (mslApplicationStatus == null) {//未申请
                applyText = applyMsl;
                clickable = true;
            } else if ("CREATED".equalsIgnoreCase(mslApplicationStatus)) {//审核中
                applyText = certifying;
                clickable = false;
            } else if ("REJECTED".equalsIgnoreCase(mslApplicationStatus)) {//申请失败
                applyText = rejected;
                clickable = true;
            } else {
                applyText = error;
                clickable = false;
            }
            tvApplyMsl.setText(applyText);
            tvApplyMsl.setClickable(clickable);
            tvApplyMsl.setBackground(clickable ? canClick : cannotClick);

            String caseExpertApplicationStatus = role.getCaseExpertApplicationStatus();
            // Same mapping as MSL, applied to the case-expert status that drives the dr-mission
            // button.
            if (caseExpertApplicationStatus == null) {//未申请
                applyText = applyDrMission;
                clickable = true;
            } else if ("CREATED".equalsIgnoreCase(caseExpertApplicationStatus)) {//审核中
                applyText = certifying;
                clickable = false;
            } else if ("REJECTED".equalsIgnoreCase(caseExpertApplicationStatus)) {//申请失败
                applyText = rejected;
                clickable = true;
            } else {
                applyText = error;
                clickable = false;
            }
            tvApplyDrMission.setText(applyText);
            tvApplyDrMission.setClickable(clickable);
            tvApplyDrMission.setBackground(clickable ? canClick : cannotClick);
        }
    }

}
