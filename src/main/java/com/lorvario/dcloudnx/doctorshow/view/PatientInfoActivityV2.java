package com.lorvario.dcloudnx.doctorshow.view;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.healthRecord.SetPatientTagSuccessEvent;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.doctorShow.PatientInfoDiseaseInfo;
import com.common.base.model.doctorShow.PatientInfoHealthRisk;
import com.common.base.model.doctorShow.PatientInfoIndexInfo;
import com.common.base.model.doctorShow.PatientInfoItemBean;
import com.common.base.model.doctorShow.PatientInfoProductInfo;
import com.common.base.model.doctorShow.PatientWarningDisease;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.model.healthRecord.HealthDailyRecord;
import com.common.base.model.im.ConversationDTO;
import com.common.base.util.ImageLoader2;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.listener.ConversationListener;
import com.common.base.util.listener.ConversationListener2;
import com.common.base.util.i18n.I18nManager;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.support.CityRealmQuery;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.business.RemindItemView;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.dcloudnx.doctorshow.contract.PatientInfoContract;
import com.lorvario.dcloudnx.doctorshow.presenter.PatientInfoPresenterImpl;
import com.lorvario.dcloudnx.doctorshow.view.widget.PatientInfoItemView;
import com.lorvario.dcloudnx.doctorshow.view.widget.PatientInfoWaveView;
import com.lorvario.dcloudnx.healthRecord.helper.HealthDailyRecordParser;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Patient detail screen. Basic info loads first. The tag, inquiry-count, index, disease, product
 * and risk sections load only once that basic info has arrived. The screen also listens for IM
 * conversation changes and tag-change events, so it must unregister in onDestroy.
 */
public class PatientInfoActivityV2 extends BaseActivity implements ConversationListener, ConversationListener2, PatientInfoContract.PatientInfoView {

    @BindView(R2.id.llPatientTag)
    LinearLayout llPatientTag;
    @BindView(R2.id.llProductInfo)
    LinearLayout llProductInfo;
    @BindView(R2.id.llProductInfoContent)
    LinearLayout llProductInfoContent;
    @BindView(R2.id.llTargetInfo)
    LinearLayout llTargetInfo;
    @BindView(R2.id.llTargetInfoContent)
    LinearLayout llTargetInfoContent;
    @BindView(R2.id.ivProfile)
    ImageView ivProfile;
    @BindView(R2.id.tvTagEmptyHint)
    TextView tvTagEmptyHint;
    @BindView(R2.id.llCheckPersonalInfo)
    LinearLayout llCheckPersonalInfo;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvGenderAgeMarriage)
    TextView tvGenderAgeMarriage;
    @BindView(R2.id.tvAddress)
    TextView tvAddress;
    @BindView(R2.id.llDiseaseInfo)
    LinearLayout llDiseaseInfo;
    @BindView(R2.id.llDiseaseInfoContent)
    LinearLayout llDiseaseInfoContent;
    @BindView(R2.id.llHealthRisk)
    LinearLayout llHealthRisk;
    @BindView(R2.id.llHealthRiskContent)
    LinearLayout llHealthRiskContent;
    @BindView(R2.id.remindViewPushPopularScience)
    RemindItemView remindViewPushPopularScience;
    @BindView(R2.id.remindViewProductAdvice)
    RemindItemView remindViewProductAdvice;
    @BindView(R2.id.remindViewCaseInquire)
    RemindItemView remindViewCaseInquire;
    @BindView(R2.id.remindViewOnlineCommunicate)
    RemindItemView remindViewOnlineCommunicate;

    @BindView(R2.id.vEmptyTip)
    View vEmptyTip;
    @BindView(R2.id.mWaveView)
    PatientInfoWaveView mWaveView;

    private String patientId;
    private SignedPatientInfo signedPatientInfo;
    private List<PatientInfoItemBean> baseInfoItems = new ArrayList<>();
    private List<PatientInfoItemBean> diseaseItems = new ArrayList<>();
    private List<PatientInfoItemBean> productItems = new ArrayList<>();
    private List<PatientInfoItemBean> riskItems = new ArrayList<>();
    private List<String> patientTags = new ArrayList<>();

    private static final String SEPARATOR = "|";


    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_activity_patient_info_v2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.patient_detail));
        headLayout.noOp();
        StatusBarUtil.setDarkStatusBar(this);
        // The patient id comes from the "userId" extra. Every presenter call and H5 URL on this
        // screen uses it.
        patientId = getIntent().getStringExtra("userId");
        ModuleManager.getInstance().get(SessionService.class).addMessageListener(this);
        ModuleManager.getInstance().get(SessionService.class).addConversationListener(this);
        loadBasicInfo();
        mWaveView.setProgress(50);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }

    /**
     * Starts the chain. showSignedInfo receives the result and then triggers loadPatientDetail.
     */
    private void loadBasicInfo() {
        ((PatientInfoContract.PatientInfoPresenter) presenter).loadPatientBasic(patientId);
    }

    private void loadPatientDetail() {
        ((PatientInfoContract.PatientInfoPresenter) presenter).loadPatientTags(patientId);
        loadInquiryCount();
        ((PatientInfoContract.PatientInfoPresenter) presenter).loadIndexInfo(patientId);
        ((PatientInfoContract.PatientInfoPresenter) presenter).loadDiseaseInfo(patientId);
        ((PatientInfoContract.PatientInfoPresenter) presenter).loadProductInfo(patientId);
        ((PatientInfoContract.PatientInfoPresenter) presenter).loadSignedInfo(patientId);
    }

    private void loadInquiryCount() {
        ((PatientInfoContract.PatientInfoPresenter) presenter).loadHealthRisk(patientId);
    }

    @OnClick(R2.id.remindViewOnlineCommunicate)
    public void onRemindViewOnlineCommunicateClicked() {
        // Chat needs the IM target id. Without it a toast is shown and nothing is tracked or sent.
        if (signedPatientInfo == null || TextUtils.isEmpty(signedPatientInfo.imTargetId)) {
            ToastUtils.showMessage(getContext(), "im id is null");
            return;
        }
        AnalyseTracker.getInstance().trackResourceChat("113003", "IM", signedPatientInfo.imTargetId, "USER_PATIENT_INFO");
        // The private chat is opened with the patient's name as its title.
        ModuleManager.getInstance().get(SessionService.class).login(getContext(), signedPatientInfo.imTargetId, "PRIVATE", signedPatientInfo.name);
    }

    @OnClick(R2.id.remindViewCaseInquire)
    public void onRemindViewCaseInquireClicked() {
        RouterHelper.getRouter().openCaseInquiry(getContext(), patientId);
    }

    @OnClick(R2.id.remindViewProductAdvice)
    public void onRemindViewProductAdviceClicked() {
        WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.PRODUCT_ADVICE, patientId));
    }

    @OnClick(R2.id.remindViewPushPopularScience)
    public void onRemindViewPushPopularScienceClicked() {
        RouterHelper.getRouter().openPushPopularScience(getContext(), patientId, signedPatientInfo.name);
    }

    @OnClick(R2.id.llCheckPersonalInfo)
    public void onUserInfoDetailClicked() {
        WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.PATIENT_INFO_DETAIL, patientId));
    }

    @OnClick({R2.id.ivSetTag, R2.id.tvTagEmptyHint})
    public void onSetTagClicked(View view) {
        RouterHelper.getRouter().openSetPatientTag(getContext(), patientId, patientTags);
    }

    @Override
    public void showCount(int count) {
        remindViewCaseInquire.setUnreadCount(count);
    }

    @Override
    public void showIndexInfo(PatientInfoIndexInfo patientIndexInfo) {
        bindIndexInfo(patientIndexInfo);
    }

    @Override
    public void showDiseaseInfo(PatientInfoDiseaseInfo healthRecord) {
        bindDiseaseInfo(healthRecord);
    }

    @Override
    public void showProductInfo(PatientInfoProductInfo patientProductInfo) {
        bindProductInfo(patientProductInfo);
    }

    @Override
    public void showHealthRisk(PatientInfoHealthRisk patientHealthRisk) {
        bindHealthRisk(patientHealthRisk);
    }

    @Override
    public void showTags(List<String> tags) {
        // Cleared on every response so the list matches the last server result. This list is what
        // the set-tag page receives.
        patientTags.clear();
        if (ListUtils.isEmpty(tags)) {
            tvTagEmptyHint.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the tag row keeps its height when there are no tags.
            llPatientTag.setVisibility(View.INVISIBLE);
        } else {
            patientTags.addAll(tags);
            tvTagEmptyHint.setVisibility(View.INVISIBLE);
            llPatientTag.setVisibility(View.VISIBLE);
            // Old chips are dropped before rebuilding, so a reload after a tag change does not
            // append duplicates.
            llPatientTag.removeAllViews();
            for (String tag : tags) {
                TextView tvTag = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each chip has a 10dp right margin and 8dp vertical by 16dp horizontal padding,
                // converted to pixels for the current density.
                params.rightMargin = DensityUtil.dp2px(getContext(), 10.0F);
                tvTag.setLayoutParams(params);
                int paddingVertical = DensityUtil.dp2px(getContext(), 8.0F);
                int paddingHorizontal = DensityUtil.dp2px(getContext(), 16.0F);
                tvTag.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                tvTag.setTextColor(getResources().getColor(R.color.common_white));
                tvTag.setBackgroundResource(R.drawable.common_shape_radius_5_white_33ffffff);
                tvTag.setText(tag);
                llPatientTag.addView(tvTag);
            }
        }
    }

    @Override
    public void showSignedInfo(SignedPatientInfo signedPatientInfo) {
        // A null result means there is no signed patient. The empty tip is shown, loading is
        // dismissed, and none of the detail sections is requested. signedPatientInfo also keeps
        // any earlier value.
        if (signedPatientInfo == null) {
            vEmptyTip.setVisibility(View.VISIBLE);
            hideLoading();
            return;
        }
        AnalyseTracker.getInstance().trackResourceVisitWithViewer("116001", "PRIVATE_INFO", patientId, UserInfoManager.getInstance().getUserId());
        vEmptyTip.setVisibility(View.GONE);
        // Stored before loadPatientDetail and refreshImUnreadCount, because both the IM actions
        // and the unread lookup read imTargetId and name from this field.
        this.signedPatientInfo = signedPatientInfo;
        ImageLoader2.loadAvatarByGenderString(getContext(), this.signedPatientInfo.headImg, ivProfile, this.signedPatientInfo.gender);
        String name = this.signedPatientInfo.name;

        // 拼接性别、年龄、婚姻
        List<String> ages = new ArrayList<>();
        if (!TextUtils.isEmpty(this.signedPatientInfo.gender)) {
            ages.add(StringFormatUtils.genderToLabel(signedPatientInfo.gender));
        }

        if (!TextUtils.isEmpty(this.signedPatientInfo.age)) {
            ages.add(StringFormatUtils.formatAgeWithDefault(this.signedPatientInfo.age, this.signedPatientInfo.ageUnit));
        }

        if (!TextUtils.isEmpty(this.signedPatientInfo.marriageState)) {
            ages.add(I18nManager.getLabelByValue("MARRIAGE_STATE", this.signedPatientInfo.marriageState));
        }
        String genderAgeMarriage = StringFormatUtils.join(ages, SEPARATOR);

        // A Realm instance is opened just for this lookup and closed right after. The address is a
        // plain String, so it stays usable after close.
        Realm realm = Realm.getDefaultInstance();
        String address = CityRealmQuery.getFullPlaceName(realm, this.signedPatientInfo.districtCode);
        realm.close();

        TextViewUtils.setTextOrHide(tvName, name);
        TextViewUtils.setTextOrHide(tvGenderAgeMarriage, genderAgeMarriage);
        TextViewUtils.setTextOrHide(tvAddress, address);

        refreshImUnreadCount();
        // Detail sections are requested here rather than in initData, so they load only for a
        // patient whose basic info was found.
        loadPatientDetail();
    }


    private void refreshImUnreadCount() {
        // Without an IM target there is nothing to query, so the badge keeps its current value.
        if (signedPatientInfo == null || TextUtils.isEmpty(signedPatientInfo.imTargetId)) {
            return;
        }
        // Success updates the badge. Failure resets it to zero instead of leaving a stale count.
        ModuleManager.getInstance().get(SessionService.class).uploadFile(signedPatientInfo.imTargetId, "PRIVATE", this::updateImUnread, this::resetImUnread);
    }

    private void updateImUnread(Integer count) {
        // A null count from the session service is treated as zero unread.
        if (count == null) {
            count = 0;
        }
        setCommunicateUnread(count);
    }

    private void resetImUnread() {
        setCommunicateUnread(0);
    }

    private void setCommunicateUnread(Integer count) {
        // The unread callbacks only write to the badge if the bound view is non-null.
        if (remindViewOnlineCommunicate != null) {
            remindViewOnlineCommunicate.setUnreadCount(count);
        }
    }

    private void bindIndexInfo(PatientInfoIndexInfo patientIndexInfo) {
        // Rebuilt from scratch on each call. All five rows default to the "normal" text whenever
        // the data for them is absent.
        baseInfoItems.clear();
        CharSequence bloodPressureCS = SessionStore.getInstance().getString(R.string.common_normal);
        CharSequence bloodSugarCS = SessionStore.getInstance().getString(R.string.common_normal);
        CharSequence temperatureCS = SessionStore.getInstance().getString(R.string.common_normal);
        CharSequence bmiCS = SessionStore.getInstance().getString(R.string.common_normal);
        CharSequence bodySignCS = SessionStore.getInstance().getString(R.string.common_normal);

        if (patientIndexInfo != null) {
            if (patientIndexInfo.dailyRecordDTO != null) {
                HealthDailyRecord healthDailyRecord = HealthDailyRecordParser.parseDailyRecords(patientIndexInfo.dailyRecordDTO);
                boolean bloodPressureEmpty = true;
                // Blood pressure is shown if either reading exists. joinSlash receives both values
                // even if one is null.
                if (healthDailyRecord.highPressure != null || healthDailyRecord.lowPressure != null) {
                    bloodPressureEmpty = false;
                }

                if (!bloodPressureEmpty) {
                    String bloodPressureStr = StringFormatUtils.joinSlash(healthDailyRecord.highPressure, healthDailyRecord.lowPressure)
                            + SessionStore.getInstance().getString(R.string.health_record_blood_pressure_unit);
                    // Green only when both systolic and diastolic are flagged healthy. Otherwise
                    // orange.
                    int bloodPressureColor = (healthDailyRecord.highPressureHealthy && healthDailyRecord.lowPressureHealthy) ? R.color.common_27ad9a : R.color.common_orange_e27a42;
                    bloodPressureCS = SpannableUtil.clickableAll(getContext(), bloodPressureStr, bloodPressureColor, this::openBloodPressureDetail);
                }
                if (!TextUtils.isEmpty(healthDailyRecord.bloodSugar)) {
                    String bloodSugarStr = healthDailyRecord.bloodSugar
                            + SessionStore.getInstance().getString(R.string.health_record_blood_sugar_unit);
                    int bloodSugarColor = healthDailyRecord.bloodSugarHealthy ? R.color.common_27ad9a : R.color.common_orange_e27a42;
                    bloodSugarCS = SpannableUtil.clickableAll(getContext(), bloodSugarStr, bloodSugarColor, this::openBloodSugarDetail);
                }
                if (!TextUtils.isEmpty(healthDailyRecord.temperature)) {
                    String temperatureStr = healthDailyRecord.temperature + SessionStore.getInstance().getString(R.string.health_record_temperature_unit);
                    int temperatureColor = healthDailyRecord.temperatureHealthy ? R.color.common_27ad9a : R.color.common_orange_e27a42;
                    temperatureCS = SpannableUtil.clickableAll(getContext(), temperatureStr, temperatureColor, this::openTemperatureDetail);
                }
                if (!ListUtils.isEmpty(healthDailyRecord.bodySign)) {
                    bodySignCS = StringFormatUtils.join(healthDailyRecord.bodySign, "|");
                }
            }
            // BMI is shown only when a value exists. A description, if any, is wrapped in
            // full-width brackets, e.g. value 22.5 with description "X" becomes "22.5（X）".
            boolean bmiIsEmpty = patientIndexInfo.bmiDTO == null || patientIndexInfo.bmiDTO.value == null;
            if (!bmiIsEmpty) {
                String valueDesc = "";
                if (patientIndexInfo.bmiDTO.valueDesc != null) {
                    valueDesc = String.format("（%s）", patientIndexInfo.bmiDTO.valueDesc);
                }
                bmiCS = patientIndexInfo.bmiDTO.value + valueDesc;
            }
        }
        // Fixed row order: blood pressure, blood sugar, BMI, temperature, body sign. The target
        // section therefore always has five rows and is never hidden by fillSection.
        baseInfoItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.common_blood_pressure), bloodPressureCS));
        baseInfoItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.health_record_blood_sugar), bloodSugarCS));
        baseInfoItems.add(new PatientInfoItemBean("BMI", bmiCS));
        baseInfoItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.common_temperature), temperatureCS));
        baseInfoItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.health_record_body_sign), bodySignCS));

        fillSection(llTargetInfo, llTargetInfoContent, baseInfoItems);
    }

    private void openBloodPressureDetail() {
        WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.BLOOD_PRESSURE, patientId));
    }

    private void openBloodSugarDetail() {
        WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.BLOOD_SUGAR, patientId));
    }

    private void openTemperatureDetail() {
        WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.TEMPERATURE, patientId));
    }

    private void bindDiseaseInfo(PatientInfoDiseaseInfo healthRecord) {
        // Only non-empty groups add a row. If all three are empty, fillSection hides the disease
        // section.
        diseaseItems.clear();
        if (healthRecord != null) {
            List<PatientWarningDisease> warningDisease = healthRecord.warningDisease;
            if (!ListUtils.isEmpty(warningDisease)) {
                SpannableStringBuilder diseaseCs = buildWarningDiseaseText(warningDisease);
                diseaseItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.disease_warring), diseaseCs));
            }

            List<PatientInfoDiseaseInfo.NewDisease> newDisease = healthRecord.newDisease;
            if (!ListUtils.isEmpty(newDisease)) {
                SpannableStringBuilder newDiseaseCs = buildNewDiseaseText(newDisease);
                diseaseItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.recently_disease), newDiseaseCs));
            }

            List<PatientInfoDiseaseInfo.HistoryDisease> historyDisease = healthRecord.historyDisease;
            if (!ListUtils.isEmpty(historyDisease)) {
                List<String> diseaseNames = new ArrayList<>();
                for (PatientInfoDiseaseInfo.HistoryDisease historyDiseaseItem : historyDisease) {
                    // Names are collected as-is, so a null diseaseName reaches the join unchanged.
                    diseaseNames.add(historyDiseaseItem.diseaseName);
                }
                String value = StringFormatUtils.join(diseaseNames, SEPARATOR);
                diseaseItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.history_disease), value));
            }
        }

        fillSection(llDiseaseInfo, llDiseaseInfoContent, diseaseItems);
    }

    private SpannableStringBuilder buildWarningDiseaseText(List<PatientWarningDisease> warningDisease) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (!ListUtils.isEmpty(warningDisease)) {
            for (int i = 0, size = warningDisease.size(); i < size; i++) {
                PatientWarningDisease item = warningDisease.get(i);
                // Entries with no name are skipped, and so is their click target.
                if (item == null || item.diseaseName == null) {
                    continue;
                }
                String diseaseName = item.diseaseName;
                if (i > 0) {
                    stringBuilder.append(SpannableUtil.colorRangeOrange(getContext(), SEPARATOR, 0, 1));
                }
                // The name is copied into a local before the lambda, so the click opens the
                // disease this span was built for.
                stringBuilder.append(SpannableUtil.clickableAll(getContext(), diseaseName, R.color.common_text_orange, () -> {
                    openWarningDisease(diseaseName, item);
                }));
            }
        }
        return stringBuilder;
    }

    private void openWarningDisease(String diseaseName, PatientWarningDisease item) {
        RouterHelper.getRouter().openSurveillanceReportDetail(getContext(), patientId,
                diseaseName,
                item.specId, item.specRevisionNumber);
    }

    private SpannableStringBuilder buildNewDiseaseText(List<PatientInfoDiseaseInfo.NewDisease> newDisease) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (!ListUtils.isEmpty(newDisease)) {
            for (int i = 0, size = newDisease.size(); i < size; i++) {
                PatientInfoDiseaseInfo.NewDisease item = newDisease.get(i);
                if (item == null || item.diseaseName == null) {
                    continue;
                }
                String diseaseName;
                // A positive day count gets the "days ago" suffix, e.g. daysAgo 3 formats the
                // placeholder with 3. Zero or negative counts get the "today" suffix instead.
                if (item.daysAgo > 0) {
                    diseaseName = item.diseaseName + String.format(SessionStore.getInstance().getString(R.string.placeholder_day_ago), item.daysAgo);
                } else {
                    diseaseName = item.diseaseName + SessionStore.getInstance().getString(R.string.common_brackets_today);
                }
                if (i > 0) {
                    stringBuilder.append(SpannableUtil.colorRangeGreen(getContext(), SEPARATOR, 0, 1));
                }
                stringBuilder.append(SpannableUtil.clickableAll(getContext(), diseaseName, R.color.common_27ad9a, () -> {
                    openNewDisease(item);
                }));
            }
        }
        return stringBuilder;
    }

    private void openNewDisease(PatientInfoDiseaseInfo.NewDisease item) {
        openDiseaseSource(item.sourceType, item.resourceId);
    }

    /**
     * Shared by recent diseases, which pass resourceId, and recent medicines, which pass sourceId.
     * Only "INQUIRY" and "CASE" can be opened. Any other type, including null, shows a toast.
     */
    private void openDiseaseSource(String sourceType, String resourceId) {
        if (TextUtils.equals(sourceType, "INQUIRY")) {
            RouterHelper.getRouter().openInquiryDetail(getContext(), resourceId, "Doctor", "Noslipping");
        } else if (TextUtils.equals(sourceType, "CASE")) {
            RouterHelper.getRouter().openCaseDetail(getContext(), resourceId);
        } else {
            ToastUtils.showMessage(getContext(), SessionStore.getInstance().getString(R.string.common_unknown_type_please_download_newest_version));
        }
    }

    private void bindProductInfo(PatientInfoProductInfo patientProductInfo) {
        productItems.clear();
        if (patientProductInfo != null) {
            List<PatientInfoProductInfo.RecentUseMedicinesBean> recentUseMedicines = patientProductInfo.recentUseMedicines;
            if (!ListUtils.isEmpty(recentUseMedicines)) {
                SpannableStringBuilder recentUseMedicineCs = buildRecentMedicineText(recentUseMedicines);
                productItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.recently_use_product), recentUseMedicineCs));
            }

            List<String> previousMedicines = patientProductInfo.previousMedicines;
            if (!ListUtils.isEmpty(previousMedicines)) {
                String historyMedicine = StringFormatUtils.join(previousMedicines, SEPARATOR);
                productItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.history_of_use_product), historyMedicine));
            }
        }
        fillSection(llProductInfo, llProductInfoContent, productItems);
    }

    private SpannableStringBuilder buildRecentMedicineText(List<PatientInfoProductInfo.RecentUseMedicinesBean> recentUseMedicines) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (!ListUtils.isEmpty(recentUseMedicines)) {
            for (int i = 0, size = recentUseMedicines.size(); i < size; i++) {
                PatientInfoProductInfo.RecentUseMedicinesBean item = recentUseMedicines.get(i);
                if (item == null || item.name == null) {
                    continue;
                }
                String medicineName;
                // Same rule as for diseases: day > 0 shows "days ago", and anything else shows
                // "today".
                if (item.day > 0) {
                    medicineName = item.name + String.format(SessionStore.getInstance().getString(R.string.placeholder_day_ago), item.day);
                } else {
                    medicineName = item.name + SessionStore.getInstance().getString(R.string.common_brackets_today);
                }
                if (i > 0) {
                    stringBuilder.append(SpannableUtil.colorRangeGreen(getContext(), SEPARATOR, 0, 1));
                }
                stringBuilder.append(SpannableUtil.clickableAll(getContext(), medicineName, R.color.common_27ad9a, () -> {
                    openRecentMedicine(item);
                }));
            }
        }
        return stringBuilder;
    }

    private void openRecentMedicine(PatientInfoProductInfo.RecentUseMedicinesBean item) {
        openDiseaseSource(item.sourceType, item.sourceId);
    }

    private void bindHealthRisk(PatientInfoHealthRisk patientHealthRisk) {
        riskItems.clear();

        if (patientHealthRisk != null) {
            // A missing riskGroup gives an empty list, which hides the whole risk section.
            if (patientHealthRisk.riskGroup != null) {
                if (!ListUtils.isEmpty(patientHealthRisk.riskGroup.workAndLife)) {
                    String workAndLifeCs = StringFormatUtils.join(patientHealthRisk.riskGroup.workAndLife, SEPARATOR);
                    riskItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.work_and_live), workAndLifeCs));
                }

                if (!ListUtils.isEmpty(patientHealthRisk.riskGroup.knownAllergyResource)) {
                    String knownAllergyCs = StringFormatUtils.join(patientHealthRisk.riskGroup.knownAllergyResource, SEPARATOR);
                    riskItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.doctor_show_known_allergy_resource), knownAllergyCs));
                }

                if (!ListUtils.isEmpty(patientHealthRisk.riskGroup.familyCharacter)) {
                    String familyCharacterCs = StringFormatUtils.join(patientHealthRisk.riskGroup.familyCharacter, SEPARATOR);
                    riskItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.doctor_show_family_characteristic), familyCharacterCs));
                }

                if (!ListUtils.isEmpty(patientHealthRisk.riskGroup.environment)) {
                    String environmentCs = StringFormatUtils.join(patientHealthRisk.riskGroup.environment, SEPARATOR);
                    riskItems.add(new PatientInfoItemBean(SessionStore.getInstance().getString(R.string.environment_risk), environmentCs));
                }
            }
        }

        fillSection(llHealthRisk, llHealthRiskContent, riskItems);
    }

    /**
     * Children are removed first, so a repeated load replaces rows instead of stacking them. An
     * empty list hides the whole section, including its title. Null items are skipped.
     */
    private void fillSection(ViewGroup llSection, ViewGroup llContent, List<PatientInfoItemBean> itemBeans) {
        llContent.removeAllViews();
        if (ListUtils.isEmpty(itemBeans)) {
            llSection.setVisibility(View.GONE);
        } else {
            llSection.setVisibility(View.VISIBLE);
            for (PatientInfoItemBean item : itemBeans) {
                if (item == null) {
                    continue;
                }
                llContent.addView(createItemView(item));
            }
        }
    }


    private PatientInfoItemView createItemView(PatientInfoItemBean item) {
        return PatientInfoItemView.Builder.with(getContext())
                .setName(item.name).setValue(item.value)
                .setRightArrowVisible(item.rightArrowVisible)
                .build();
    }

    /**
     * Only tags are reloaded after the set-tag page reports success. The other sections keep their
     * data.
     */
    @Subscribe
    public void onSetTagSuccessEvent(SetPatientTagSuccessEvent event) {
        ((PatientInfoContract.PatientInfoPresenter) presenter).loadPatientTags(patientId);
    }

    @Override
    protected Presenter createPresenter() {
        return createPatientInfoPresenter();
    }

    /**
     * Any conversation change or removal may change this patient's unread count, so the count is
     * queried again.
     */
    @Override
    public void onConversationChanged(ConversationDTO conversationDTO, int i) {
        refreshImUnreadCount();
    }

    @Override
    public void onConversationRemoved(ConversationDTO conversationDTO, int i) {
        refreshImUnreadCount();
    }


    @Override
    protected void onResume() {
        // Both counts are refreshed on return, because inquiries and messages may change while
        // another screen is open.
        super.onResume();
        loadInquiryCount();
        refreshImUnreadCount();
    }

    @Override
    protected void onDestroy() {
        // These remove the two listeners and the EventBus registration added in initData. Without
        // them, the session service and EventBus keep calling into a destroyed activity.
        ModuleManager.getInstance().get(SessionService.class).removeMessageListener(this);
        ModuleManager.getInstance().get(SessionService.class).removeConversationListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Presenter factory used by createPresenter. A subclass can return another implementation, but
     * it must implement PatientInfoPresenter because every load call casts to it.
     */
    protected PatientInfoContract.PatientInfoPresenter createPatientInfoPresenter() {
        return new PatientInfoPresenterImpl();
    }
}
