/*
 * Shows the outcome of an earlier application. initView asks the presenter for the stored result,
 * and showData fills in the reason, advisor, subject and first attachment image. The button sends
 * the user to the home screen and closes this one.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.peopleCenter.ApplyDrMissionResult;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.SingleDataContract;
import com.lorvario.router.base.list.SinglePresenterImpl;
import com.lorvario.router.navigation.RouterHelper;

import java.util.List;

public class ApplyDrMissionShowFragment extends BaseMvpFragment implements SingleDataContract.SingleDataView<ApplyDrMissionResult> {


    @BindView(R2.id.tv_reason)
    TextView mTvReason;
    @BindView(R2.id.iv_certificate)
    ImageView mIvCertificate;
    @BindView(R2.id.et_teacher)
    TextView mEtTeacher;
    @BindView(R2.id.tv_subject)
    TextView mTvSubject;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected SingleDataContract.SingleDataPresenter<ApplyDrMissionResult> newPresenter() {
        return new SinglePresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_apply_dr_mission_show;
    }

    @Override
    protected void initView() {
        // The fetch starts as soon as the title is set, and its result arrives in showData.
        setTitle(getString(R.string.people_center_apply_case_dr_mission));
        ((SingleDataContract.SingleDataPresenter) presenter).subscribe(((SingleDataContract.SingleDataPresenter) presenter).getCompositeDisposable().getApplyDrMissionResult());
    }

    @OnClick(R2.id.btn_submit)
    public void onClick() {
        // The home screen is opened before this fragment finishes, so the user is not left on an
        // empty screen.
        RouterHelper.getRouter().openHome(getContext());
        finishFragment();
    }

    @Override
    public void showData(ApplyDrMissionResult applyDrMissionResult) {
        // A null result leaves every field as the layout set it.
        if (applyDrMissionResult == null) {
            return;
        }

        TextViewUtils.setTextOrEmpty(mTvReason, applyDrMissionResult.getComment());
        TextViewUtils.setTextOrEmpty(mEtTeacher, applyDrMissionResult.getAdvisor());
        TextViewUtils.setTextOrEmpty(mTvSubject, applyDrMissionResult.getMedicalSubject());
        List<String> attachments = applyDrMissionResult.getAttachments();
        // Only the first attachment is shown. A null or empty list leaves the image view
        // unchanged.
        if (attachments != null && attachments.size() > 0) {
            String s = attachments.get(0);
            ImageLoader2.load(getContext(), s, mIvCertificate);
        }
    }
}
