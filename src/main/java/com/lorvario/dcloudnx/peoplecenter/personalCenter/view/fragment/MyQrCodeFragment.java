/*
 * Shows the signed-in doctor's card with avatar, name, job title and hospital, plus a QR code that
 * points to the doctor's H5 page, and can share a picture of that card. newInstance puts a title
 * into the arguments. initView reads that title and the cached DoctorInfo from UserInfoManager,
 * and stops if there is no doctor. bindDoctorInfo fills the views, sets the QR content and adds a
 * share icon to the header. A share click captures the rlQr layout as a bitmap and passes it to
 * ShareHelper, waiting for layout first if the view has not been measured.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.constant.H5Urls;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.BitmapUtil;
import com.common.base.util.ImageLoader2;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.DoctorSession;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.widget.ImageQRCodeView;
import com.lorvario.router.base.BaseMvpFragment;

public class MyQrCodeFragment extends BaseMvpFragment {


    @BindView(2131428621)
    RelativeLayout rlQr;
    @BindView(R.layout.medical_science_item_live_voice)
    ImageView ivProfileImage;
    @BindView(2131429135)
    TextView tvName;
    @BindView(2131429362)
    TextView tvType;
    @BindView(2131429060)
    TextView tvHospital;
    @BindView(2131428210)
    ImageQRCodeView qrCodeView;

    /**
     * Argument key written by newInstance and read by initView; both must use the same key or the
     * title comes back empty.
     */
    private static final String TITLE_KEY = "ARGUMENT_TITLE";

    /**
     * No presenter, because every value shown here comes from the locally cached DoctorInfo.
     */
    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_my_qr_code;
    }

    public static MyQrCodeFragment newInstance(String title) {
        MyQrCodeFragment fragment = new MyQrCodeFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        // The title may be absent, and emptyIfNull keeps a null out of setTitle.
        String title = getArguments() != null ? getArguments().getString(TITLE_KEY) : null;
        setTitle(StringFormatUtils.emptyIfNull(title));

        // Without cached doctor info the card keeps its layout defaults and the header gets no
        // share icon.
        if (doctorInfo == null) {
            return;
        }

        bindDoctorInfo(doctorInfo);
    }

    private void bindDoctorInfo(DoctorInfo doctorInfo) {
        String userId = doctorInfo.getUserId();
        String name = doctorInfo.getName();

        // String.format places userId into the H5Urls doctor QR template.
        String qrContent = String.format(H5Urls.MiscH5Urls.DOCTOR_QR_CODE, userId);
        // For a user with the doctor role, the QR encodes the page URL followed by
        // "?type=HC&signChannel=SCAN_CODE"; every other user gets the plain URL.
        String qrContent2 = DoctorSession.getInstance().hasDoctorRole() ?
                qrContent + "?type=HC&signChannel=SCAN_CODE" : qrContent;

        ImageLoader2.loadAvatarByGenderString(getContext(), doctorInfo.getProfileImage(), ivProfileImage,
                doctorInfo.gender);
        TextViewUtils.setTextOrEmpty(tvName, name);
        TextViewUtils.setTextOrEmpty(tvType, doctorInfo.getJobTitle());
        TextViewUtils.setTextOrEmpty(tvHospital, doctorInfo.getHospitalName());
        qrCodeView.setQrContent(qrContent2);
        // The share handler captures the userId from this bind, which onShareClick checks before
        // capturing.
        headLayout.setRightIconClick(R.drawable.common_icon_share, v -> onShareClick(userId, v));
    }

    private void onShareClick(String userId, View v) {
        // An empty or null userId means the QR has no usable target, so nothing is shared.
        if (StringFormatUtils.isEmptyOrNull(userId)) {
            return;
        }
        // isShown is false when rlQr or one of its ancestors is hidden or detached, and such a
        // capture would produce no visible card.
        if (!rlQr.isShown()) {
            return;
        }
        // A measured height of 0 means no layout pass has run yet, so the sizes can't be used for
        // the capture.
        if (rlQr.getMeasuredHeight() != 0) {
            saveQrBitmap(rlQr.getMeasuredWidth(), rlQr.getMeasuredHeight());
        } else {
            // Not laid out yet: wait for the layout pass before capturing
            rlQr.post(this::showEmpty);
        }
    }

    /**
     * Runs from rlQr.post, after layout, so the measured width and height are read at a point when
     * they have been set.
     */
    private void showEmpty() {
        saveQrBitmap(rlQr.getMeasuredWidth(), rlQr.getMeasuredHeight());
    }

    /**
     * Draws rlQr into a bitmap of the given size and hands it to a ShareHelper built on the host
     * activity.
     */
    private void saveQrBitmap(int measuredWidth, int measuredHeight) {
        Bitmap bitmap = BitmapUtil.captureView(rlQr, measuredWidth, measuredHeight);
        ShareHelper.create(getActivity()).shareBitmap(bitmap);
    }
}
