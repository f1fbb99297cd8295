/*
 * Shows why the user's doctor certification was rejected and offers a way to certify again.
 * initView sets the title and asks the presenter from createPresenter to subscribe to the
 * doctor-certify request. showData passes the record's rejectedReason to
 * TextViewUtils.setTextOrEmpty. A tap on the re-certify view opens the doctor certification flow
 * and then closes this screen.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.peopleCenter.DoctorCertify;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.SingleDataContract;
import com.lorvario.router.base.list.SinglePresenterImpl;
import com.lorvario.router.navigation.RouterHelper;

public class RealDoctorCertifyRejectFragment extends BaseMvpFragment implements SingleDataContract.SingleDataView<DoctorCertify>{

    @BindView(R2.id.tv_reject_reason)
    TextView tvRejectReason;

    @Override
    protected Presenter createPresenter() {
        return this.showEmpty();
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with RealNameCertifyByPhotoResultFragment; the two differ only in
        // title, data source and the re-certify target.
        return R.layout.people_center_fragment_certify_by_photo_result;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_doctor_certify));
        ((SingleDataContract.SingleDataPresenter) presenter).subscribe(((SingleDataContract.SingleDataPresenter) presenter).getCompositeDisposable().getDoctorCertify());
    }

    @Override
    public void showData(DoctorCertify doctorCertify) {
        TextViewUtils.setTextOrEmpty(tvRejectReason,doctorCertify.rejectedReason);
    }

    protected SingleDataContract.SingleDataPresenter<DoctorCertify> showEmpty() {
        return new SinglePresenterImpl<>();
    }

    @OnClick(R2.id.tv_re_certify)
    public void onReCertifyClicked() {
        RouterHelper.getRouter().openDoctorCertify(getContext(),true);
        // The router call always runs, but finishFragment is called only while the fragment is
        // still attached to an activity.
        if (getActivity() != null) {
            finishFragment();
        }
    }
}
