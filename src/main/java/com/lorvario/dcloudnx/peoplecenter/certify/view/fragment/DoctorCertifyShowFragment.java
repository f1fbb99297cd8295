/*
 * Shows the signed-in doctor's certification record: hospital, section, department and job title
 * as text, plus the job-title and certificate images when their URLs are non-empty. initView reads
 * the cached DoctorInfo into doctorInfo, and only when it is present does loadCertify start the
 * request. The record then arrives in showData, the SingleDataView callback. doctorInfo is shared
 * by two methods: showData uses its certify status to decide whether the reject reason and next
 * button appear, and onReCertify uses its real-name status to choose where a tap on that button
 * leads.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.DoctorCertify;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.Callback;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.SingleDataContract;
import com.lorvario.router.base.list.SinglePresenterImpl;
import com.lorvario.router.navigation.RealNameCertifyGuard;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ToastUtils;

public class DoctorCertifyShowFragment extends BaseMvpFragment implements SingleDataContract.SingleDataView<DoctorCertify> {
    @BindView(R2.id.btn_next)
    Button mBtnNext;
    @BindView(R2.id.iv_doctor_certificate)
    ImageView mIvDoctorCertificate;
    @BindView(R2.id.iv_technology_certificate)
    ImageView mIvTechnologyCertificate;
    @BindView(R2.id.tv_reject_reason)
    TextView mTvRejectReason;
    @BindView(R2.id.ll_reject_reason)
    LinearLayout mLlRejectReason;
    @BindView(R2.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R2.id.tv_section)
    TextView mTvSection;
    @BindView(R2.id.tv_all_subject)
    TextView mTvAllSubject;
    @BindView(R2.id.tv_doctor_title)
    TextView mTvDoctorTitle;

    /**
     * Set in initView from UserInfoManager; if the session has no doctor info it stays null and no
     * load is started.
     */
    DoctorInfo doctorInfo;

    @Override
    protected Presenter createPresenter() {
        // The casts in loadCertify depend on this presenter being a SingleDataPresenter.
        return this.showEmpty();
    }

    /**
     * Builds the presenter that createPresenter hands to the base fragment, a new
     * SinglePresenterImpl on each call.
     */
    protected SingleDataContract.SingleDataPresenter<DoctorCertify> showEmpty() {
        return new SinglePresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_doctor_certify_show;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_doctor_certify_detail));
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        // With no doctor info there is no status to compare against, so the screen shows an error
        // toast, skips the request and leaves every field unfilled.
        if (doctorInfo == null) {
            ToastUtils.showErrorToast(getContext(), getString(R.string.people_center_error_user));
            return;
        }
        loadCertify();
    }

    /**
     * Starts the only request this screen makes; the source comes from the presenter's
     * getCompositeDisposable() result, and the record it yields reaches showData.
     */
    private void loadCertify() {
        ((SingleDataContract.SingleDataPresenter) presenter).subscribe(((SingleDataContract.SingleDataPresenter) presenter).getCompositeDisposable().getDoctorCertify());
    }

    public void showData(DoctorCertify certify) {
        TextViewUtils.setTextOrEmpty(mTvHospital, certify.hospital);
        TextViewUtils.setTextOrEmpty(mTvSection, certify.section);
        TextViewUtils.setTextOrEmpty(mTvAllSubject, certify.department);
        TextViewUtils.setTextOrEmpty(mTvDoctorTitle, certify.jobTitle);
        // Images load only for non-empty URLs, so a null or empty jobTitleImg or certImg leaves
        // that ImageView unchanged.
        if (!StringFormatUtils.isEmptyOrNull(certify.jobTitleImg))
            ImageLoader2.load(getContext(), certify.jobTitleImg, mIvTechnologyCertificate);
        if (!StringFormatUtils.isEmptyOrNull(certify.certImg))
            ImageLoader2.load(getContext(), certify.certImg, mIvDoctorCertificate);
        // The match ignores case, so "rejected" also reveals the reason and button; for any other
        // status, or a null doctorInfo, both stay as the layout defines them.
        if (doctorInfo != null && "REJECTED".equalsIgnoreCase(doctorInfo.getCertifyStatus())) {
            mLlRejectReason.setVisibility(View.VISIBLE);
            mBtnNext.setVisibility(View.VISIBLE);
            mTvRejectReason.setText(certify.rejectedReason);
        }
    }

    @OnClick(R2.id.btn_next)
    public void onReCertify() {
        // Without a real-name certification the user is sent through the real-name check first
        if ("REJECTED".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus) || "NOTCERTIFY".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus)) {
            // The first callback does nothing and the second closes this fragment; which guard
            // outcome fires each is decided inside RealNameCertifyGuard.
            RealNameCertifyGuard.checkRealNameCertified(getContext(), null,  new Callback() {
                @Override
                public void call() {
                }
            },  new Callback() {
                @Override
                public void call() {
                    finishFragment();
                }
            });
        } else {
            // The new screen is opened before this one finishes, while getContext() still returns
            // the attached context.
            RouterHelper.getRouter().openDoctorCertify(getContext(),true);
            finishFragment();
        }
    }

}
