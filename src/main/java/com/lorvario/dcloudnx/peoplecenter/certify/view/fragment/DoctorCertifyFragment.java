/*
 * Collects a doctor's qualification details (hospital, title and certificate photos) and submits
 * them as a certification application. initView registers with the event bus and reads the flag
 * passed to newInstance. Clicks in onClick open pickers, image selectors or previews. The results
 * come back through onActivityResult and getResultForShow, which fill the hospital, title and
 * upload-key fields. Tapping next checks those fields, and showNextStep sends a
 * DoctorApplyCertBody through the presenter, whose success reaches showData. The event-bus
 * registration in initView is undone in onDestroyView, so the two must stay paired.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.HospitalAddressEvent;
import com.common.base.model.UploadInfo;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.peopleCenter.DoctorApplyCertBody;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.EventPoster;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.DialogProgress;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.SingleDataContract;
import com.lorvario.router.base.list.SinglePresenterImpl;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import me.nereo.multi_image_selector.ImageSelectorBuilder;

/**
 * 医生资质认证-资质信息
 */
public class DoctorCertifyFragment extends BaseMvpFragment implements SingleDataContract.SingleDataView {

    /**
     * Request code for the practising-certificate photo. onActivityResult switches on it, so it
     * must differ from the other request codes declared below (17, 18, 35 and 20).
     */
    private static final int REQUEST_ID_CARD = 16;
    @BindView(R.layout.health_record_popup_menu_relation_consultant)
    ImageView imgDoctorGoodAtDisease;
    @BindView(com.lorvario.dcloudnx.R.layout.item_special_case)
    ImageView ivDemoProfessor;//职称证书示例
    @BindView(com.lorvario.dcloudnx.R.layout.item_special_article)
    ImageView ivDemo;//执业证书照片示例
    @BindView(2131428576)
    RelativeLayout rlIdCard;
    @BindView(2131428578)
    RelativeLayout rlIdCardProfessor;
    @BindView(2131428644)
    RelativeLayout mRlTips;
    @BindView(2131429140)
    Button tvNext;
    @BindView(2131428655)
    RoundAngleImageView roundIvIdCard;
    @BindView(2131428656)
    RoundAngleImageView roundIvIdCardProfessor;
    @BindView(2131429101)
    TextView tvLookDoctorCertify;
    @BindView(2131429102)
    TextView tvLookProfessorCertify;
    @BindView(2131429010)
    TextView tvDoctorGoodAtDisease;
    @BindView(2131428556)
    RelativeLayout rlDoctorGoodAtDisease;
    @BindView(2131429223)
    TextView tvProfessor;
    @BindView(2131429039)
    TextView tvExplainProfessor;
    @BindView(2131429038)
    TextView tvExplain;
    @BindView(2131429017)
    TextView mTvDoctorTitle;
    @BindView(2131429060)
    TextView mTvHospital;
    @BindView(2131429277)
    TextView mTvSection;
    @BindView(2131428889)
    TextView mTvAllSubject;
    @BindView(2131428955)
    TextView tvCertify;

    /**
     * When true the tips row is hidden. The default applies when no arguments were set or when
     * initView returns early.
     */
    private boolean onlyDoctorCertify = true;

    /**
     * Starts as an empty object rather than null, so getResultForShow can set its address fields
     * directly and showNextStep can read its id, name and codes even if no hospital was ever
     * picked.
     */
    private SearchHospital hospital = new SearchHospital();
    /**
     * One-element lists filled in initView with sample image addresses. The preview clicks only
     * ever read index 0.
     */
    private List<String> practisingImageUrls = new ArrayList<>();
    private List<String> qualificationImageUrls = new ArrayList<>();
    /**
     * Set to true once an address event arrives. After that, a tap on the hospital row opens the
     * address screen instead of the hospital search.
     */
    private boolean hospitalSelectedByAddress = false;
    private HospitalAddressEvent hospitalAddressEvent;
    private List<Disease> diseases = new ArrayList<>();

    /**
     * Cached doctor profile read in initView. showData marks and saves it only when it is
     * non-null.
     */
    DoctorInfo doctorInfo;
    private static final String ARGUMENT_KEY_ONLY_DOCTOR_CERTIFY = "ARGUMENT_IS_ONLY_DOCTOR_CERTIFY";

    @Override
    protected Presenter createPresenter() {
        // showNextStep casts presenter to SingleDataContract.SingleDataPresenter, so whatever this
        // returns must implement that interface.
        return showEmpty();
    }

    /**
     * Stores the flag in the fragment arguments rather than a field, so it survives re-creation of
     * the fragment. initView reads it back under the same key.
     */
    public static DoctorCertifyFragment newInstance(boolean isOnlyDoctorCertify) {
        DoctorCertifyFragment f = new DoctorCertifyFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_KEY_ONLY_DOCTOR_CERTIFY, isOnlyDoctorCertify);
        f.setArguments(args);
        return f;
    }

    protected SingleDataContract.SingleDataPresenter showEmpty() {
        return new SinglePresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_doctor_certify;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Registration happens before the early return below. This keeps the unregister in
        // onDestroyView matched to a register even when the doctor profile is missing.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.people_center_certification));
        practisingImageUrls.add("http://static.example/doctor_qualification/practising.png");
        qualificationImageUrls.add("http://static.example/doctor_qualification/qualification.png");
        Bundle arguments = getArguments();
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        // Without a profile the method stops after a toast. The flag is then not read, and the
        // tips row keeps its layout visibility.
        if (doctorInfo == null) {
            ToastUtils.showErrorToast(getContext(), getString(R.string.people_center_error_user));
            return;
        }
        if (null != arguments) {
            onlyDoctorCertify = arguments.getBoolean(ARGUMENT_KEY_ONLY_DOCTOR_CERTIFY);
        }
        if (onlyDoctorCertify) {
            mRlTips.setVisibility(View.GONE);

        } else {
            mRlTips.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Upload keys are set only inside the upload success callbacks in onActivityResult. idCardKey
     * is required before submitting, while professorCertKey may still be null when the body is
     * built.
     */
    private String idCardKey;
    private String professorCertKey;
    private String section;

    /**
     * Set from the REQUEST_DOCTOR_TITLE result. It is passed into the body as is, possibly null or
     * empty.
     */
    private String doctorTitle;
    /**
     * 提交医生认证申请
     */
    public void showNextStep() {
        // Assembles the body from the current hospital object, the chosen title and the upload
        // keys. The request is handed to the presenter's subscribe, and a successful response
        // arrives in showData.
        DoctorApplyCertBody body = new DoctorApplyCertBody(hospital.getId(), hospital.getName(), doctorTitle, section, idCardKey, professorCertKey,
                hospital.getProvinceCode(), hospital.getCityCode(), hospital.getDistrictCode(), hospital.getAddress());
        ((SingleDataContract.SingleDataPresenter) presenter).subscribe(((SingleDataContract.SingleDataPresenter) presenter).getCompositeDisposable().applyDoctorCert(body));
    }

    /**
     * Single handler for every bound clickable view, branching on the view id. An id with no
     * matching branch, such as the subject row or the good-at-disease row, does nothing.
     */
    @OnClick({2131428556, 2131428574, 2131428553, 2131428640, 2131428559, 2131429140, 2131428576, 2131428578,
            2131427799, 2131427800, 2131429102, 2131429101})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_hospital) {
            // After an address event has filled the hospital, the row reopens the address screen
            // with that object. Otherwise it opens the hospital search, whose result returns under
            // REQUEST_HOSPITAL.
            if (hospitalSelectedByAddress) {
                RouterHelper.getRouter().goHospitalAddress(getContext(), hospital);
            } else {
                RouterHelper.getRouter().openSearchHospitalWithType(DoctorCertifyFragment.this, hospital, "certify", REQUEST_HOSPITAL);
            }

        } else if (id == R.id.rl_department) {
        } else if (id == R.id.rl_doctor_title) {
            RouterHelper.getRouter().goSelectDoctorTitle(getActivity());

        } else if (id == R.id.tv_next) {
            KeyboardUtils.hideSoftInput(this);
            // Rejects the submission when the hospital text is blank or still equals the
            // select-hospital prompt string, meaning nothing was picked.
            if (StringFormatUtils.isEmptyOrNull(mTvHospital.getText().toString().trim()) || mTvHospital.getText().toString().equals(getString(R.string.people_center_select_hospital))) {
                ToastUtils.showToast(this, getString(R.string.people_center_please_select_hospital));
                return;
            }
            // Only the practising-certificate upload is mandatory. The professor certificate is
            // not checked here.
            if (idCardKey == null || StringFormatUtils.isEmptyOrNull(idCardKey)) {
                ToastUtils.showToast(this, getString(R.string.people_center_please_upload_certificate));
                return;
            }
            showNextStep();
        } else if (id == R.id.rl_id_card) {
            selectImages(REQUEST_ID_CARD);
        } else if (id == R.id.rl_id_card_professor) {
            selectImages(REQUEST_ID_CARD_PROFESSOR);
        } else if (id == R.id.iv_demo) {
            openImagePreview(practisingImageUrls.get(0), ivDemo);
        } else if (id == R.id.iv_demo_professor) {
            openImagePreview(qualificationImageUrls.get(0), ivDemoProfessor);
        } else if (id == R.id.tv_look_doctor_certify) {
            openImagePreview(practisingImageUrls.get(0), tvLookDoctorCertify);
        } else if (id == R.id.tv_look_professor_certify) {
            openImagePreview(qualificationImageUrls.get(0), tvLookProfessorCertify);
        }
    }

    /**
     * Opens the picture route with the image address as an extra, animating a shared element named
     * "picture" from the tapped view.
     */
    private void openImagePreview(String path, View view) {
        Intent intent = RouterHelper.resolveRouteIntent(getContext(), "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", path);
        // A detached fragment has no context. Returning here avoids the cast to Activity below
        // failing on null.
        if (getContext() == null) {
            return;
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), view, "picture");
        // If the shared-element start throws IllegalArgumentException, the same intent is started
        // without the transition.
        try {
            ActivityCompat.startActivity(getContext(), intent, options.toBundle());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            startActivity(intent);
        }
    }

    private static final int REQUEST_ID_CARD_PROFESSOR = 17;
    private static final int REQUEST_SECTION = 18;
    private static final int REQUEST_HOSPITAL = 35;
    private static final int REQUEST_DOCTOR_TITLE = 20;

    /**
     * Opens the image selector with the camera enabled. The selection comes back to
     * onActivityResult under requestOption.
     */
    private void selectImages(int requestOption) {
        ImageSelectorBuilder.create().setShowCamera(true).setSelectCountMode(0).startFromFragment(this, requestOption);
    }


    @Override
    public void showData(Object showObject) {
        // Called after the presenter reports a successful submission. The cached profile is marked
        // CERTIFYING, saved and announced through a refresh event, and the fragment closes even
        // when the profile is null.
        ToastUtils.showSuccessToast(this, getString(R.string.people_center_commit_success));
        if (doctorInfo != null) {
            doctorInfo.setCertifyStatus("CERTIFYING");
            UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
            EventPoster.postRefreshBaseInfo();
        }
        finishFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ID_CARD:
                    try {
                        // Only the first selected path is uploaded. The key and the preview are
                        // set asynchronously in onSuccess. Null data or an empty list throws
                        // inside the try, is printed, and leaves idCardKey as it was.
                        final List<String> selectedPaths = data.getStringArrayListExtra("select_result");
                        UploadUtil.uploadMultiple(selectedPaths.get(0), new UploadUtil.DefaultOnResult(getContext()) {
                            @Override
                            public void onSuccess(List<UploadInfo> uploadInfos) {
                                super.onSuccess(uploadInfos);
                                idCardKey = uploadInfos.get(0).key;
                                roundIvIdCard.setVisibility(View.VISIBLE);
                                ImageLoader2.loadOriginal(DoctorCertifyFragment.this.getContext(), selectedPaths.get(0), roundIvIdCard);

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Same flow as the practising certificate, but writes professorCertKey and fills
                // the professor preview.
                case REQUEST_ID_CARD_PROFESSOR:
                    try {
                        final List<String> selectedPaths = data.getStringArrayListExtra("select_result");
                        UploadUtil.uploadMultiple(selectedPaths.get(0), new UploadUtil.DefaultOnResult(getContext()) {
                            @Override
                            public void onSuccess(List<UploadInfo> uploadInfos) {
                                super.onSuccess(uploadInfos);
                                professorCertKey = uploadInfos.get(0).key;
                                roundIvIdCardProfessor.setVisibility(View.VISIBLE);
                                ImageLoader2.loadOriginal(DoctorCertifyFragment.this.getContext(), selectedPaths.get(0), roundIvIdCardProfessor);

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_SECTION:

                    break;
                case REQUEST_HOSPITAL:
                    try {
                        // A null result returns from the whole method, keeping the current
                        // hospital. A non-null one replaces the object entirely, so address fields
                        // set earlier by getResultForShow are replaced too.
                        SearchHospital hospitalActivity = data.getParcelableExtra("RESULT_HOSPITAL");
                        if (hospitalActivity == null) {
                            return;
                        }

                        hospital = hospitalActivity;
                        mTvHospital.setText(hospital.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case REQUEST_DOCTOR_TITLE:
                    try {
                        // An empty or missing title shows the select-title prompt, while
                        // doctorTitle keeps that empty or null value for the submission.
                        doctorTitle = data.getStringExtra("doctor_title");
                        mTvDoctorTitle.setText(TextUtils.isEmpty(doctorTitle) ? getString(R.string.people_center_select_doctor_title) : doctorTitle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                default:
                    break;
            }
        }
    }

    /**
     * 接收医院地址选择结果
     *
     * @param hospitalAddressEvent 选中的医院地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResultForShow(HospitalAddressEvent hospitalAddressEvent) {
        // Copies the event's address fields onto the existing hospital object, keeping whatever id
        // it already had, and sets the flag that redirects later hospital-row taps to the address
        // screen.
        if (hospitalAddressEvent != null) {
            hospitalSelectedByAddress = true;
            this.hospitalAddressEvent = hospitalAddressEvent;
            mTvHospital.setText(hospitalAddressEvent.hospitalName);
            hospital.setCityCode(hospitalAddressEvent.cityCode);
            hospital.setDistrictCode(hospitalAddressEvent.districtCode);
            hospital.setProvinceCode(hospitalAddressEvent.princeCityCode);
            hospital.setAddress(hospitalAddressEvent.address);
            hospital.setName(hospitalAddressEvent.hospitalName);
            hospital.setCity(hospitalAddressEvent.cityName);
            hospital.setProvince(hospitalAddressEvent.princeCityName);
            hospital.setArea(hospitalAddressEvent.districtName);
        }
    }


    @Override
    public void onDestroyView() {
        // Closes any open progress dialog and stops event delivery before the view is torn down,
        // so getResultForShow cannot reach views that are gone.
        DialogProgress.dismissCurrent();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
