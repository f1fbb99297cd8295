/*
 * Builds the "More" page of the personal center: point totals, a card and coupon count, and menu
 * rows whose visibility depends on the user's roles, each opening a route or web page on tap.
 * initView registers for EventBus, shows the cached doctor info and starts three presenter loads;
 * pull-to-refresh repeats those loads, and the results return through showPoints and
 * showPointCount. Role-dependent rows are recomputed by updateEntries, which runs from the refresh
 * and login events and again from onVisible when a refresh event left pendingRefresh set. The
 * EventBus subscription opened in initView is closed in onDestroyView.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.constant.ApiHostProvider;
import com.common.base.constant.H5Urls;
import com.common.base.im.AuthService;
import com.common.base.event.CertifiedEvent;
import com.common.base.event.LoginEvent;
import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.integralCenter.PointModel;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.AppConfig;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.DoctorSession;
import com.common.base.util.support.DoctorStatusUtil;
import com.common.base.util.session.UserInfoManager;
import com.common.base.app.SessionStore;
import com.common.base.im.ModuleManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.MenuItemView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.MyCenterContract;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.PointsPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalMyCenterMoreFragment extends BaseMvpFragment implements MyCenterContract.MyCenterView {

    @BindView(R2.id.tv_clickScore_number)
    TextView tvClickScoreNumber;
    @BindView(R2.id.rl_case_history)
    MenuItemView rlCaseHistory;
    @BindView(R2.id.rl_video)
    MenuItemView rlVideo;
    @BindView(R2.id.rl_click_score)
    RelativeLayout rlClickScore;
    @BindView(R2.id.srl)
    VpSwipeRefreshLayout srl;
    @BindView(R2.id.rl_card_coupons)
    RelativeLayout rlCardCoupons;
    @BindView(R2.id.ll_doctor_do)
    LinearLayout llDoctorDo;
    @BindView(R2.id.iv_click_score_arrows)
    ImageView ivClickScoreArrows;
    @BindView(R2.id.iv_clickScore)
    ImageView ivClickScore;
    @BindView(R2.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R2.id.ll_doctor_have)
    LinearLayout llDoctorHave;
    @BindView(R2.id.iv_card_coupons_arrows)
    ImageView ivCardCouponsArrows;
    @BindView(R2.id.tv_card_coupons_number)
    TextView tvCardCouponsNumber;
    @BindView(R2.id.tv_card_coupons_number_unit)
    TextView tvCardCouponsNumberUnit;
    @BindView(R2.id.iv_card_coupons)
    ImageView ivCardCoupons;
    @BindView(R2.id.iv_integral_arrows)
    ImageView ivIntegralArrows;
    @BindView(R2.id.rl_medical_inquire)
    MenuItemView rlMedicalInquire;
    @BindView(R2.id.rl_case_learning)
    MenuItemView rlCaseLearning;
    @BindView(R2.id.rl_feedback)
    MenuItemView rlFeedback;
    @BindView(R2.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R2.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R2.id.rl_science)
    MenuItemView rlScience;
    @BindView(R2.id.rl_subject_research)
    MenuItemView rlSubjectResearch;
    @BindView(R2.id.rl_favourite)
    MenuItemView rlFavourite;
    @BindView(R2.id.rl_case_consultation)
    MenuItemView rlCaseConsultation;
    @BindView(R2.id.rl_my_order)
    MenuItemView rlMyOrder;
    @BindView(R2.id.rl_consumption_record)
    MenuItemView rlConsumptionRecord;
    /**
     * 运营者中心
     */
    @BindView(R2.id.rl_operator_center)
    MenuItemView mOperatorCenter;
    /**
     *当前医生信息
     */
    private DoctorInfo doctorInfo;
    /**
     * Set by refreshEventBus and consumed by onVisible, which reapplies the doctor info and rows
     * once and clears it; a logout also clears it. It starts false and is only ever assigned true
     * or false, so the unboxing in onVisible cannot meet null.
     */
    private Boolean pendingRefresh = false;
    /**
     * Reset to false at the start of each updateEntries; the science and subject-research updaters
     * set it to true when they show their row.
     */
    private Boolean hasActivityEntry = false;
    /**
     * Roles that alone are not enough to see the video row; filled in initView and checked with
     * containsAll in updateVideoRow. If initView runs again the names are added twice, which does
     * not change the containsAll result.
     */
    private List<String> excludedRoles = new ArrayList<>();


    @Override
    protected Presenter createPresenter() {
        // Goes through the overridable showEmpty so a subclass can supply another
        // MyCenterPresenterApi; the rest of the class casts presenter to that interface.
        return showEmpty();
    }

    protected MyCenterContract.MyCenterPresenterApi showEmpty() {
        return new PointsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_my_center_more;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Replays a refresh that arrived through EventBus, so the page shows the latest info and
        // rows when it becomes visible.
        if (pendingRefresh) {
            showDoctorInfo(doctorInfo);
            // The rows are recomputed only here and in the event handlers, not in initView, so
            // they keep their initial visibility until one of these runs.
            updateEntries();
            pendingRefresh = false;
        }
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.common_more));
        // Must stay paired with the unregister in onDestroyView; the @Subscribe handlers below
        // update bound views.
        EventBus.getDefault().register(this);
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        // Role names compared against doctorInfo.roles in updateVideoRow.
        excludedRoles.add("MSL");
        excludedRoles.add("MSL_LEADER");
        showDoctorInfo(doctorInfo);

        ((MyCenterContract.MyCenterPresenterApi) presenter).loadDoctorInfo();
        ((MyCenterContract.MyCenterPresenterApi) presenter).loadPoints();
        ((MyCenterContract.MyCenterPresenterApi) presenter).loadPointCount();
        // A pull gesture repeats the same three loads as the first display; showLoading turns the
        // spinner off again.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MyCenterContract.MyCenterPresenterApi) presenter).loadDoctorInfo();
                ((MyCenterContract.MyCenterPresenterApi) presenter).loadPoints();
                ((MyCenterContract.MyCenterPresenterApi) presenter).loadPointCount();
            }
        });

        // Operator center visibility is decided once here from operator or operator admin role. It
        // is not part of the updateEntries refresh.
        if (DoctorSession.getInstance().hasOperatorRole() || DoctorSession.getInstance().hasOperatorAdminRole()) {
            mOperatorCenter.setVisibility(View.VISIBLE);
        } else {
            mOperatorCenter.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering before super tears the view down keeps any later event from reaching
        // handlers that use the bound views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void showDoctorInfo(DoctorInfo doctorInfo) {
    }

    @Override
    public void showPoints(PointModel pointResponse) {
        // A null result hides the total and writes "-" into it, while the click-score text keeps
        // its last value.
        if (pointResponse != null) {
            tvIntegralNumber.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvIntegralNumber, StringFormatUtils.formatDecimal(pointResponse.getTotalPoint()));
            TextViewUtils.setTextOrEmpty(tvClickScoreNumber, StringFormatUtils.formatDecimal(pointResponse.getActivePoint()));
        } else {
            tvIntegralNumber.setVisibility(View.GONE);
            TextViewUtils.setTextOrEmpty(tvIntegralNumber, "-");
        }

    }

    //显示卡卷数量
    @Override
    public void showPointCount(Integer count) {
        // Without a count, both the number and its unit are hidden; a later non-null count makes
        // both visible again.
        if (count != null) {
            tvCardCouponsNumber.setVisibility(View.VISIBLE);
            tvCardCouponsNumberUnit.setVisibility(View.VISIBLE);
            TextViewUtils.setTextOrEmpty(tvCardCouponsNumber, count);
        } else {
            tvCardCouponsNumber.setVisibility(View.GONE);
            tvCardCouponsNumberUnit.setVisibility(View.GONE);
            TextViewUtils.setTextOrEmpty(tvCardCouponsNumber, "-");
        }
    }

    private void updateEntries() {
        // Cleared before the updaters run, so it reflects only the rows shown in this pass.
        hasActivityEntry = false;
        updateCaseHistoryRow();
        updateCaseLearningRow();
        updateScienceVisibility();
        updateSubjectResearchVisibility();
        updateVideoRow();
        updateConsumptionRecordVisibility();
        updateMedicalInquireRow();
    }

    /**
     * 控制dcloud层级的病历管理页面显示
     */
    private void updateCaseHistoryRow() {
        // Each updater hides its row first and then shows it only if a current role qualifies, so
        // a row shown for an earlier session does not stay visible after the roles change.
        rlCaseHistory.setVisibility(View.GONE);
        if (DoctorStatusUtil.hasDoctorRole() || DoctorSession.getInstance().hasPharmacistRole()) {
            rlCaseHistory.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 药学服务
     */
    private void updateMedicalInquireRow() {
        // Shown only for the pharmacist role.
        rlMedicalInquire.setVisibility(View.GONE);
        if (DoctorSession.getInstance().hasPharmacistRole()) {
            rlMedicalInquire.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制dcloud层级的 学习  显示
     */
    private void updateCaseLearningRow() {
        // Same role rule as the case-history row: doctor or pharmacist.
        rlCaseLearning.setVisibility(View.GONE);
        if (DoctorStatusUtil.hasDoctorRole() || DoctorSession.getInstance().hasPharmacistRole()) {
            rlCaseLearning.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 角色全部属于MSL/MSL_LEADER时不显示视频课堂
     */
    private void updateVideoRow() {
        rlVideo.setVisibility(View.GONE);
        // The video entry is hidden only when every role is in excludedRoles. For example, [MSL]
        // hides it, [MSL, DOCTOR] shows it, and an empty list also hides it. A null doctorInfo
        // also hides it; when present, its roles must be non-null here.
        if (doctorInfo != null && !excludedRoles.containsAll(doctorInfo.roles)) {
            rlVideo.setVisibility(View.VISIBLE);
        }
    }

    private void updateScienceVisibility() {
        rlScience.setVisibility(View.GONE);
        if (DoctorStatusUtil.hasDoctorRole()) {
            // A null config or a disabled flag keeps the row hidden even for a doctor.
            AppConfig config = SessionStore.getInstance().getUtils();
            if (config != null && config.medicalScienceEnabled && DoctorStatusUtil.hasDoctorRole()) {
                rlScience.setVisibility(View.VISIBLE);
                hasActivityEntry = true;
            }
        }
    }

    private void updateSubjectResearchVisibility() {
        // Shown for any user with the doctor role, with no config check.
        rlSubjectResearch.setVisibility(View.GONE);
        if (DoctorStatusUtil.hasDoctorRole()) {
            rlSubjectResearch.setVisibility(View.VISIBLE);
            hasActivityEntry = true;
        }
    }

    private void updateConsumptionRecordVisibility() {
        // Shown whatever the user's roles.
        rlConsumptionRecord.setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.rl_click_score, R2.id.rl_integral, R2.id.rl_card_coupons, R2.id.rl_case_history, R2.id.rl_medical_inquire
            , R2.id.rl_case_learning, R2.id.rl_video, R2.id.rl_science, R2.id.rl_subject_research,
            R2.id.rl_case_consultation, R2.id.rl_my_order, R2.id.rl_consumption_record, R2.id.rl_feedback
            , R2.id.rl_favourite, R2.id.rl_operator_center})
    void onclick(View view) {
        // The annotation lists R2 ids, which Butter Knife needs in library modules, while the
        // runtime comparison uses R ids, which are the values the views actually carry.
        int id = view.getId();
        if (id == R.id.rl_click_score) {
            WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.CLICK_SCORE);
        } else if (id == R.id.rl_integral) {//我的积分明细
            RouterHelper.openRoute(getContext(), "integrallcenter");
        } else if (id == R.id.rl_card_coupons) {
            WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.CARD_COUPONS);
        } else if (id == R.id.rl_case_history) {
            RouterHelper.getRouter().openCaseHistory(getContext());
        } else if (id == R.id.rl_medical_inquire) {
            RouterHelper.getRouter().openMedicalInquire(getContext());
        } else if (id == R.id.rl_case_learning) {
            RouterHelper.getRouter().openMarketList(getContext());
        } else if (id == R.id.rl_video) {
            RouterHelper.getRouter().openMyVideoList(getContext(),null);
        } else if (id == R.id.rl_favourite) {
            RouterHelper.getRouter().openFavourite(getContext());
        } else if (id == R.id.rl_science) {//医学科普
            WebNavigator.openWebLegacyAlt(getActivity(), ApiHostProvider.ScienceUrls.title, ApiHostProvider.ScienceUrls.url);
        } else if (id == R.id.rl_subject_research) {
            WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.SUBJECT_RESEARCH);
        } else if (id == R.id.rl_case_consultation) {
            RouterHelper.getRouter().openCaseConsultation(getContext());
        } else if (id == R.id.rl_my_order) {//我的订单
            String authToken = ModuleManager.getInstance().get(AuthService.class).getToken();
            // The token from the auth service fills the single %s in the order page query string;
            // String.format writes a null token as the text "null".
            String url = String.format("https://h5.youzan.com/v2/orders/all?kdt_id=%s", authToken);
            WebNavigator.openWeb(getContext(), url);
        } else if (id == R.id.rl_consumption_record) {//消费记录
            RouterHelper.openRoute(getContext(), "payDataList");
        } else if (id == R.id.rl_feedback) {
            RouterHelper.getRouter().openFeedback(getContext());
        } else if (id == R.id.rl_operator_center) {//开通运营者中心页面
            RouterHelper.getRouter().openOperatorCenter(getContext());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshBaseInfoEvent event) {
        // Re-reads the cached info before updateEntries, because updateVideoRow reads this field.
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        updateEntries();
        showDoctorInfo(doctorInfo);
        // Set after the immediate update, so onVisible applies the same data once more when the
        // page is next shown.
        pendingRefresh = true;
    }

    //处理登录状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        // On logout the rows are recomputed from the session state and the numbers are hidden. The
        // doctorInfo field is not cleared here, so updateVideoRow still reads the last loaded
        // value.
        if (!SessionStore.getInstance().isLoggedIn()) {
            updateEntries();
            showDoctorInfo(null);
            tvCardCouponsNumberUnit.setVisibility(View.GONE);
            tvCardCouponsNumber.setVisibility(View.GONE);
            tvIntegralNumber.setVisibility(View.GONE);
            TextViewUtils.setTextOrEmpty(tvIntegralNumber, "-");
            // Drops any refresh left pending from before the logout.
            pendingRefresh = false;
        } else {
            ((MyCenterContract.MyCenterPresenterApi) presenter).loadDoctorInfo();
            ((MyCenterContract.MyCenterPresenterApi) presenter).loadPoints();
            ((MyCenterContract.MyCenterPresenterApi) presenter).loadPointCount();
            // Only the cached copy is read here; the loads started above report back through the
            // presenter callbacks.
            doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void certifiedEventBus(CertifiedEvent event) {
        // Only a logged-in session reloads doctor info after certification; otherwise the event is
        // ignored.
        if (SessionStore.getInstance().isLoggedIn()) {
            ((MyCenterContract.MyCenterPresenterApi) presenter).loadDoctorInfo();
        } //认证后手动刷个人信息

    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Stops the pull-to-refresh spinner whenever a load shows its loading state, so the
        // spinner does not appear alongside the loading display from super.
        srl.setRefreshing(false);
    }
}
