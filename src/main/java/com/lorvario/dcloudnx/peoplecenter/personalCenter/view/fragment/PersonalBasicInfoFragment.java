/*
 * Personal info screen showing avatar, editable name, real-name verification status and contact
 * address. initView registers for EventBus, renders the cached DoctorInfo, decides whether the
 * name can be edited, and then asks the presenter for fresh doctor info and the live address,
 * which come back through showDoctorInfo and showLiveAddress. RefreshBaseInfoEvent re-renders from
 * the cache, and ChangeAddressDetailEvent reloads the address. Row clicks route through
 * RouterHelper, and a name returned in onActivityResult is written to UserInfoManager with a
 * refresh posted. The EventBus registration in initView is paired with unregister in
 * onDestroyView.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.ChangeAddressDetailEvent;
import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.model.cases.LiveAddress;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.support.EventPoster;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalInfoContract;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.PersonalInfoPresenterImpl;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ToastUtils;

import io.realm.Realm;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalBasicInfoFragment extends BaseMvpFragment implements PersonalInfoContract.View {

    /**
     * Request code matched in onActivityResult for a brief edit result.
     */
    private static final int REQUEST_BRIEF = 0x16;
    /**
     * Passed to goToModifyNameForResult and matched in onActivityResult to pick up the edited
     * name.
     */
    private static final int REQUEST_NAME = 0x33;
    /**
     * Extra key from which onActivityResult reads the new name.
     */
    private static String NAME_EXTRA_KEY = "NAME_KEY";
    private DoctorInfo doctorInfo;

    public final static String EXTRA_IS_CERTIFY = "isCertify";

    @BindView(R.layout.item_medication)
    ImageView ivArrowPortrait;
    @BindView(R.layout.item_medication_plan_name_text)
    ImageView ivArrowRealNameAuthentication;
    @BindView(2131428904)
    TextView tvBasicPortraitText;
    @BindView(com.lorvario.dcloudnx.R.layout.item_my_center_grid)
    ImageView ivBasicPortrait;
    @BindView(com.lorvario.dcloudnx.R.layout.medical_science_item_push_science)
    ImageView ivRealNameAuthentication;
    @BindView(2131429238)
    TextView tvRealNameAuthenticationText;
    @BindView(2131429237)
    TextView tvRealNameAuthenticationState;
    @BindView(2131428623)
    RelativeLayout rlRealNameAuthentication;
    @BindView(2131429189)
    TextView tvPersonalContactAddress;
    @BindView(2131428613)
    MenuItemView rlPersonalName;

    /**
     * Realm default instance opened in initView.
     */
    private Realm realm;

    private String userId;
    private String realNameStatus;

    /**
     * Set in initView when the cached status is not CERTIFIED. For example, if the cache holds
     * NOTCERTIFY and the presenter later loads CERTIFIED, showDoctorInfo posts one refresh and
     * clears the flag, so later renders post nothing more.
     */
    private boolean shouldShowCertifiedTip = false;

    /**
     * The presenter comes from the protected showEmpty, which returns a PersonalInfoPresenterImpl.
     */
    @Override
    protected Presenter createPresenter() {
        return showEmpty();
    }

    protected PersonalInfoContract.Presenter showEmpty() {
        return new PersonalInfoPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_basic_info;
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    protected void onVisible() {
        super.onVisible();

    }

    /**
     * Returns a new fragment with no arguments set.
     */
    public static PersonalBasicInfoFragment newInstance(boolean isCertify) {
        return new PersonalBasicInfoFragment();
    }

    @Override
    protected void initView() {
        realm = Realm.getDefaultInstance();

        // Must be matched by the unregister in onDestroyView so EventBus drops its reference to
        // this fragment.
        EventBus.getDefault().register(this);

        setTitle(getResources().getString(R.string.common_personal_info));

        this.doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        userId = doctorInfo != null ? doctorInfo.getUserId() : null;

        //render  name
        String personName = doctorInfo != null ? doctorInfo.getName() : null;
        // A missing name renders as an empty row instead of leaving the layout's default text.
        if (personName != null) {
            rlPersonalName.setText(personName);
        } else {
            rlPersonalName.setText("");
        }

        // The name is locked while verification is CERTIFIED or CERTIFYING, compared
        // case-insensitively; any other status, including null, makes the name row clickable with
        // an arrow.
        if (doctorInfo != null) {
            if (!"CERTIFIED".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus)) {
                shouldShowCertifiedTip = true;
            }

            if ("CERTIFIED".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus)
                    || "CERTIFYING".equalsIgnoreCase(doctorInfo.realNameIdentifyStatus)) {
                rlPersonalName.setClickable(false);
                rlPersonalName.setArrowVisibility(false);
            } else {
                rlPersonalName.setClickable(true);
                rlPersonalName.setArrowVisibility(true);
            }
        }

        // Renders the cached info straight away so the screen isn't blank while the presenter
        // loads; a null cache shows the error toast.
        showDoctorInfo(doctorInfo);
        ((PersonalInfoContract.Presenter) presenter).loadDoctorInfo();
        ((PersonalInfoContract.Presenter) presenter).loadLiveAddress();
    }

    @Override
    public void showDoctorInfo(DoctorInfo doctorInfo) {
        // A null result shows a toast and leaves the previous render and the stored doctorInfo
        // unchanged.
        if (doctorInfo == null) {
            ToastUtils.showToast(getContext(), getString(R.string.people_center_error_user));
            return;
        }
        this.doctorInfo = doctorInfo;
        ImageLoader2.loadAvatarByGenderString(getContext(), this.doctorInfo.getProfileImage(), ivBasicPortrait, this.doctorInfo.gender);
        // load based data
        if (doctorInfo != null) {
            DoctorInfo dbDoctorInfo = doctorInfo;
            this.doctorInfo = dbDoctorInfo;
            // Saving the result to UserInfoManager is what refreshEventBus and refreshAddress read
            // back later.
            UserInfoManager.getInstance().saveDoctorInfo(dbDoctorInfo);

            // 实名认证
            realNameStatus = dbDoctorInfo.realNameIdentifyStatus;
            // The status is uppercased so "certified" still matches a case. Red text and a visible
            // arrow are set first as defaults; CERTIFYING hides the arrow, and CERTIFIED turns the
            // text green and hides the arrow. An unknown status keeps the previous text but gets
            // red and an arrow.
            if (!StringFormatUtils.isEmptyOrNull(realNameStatus)) {
                realNameStatus = realNameStatus.toUpperCase();
                ivArrowRealNameAuthentication.setVisibility(View.VISIBLE);
                tvRealNameAuthenticationState.setTextColor(Color.parseColor("#e96b5a"));
                switch (realNameStatus) {
                    case "REJECTED":
                        tvRealNameAuthenticationState.setText(R.string.people_center_state_rejected);
                        break;
                    case "CERTIFYING":
                        tvRealNameAuthenticationState.setText(R.string.people_center_state_certifying);
                        ivArrowRealNameAuthentication.setVisibility(View.GONE);
                        break;
                    case "NOTCERTIFY":
                        tvRealNameAuthenticationState.setText(R.string.people_center_state_notcertify);
                        break;
                    case "CERTIFIED":
                        tvRealNameAuthenticationState.setTextColor(Color.parseColor("#27AD9A"));
                        tvRealNameAuthenticationState.setText(R.string.people_center_state_certified);
                        ivArrowRealNameAuthentication.setVisibility(View.GONE);
                        break;
                }
            }

            // Status has just turned to certified: notify the refresh once
            if ("CERTIFIED".equalsIgnoreCase(realNameStatus) && shouldShowCertifiedTip) {
                // Clearing the flag after the post stops a later render that still reads CERTIFIED
                // from posting again.
                EventPoster.postRefreshBaseInfo();
                shouldShowCertifiedTip = false;
            }
        }

    }

    @Override
    public void showLiveAddress(LiveAddress address) {
        // A null address passes a null detail on to TextViewUtils.setTextOrEmpty.
        String addressStr = address != null ? address.detailAddress : null;

        TextViewUtils.setTextOrEmpty(tvPersonalContactAddress, addressStr);

    }

    /**
     * Delivered on the main thread; re-reads the saved DoctorInfo and renders it through the same
     * path as a presenter result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshBaseInfoEvent event) {
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        showDoctorInfo(doctorInfo);
    }

    /**
     * Refreshes the doctorInfo that onClick checks, then asks the presenter to reload the address,
     * which returns through showLiveAddress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(ChangeAddressDetailEvent event) {
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        // 刷新地区
        ((PersonalInfoContract.Presenter) presenter).loadLiveAddress();
    }

    /**
     * All four rows are blocked with a toast until doctorInfo is known.
     */
    @OnClick({2131428522, 2131428623, 2131428604, 2131428613})
    public void onClick(View view) {
        if (doctorInfo == null) {
            ToastUtils.showToast(getContext(), getString(R.string.people_center_error_user));
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_basic_portrait) {
            RouterHelper.getRouter().openAvatar(getActivity(), userId);
        } else if (id == R.id.rl_real_name_authentication) {
            // The status is trimmed and uppercased before the switch. REJECTED opens the result
            // page and NOTCERTIFY opens the certification chooser; CERTIFYING, CERTIFIED, other
            // values and a null status do nothing.
            if (doctorInfo == null || doctorInfo.realNameIdentifyStatus == null) return;
            String status = doctorInfo.realNameIdentifyStatus.toUpperCase().trim();
            switch (status) {
                case "REJECTED":
                    RouterHelper.getRouter().openRealNameResult(getContext());
                    break;
                case "CERTIFYING":
                    break;
                case "NOTCERTIFY":
                    RouterHelper.getRouter().openCertifyChoose(getContext());
                    break;
                case "CERTIFIED":
                    break;
                default:
                    break;
            }
        } else if (id == R.id.rl_personal_contact_address) {
            RouterHelper.getRouter().goToContactAddress(getContext(), false);
        } else if (id == R.id.rl_personal_name) {
            // Started with REQUEST_NAME so that onActivityResult can recognise the returned name.
            RouterHelper.getRouter().goToModifyNameForResult(getActivity(), REQUEST_NAME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled edits change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The brief is updated only when changeType is "brief", but the info is saved and a
            // refresh is posted in either case.
            if (requestCode == REQUEST_BRIEF) {
                String changedString = data.getStringExtra("changedString");
                String changeType = data.getStringExtra("changeType");
                if ("brief".equalsIgnoreCase(changeType)) {
                    doctorInfo.setBrief(changedString);
                }
                UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
                EventPoster.postRefreshBaseInfo();
            } else if (requestCode == REQUEST_NAME) {
                // The new name goes to the row, the model and UserInfoManager in that order, and
                // then a refresh is posted.
                String result = data.getStringExtra(NAME_EXTRA_KEY);

                rlPersonalName.setText(result);

                doctorInfo.setName(result);
                //save name
                UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
                EventPoster.postRefreshBaseInfo();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so no event reaches the fragment after its views
        // are released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

}
