/*
 * Shows why a photo-based real-name certification was rejected and lets the user try again.
 * initView sets the title and subscribes the presenter to the user-certify request. showData
 * copies the record's rejectReason into the reject text. A tap on the re-certify view opens
 * real-name certification, then closes this screen if it is still attached to an activity.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.peopleCenter.UserCertify;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.SingleDataContract;
import com.lorvario.router.base.list.SinglePresenterImpl;
import com.lorvario.router.navigation.RouterHelper;

public class RealNameCertifyByPhotoResultFragment extends BaseMvpFragment implements SingleDataContract.SingleDataView<UserCertify> {

    @BindView(R2.id.tv_reject_reason)
    TextView tvRejectReason;

    @Override
    protected Presenter createPresenter() {
        return this.showEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_certify_by_photo_result;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_real_name_certify));
        ((SingleDataContract.SingleDataPresenter) presenter).subscribe(((SingleDataContract.SingleDataPresenter) presenter).getCompositeDisposable().getUserCertify());
    }

    @Override
    public void showData(UserCertify userCertify) {
        TextViewUtils.setTextOrEmpty(tvRejectReason,userCertify.rejectReason);
    }

    protected SingleDataContract.SingleDataPresenter<UserCertify> showEmpty() {
        return new SinglePresenterImpl<>();
    }

    @OnClick(R2.id.tv_re_certify)
    public void onReCertifyClicked() {
        // Reopens real-name certification rather than doctor certification, although the layout
        // and button match the doctor reject screen.
        RouterHelper.getRouter().openRealNameCertify(getContext());
        if (getActivity() != null) {
            finishFragment();
        }
    }
}
