/*
 * Runs a health self-test screen. The user picks whose test it is and fills in body signs,
 * abnormal indicators, family history, past diseases and used products. Edits to the symptom and
 * indicator sections call openSettings, which sends every current symptom name and indicator code
 * to the presenter and starts the loading state of the AI panel; the presenter's show* callbacks
 * then restyle that panel or move the submit flow forward. testTarget is built from doctorInfo in
 * initView and replaced by SelectHealthTestTarget events, and every analysis and assess request
 * reads it. The form schema is stored in HealthTableDataManager and links each section to a field
 * id, which is used to bind table cells and to build the online submit body, while EventBus
 * handlers add or remove selected check reports. Realm is opened in onCreate and the EventBus
 * registration is made in initView; onDestroy releases both.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.JsonToWebStringEvent;
import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.event.SelectHealthTestTarget;
import com.common.base.event.TableCellChangedEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.model.DeleteHealthRecordEvent;
import com.common.base.model.HealthTableFormData;
import com.common.base.model.HealthTestPostBody;
import com.common.base.model.MedBrainPathModel;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantCaseCommand;
import com.common.base.model.cases.CaseAssistanceDTO;
import com.common.base.model.cases.CaseCheckReportBean;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.HealthAssessBody;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.HealthTestUser;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.support.CityRealmQuery;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.HealthFormContract;
import com.lorvario.dcloudnx.healthRecord.helper.SymptomsAiManager;
import com.lorvario.dcloudnx.healthRecord.presenter.HealthSurveyPresenterImpl;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseClinicalAbnormalView;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseClinicalAlertView;
import com.lorvario.dcloudnx.healthRecord.view.widget.CircleAndShortStrokeView;
import com.lorvario.dcloudnx.healthRecord.view.widget.HelpDiagnoseAiView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableDataManager;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableUploadFileView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtest.HealthFamilyInheritView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtest.HealthPastHistoryView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtest.HealthSymptomView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtest.HealthUsedProductView;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.OcrPhotoHelper;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ThreadUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康自测
 */

public class HealthTestFragment extends BaseMvpFragment implements HealthFormContract.HealthFormView {

    /**
     * Shows the hint built by buildProduceHint, with the three section names highlighted.
     */
    @BindView(R2.id.tv_produce)
    TextView tvProduce;
    /**
     * AI analysis panel. initView attaches it to rlMain and mSvMain, openSettings starts its
     * loading state, showResult ends it, and onDestroy releases it and sets the field to null.
     */
    @BindView(R2.id.hv_alert_new)
    HelpDiagnoseAiView helpDiagnoseAiView;
    /**
     * Main scroll area. initView gives it a fixed height, and scrollToFocusedView and scrollToView
     * move it.
     */
    @BindView(R2.id.svMain)
    ScrollView mSvMain;
    /**
     * Tapping this row opens the web page for choosing the target. initTestTarget hides it when
     * the screen was opened with an onlineAcademicId.
     */
    @BindView(R2.id.ll_select_target)
    LinearLayout llSelectTarget;

    @BindView(R2.id.tv_Select_name)
    TextView tvSelectName;


    /**
     * Divider that initTestTarget shows or hides together with llSelectTarget.
     */
    @BindView(R2.id.view_hand)
    View vLine1;

    @BindView(R2.id.rlMain)
    LinearLayout rlMain;

    @BindView(R2.id.tv_case_symptom_title)
    TextView tvCaseSymptomTitle;

    /**
     * Re-enabled in showError so the user can try again after a failed request.
     */
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    @BindView(R2.id.tv_perfect)
    TextView tvPerfect;

    /**
     * Body-sign section. Its tag values feed openSettings, the assistant command and both submit
     * bodies.
     */
    @BindView(R2.id.symptomView)
    HealthSymptomView mCaseClinicalSymptomView;

    /**
     * 异常指标
     */
    @BindView(R2.id.abnormalView)
    CaseClinicalAbnormalView mCaseClinicalAbnormalView;


    /**
     * 家族遗传Views
     */
    @BindView(R2.id.familyInheritView)
    HealthFamilyInheritView mCaseClinicalFamilyInheritView;
    /**
     * 既往病史Views
     */
    @BindView(R2.id.pastHistoryView)
    HealthPastHistoryView mCaseClinicalPastHistoryView;
    /**
     * 使用产品史Views
     */
    @BindView(R2.id.usedProductView)
    HealthUsedProductView mCaseClinicalUsedProductView;


    /**
     * 必填项检查结果
     */
    private String checkStatus;

    /**
     * Popup that holds alertView. It is created once in initView, opened from the AI panel's alert
     * button and closed from the close icon inside alertView.
     */
    private SmartPopupWindow medBrainPopup;
    private CaseClinicalAlertView alertView;
    /**
     * Opened in onCreate and closed in onDestroy. Only buildHealthTestPostBody reads it, to turn
     * the district code into a place name.
     */
    private Realm realm;
    /**
     * Id generated once per fragment instance. It is sent with every assess request and every
     * analytics event, so these can be grouped by screen session.
     */
    private String contextId;
    /**
     * Counts the analytics uploads made for this contextId. reportMedBrainVertexes sends the
     * current value with each disease event and then adds one.
     */
    private int round = 0;

    /**
     * 是否是第一次页面可见
     */
    private boolean firstResume = true;
    /**
     * 如果是从在线表单跳转过来的数据
     */
    private String onlineAcademicId, jumpParam;
    /**
     * Record id read in showFormData; it stays 0 until then. In online mode jumpToTestResult waits
     * until it is positive.
     */
    private long savedRecordId;


    /**
     * Ring indicator inside the AI panel, set in initMedBrainView. The style methods, showResult
     * and openSettings therefore need initView to have run first.
     */
    CircleAndShortStrokeView circleView;
    //上传文件
    private OcrPhotoHelper routerHelper;
    private File file;


    /**
     * Logged-in user's profile, or an empty DoctorInfo if there is none. It seeds testTarget and
     * the patientInfo of the online submit body, and refreshEventBus reloads it.
     */
    private DoctorInfo doctorInfo;

    /**
     * 选中的检查单id集合
     */
    List<Long> reportIds = new ArrayList<>();
    private CaseCheckReportBean checkReportBean;
    /**
     * Full report objects for the ids in reportIds. getReportIds and deleteReportIds keep the two
     * lists in step, and this list is passed to the check-report list page.
     */
    private List<CheckReport> checkReports = new ArrayList<>();
    /**
     * Person the test is for. It is null only until initView runs initTestTarget; after that,
     * showTargetName, resetSections, openSettings, onClick and buildHealthAssessBody all read it.
     */
    private SelectHealthTestTarget testTarget;

    /**
     * 封装presenter层代码
     */
    @Override
    protected Presenter createPresenter() {
        // The rest of the class casts presenter to HealthFormContract.HealthFormPresenter, so
        // whatever createPresenter8 returns must implement that interface.
        return createPresenter8();
    }

    /**
     * Protected, so a subclass can return a different HealthFormPresenter; the default is
     * HealthSurveyPresenterImpl.
     */
    protected HealthFormContract.HealthFormPresenter createPresenter8() {
        return new HealthSurveyPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_health_test;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with realm.close() in onDestroy; the instance lives as long as the fragment.
        this.realm = Realm.getDefaultInstance();
        // A random UUID with its four hyphens removed, which leaves 32 hex characters.
        contextId = UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    protected void initView() {
        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        setTitle(SessionStore.getInstance().getString(R.string.health_self_test));
        tvProduce.setText(buildProduceHint());
        // The header's right-hand text opens the web page listing earlier self-test records.
        headLayout.setRightTextClick(SessionStore.getInstance().getString(R.string.health_self_test_record)
                , view -> WebNavigator.openWeb(getContext(), H5Urls.HealthUrls.SELF_TEST_RECORD));

        final int statusBarHeightPx = ScreenUtils.getStatusBarHeight(getActivity());
        // Gives the scroll view a fixed height: the screen height minus 298 dp, converted to
        // pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 298));
        mSvMain.setLayoutParams(params);
        // Arguments are optional. Without onlineAcademicId the field stays null, and every
        // TextUtils.isEmpty check below treats the screen as the plain self-test.
        if (getArguments() != null) {

            onlineAcademicId = getArguments().getString("onlineAcademicId", "");


        }
        // A missing profile is replaced by an empty DoctorInfo, so initTestTarget and later reads
        // of doctorInfo fields do not dereference null.
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo == null) {
            doctorInfo = new DoctorInfo();
        }


        // The AI panel gets the status bar height and both containers, so it can position itself
        // and scroll the form.
        helpDiagnoseAiView.setBarHeight(statusBarHeightPx);
        helpDiagnoseAiView.attachRootLayout(rlMain);
        helpDiagnoseAiView.attachScrollView(mSvMain);
        alertView = new CaseClinicalAlertView(getContext());
        // The popup fills the width and the screen height minus 44 dp.
        medBrainPopup = SmartPopupWindow.Builder.build(getActivity(), alertView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 44))
                .createPopupWindow();
        helpDiagnoseAiView.getMedBrainAlert().setOnClickListener(v -> showMedBrainPopup(v));
        alertView.getIvClosetAlert().setOnClickListener(v -> dismissMedBrainPopup(v));
        // Must run before any showDeleteResult callback, which uses routerHelper.
        initRouterHelper();
        //绑定事件
        bindClinicalListeners();
        //设置脑子的样式
        initMedBrainView();
        // Builds testTarget from doctorInfo. It must run before showTargetName and
        // resetSections, which read testTarget, and after the null check above, so doctorInfo
        // is never null here.
        initTestTarget();
        showTargetName();
        // Two entry modes. A plain self-test loads the health form; a screen opened with
        // onlineAcademicId calls deleteFormItem with that id instead.
        if (TextUtils.isEmpty(onlineAcademicId)) {
            ((HealthFormContract.HealthFormPresenter) presenter).loadHealthForm();
        }
        if (!TextUtils.isEmpty(onlineAcademicId)) {
            ((HealthFormContract.HealthFormPresenter) presenter).deleteFormItem(onlineAcademicId);
        }
        // Must come after initTestTarget because it reads testTarget. It also starts the first
        // analysis through openSettings.
        resetSections();
    }

    private void showMedBrainPopup(View view) {
        // Shown over rlMain, anchored to the bottom with no x or y offset.
        medBrainPopup.showAtLocation(rlMain,
                Gravity.BOTTOM,
                0,
                0);
    }

    private void dismissMedBrainPopup(View view) {
        medBrainPopup.dismiss();
    }

    private void initTestTarget() {
        // Choosing another person is offered only in the plain self-test; the row and its divider
        // are hidden in online-form mode.
        llSelectTarget.setVisibility(TextUtils.isEmpty(onlineAcademicId) ? View.VISIBLE : View.GONE);
        vLine1.setVisibility(TextUtils.isEmpty(onlineAcademicId) ? View.VISIBLE : View.GONE);
        // The default target is the logged-in user, with the "me" string resource as the display
        // label.
        testTarget = new SelectHealthTestTarget();
        testTarget.userId = doctorInfo.userId;
        testTarget.gender = doctorInfo.gender;
        testTarget.age = doctorInfo.age;
        testTarget.ageUnit = doctorInfo.ageUnit;
        testTarget.userName = doctorInfo.name;
        testTarget.typeDisplayName = SessionStore.getInstance().getString(R.string.common_me);
    }

    private void showTargetName() {
        // Guard for calls that come before initTestTarget has built a target.
        if (testTarget == null) {
            return;
        }
        // Joins the name and the label with full-width brackets. For example, userName X and
        // typeDisplayName Y give X（Y）.
        StringBuilder builder = new StringBuilder()
                .append(testTarget.userName)
                .append("（").append(testTarget.typeDisplayName).append("）");
        TextViewUtils.setTextOrEmpty(tvSelectName, builder);
    }

    /**
     * Points the symptom and indicator sections at testTarget and empties the three history
     * sections. It then reloads the form, the indicator standards and the analysis for that
     * person.
     */
    private void resetSections() {
        mCaseClinicalSymptomView.setContent(null);
        mCaseClinicalSymptomView.setUserId(testTarget.userId);
        // The indicator view gets the target's id, gender, age and the coded age unit instead of
        // cleared content; changeTestTarget empties it separately with clearAll.
        mCaseClinicalAbnormalView.setPatientInfo(testTarget.userId, testTarget.gender, testTarget.age, StringFormatUtils.ageUnitCode(testTarget.ageUnit));
        mCaseClinicalFamilyInheritView.setContent(null);
        mCaseClinicalPastHistoryView.setContent(null);
        mCaseClinicalUsedProductView.setContent(null);
        if (checkReportBean == null) {
            checkReportBean = new CaseCheckReportBean();
        }
        // The logged-in user's own form is loaded with a null argument; anyone else's form is
        // loaded by their user id.
        if (TextUtils.equals(testTarget.userId, doctorInfo.userId)) {
            ((HealthFormContract.HealthFormPresenter) presenter).loadFormByType((String) null);
        } else {
            ((HealthFormContract.HealthFormPresenter) presenter).loadFormByType(testTarget.userId);
        }
        //加载异常指标
        ((HealthFormContract.HealthFormPresenter) presenter).loadAbnormalStandards();

        // Sends the analysis request for the target's current symptoms and indicators.
        openSettings();
    }

    /**
     * Wires each section's callbacks. Every section scrolls its focused input into view, the
     * symptom and indicator sections also re-run the analysis on edit, and all five write their
     * content back to their table field.
     */
    private void bindClinicalListeners() {
        tvCaseSymptomTitle.setText(getString(R.string.health_record_body_sign));
        // Focus changes in any section go to scrollToFocusedView with the focused view.
        mCaseClinicalSymptomView.setOnKeyBoardListener((hasFocus, view) -> scrollToFocusedView(hasFocus, view));
        mCaseClinicalSymptomView.setOnTagEditChange((value, position) -> onSymptomTagEdit(value, position));

        mCaseClinicalAbnormalView.setOnKeyBoardListener((hasFocus, view) -> scrollToFocusedView(hasFocus, view));
        // Opens the check-report list with the reports collected so far in checkReports.
        mCaseClinicalAbnormalView.setOnOpenCheckReport(() -> openCheckReportList());
        mCaseClinicalAbnormalView.setOnTagEditChange((value, position) -> onAbnormalTagEdit(value, position));

        mCaseClinicalFamilyInheritView.setOnKeyBoardListener((hasFocus, view) -> scrollToFocusedView(hasFocus, view));
        mCaseClinicalFamilyInheritView.setOnTagEditChange((value, position) -> onFamilyTagEdit(value, position));

        mCaseClinicalPastHistoryView.setOnKeyBoardListener((hasFocus, view) -> scrollToFocusedView(hasFocus, view));
        mCaseClinicalPastHistoryView.setOnTagEditChange((value, position) -> onPastHistoryTagEdit(value, position));

        mCaseClinicalUsedProductView.setOnKeyBoardListener((hasFocus, view) -> scrollToFocusedView(hasFocus, view));
        // This section's callback hands over an untyped value, so it is cast to CaseTag here.
        mCaseClinicalUsedProductView.setOnTagEditChange((value, position) -> onUsedProductTagEdit((CaseTag) value, position));
    }


    /**
     * A symptom edit re-runs the analysis, sends the assistant command and writes the current
     * symptom names back into the bodyInfo table field.
     */
    private void onSymptomTagEdit(CaseTag value, int position) {
        openSettings();
        updateAssistantCommand();
        mCaseClinicalSymptomView.bindFormField(mCaseClinicalSymptomView.findFormField(getSymptomNames(), "bodyInfo"));

    }

    private void openCheckReportList() {
        // Passes the live checkReports list to the router.
        RouterHelper.getRouter().openCheckReportList(getContext(), checkReports);
    }

    /**
     * An indicator edit re-runs the analysis and writes the current indicator codes into the
     * exceptionIndicatorPart field.
     */
    private void onAbnormalTagEdit(AbnormalStandardBean value, int position) {
        openSettings();
        updateAssistantCommand();
        mCaseClinicalAbnormalView.bindFormField(mCaseClinicalAbnormalView.findFormField(getInspectionFactorCodes(), "exceptionIndicatorPart"));
    }

    /**
     * Family, past-history and used-product edits do not re-run the analysis; they only rebind
     * their table field with the current names.
     */
    private void onFamilyTagEdit(CaseTag value, int position) {
        mCaseClinicalFamilyInheritView.bindFormField(mCaseClinicalFamilyInheritView.findFormField(getFamilyHistoryNames(), "familyHeredityPart"));
    }

    private void onPastHistoryTagEdit(Disease value, int position) {
        mCaseClinicalPastHistoryView.bindFormField(mCaseClinicalPastHistoryView.findFormField(getDiseaseHistoryNames(), "diseaseHistoryPart"));
    }

    private void onUsedProductTagEdit(CaseTag value, int position) {
        mCaseClinicalUsedProductView.bindFormField(mCaseClinicalUsedProductView.findFormField(getUsedProductNames(), "usedProductPart"));
    }

    /**
     * Sends the current symptom names and indicator codes to the presenter's case-assistance
     * request. It is also the last step of openSettings.
     */
    private void updateAssistantCommand() {
        List<String> symptomNames = getSymptomNames();
        List<String> inspectionFactorCodes = getInspectionFactorCodes();
        AssistantCaseCommand command = new AssistantCaseCommand();
        command.setSymptomNames(symptomNames);

        command.setInspectionElementFactorCodes(inspectionFactorCodes);

        ((HealthFormContract.HealthFormPresenter) presenter).submitAssistantCase(command);
    }

    /**
     * 当键盘弹出时，输入框置于可视区域
     *
     * @param hasFocus 组件是否获得焦点
     */
    private void scrollToFocusedView(boolean hasFocus, View view) {
        // TODO: 魔法值待消除
        if (hasFocus) {
            // 获取焦点时 检测AI大脑是否展开  如果展开则隐藏
            if (helpDiagnoseAiView.isExpanded) {
                // Collapses the panel only when it is expanded, so a focus change on a collapsed
                // panel leaves it alone.
                helpDiagnoseAiView.collapse();
            }

            Rect rect = new Rect();
            // Fills rect with the window's visible frame; its height is used below as the visible
            // layout height.
            mSvMain.getWindowVisibleDisplayFrame(rect);
            int layoutHeight = rect.bottom - rect.top;
            int screenHeight = ScreenUtils.getScreenHeight(getContext());
            int inputHeight = DensityUtil.dip2px(getContext(), 44);
            // TODO: 魔法值待消除
            int maxGoneHeight = DensityUtil.dip2px(getContext(), 156);
            int[] xy = new int[2];
            // Reads the focused view's position on screen; index 1 is its Y coordinate.
            view.getLocationOnScreen(xy);
            int viewPosition = xy[1];
            //当前焦点控件相对于屏幕Y轴位置+当前滚动的高度-当前组件到底部的距离
            int[] position = new int[2];
            // Target scroll = the view's screen Y + the current scroll − the view's height − the
            // visible height + 200 dp. Example: Y 1500, scroll 300, height 100, visible height
            // 1200 and 200 dp = 600 px give 1500 + 300 − 100 − 1200 + 600 = 1100.
            position[1] = viewPosition + mSvMain.getScrollY() - view.getMeasuredHeight() - layoutHeight + DensityUtil.dip2px(getContext(), 200);
            int scrollViewY = position[1];
            // A negative result, which happens for a view already near the top, is clamped to 0 so
            // the scroll stays in range.
            if (scrollViewY < 0) {
                scrollViewY = 0;
            }
            mSvMain.scrollTo(0, scrollViewY);
        }
    }


    private List<CaseTag> removeDuplicateTags(List<CaseTag> from, List<CaseTag> to) {
        if (ListUtils.isEmpty(to) || ListUtils.isEmpty(from)) {
            return to;
        }
        for (CaseTag fromValue : from) {
            int size = to.size();
            for (int i = 0; i < size; i++) {
                CaseTag toValue = to.get(i);
                if (null == fromValue || null == toValue) {
                    continue;
                }
                if (TextUtils.equals(fromValue.value, toValue.value)) {
                    to.remove(i);
                    break;
                }
            }
        }
        return to;
    }

    /**
     * 检查是否填写完善
     */
    @Override
    public void showMessage(String result) {
        // Stores the check result. Any result other than PASS triggers the dialog; the comparison
        // ignores case, and a null result also counts as not PASS.
        checkStatus = result;
        if (!"PASS".equalsIgnoreCase(result)) {
            // The skip button gets no callback. The complete button opens the required-fields page
            // with the result formatted into its URL.
            DialogHelper.showTwoButtonDialog(getContext(), getString(R.string.app_tip), getString(R.string.check_required_fields_tips)
                    , getString(R.string.common_temp_skip), null
                    , SessionStore.getInstance().getString(R.string.case_complete_now), new ActionCallback() {
                        @Override
                        protected void execute(Object... objects) {
                            WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.COMPLETE_REQUIRED_FIELDS, result));
                        }
                    });
        }

    }

    @Override
    public void showDeleteResult(String taskId) {
        // Uses routerHelper from initRouterHelper and passes the task id straight to the OCR
        // result screen.
        routerHelper.openOcrResult(taskId);
    }

    @Override
    public void showEmpty() {
        // Submission stops here if any selected indicator has no value; otherwise it continues
        // through the presenter's loadCaseTags call.
        if (!validateAbnormalInput()) {
            return;
        }
        ((HealthFormContract.HealthFormPresenter) presenter).loadCaseTags();
    }


    @OnClick({R2.id.tv_submit, R2.id.tv_perfect, R2.id.ll_select_target})
    public void onClick(View view) {
        // Hides the keyboard before any of the three actions.
        KeyboardUtils.hideKeyboard(getActivity());
        // The three ids are checked with separate ifs, so the branches are independent and each
        // click matches at most one of them.
        if (view.getId() == R.id.tv_submit) {
            //提交
            showEmpty();
        }
        if (view.getId() == R.id.tv_perfect) {
            //完善检查项
            WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.PERFECT_INFO);
        }

        if (view.getId() == R.id.ll_select_target) {
            // The current target's user id is formatted into the selection page URL; the page's
            // choice comes back as a SelectHealthTestTarget event.
            WebNavigator.openWeb(getContext(), String.format(H5Urls.HealthUrls.SELECT_TARGET, testTarget.userId));
        }

    }

    private void initMedBrainView() {
        // Keeps the panel's ring view in circleView, which the style methods and animation calls
        // below need.
        circleView = helpDiagnoseAiView.getCircleAndShortStrokeView();
        initMedBrainStyle();
    }

    private void initMedBrainStyle() {
        //先设置初始状态的样式
        circleView.setDrawable(R.drawable.common_med_brain_normal);
        circleView.setAnimatorColor(getResources().getColor(R.color.common_common_item_head_background));
        circleView.setCircleInColor(getResources().getColor(R.color.common_common_item_head_background));
    }

    private void setAbnormalMedBrainStyle() {
        //异常样式
        circleView.setDrawable(R.drawable.common_med_brain_abnormal);
        circleView.setAnimatorColor(getResources().getColor(R.color.common_f88f57));
        circleView.setCircleInColor(getResources().getColor(R.color.common_f88f57));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }

        // The AI panel is resumed and paused together with the fragment.
        helpDiagnoseAiView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        helpDiagnoseAiView.pause();
    }


    @Override
    public void exitPage() {
        super.exitPage();
    }

    /**
     * 滚动到指定控件位置
     */
    private void scrollToView(View target) {
        // Posted to the scroll view's queue so it runs later on the UI thread. It scrolls smoothly
        // to 50 dp above the target's top.
        mSvMain.post(() -> mSvMain.smoothScrollTo(0, target.getTop() - DensityUtil.dip2px(getContext(), 50.0F)));
    }

    /**
     * 异常指标是否都已填写数值
     */
    private boolean validateAbnormalInput() {
        // An empty indicator list passes. The first entry whose value is null or an empty string
        // shows the toast and fails the check.
        if (!ListUtils.isEmpty(mCaseClinicalAbnormalView.getEditContent())) {
            for (AbnormalStandardBean bean : mCaseClinicalAbnormalView.getEditContent()) {
                if (bean.getValue() == null || bean.getValue().equals("")) {
                    ToastUtils.showToast("请完善异常指标信息！");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void showAbnormalStandards(List<AbnormalStandardBean> list) {
        // Gives the indicator view the fresh standards together with the current symptom tags.
        mCaseClinicalAbnormalView.countMatches(list, mCaseClinicalSymptomView.getEditContent());
    }

    @Override
    public void showFormSaved() {
        // After a save, recounts with a null standards list and the current symptom tags.
        mCaseClinicalAbnormalView.countMatches(null, mCaseClinicalSymptomView.getEditContent());
    }

    @Override
    public void showPersonalInfo(PersonalInfo data) {
        // Only non-empty profile lists fill a section; an empty or missing list leaves that
        // section unchanged.
        if (!ListUtils.isEmpty(data.familyCharacter)) {
            mCaseClinicalFamilyInheritView.setUpData(toCaseTags(data.familyCharacter));
        }
        if (!ListUtils.isEmpty(data.historyDisease)) {
            List<Disease> diseaseList = new ArrayList<>();
            for (String s : data.historyDisease) {
                Disease disease = new Disease();
                disease.diseaseName = s;
                // Past diseases use the same showCategory value that toCaseTags gives to tags.
                disease.showCategory = 0x3;
                diseaseList.add(disease);
            }
            mCaseClinicalPastHistoryView.setUpData(diseaseList);
        }
        if (!ListUtils.isEmpty(data.historyMedication)) {
            mCaseClinicalUsedProductView.setUpData(toCaseTags(data.historyMedication));
        }
    }

    /**
     * Wraps each string in a CaseTag with showCategory 0x3, keeping the input order.
     */
    private List<CaseTag> toCaseTags(List<String> characters) {
        List<CaseTag> tags = new ArrayList<>();
        for (String familyCharacter : characters) {
            CaseTag caseTag = new CaseTag();
            caseTag.value = familyCharacter;
            caseTag.showCategory = 0x3;
            tags.add(caseTag);
        }
        return tags;
    }

    @Override
    public void showFormError(String data) {
        // In online mode the jump needs both jumpParam from here and savedRecordId from
        // showFormData. jumpToTestResult navigates only once both are set, so the later of the two
        // callbacks performs it.
        this.jumpParam = data;
        jumpToTestResult();
    }

    @Override
    public void showNextStep() {
        ToastUtils.showToast(getString(R.string.health_test_error_msg));
    }

    @Override
    public void showFormData(Map<String, Object> data) {
        if (data != null) {
            try {
                // The id must arrive as a Double; 12345.0 becomes 12345. A missing id or a value
                // of another type throws; the exception is printed and savedRecordId keeps its
                // previous value.
                savedRecordId = ((Double) data.get("id")).longValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called whether or not an id was read.
        jumpToTestResult();
    }

    @Override
    public void showFinished() {
        ToastUtils.showToast(getString(R.string.health_test_error_msg));
    }

    private void jumpToTestResult() {
        if (TextUtils.isEmpty(onlineAcademicId)) {
            // Plain mode opens the result page with jumpParam as it stands, with no check that it
            // is set.
            WebNavigator.openWeb(getContext(), String.format(H5Urls.HealthUrls.TEST_RESULT, jumpParam));
        } else {
            // Online mode waits until both values are present. It then opens the online result
            // page, posts WebReloadEvent to subscribers and closes this fragment.
            if (!TextUtils.isEmpty(jumpParam) && savedRecordId > 0) {
                String url = String.format(H5Urls.HealthUrls.ONLINE_TEST_RESULT, jumpParam, savedRecordId);
                WebNavigator.openWeb(getContext(), url);
                EventBus.getDefault().post(new WebReloadEvent());
                finishFragment();
            }
        }
    }

    @Override
    public void showBodyMetrics(Float height, Float weight) {
        // Missing values become 0 so that the BigDecimal comparisons below never receive null.
        if (weight == null) {
            weight = 0F;
        }
        if (height == null) {
            height = 0F;
        }
        // TODO: Float 转 BigDecimal 后的值有精度缺失
        BigDecimal heightBigDecimal = new BigDecimal(height);
        BigDecimal weightBigDecimal = new BigDecimal(0);
        // A height of 0 or less submits at once and skips both dialogs. Example: height null → 0 →
        // submitData.
        if (heightBigDecimal.compareTo(weightBigDecimal) <= 0) {
            //为0说明身高没有填写
            submitData();
        } else {
            // Formatted texts for the dialog messages and for the highlighted substring.
            String height1 = StringFormatUtils.formatDecimal(height);
            String weight1 = StringFormatUtils.formatDecimal(weight);
            BigDecimal paramWeight = new BigDecimal(weight);
            BigDecimal paramHeight = new BigDecimal(height);
            // When weight is at least height (e.g. height 1.7, weight 65), the first dialog's OK
            // button submits. Otherwise (e.g. height 170, weight 65), the second dialog only
            // offers the click-point strategy page and nothing is submitted.
            if (paramWeight.compareTo(paramHeight) >= 0) {
                String normal = String.format(SessionStore.getInstance().getString(R.string.healthy_inspection_factor_analyse_confirm), height1, weight1);
                DialogHelper.showDualButtonDialog(
                        getContext()
                        , SpannableUtil.colorSubstring(getContext(), normal, height1, R.color.main)
                        , SessionStore.getInstance().getString(R.string.cancel), new ActionCallback() {
                            @Override
                            protected void execute(Object... objects) {

                            }
                        }, SessionStore.getInstance().getString(R.string.common_ok), new ActionCallback() {
                            @Override
                            protected void execute(Object... objects) {
                                submitData();
                            }
                        });
            } else {
                String by = String.format(SessionStore.getInstance().getString(R.string.healthy_inspection_factor_analyse_point_insufficient_confirm), height1, weight1);
                // Colors the range of the first occurrence of the height text in the message.
                int start = by.indexOf(height1);
                int end = start + height1.length();

                DialogHelper.showDualButtonDialog(
                        getContext()
                        , SpannableUtil.colorRangeOrange(getContext(), by, start, end), SessionStore.getInstance().getString(R.string.cancel), new ActionCallback() {
                            @Override
                            protected void execute(Object... objects) {

                            }
                        }, SessionStore.getInstance().getString(R.string.show_click_point_strategy), new ActionCallback() {
                            @Override
                            protected void execute(Object... objects) {
                                WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.CLICK_POINT_STRATEGY);
                            }
                        });

            }

        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Reloads the indicator standards each time the screen becomes visible, but only while the
        // session is logged in.
        if (SessionStore.getInstance().isLoggedIn()) {
            ((HealthFormContract.HealthFormPresenter) presenter).loadAbnormalStandards();
        }
    }

    @Override
    public void showFormId(long id) {
        if (headLayout != null) {//红点
            // The long id is narrowed to int for the badge count; values outside the int range
            // keep only their low 32 bits.
            headLayout.setRedDotWithNum((int) id);
        }
    }

    @Override
    public void showHealthTableForm(HealthTableFormData formData) {
        // The form is stored first because fillClinicalViews looks its fields up in the manager.
        // Old bindings are cleared before the new top-level fields are bound.
        HealthTableDataManager.getInstance().setFormData(formData);
        clearClinicalViews();
        fillClinicalViews();
    }

    private void clearClinicalViews() {
        mCaseClinicalSymptomView.clearFormFields();
        // The indicator section is refreshed rather than cleared; the other four sections drop
        // their field bindings.
        mCaseClinicalAbnormalView.refreshList();
        mCaseClinicalFamilyInheritView.clearFormFields();
        mCaseClinicalPastHistoryView.clearFormFields();
        mCaseClinicalUsedProductView.clearFormFields();
    }

    private void fillClinicalViews() {
        // The same five field ids are used by the tag-edit handlers, tableCellChangedEvent and
        // buildHealthTestPostBody.
        mCaseClinicalSymptomView.bindFormField(HealthTableDataManager.getInstance().findTopLevelField("bodyInfo"));
        mCaseClinicalAbnormalView.bindFormField(HealthTableDataManager.getInstance().findTopLevelField("exceptionIndicatorPart"));
        mCaseClinicalFamilyInheritView.bindFormField(HealthTableDataManager.getInstance().findTopLevelField("familyHeredityPart"));
        mCaseClinicalPastHistoryView.bindFormField(HealthTableDataManager.getInstance().findTopLevelField("diseaseHistoryPart"));
        mCaseClinicalUsedProductView.bindFormField(HealthTableDataManager.getInstance().findTopLevelField("usedProductPart"));
    }


    /**
     * 提交
     */
    private void submitData() {

        // The online form body is built and validated only in online mode, and a failed check
        // returns before either request. The assess request is sent in both modes.
        if (!TextUtils.isEmpty(onlineAcademicId)) {
            HealthTestPostBody healthTestPostBody = buildHealthTestPostBody();
            if (!validateFormData(healthTestPostBody)) {
                return;
            }
            ((HealthFormContract.HealthFormPresenter) presenter).submitHealthTest(buildHealthTestPostBody());
        }
        ((HealthFormContract.HealthFormPresenter) presenter).submitHealthAssess(buildHealthAssessBody());
    }

    /**
     * 必填项未填写时提示并返回false
     */
    private boolean validateFormData(HealthTestPostBody body) {
        // A null body or null formData counts as valid.
        if (body == null || body.formData == null) {
            return true;
        }
        // HashMap order is unspecified, so when several required fields are empty, which one the
        // toast names can vary.
        for (Map.Entry<String, Object> entry : body.formData.entrySet()) {
            Object value = entry.getValue();
            HealthTableFormData field = HealthTableDataManager.getInstance().findField(entry.getKey());
            // Skips entries with no schema field, optional fields and entries that have a value;
            // only a required field whose value is null stops the loop.
            if (field == null || !field.required || value != null) {
                continue;
            }
            // Text and number inputs get the "input" message and every other component gets the
            // "select" message, each formatted with the field label.
            if ("Input".equalsIgnoreCase(field.componentType)
                    || "MultiNumberInput".equalsIgnoreCase(field.componentType)
                    || "NumberInput".equalsIgnoreCase(field.componentType)) {
                ToastUtils.showToast(String.format(getStringById(R.string.common_input_tips), field.label));
            } else {
                ToastUtils.showToast(String.format(getStringById(R.string.common_select_tips), field.label));
            }
            return false;
        }
        return true;
    }

    private HealthTestPostBody buildHealthTestPostBody() {
        HealthTestPostBody healthTestPostBody = new HealthTestPostBody();
        HealthTableFormData healthTableFormData = HealthTableDataManager.getInstance().getFormData();
        Map<String, Object> formData = new HashMap<>();


        try {
            // Any failure in this block is swallowed, and the body then goes out without
            // patientInfo. For example, a null or non-numeric districtCode makes parseInt throw.
            String place = CityRealmQuery.getFullPlaceName(realm, Integer.parseInt(doctorInfo.districtCode));

            // A null or empty unit becomes "", so the concatenation never appends "null"; age 30
            // with unit "" gives "30". This also writes the normalized value back into doctorInfo.
            if (TextUtils.isEmpty(doctorInfo.ageUnit)) {
                doctorInfo.ageUnit = "";
            }
            // The patient info always comes from the logged-in user's profile, not from
            // testTarget.
            formData.put("patientInfo", new HealthTestUser(doctorInfo.age + doctorInfo.ageUnit, doctorInfo.gender, place));
        } catch (Exception e) {
        }


        // Only schema fields whose id matches one of the five section ids, ignoring case, are
        // filled; other fields add nothing to formData. Each section writes its own entries
        // through fillFormData with the flag set to true.
        if (healthTableFormData != null && !ListUtils.isEmpty(healthTableFormData.fields)) {
            for (HealthTableFormData item : healthTableFormData.fields) {
                if ("bodyInfo".equalsIgnoreCase(item.id)) {
                    //体征
                    mCaseClinicalSymptomView.fillFormData(formData, true, item, getSymptomNames());
                } else if ("exceptionIndicatorPart".equalsIgnoreCase(item.id)) {
                    //异常指标
                    mCaseClinicalAbnormalView.fillFormData(formData, true, item, mCaseClinicalAbnormalView.getEditContent());
                } else if ("diseaseHistoryPart".equalsIgnoreCase(item.id)) {
                    //既往病史
                    mCaseClinicalPastHistoryView.fillFormData(formData, true, item, getDiseaseHistoryNames());
                } else if ("familyHeredityPart".equalsIgnoreCase(item.id)) {
                    //家族遗传
                    mCaseClinicalFamilyInheritView.fillFormData(formData, true, item, getFamilyHistoryNames());
                } else if ("usedProductPart".equalsIgnoreCase(item.id)) {
                    //历史药物
                    mCaseClinicalUsedProductView.fillFormData(formData, true, item, getUsedProductNames());
                }
            }
        }

        try {
            // Ties the body to the online form id given in the arguments.
            healthTestPostBody.onlineAcademicId = onlineAcademicId;
            healthTestPostBody.formData = formData;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return healthTestPostBody;
    }

    private HealthAssessBody buildHealthAssessBody() {
        HealthAssessBody healthAssessBody = new HealthAssessBody();
        // The assess request is for the chosen target, while patientInfo in the online body uses
        // doctorInfo.
        healthAssessBody.userId = testTarget.userId;
        // Same contextId as the analytics events from reportMedBrainVertexes.
        healthAssessBody.contextId = contextId;
        healthAssessBody.determinedSymptoms = getSymptomNames();
        // Indicator codes with their entered values, as built by buildInspectionItems.
        healthAssessBody.inspectionItemData = buildInspectionItems();
        // The report reference is attached only when reports are selected, and it holds the live
        // reportIds list, not a copy.
        if (!ListUtils.isEmpty(reportIds)) {
            HealthAssessBody.InspectionReportReference inspectionReportReference = new HealthAssessBody.InspectionReportReference();
            inspectionReportReference.reportIds = reportIds;
            healthAssessBody.inspectionReportReference = inspectionReportReference;
        }
        // Each of the three history lists becomes one object per name, in section order, with only
        // its name set.
        List<HealthAssessBody.FamilyCharacter> familyCharacters = new ArrayList<>();
        for (String familyCharacter : getFamilyHistoryNames()) {
            HealthAssessBody.FamilyCharacter character = new HealthAssessBody.FamilyCharacter();
            character.name = familyCharacter;
            familyCharacters.add(character);
        }
        healthAssessBody.familyCharacters = familyCharacters;

        List<HealthAssessBody.HistoryDisease> historyDiseases = new ArrayList<>();
        for (String disease : getDiseaseHistoryNames()) {
            HealthAssessBody.HistoryDisease historyDisease = new HealthAssessBody.HistoryDisease();
            historyDisease.name = disease;
            historyDiseases.add(historyDisease);
        }
        healthAssessBody.historyDiseases = historyDiseases;

        List<HealthAssessBody.HistoryMedication> historyMedications = new ArrayList<>();
        for (String disease : getUsedProductNames()) {
            HealthAssessBody.HistoryMedication historyMedication = new HealthAssessBody.HistoryMedication();
            historyMedication.name = disease;
            historyMedications.add(historyMedication);
        }
        healthAssessBody.historyMedications = historyMedications;


        return healthAssessBody;
    }

    @Override
    public void showResult(Object result) {
        // Both branches first stop the ring animation and the loading state that openSettings
        // started.
        circleView.stopAnimation();

        helpDiagnoseAiView.finishLoading();
        // A non-null result switches to the abnormal style and draws the returned path; a null
        // result restores the normal style.
        if (result != null) {
            helpDiagnoseAiView.setEmpty(true);

            setAbnormalMedBrainStyle();


            helpDiagnoseAiView.showMedBrainPath(getActivity(), result);
        } else {
            initMedBrainStyle();
            helpDiagnoseAiView.setEmpty(false);
        }
        if (result != null) {
            // Analytics are handed to ThreadUtils.execute so that the conversion and upload do not
            // run inline in this callback.
            ThreadUtils.execute(() -> reportMedBrainVertexes(result));
        }
    }

    /**
     * Converts the untyped result to MedBrainPathModel by a Gson round trip (serialize, then
     * parse). It then builds one event per vertex whose type is Disease, ignoring case, carrying
     * the label, contextId and the current round. Any exception, including one from a null model,
     * is swallowed and nothing is sent.
     */
    private void reportMedBrainVertexes(Object result) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(result);
            MedBrainPathModel medBrainPathModel = gson.fromJson(json, MedBrainPathModel.class);
            List<HashMap<String, Object>> medBrainData = new ArrayList<>();
            List<MedBrainPathModel.MedBrainModel> vertexes = medBrainPathModel.vertexes;
            // round advances once per non-empty vertex list, even if no vertex is a disease, and
            // the possibly empty event list is still uploaded. Example: two results with vertexes
            // send rounds 0 and 1.
            if (!ListUtils.isEmpty(vertexes) && vertexes.size() > 0) {
                for (MedBrainPathModel.MedBrainModel medBrainModel : vertexes) {
                    if ("Disease".equalsIgnoreCase(medBrainModel.type)) {
                        HashMap<String, Object> medBrainMap = new HashMap<>();
                        medBrainMap.put("resourceType", "DISEASE");
                        medBrainMap.put("resourceId", medBrainModel.label);
                        medBrainMap.put("contextId", contextId);
                        medBrainMap.put("round", round);

                        medBrainData.add(AnalyseTracker.getInstance().buildEventMap("117005", "RES_NOTICE", medBrainMap));
                    }
                }
                round++;
                AnalyseTracker.getInstance().uploadEvents(medBrainData);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showRefreshed() {
        // Sets the panel's empty flag to true, as a non-null result in showResult does.
        helpDiagnoseAiView.setEmpty(true);
    }

    @Override
    public void showCaseAssistance(CaseAssistanceDTO data) {
        // A null DTO clears the family, product and past-history sections. Otherwise each of those
        // three is replaced by its list or cleared when that list is empty. Names become CaseTags
        // with false as the second argument, or Disease objects.
        if (data != null) {
            if (!ListUtils.isEmpty(data.getFamilyHistory())) {
                List<CaseTag> caseTagList = new ArrayList<>();
                for (String name : data.getFamilyHistory()) {
                    caseTagList.add(new CaseTag(name, false));
                }
                mCaseClinicalFamilyInheritView.setContent(caseTagList);
            } else {
                mCaseClinicalFamilyInheritView.setContent(null);
            }
            if (!ListUtils.isEmpty(data.getProductNames())) {
                List<CaseTag> caseTagList = new ArrayList<>();
                for (String name : data.getProductNames()) {
                    caseTagList.add(new CaseTag(name, false));
                }
                mCaseClinicalUsedProductView.setContent(caseTagList);
            } else {
                mCaseClinicalUsedProductView.setContent(null);
            }
            if (!ListUtils.isEmpty(data.getPersonalHistory())) {
                List<CaseTag> caseTagList = new ArrayList<>();
                for (String name : data.getPersonalHistory()) {
                    caseTagList.add(new CaseTag(name, false));
                }
            }
            if (!ListUtils.isEmpty(data.getDiseaseHistory())) {
                List<Disease> caseTagList = new ArrayList<>();
                for (String name : data.getDiseaseHistory()) {
                    caseTagList.add(new Disease(name));
                }
                mCaseClinicalPastHistoryView.setContent(caseTagList);
            } else {
                mCaseClinicalPastHistoryView.setContent(null);
            }
        } else {
            mCaseClinicalFamilyInheritView.setContent(null);
            mCaseClinicalUsedProductView.setContent(null);
            mCaseClinicalPastHistoryView.setContent(null);
        }
    }


    @Override
    public void showSelectedItems(List<String> dataList) {
        // Null or empty lists are ignored, and the section is updated only when at least one name
        // is not already in it.
        if (!ListUtils.isEmpty(dataList)) {
            if (hasNewSymptom(dataList)) {
                mCaseClinicalSymptomView.setSymptomExtract(dataList);
            }
        }
    }

    /**
     * Wraps each name in a CaseTag with a null first argument and asks the section's list whether
     * it contains it, so the result depends on CaseTag.equals. Returns true at the first name not
     * found. Example: existing [A], incoming [A, B] → true at B.
     */
    private boolean hasNewSymptom(List<String> dataList) {
        List<CaseTag> list = mCaseClinicalSymptomView.getEditContent();
        for (String symptom : dataList) {
            CaseTag tag = new CaseTag(null, symptom);
            if (!list.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showMedBrainElement(MedBrainElementBean data) {

    }

    @Override
    public void showCaseTags(List<CaseTag> data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, and only when the static upload-view instance is
        // set.
        if (resultCode == Activity.RESULT_OK) {
            if (HealthTableUploadFileView.instance != null) {
                HealthTableUploadFileView.instance.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    private void initRouterHelper() {
        // The helper is bound to this fragment, and each upload reports a field id and value pair
        // back through the callback.
        routerHelper = new OcrPhotoHelper(this);
        routerHelper.setUploadCallback((first, second) -> onPairSelected(first, second));
    }

    /**
     * Passes an uploaded field id and value pair to the presenter for that form field.
     */
    private void onPairSelected(String fieldId, String value) {
        ((HealthFormContract.HealthFormPresenter) presenter).updateFormField(fieldId, value);
    }

    @Override
    public void onDestroyView() {
        // Drops the shared symptom-AI helper stored under this key before the views go away.
        SymptomsAiManager.removeInstance("WORKER_CLINICAL");
        super.onDestroyView();
    }


    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        // Re-enables the submit button after any error reported through the base class.
        tvSubmit.setEnabled(true);
    }

    /**
     * 根据当前症状和异常指标重新请求分析
     */
    public void openSettings() {
        //查询异常指标的时候也需要传递症状
        List<String> symptomNames = getSymptomNames();
        List<String> inspectionFactorCodes = getInspectionFactorCodes();
        AbnormalBody abnormalBody = new AbnormalBody();
        // String concatenation turns the age into text for the request.
        abnormalBody.setAge("" + testTarget.age);
        abnormalBody.setGender(testTarget.gender);
        abnormalBody.setAgeUnit(StringFormatUtils.ageUnitCode(testTarget.ageUnit));
        abnormalBody.setUserId(testTarget.userId);
        abnormalBody.setSymptomNames(symptomNames);
        abnormalBody.setInspectionElementFactorCodes(inspectionFactorCodes);
        ((HealthFormContract.HealthFormPresenter) presenter).checkAbnormal(abnormalBody);
        ((HealthFormContract.HealthFormPresenter) presenter).saveAbnormal(abnormalBody);
        // The loading state and the ring animation run until showResult stops them.
        helpDiagnoseAiView.startLoading();
        circleView.startAnimation();
        // Ends with the assistant command, so each analysis refresh also refreshes case
        // assistance.
        updateAssistantCommand();
    }


    /**
     * Each of these getters returns a new list in section order, empty when the section has no
     * content, so callers can change it without affecting the view.
     */
    private List<String> getInspectionFactorCodes() {
        List<String> inspectionElementFactorCodes = new ArrayList<>();
        if (!ListUtils.isEmpty(mCaseClinicalAbnormalView.getEditContent())) {
            for (AbnormalStandardBean bean : mCaseClinicalAbnormalView.getEditContent()) {
                inspectionElementFactorCodes.add(bean.getCode());
            }

        }
        return inspectionElementFactorCodes;
    }

    private List<String> getSymptomNames() {
        List<String> symptomNames = new ArrayList<>();
        if (!ListUtils.isEmpty(mCaseClinicalSymptomView.getEditContent())) {
            for (CaseTag tag : mCaseClinicalSymptomView.getEditContent()) {
                symptomNames.add(tag.value);
            }
        }
        return symptomNames;
    }

    /**
     * One item per selected indicator, carrying its code and raw value; unlike the getters it does
     * not check for empty content first.
     */
    private List<HealthAssessBody.InspectionItemData> buildInspectionItems() {
        List<HealthAssessBody.InspectionItemData> inspectionItemDataList = new ArrayList<>();
        for (AbnormalStandardBean bean : mCaseClinicalAbnormalView.getEditContent()) {
            HealthAssessBody.InspectionItemData inspectionItemData = new HealthAssessBody.InspectionItemData();
            inspectionItemData.code = bean.getCode();
            inspectionItemData.value = bean.getValue();

            inspectionItemDataList.add(inspectionItemData);
        }
        return inspectionItemDataList;
    }

    private List<String> getFamilyHistoryNames() {
        List<String> familyHistoryNames = new ArrayList<>();
        if (!ListUtils.isEmpty(mCaseClinicalFamilyInheritView.getEditContent())) {
            for (CaseTag tag : mCaseClinicalFamilyInheritView.getEditContent()) {
                familyHistoryNames.add(tag.value);
            }

        }
        return familyHistoryNames;
    }

    private List<String> getDiseaseHistoryNames() {
        List<String> diseaseHistoryNames = new ArrayList<>();
        if (!ListUtils.isEmpty(mCaseClinicalPastHistoryView.getEditContent())) {
            for (Disease tag : mCaseClinicalPastHistoryView.getEditContent()) {
                diseaseHistoryNames.add(tag.diseaseName);
            }

        }
        return diseaseHistoryNames;
    }

    private List<String> getUsedProductNames() {
        List<String> usedProductNames = new ArrayList<>();
        if (!ListUtils.isEmpty(mCaseClinicalUsedProductView.getEditContent())) {
            for (CaseTag tag : (List<CaseTag>) mCaseClinicalUsedProductView.getEditContent()) {
                usedProductNames.add(tag.value);
            }

        }
        return usedProductNames;
    }


    /**
     * 构建提示文案
     */
    private SpannableStringBuilder buildProduceHint() {
        // Order: lead-in text, past diseases, separator, family history, separator, used products,
        // closing text. Only the three section names are highlighted.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getResources().getString(R.string.health_produce_before));
        SpannableStringBuilder historyDisease = highlightText(getResources().getString(R.string.doctor_show_history_disease));
        spannableStringBuilder.append(historyDisease);
        spannableStringBuilder.append(getResources().getString(R.string.punctuation_mark));
        SpannableStringBuilder familyHistory = highlightText(getResources().getString(R.string.history_family_disease));
        spannableStringBuilder.append(familyHistory);
        spannableStringBuilder.append(getResources().getString(R.string.punctuation_mark));
        SpannableStringBuilder usedProduct = highlightText(getResources().getString(R.string.health_record_medical_product));
        spannableStringBuilder.append(usedProduct);
        spannableStringBuilder.append(getResources().getString(R.string.health_produce_after));
        return spannableStringBuilder;
    }


    /**
     * 重点区域文字变色
     */
    private SpannableStringBuilder highlightText(String str) {
        // The bold color range covers the whole string, from 0 to its length.
        return SpannableUtil.boldColorRange(getContext(), str, 0, str.length(), 17);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReportIds(JsonToWebStringEvent event) {
        // Ignores events with no content. The content is parsed as JSON into a CheckReport.
        if (event != null && event.content != null) {
            Gson gson = new Gson();

            CheckReport report = gson.fromJson(event.content, new TypeToken<CheckReport>() {
            }.getType());
            // An id already selected replaces its entry in checkReports at the same index, keeping
            // the order; a new id is appended to both lists so they stay in step.
            if (reportIds.contains(report.id)) {
                for (int i = 0; i < checkReports.size(); i++) {
                    if (checkReports.get(i).id.equals(report.id)) {
                        checkReports.remove(i);
                        checkReports.add(i, report);
                        break;
                    }
                }
            } else {
                //如果没有 添加
                reportIds.add(report.id);
                checkReports.add(report);
            }
            // Once any report is selected, the indicator view's middle view is hidden.
            mCaseClinicalAbnormalView.setShowMidView(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteReportIds(DeleteHealthRecordEvent event) {
        if (event != null && event.id != null) {
            // Removes the first matching id from each list; both comparisons use equals on the
            // boxed ids.
            for (int j = 0; j < reportIds.size(); j++) {
                if (reportIds.get(j).equals(event.id)) {
                    reportIds.remove(j);
                    break;
                }
            }


            for (int i = 0; i < checkReports.size(); i++) {
                if (checkReports.get(i).id.equals(event.id)) {
                    checkReports.remove(i);
                    break;
                }
            }
            // When the last report is removed, the middle view is shown again.
            if (reportIds.size() == 0) {
                mCaseClinicalAbnormalView.setShowMidView(true);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshBaseInfoEvent event) {
        // Only doctorInfo is refreshed; testTarget keeps the values copied in initTestTarget or
        // taken from the last target event.
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
    }

    /**
     * Order matters: the new target is stored first, because showTargetName, resetSections
     * and openSettings all read testTarget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTestTarget(SelectHealthTestTarget event) {
        if (event != null) {
            this.testTarget = event;
            // The sections are pointed at the new person before anything is cleared.
            mCaseClinicalSymptomView.setUserId(testTarget.userId);
            mCaseClinicalAbnormalView.setPatientInfo(testTarget.userId, testTarget.gender, testTarget.age, StringFormatUtils.ageUnitCode(testTarget.ageUnit));
            showTargetName();
            // The sections are cleared before resetSections starts loads and openSettings, so
            // that analysis request carries none of the previous target's symptoms and indicator
            // codes. Each of the first two clears runs openSettings itself; the indicators go
            // first, so no request for the new target carries the previous indicator codes.
            mCaseClinicalAbnormalView.clearAll();
            mCaseClinicalSymptomView.clearAll();
            mCaseClinicalFamilyInheritView.clearAll();
            mCaseClinicalPastHistoryView.clearAll();
            mCaseClinicalUsedProductView.clearAll();
            // Reapplies the same user id and patient info, then starts the loads and the analysis
            // for the new target.
            resetSections();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tableCellChangedEvent(TableCellChangedEvent event) {
        // The cell id is checked against the sections in order (body info, indicators, family,
        // disease history, used products), and only the first match is rebound from that section's
        // current content.
        if (HealthTableDataManager.getInstance().containsBodyInfo(event.cellId)) {
            mCaseClinicalSymptomView.bindFormField(mCaseClinicalSymptomView.findFormField(getSymptomNames(), "bodyInfo"));
        } else if (HealthTableDataManager.getInstance().containsExceptionIndicator(event.cellId)) {
            mCaseClinicalAbnormalView.bindFormField(mCaseClinicalAbnormalView.findFormField(getInspectionFactorCodes(), "exceptionIndicatorPart"));
        } else if (HealthTableDataManager.getInstance().containsFamilyHeredity(event.cellId)) {
            mCaseClinicalFamilyInheritView.bindFormField(mCaseClinicalFamilyInheritView.findFormField(getFamilyHistoryNames(), "familyHeredityPart"));
        } else if (HealthTableDataManager.getInstance().containsDiseaseHistory(event.cellId)) {
            mCaseClinicalPastHistoryView.bindFormField(mCaseClinicalPastHistoryView.findFormField(getDiseaseHistoryNames(), "diseaseHistoryPart"));
        } else if (HealthTableDataManager.getInstance().containsUsedProduct(event.cellId)) {
            mCaseClinicalUsedProductView.bindFormField(mCaseClinicalPastHistoryView.findFormField(getUsedProductNames(), "usedProductPart"));
        }
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors setup: Realm from onCreate and EventBus from initView. The shared table
        // manager is reset so that its stored form does not outlive this screen.
        realm.close();
        EventBus.getDefault().unregister(this);
        HealthTableDataManager.getInstance().reset();
        helpDiagnoseAiView.release();
        // Cleared after release; anything that touches helpDiagnoseAiView after this point would
        // throw.
        helpDiagnoseAiView = null;

        super.onDestroy();
    }
}
