/*
 * Fills the healthy consultant page from two shared sources: the home doctor held by
 * HomeDoctorManager and the real-name status in the cached DoctorInfo. initView fills the doctor
 * card and the certify block once and stores whether the status was rejected. onClick then reads
 * that flag, so the status button acts only in the rejected state. Opting out writes a flag to
 * MmkvStore before control passes to HomeDoctorManager.certify.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.user.HomeDoctor;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.galbetra.android.lib.util.MmkvStore;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.HomeDoctorManager;
import com.lorvario.router.navigation.RouterHelper;

/**
 * The home doctor the user signed or applied for, with the user's real-name state: while it is
 * being checked the page only tells so; once rejected the user may certify again or go on without
 * it.
 */
public class RelateHomeDoctorFragment extends BaseMvpFragment {
    ImageView ivProfileImage;
    TextView tvName;
    TextView tvTitle;
    TextView tvAddress;
    View clCertify;
    View tvDontCertify;
    TextView tvCertifyStatus;
    TextView tvCertifyTip;
    /**
     * Set in initView from the status; onClick depends on it, so initView must run before clicks
     * are handled.
     */
    private boolean rejected;

    public static RelateHomeDoctorFragment showEmpty() {
        return new RelateHomeDoctorFragment();
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_fragment_relate_home_doctor;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.healthy_consultant));
        HomeDoctor doctor = HomeDoctorManager.getInstance().getHomeDoctor();
        // With no home doctor, the card views keep whatever the layout gives them.
        if (doctor != null) {
            ImageLoader2.loadAvatarByGenderString(getContext(), doctor.profileImage, ivProfileImage, doctor.gender);
            TextViewUtils.setTextOrEmpty(tvName, doctor.name);
            TextViewUtils.setTextOrEmpty(tvTitle, doctor.jobTitle);
            TextViewUtils.setTextOrEmpty(tvAddress, doctor.hospitalName);
        }
        DoctorInfo info = UserInfoManager.getInstance().getDoctorInfo();
        // A missing DoctorInfo is treated like a missing status: it is neither "CERTIFIED" nor
        // "REJECTED", so the certify block shows the in-progress texts.
        String status = info == null ? null : info.realNameIdentifyStatus;
        // Only a certified status hides the whole block; a null or unknown status still shows it.
        clCertify.setVisibility("CERTIFIED".equalsIgnoreCase(status) ? View.GONE : View.VISIBLE);
        // The checks ignore case, so "rejected" also counts as rejected.
        rejected = "REJECTED".equalsIgnoreCase(status);
        tvCertifyTip.setText(rejected ? R.string.people_center_certify_reject : R.string.real_name_certifing_hint);
        tvCertifyStatus.setText(rejected ? R.string.people_center_recertification : R.string.people_center_state_certifying);
        tvDontCertify.setVisibility(rejected ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        int id = view.getId();
        // While not rejected, the status button only shows the in-progress text, and a tap on it
        // does nothing.
        if (id == R.id.tv_certify_status && rejected) {
            RouterHelper.getRouter().openRealNameCertify(getContext());
            finishFragment();
        } else if (id == R.id.tv_dont_certify) {
            // With this flag a rejected user is no longer sent back here.
            MmkvStore.putBoolean(HomeDoctorManager.DONT_CERTIFY_KEY, true);
            HomeDoctorManager.getInstance().certify(getContext());
            finishFragment();
        }
    }
}
