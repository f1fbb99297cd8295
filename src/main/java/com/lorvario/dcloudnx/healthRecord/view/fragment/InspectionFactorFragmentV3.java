/*
 * Shows a health-assessment screen with four body-sign tiles (a body-sign list, temperature, blood
 * pressure and blood sugar) and three list sections (check reports, medical products and treatment
 * records), each filled when the presenter calls back into the show* view methods. initView
 * registers with EventBus, sends the presenter requests and, when an edit type was passed in the
 * arguments, opens the matching value picker once layout has run. Each picker confirmation builds
 * record commands, submits them through HealthRecordCommands and patches the shared
 * healthDailyRecord so a tile can be redrawn without a reload. The submit button checks that
 * profile gender and birthday are present before asking the presenter to load. showMetricRange
 * decides whether to start analysis, which keeps a loading popup up until showReportId or
 * showEmpty closes it.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.event.healthRecord.AddProductFeedbackEvent;
import com.common.base.event.healthRecord.BodySignChangeEvent;
import com.common.base.event.healthRecord.HealthRecordEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.BodySign;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.CreateHealthDailyRecordCommand;
import com.common.base.model.healthRecord.HealthDailyRecord;
import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.MedicalProduct;
import com.common.base.model.inquiry.CaseIntroduction;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.SpannableUtil;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.popup.CircleDiskPopupBuilder;
import com.common.base.util.session.UserInfoManager;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomerGridLayout;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.CheckReportContract2;
import com.lorvario.dcloudnx.healthRecord.helper.HealthDailyRecordParser;
import com.lorvario.dcloudnx.healthRecord.helper.HealthRecordCommands;
import com.lorvario.dcloudnx.healthRecord.helper.MedicalResourceNavigator;
import com.lorvario.dcloudnx.healthRecord.presenter.HealthDataPresenter;
import com.lorvario.dcloudnx.healthRecord.view.widget.BodySignView;
import com.lorvario.dcloudnx.healthRecord.view.widget.CheckReportView;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectionFactorFragmentV3  extends BaseMvpFragment  implements CheckReportContract2.CheckReportView2 {
    /**
     * Bundle key under which newInstance stores the edit type and initView reads it back, so both
     * sides must use this same constant.
     */
    private final static String editItemTypeKey="EDIT_ITEM_TYPE";//可以弹出弹窗的key
    @BindView(R2.id.tv_check_report_hint)
    TextView tvCheckReportHint;
    @BindView(com.lorvario.dcloudnx.healthRecord.R2.id.check_grid_layout)
    CustomerGridLayout mCheckGridLayout;
    @BindView(R2.id.ll_medical_product)
    LinearLayout llMedicalProduct;
    @BindView(R2.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R2.id.ll_treatment_record)
    LinearLayout llTreatmentRecord;
    @BindView(R2.id.tv_treatment_record_hint)
    TextView tvTreatmentRecordHint;
    @BindView(com.lorvario.dcloudnx.healthRecord.R2.id.ll_body_sign_grid)
    CustomerGridLayout mBodySignGridLayout;
    @BindView(R2.id.tv_check_report_more)
    TextView tvCheckReportMore;
    @BindView(R2.id.tv_medical_product_more)
    TextView tvMedicalProductMore;
    @BindView(R2.id.tv_treatment_record_more)
    TextView tvTreatmentRecordMore;
    @BindView(R2.id.rl_real_name_hint)
    RelativeLayout mRlRealNameHint;
    /**
     * Rebuilt by buildBodySignText on every body-sign refresh and handed to the router when the
     * body-sign tile is tapped, so it always matches the text last drawn on that tile.
     */
    private List<BodySign> bodySigns = new ArrayList<>();
    /**
     * These three lists and caseIntroductions copy what each list section is displaying; each is
     * cleared and refilled, after trimming to the section's limit, every time the presenter
     * delivers data.
     */
    private List<CheckReport> checkReports = new ArrayList<>();
    private List<MedicalProduct> medicalProducts = new ArrayList<>();
    private List<CaseIntroduction> caseIntroductions = new ArrayList<>();

    /**
     * Created in initBodySignViews and added to the grid in the order body sign, temperature,
     * blood pressure, blood sugar; the refresh methods write into them, so they must exist before
     * any daily record arrives.
     */
    private BodySignView bodySignView;
    private BodySignView temperatureView;
    private BodySignView bloodPressureView;
    private BodySignView bloodSugarView;


    /**
     * Latest parsed daily record, null until showDailyRecords runs. The refresh methods read it
     * without a null check, while the picker save paths fall back to a reload when it is still
     * null.
     */
    private HealthDailyRecord healthDailyRecord;
    /**
     * Holds the most recently shown picker so saveRecords can dismiss it after a successful
     * submit; each new picker replaces the reference.
     */
    private CircleDiskPopupBuilder valuePicker;

    //弹窗出现的类型

    private String editItemType;

    @Override
    protected Presenter createPresenter() {
        // The presenter returned here is what every later cast to
        // CheckReportContract2.CheckReportPresenter relies on.
        return showNextStep();
    }

    /**
     * Stores the edit type in the argument bundle; a null value is stored as-is and leads to no
     * picker being opened.
     */
    public static InspectionFactorFragmentV3 newInstance(String editItemType){
        InspectionFactorFragmentV3 inspectionFactorFragment = new InspectionFactorFragmentV3();
        Bundle bundle = new Bundle();
        bundle.putString(editItemTypeKey,editItemType);
        inspectionFactorFragment.setArguments(bundle);
        return inspectionFactorFragment;
    }

    protected CheckReportContract2.CheckReportPresenter showNextStep() {
        return new HealthDataPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_inspection_factor_v3;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so every @Subscribe handler below
        // receives events only between those two calls.
        EventBus.getDefault().register(this);
        setTitle(getContext().getString(R.string.health_assess));
        // When gender and birthday are both known the personal-info hint is hidden at once;
        // otherwise doctor info is fetched and rechecked in onDoctorInfoLoaded, which leaves the
        // hint visible if the data is still incomplete.
        if (hasRealNameInfo()) {
            mRlRealNameHint.setVisibility(View.GONE);
        } else {
            UserInfoManager.getInstance().fetchDoctorInfo(doctorInfo -> {
                onDoctorInfoLoaded(doctorInfo);
            });
        }
        // Must be read before postShowEditDialog runs, since that method does nothing while this
        // field is null.
        editItemType=(getArguments()!=null)?getArguments().getString(editItemTypeKey):null;

        StatusBarUtil.setDarkStatusBar(getActivity());
        ToolbarUtils.init();
        // Only posts the picker, so it actually runs after initBodySignViews has built the tiles
        // and the presenter requests below have been sent.
        postShowEditDialog();
        initBodySignViews();
        // Sends the presenter requests; the results come back later through the show* callbacks.
        showNextStepInternal();
        AnalyseTracker.getInstance().trackPageEnter("DIA_FACTOR_HOME_PAGE");
    }

    private void onDoctorInfoLoaded(DoctorInfo doctorInfo) {
        if (hasRealNameInfo()) {
            mRlRealNameHint.setVisibility(View.GONE);
        }
    }

    /**
     * Posting to the hint view's message queue delays the picker until that view is attached and
     * laid out, which matters because the popup is anchored to it.
     */
    public void postShowEditDialog(){
        if(editItemType!=null){
            mRlRealNameHint.post(() -> showEditDialogByType());
        }
    }

    private void showEditDialogByType(){
        // An unknown type matches no case and opens nothing. Each case passes isAlwaysEdit as
        // true, so the picker starts from its default value rather than a stored one.
        switch (editItemType){
            case "temperature"://体温
                this.showTemperaturePicker(mRlRealNameHint,true);
                break;
            case "bloodPressure"://血压
                this.showBloodPressurePicker(mRlRealNameHint,true);
                break;
            case "bloodSugar"://血糖
                this.showBloodSugarPicker(mRlRealNameHint,true);
                break;
        }
    }

    private void initBodySignViews() {
        bodySignView = createBodySignView(getString(R.string.health_record_body_sign), "");
        temperatureView = createBodySignView(getString(R.string.health_record_temperature), getString(R.string.health_record_temperature_unit));
        bloodPressureView = createBodySignView(getString(R.string.health_record_blood_pressure), getString(R.string.health_record_blood_pressure_unit));
        bloodSugarView = createBodySignView(getString(R.string.health_record_blood_sugar), getString(R.string.health_record_blood_sugar_unit));

        bodySignView.setOnClickListener(view -> onBodySignClick(view));
        bloodPressureView.setOnClickListener(view -> editBloodPressure(view));
        bloodSugarView.setOnClickListener(view -> editBloodSugar(view));
        temperatureView.setOnClickListener(view -> editTemperature(view));
        // The array index fixes each tile's grid position. Every tile starts with the normal text
        // until a daily record arrives.
        BodySignView[] others = new BodySignView[]{bodySignView, temperatureView, bloodPressureView, bloodSugarView};
        for (int i = 0; i < others.length; i++) {
            others[i].setValue(getString(R.string.common_normal));
            mBodySignGridLayout.addItemView(others[i], i);
        }
    }

    private void onBodySignClick(View view) {
        // Passes the list built by the last buildBodySignText call; before any daily record has
        // arrived it is empty.
        RouterHelper.getRouter().openBodySignList(getContext(),bodySigns);
    }

    private void editBloodPressure(View view) {
        showBloodPressurePicker(view,false);
    }

    private void editBloodSugar(View view) {
        showBloodSugarPicker(view,false);
    }

    private void editTemperature(View view) {
        showTemperaturePicker(view,false);
    }

    /**
     * With isAlwaysEdit true the stored pressures are skipped and the dial starts at 120 over 80.
     */
    private void showBloodPressurePicker(View view, boolean isAlwaysEdit) {
        // These defaults stay when there is no record, when the stored pressure was never flagged
        // as edited, or when parsing fails.
        int highPressure = 120;
        int lowPressure = 80;
        if (healthDailyRecord != null&&!isAlwaysEdit) {
            // A null or non-numeric stored string throws NumberFormatException, which is swallowed
            // below. If only the low value fails, the high value parsed just before is kept, so
            // "130" and "x" give 130 over 80.
            try {
                if (healthDailyRecord.isPressureEdit) {
                    highPressure = Integer.parseInt(healthDailyRecord.highPressure);
                    lowPressure = Integer.parseInt(healthDailyRecord.lowPressure);
                }
            } catch (Exception e) {}
        }
        valuePicker = CircleDiskPopupBuilder.create(getActivity());
        valuePicker
                .setTitle(getString(R.string.health_record_edit_blood_pressure))
                .setStartIcon(R.drawable.health_record_blood_pressure_heigh)
                .setEndIcon(R.drawable.health_record_blood_pressure_low)
                .setMode(CircleDiskPopupBuilder.MODE_FULL)
                .setMaxSize(300)
                .setUnit(getString(R.string.health_record_blood_pressure_unit))
                .setLabels(SessionStore.getInstance().getString(R.string.common_high_pressure), SessionStore.getInstance().getString(R.string.common_low_pressure))
                .setStartValue((float) highPressure)
                .setEndValue(lowPressure)
                .setCallback(new CircleDiskPopupBuilder.EmptyCallback() {
                    @Override
                    public void onConfirm(float startValue, float endValue) {
                        // The float handle values are truncated by the int cast, so 119.8 becomes
                        // "119".
                        String highPressure = String.valueOf((int)startValue);
                        String lowPressure = String.valueOf((int)endValue);
                        // The command builder takes the low value before the high value, and
                        // today's date string comes from todayDate.
                        saveRecords(HealthRecordCommands.buildBloodPressureCommands(lowPressure, highPressure, todayDate()), map-> savePressure(highPressure, lowPressure, map));
                    }

                    // Applies the server's health flags to the cached record and redraws only the
                    // pressure tile; a missing or empty map counts as healthy. With no cached
                    // record there is nothing to patch, so it asks for a reload instead.
                    private void savePressure(String highPressure, String lowPressure, LinkedTreeMap map) {
                        if (healthDailyRecord != null) {
                            healthDailyRecord.isPressureEdit = true;
                            if (map != null && map.size() > 0) {
                                String mp = (String) map.get("MAXIMUMPRESSURE");
                                String lp = (String) map.get("MINIMUMPRESSURE");
                                // Only the text TRUE, in any letter case, counts as healthy; a
                                // missing key yields null and therefore false.
                                healthDailyRecord.highPressureHealthy = "TRUE".equalsIgnoreCase(mp);
                                healthDailyRecord.lowPressureHealthy = "TRUE".equalsIgnoreCase(lp);
                            } else {
                                healthDailyRecord.highPressureHealthy = true;
                                healthDailyRecord.lowPressureHealthy = true;
                            }

                            healthDailyRecord.highPressure = highPressure;
                            healthDailyRecord.lowPressure = lowPressure;
                            // Only the low-pressure time is stamped, and refreshBloodPressureView
                            // reads that same field for the tile's time.
                            healthDailyRecord.lowPressureTime = DateUtil.currentTime();
                            refreshBloodPressureView();
                        } else {
                            loadBodySigns();
                        }
                    }
                })
                .show(view);
    }

    private void showBloodSugarPicker(View view, boolean isAlwaysEdit) {
        // Defaults to 5.0. Unlike the pressure picker, no edit flag is checked; any non-empty
        // stored text that parses is used.
        float bloodSugar = 5f;
        if (healthDailyRecord != null&&!isAlwaysEdit) {
            try {
                if (!TextUtils.isEmpty(healthDailyRecord.bloodSugar)) {
                    bloodSugar = Float.parseFloat(healthDailyRecord.bloodSugar);
                }
            } catch (Exception e) {
            }
        }
        valuePicker = CircleDiskPopupBuilder.create(getActivity());
        valuePicker
                .setTitle(getString(R.string.health_record_edit_blood_sugar))
                .setStartIcon(R.drawable.health_record_circle_white)
                .setMode(CircleDiskPopupBuilder.MODE_DEFAULT)
                .setMaxSize(30)
                .setValueFloat(true)
                .setScaleFloat(true)
                .setUnit(getString(R.string.health_record_blood_sugar_unit))
                .setStartValue(bloodSugar)
                .setCallback(new CircleDiskPopupBuilder.EmptyCallback() {
                    @Override
                    public void onConfirm(float startValue, float endValue) {
                        // Formatted to one decimal place before it is submitted, and this same
                        // string is later shown on the tile.
                        String bloodSugar = StringFormatUtils.formatOneDecimal(Double.valueOf(startValue));
                        saveRecords(HealthRecordCommands.buildKeyedValueCommands(bloodSugar, todayDate()), map-> saveBloodSugar(bloodSugar, map));
                    }

                    private void saveBloodSugar(String bloodSugar, LinkedTreeMap map) {
                        if (healthDailyRecord != null) {
                            if (map != null && map.size() > 0) {
                                // The health flag for blood sugar is read under this map key with
                                // the same TRUE rule as the pressure flags.
                                String bshealthy = (String) map.get("RCNUYSLV");
                                healthDailyRecord.bloodSugarHealthy = "TRUE".equalsIgnoreCase(bshealthy);
                            }else {
                                healthDailyRecord.bloodSugarHealthy=true;
                            }
                            healthDailyRecord.bloodSugar = bloodSugar;
                            healthDailyRecord.bloodSugarTime = DateUtil.currentTime();
                            refreshBloodSugarView();
                        } else {
                            loadBodySigns();
                        }
                    }
                })
                .show(view);
    }

    private void showTemperaturePicker(View view, boolean isAlwaysEdit) {
        // Defaults to 36.5 when the stored text is empty or fails to parse, or when isAlwaysEdit
        // is true.
        float temperature = 36.5f;
        if (healthDailyRecord != null&&!isAlwaysEdit) {
            try {
                if (!TextUtils.isEmpty(healthDailyRecord.temperature)) {
                    temperature = Float.parseFloat(healthDailyRecord.temperature);
                }
            } catch (Exception e) {}
        }
        valuePicker = CircleDiskPopupBuilder.create(getActivity());
        valuePicker
                .setTitle(getString(R.string.health_record_edit_temperature))
                .setStartIcon(R.drawable.health_record_circle_white)
                .setMode(CircleDiskPopupBuilder.MODE_DEFAULT)
                .setMaxSize(47)
                .setMinSize(14)
                .setValueFloat(true)
                .setUnit(getString(R.string.health_record_temperature_unit))
                .setStartValue(temperature)
                .setCallback(new CircleDiskPopupBuilder.EmptyCallback() {
                    @Override
                    public void onConfirm(float startValue, float endValue) {
                        // Formatted to one decimal place like blood sugar, so the string submitted
                        // is the string later displayed.
                        String temperature = StringFormatUtils.formatOneDecimal(Double.valueOf(startValue));
                        saveRecords(HealthRecordCommands.buildTemperatureCommands(temperature, todayDate()), map-> saveTemperature(temperature, map));
                    }

                    private void saveTemperature(String temperature, LinkedTreeMap map) {
                        if (healthDailyRecord != null) {
                            if (map != null && map.size() > 0) {
                                String th = (String) map.get("TEMPERATURE");
                                healthDailyRecord.temperatureHealthy = "TRUE".equalsIgnoreCase(th);
                            }else {
                                healthDailyRecord.temperatureHealthy=true;
                            }
                            healthDailyRecord.temperature = temperature;
                            healthDailyRecord.temperatureTime = DateUtil.currentTime();
                            refreshTemperatureView();
                        } else {
                            loadBodySigns();
                        }
                    }
                })
                .show(view);
    }

    /**
     * On success the picker is dismissed first, then the caller's callback patches the record with
     * the returned health map, and only when an edit type was supplied is WebReloadEvent posted.
     * onEmpty only hides the base loading indicator; the picker stays open and the callback is
     * never called.
     */
    private void saveRecords(List<CreateHealthDailyRecordCommand> records, ValueCallback2<LinkedTreeMap<String, String>> callback) {
        HealthRecordCommands.submitRecords(records, new HealthRecordCommands.Callback() {
            @Override
            public void onSuccess(LinkedTreeMap<String, String> map) {
                if (valuePicker != null) {
                    valuePicker.dismiss();
                }
                if (callback != null) {
                    callback.call(map);
                }
                if(!TextUtils.isEmpty(editItemType)){
                    EventBus.getDefault().post(new WebReloadEvent());
                }
            }

            @Override
            public void onEmpty() {
                hideLoading();
            }
        });
    }

    /**
     * Calendar.MONTH is zero-based, with January as 0, and is handed to formatDate unchanged, so
     * converting it is left to that method.
     */
    private String todayDate() {
        Calendar calendar = Calendar.getInstance();
        return HealthRecordCommands.formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private BodySignView createBodySignView(String name, String unit) {
        BodySignView bodySignView = new BodySignView(getContext());
        bodySignView.setNameAndUnit(name, unit);
        return bodySignView;
    }

    /**
     * The requests go out one after another without waiting; each answer returns through its own
     * show* callback in whatever order the presenter delivers them.
     */
    private void showNextStepInternal() {
        ((CheckReportContract2.CheckReportPresenter) this.presenter).loadMedicalProducts();
        loadCheckReports();
        loadMedicalProducts();
        loadBodySigns();
        loadMedicalProductPage();
    }

    private void loadMedicalProductPage() {
        ((CheckReportContract2.CheckReportPresenter) this.presenter).loadMedicalProductPage(0,4);
    }

    /**
     * True only when both gender and birthday are non-empty; it controls the hint banner and gates
     * submission.
     */
    private boolean hasRealNameInfo() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        return !TextUtils.isEmpty(doctorInfo.gender) && !TextUtils.isEmpty(doctorInfo.birthday);
    }

    /**
     * Calls the presenter's loadCheckReports. The picker save paths use it when no record is
     * cached, and BodySignChangeEvent triggers it.
     */
    private void loadBodySigns() {
        ((CheckReportContract2.CheckReportPresenter) this.presenter).loadCheckReports();
    }

    /**
     * Requests the first daily-record page with size 3; AddProductFeedbackEvent sends it again.
     */
    private void loadMedicalProducts() {
        ((CheckReportContract2.CheckReportPresenter) this.presenter).loadDailyRecordPage(0,3);
    }

    /**
     * Requests the first check-report page with size 5, while showCheckReportPage draws at most 4
     * reports.
     */
    private void loadCheckReports() {
        ((CheckReportContract2.CheckReportPresenter) this.presenter).loadCheckReportPage(0,5);
    }

    /**
     * Reached only from onSubmitClick, after the gender and birthday check has passed.
     */
    private void submitRecords() {
        ((CheckReportContract2.CheckReportPresenter) this.presenter).loadCaseIntroductions();
    }

    @OnClick({R2.id.tv_check_report_more, R2.id.tv_check_report_add, R2.id.tv_treatment_record_more, R2.id.tv_treatment_record_add, R2.id.tv_medical_product_more, R2.id.tv_medical_product_add, R2.id.btn_submit, R2.id.rl_real_name_hint})
    public void onViewClicked(View view) {
        // Each id in the @OnClick list maps to exactly one branch. The report and treatment items
        // go to native screens through the router, while the product add item and the hint banner
        // open H5 pages.
        int i = view.getId();
        if (i==R.id.tv_check_report_more) {
            RouterHelper.getRouter().openCheckReport(getContext());
        } else if (i==R.id.tv_check_report_add) {
            RouterHelper.getRouter().openAddCheckReport(getContext());
        } else if (i == R.id.tv_medical_product_more) {
            RouterHelper.getRouter().openMedicalProductList(getContext());
        } else if (i == R.id.tv_medical_product_add) {
            WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.MEDICAL_PRODUCT_ADD);
        } else if (i == R.id.tv_treatment_record_more) {
            RouterHelper.getRouter().openMedicalTreatmentHistory(getContext());
        } else if (i == R.id.tv_treatment_record_add) {
            // Resolves the route path into an Intent and starts it directly, unlike the other
            // branches, which go through the router's named methods.
            Intent intent  = RouterHelper.resolveRouteIntent(getContext(), "case/history/create");
            startActivity(intent);
        } else if (i == R.id.btn_submit) {
            onSubmitClick();
        } else if (i == R.id.rl_real_name_hint) {
            WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.COMPLETE_PERSONAL_INFO);
        }
    }

    /**
     * Without gender and birthday the submit is blocked, and a two-button dialog offers to open
     * the personal-info page; the cancel button does nothing.
     */
    private void onSubmitClick() {
        if (hasRealNameInfo()) {
            submitRecords();
        } else {
            DialogHelper.showDualButtonDialog(getContext(),
                    SessionStore.getInstance().getString(R.string.health_assess_real_name_hint),
                    SessionStore.getInstance().getString(R.string.cancel),
                    new ActionCallback() {
                        @Override
                        protected void execute(Object... objects) {

                        }
                    },
                    SessionStore.getInstance().getString(R.string.to_complete),
                    new ActionCallback() {
                        @Override
                        protected void execute(Object... objects) {
                            WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.COMPLETE_PERSONAL_INFO);
                        }
                    });
        }
    }

    @Override
    public void showCheckReportPage(List<CheckReport> reports, int page, int size) {
        // Old tiles and the cached list are cleared first so that a reload never stacks items on
        // top of earlier ones.
        checkReports.clear();
        mCheckGridLayout.removeAllViews();
        // Keeps at most four reports: five delivered reports give four tiles with the more link
        // shown, while four give four tiles with it hidden.
        reports = limitListToView(tvCheckReportMore, reports, 4);
        if (!ListUtils.isEmpty(reports)) {
            tvCheckReportHint.setVisibility(View.GONE);
            mCheckGridLayout.setVisibility(View.VISIBLE);
            checkReports.addAll(reports);
            for (int i = 0, size1 = checkReports.size(); i < size1; i++) {
                CheckReport checkReport = checkReports.get(i);
                CheckReportView report = new CheckReportView(getContext());
                report.setData(checkReport);
                // The lambda captures this iteration's report, so each tile opens its own report.
                report.setOnClickListener(view -> onCheckReportClick(checkReport, view));
                mCheckGridLayout.addItemView(report, i);
            }
        } else {
            // A null or empty result shows the hint text and hides the grid entirely.
            tvCheckReportHint.setVisibility(View.VISIBLE);
            mCheckGridLayout.setVisibility(View.GONE);
        }
    }

    private void onCheckReportClick(CheckReport checkReport, View view) {
        RouterHelper.getRouter().openCheckReport(getContext(),checkReport);
    }

    @Override
    public void showMedicalProductList(List<MedicalProduct> medicalProductList) {
        // Unlike the other two sections, an empty result shows no hint here and just leaves the
        // container empty.
        llMedicalProduct.removeAllViews();
        medicalProducts.clear();
        // At most three products are shown, and the more link appears only when more than three
        // arrive.
        medicalProductList = limitListToView(tvMedicalProductMore, medicalProductList, 3);
        if (!ListUtils.isEmpty(medicalProductList)) {
            medicalProducts.addAll(medicalProductList);
            for (MedicalProduct product : medicalProducts) {
                addMedicalProductView(product);
            }
        }
    }

    @Override
    public void showCaseIntroductions(List<CaseIntroduction> caseIntroductions) {
        llTreatmentRecord.removeAllViews();
        this.caseIntroductions.clear();
        // The parameter shadows the field, so the reassignment trims only the local list;
        // this.caseIntroductions is the field cleared above.
        caseIntroductions = limitListToView(tvTreatmentRecordMore, caseIntroductions, 3);
        if (!ListUtils.isEmpty(caseIntroductions)) {
            tvTreatmentRecordHint.setVisibility(View.GONE);
            llTreatmentRecord.setVisibility(View.VISIBLE);
            this.caseIntroductions.addAll(caseIntroductions);
            for (CaseIntroduction caseIntroduction : this.caseIntroductions) {
                addTreatmentRecordView(caseIntroduction);
            }
        } else {
            tvTreatmentRecordHint.setVisibility(View.VISIBLE);
            llTreatmentRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        // Closes the analysis loading popup when the presenter reports that it has nothing to
        // show.
        hideLoadingPopup();
    }



    /**
     * When the list has more than maxSize items, it shows the given more view and returns
     * subList(0, maxSize), which is a view backed by the caller's list. A null, empty or short
     * list hides that view and comes back unchanged. With maxSize 3, five items give the first
     * three with the link shown, and three items give all three with it hidden.
     */
    private <T> List limitListToView(View view, List<T> list, int maxSize) {
        if (!ListUtils.isEmpty(list)&&list.size() > maxSize) {
            view.setVisibility(View.VISIBLE);
            return list.subList(0, maxSize);
        } else {
            view.setVisibility(View.GONE);
            return list;
        }
    }

    private void addMedicalProductView(MedicalProduct product) {
        // Inflated with a null parent, so the row root's layout params from XML are not applied
        // when it is added below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.health_record_item_inspection_factor_medical_product, null);
        TextView tvJoin = view.findViewById(R.id.tv_join);
        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView ivActivityFlag = view.findViewById(R.id.iv_activity_flag);
        int colorId;
        int activityFlagVisibility;
        String joinTip;
        // Activity products get orange text, the activity flag and the join label; all others get
        // gray text, no flag and the feedback label.
        if (product.isActivity) {
            colorId = R.color.common_orange_e27a42;
            activityFlagVisibility = View.VISIBLE;
            joinTip = getString(R.string.health_record_join_activity);
        } else {
            colorId = R.color.common_font_deep_gray;
            activityFlagVisibility = View.GONE;
            joinTip = getString(R.string.health_record_write_feedback);

        }
        tvJoin.setTextColor(getResources().getColor(colorId));
        tvJoin.setText(joinTip);
        ivActivityFlag.setVisibility(activityFlagVisibility);
        TextViewUtils.setTextOrEmpty(tvName, product.name);
        view.setOnClickListener(view1 -> onMedicalProductClick(product, view1));
        llMedicalProduct.addView(view);
    }

    private void onMedicalProductClick(MedicalProduct product, View view) {
        if (product.isActivity) {
            // Activity products try the native link first and fall back to the web url.
            DeepLinkHelper.openLinkOrFallback(getContext(), product.nativeUrl, product.url);
        } else {
            // A null id becomes an empty string in the feedback URL, so the page still opens.
            String productId = "";
            if (product.id != null){
                productId = String.valueOf(product.id);
            }
            // The feedback template is filled with the id first and the name second.
            WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.PRODUCT_FEEDBACK, productId, product.name));
        }
    }

    @Override
    public void showDailyRecords(List<HealthDailyRecordDTO> dailyRecords) {
        // Replaces the cached record; the four refresh calls below all read it, so they must
        // follow this assignment.
        healthDailyRecord = HealthDailyRecordParser.parseDailyRecords(dailyRecords);
        refreshBodySignView();
        refreshBloodPressureView();
        refreshBloodSugarView();
        refreshTemperatureView();
    }

    private void refreshBodySignView() {
        String bodySign = buildBodySignText(healthDailyRecord.bodySign);
        int heathyColorId = R.color.common_27ad9a;
        // Any listed body sign turns the tile orange, while an empty or null list keeps the
        // healthy color and the normal text.
        if(!ListUtils.isEmpty(healthDailyRecord.bodySign)){
            heathyColorId=R.color.common_orange_e27a42;
        }
        bodySignView.setValueWithColor(bodySign, heathyColorId);
        bodySignView.setUnitColor(heathyColorId);
        bodySignView.setTime(DateUtil.formatTime(healthDailyRecord.bodySignTime));
    }

    private void refreshTemperatureView() {
        String temperature = healthDailyRecord.temperature;
        if (TextUtils.isEmpty(temperature)) {
            temperature = getString(R.string.common_normal);
        }
        // The stored health flag alone picks the color, so an empty temperature shown as normal
        // still takes whatever color its flag holds.
        int heathyColorId = healthDailyRecord.temperatureHealthy?R.color.common_27ad9a:R.color.common_orange_e27a42;
        temperatureView.setValueWithColor(temperature, heathyColorId);
        temperatureView.setUnitColor(heathyColorId);
        applyValueTextSize(temperatureView, temperature);
        temperatureView.setTime(DateUtil.formatTime(healthDailyRecord.temperatureTime));
    }

    private void refreshBloodPressureView() {
        // buildPressureText also sets the tile's value itself, and setValueWithColor on the next
        // line sets it again along with the color.
        String bloodPressure=buildPressureText(healthDailyRecord.highPressure, healthDailyRecord.lowPressure);
        // Healthy only when both the high and the low flags are true; a single false flag colors
        // the whole tile orange.
        boolean healthy=healthDailyRecord.highPressureHealthy && healthDailyRecord.lowPressureHealthy;
        int heathyColorId = healthy?R.color.common_27ad9a:R.color.common_orange_e27a42;
        bloodPressureView.setValueWithColor(bloodPressure, heathyColorId);
        bloodPressureView.setUnitColor(heathyColorId);
        applyValueTextSize(bloodPressureView, bloodPressure);
        // Shows the low-pressure time, which is the only time field that savePressure stamps.
        bloodPressureView.setTime(DateUtil.formatTime(healthDailyRecord.lowPressureTime));
    }

    private void refreshBloodSugarView() {
        String bloodSugar = healthDailyRecord.bloodSugar;
        if (TextUtils.isEmpty(bloodSugar)) {
            bloodSugar = getString(R.string.common_normal);
        }
        int heathyColorId = healthDailyRecord.bloodSugarHealthy?R.color.common_27ad9a:R.color.common_orange_e27a42;
        bloodSugarView.setValueWithColor(bloodSugar, heathyColorId);
        bloodSugarView.setUnitColor(heathyColorId);
        applyValueTextSize(bloodSugarView, bloodSugar);
        bloodSugarView.setTime(DateUtil.formatTime(healthDailyRecord.bloodSugarTime));
    }

    /**
     * Rebuilds bodySigns as a side effect, so the list passed when the tile is tapped always
     * matches the text shown. A list of "a" and "b" yields "a,b" and two BodySign entries; a null
     * or empty list yields the normal text and an empty list.
     */
    private String buildBodySignText(List<String> bodySign) {
        bodySigns.clear();
        StringBuilder builder = new StringBuilder();
        if (ListUtils.isEmpty(bodySign)) {//可以防空
            builder.append(getString(R.string.common_normal));
        } else {
            for (int i = 0, size = bodySign.size(); i < size; i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(bodySign.get(i));
                BodySign sign = new BodySign();
                sign.name = bodySign.get(i);
                bodySigns.add(sign);
            }
        }
        return builder.toString();
    }

    private String buildPressureText(String highPressure, String lowPressure) {
        String pressure;
        // The normal text appears only when both values are empty; if just one is present, the
        // template is filled with an empty string in place of the other.
        if (TextUtils.isEmpty(highPressure)&&TextUtils.isEmpty(lowPressure)) {
            pressure = getString(R.string.common_normal);
        } else {
            pressure = String.format(getString(R.string.health_record_high_low_pressure), StringFormatUtils.emptyIfNull(highPressure), StringFormatUtils.emptyIfNull(lowPressure));
        }
        bloodPressureView.setValue(pressure);
        return pressure;
    }

    private void applyValueTextSize(BodySignView bodySignView, String value) {
        if (bodySignView != null) {
            // The normal placeholder is drawn at size 19 and any real value at 22. The comparison
            // is against the same localized string resource, so it holds in any language.
            bodySignView.setValueTextSize(TextUtils.equals(getString(R.string.common_normal), value) ? 19 : 22);
        }
    }

    private void addTreatmentRecordView(CaseIntroduction caseIntroduction) {
        // Also inflated with a null parent, the same as the product rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.health_record_item_treatment_recrod, null);
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextViewUtils.setTextOrEmpty(tvName, caseIntroduction.getDisease());
        TextViewUtils.setTextOrEmpty(tvDate, caseIntroduction.getMedicalTime());
        view.setOnClickListener(view1 -> onTreatmentRecordClick(caseIntroduction, view1));
        llTreatmentRecord.addView(view);
    }

    private void onTreatmentRecordClick(CaseIntroduction caseIntroduction, View view) {
        // MedicalResourceNavigator decides which screen the record opens in.
        MedicalResourceNavigator.openResource(getContext(),caseIntroduction);
    }

    @Override
    public void showReportId(Long reportId) {
        // Closes the loading popup, posts WebReloadEvent, then opens the test-result page with the
        // id in its URL; a null id only shows a toast.
        hideLoadingPopup();
        EventBus.getDefault().post(new WebReloadEvent());
        if (reportId != null) {
            WebNavigator.openWeb(getContext(), String.format(H5Urls.HealthUrls.TEST_RESULT, reportId.toString()));
        } else {
            ToastUtils.showMessage(getContext(),"id is null");
        }
    }

    @Override
    public void showMetricRange(Float clickCount,Float healthyRangeRight) {
        // Null values from the presenter are treated as 0.
        healthyRangeRight = healthyRangeRight == null ? 0f : healthyRangeRight;
        clickCount = clickCount == null ? 0f : clickCount;
        // A threshold of zero or less needs no confirmation, so analysis starts at once.
        // BigDecimal built from a float compares the exact binary values.
        if(new BigDecimal(healthyRangeRight).compareTo(new BigDecimal(0)) <= 0){
            startAnalysis();
        }else {
            String healthyRangeRightStr = StringFormatUtils.formatDecimal(healthyRangeRight);
            String clickCountStr = StringFormatUtils.formatDecimal(clickCount);
            // With a threshold of 10, a count of 12 shows the confirm dialog whose OK starts
            // analysis, while a count of 8 shows the insufficient dialog, which only offers the
            // strategy page and never starts analysis.
            if (new BigDecimal(clickCount).compareTo(new BigDecimal(healthyRangeRight)) >= 0) {
                String tip = String.format(SessionStore.getInstance().getString(R.string.healthy_inspection_factor_analyse_confirm),healthyRangeRightStr,clickCountStr);
                // indexOf finds the first occurrence of the threshold text in the formatted tip,
                // and that span is colored orange.
                int start = tip.indexOf(healthyRangeRightStr);
                int end = start +healthyRangeRightStr.length();
                DialogHelper.showDualButtonDialog(getContext(), SpannableUtil.colorRangeOrange(getContext(),tip,start,end),
                        SessionStore.getInstance().getString(R.string.cancel),
                        new ActionCallback() {
                            @Override
                            protected void execute(Object... objects) { }
                        },
                        SessionStore.getInstance().getString(R.string.common_ok),
                        new ActionCallback() {
                            @Override
                            protected void execute(Object... objects) { startAnalysis(); }
                        });
            } else {
                String tip = String.format( SessionStore.getInstance().getString(R.string.healthy_inspection_factor_analyse_point_insufficient_confirm),healthyRangeRightStr,clickCountStr);
                int start = tip.indexOf(healthyRangeRightStr);
                int end = start +healthyRangeRightStr.length();
                DialogHelper.showDualButtonDialog(getContext(),SpannableUtil.colorRangeOrange(getContext(),tip,start,end),
                        SessionStore.getInstance().getString(R.string.cancel),
                        new ActionCallback() {
                            @Override
                            protected void execute(Object... objects) { }
                        },
                        SessionStore.getInstance().getString(R.string.show_click_point_strategy),
                        new ActionCallback() {
                            @Override
                            protected void execute(Object... methodParams) {
                                WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.CLICK_POINT_STRATEGY);
                            }
                        });
            }
        }
    }

    /**
     * Requests the daily health records and shows the blocking popup, which stays up until
     * showReportId or showEmpty hides it.
     */
    private void startAnalysis() {
        ((CheckReportContract2.CheckReportPresenter) this.presenter).loadHealthDailyRecords();
        showLoadingPopup();
    }

    //region 加载框
    private SmartPopupWindow loadingPopup;
    private AnimationDrawable loadingAnimation;

    /**
     * Built once and reused. The -2 sizes are WRAP_CONTENT, and outside touches do not dismiss it,
     * so the user waits for the presenter's answer. The animation comes from the image's drawable
     * and restarts on each show.
     */
    private void showLoadingPopup() {
        if (loadingPopup == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.health_record_popup_inspection_faction_analyse, null);
            loadingPopup = SmartPopupWindow.Builder
                    .build(getActivity(), view)
                    .setSize(-2, -2)
                    .setOutsideTouchDismiss(false)
                    .createPopupWindow();
            ImageView ivLoading = view.findViewById(R.id.iv_loading);
            loadingAnimation = (AnimationDrawable) ivLoading.getDrawable();
        }
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
        // The hint view supplies the window the popup attaches to; center gravity with zero
        // offsets centers it on screen.
        loadingPopup.showAtLocation(mRlRealNameHint, Gravity.CENTER, 0, 0);
    }

    /**
     * Both steps check for null, so this can run even if the popup was never created.
     */
    private void hideLoadingPopup() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }
    //加载框结束

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCounselor(RefreshBaseInfoEvent event) {
        // Only hides the banner once the profile is complete; this handler never shows it again.
        if (hasRealNameInfo()) {
            mRlRealNameHint.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWriteSuccessEvent(CheckReport event) {
        loadCheckReports();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodySignChange(BodySignChangeEvent event) {
        // A body-sign change elsewhere reloads through loadBodySigns.
        loadBodySigns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMedicalProductChange(AddProductFeedbackEvent event) {
        // A new product feedback reruns the daily-record page request.
        loadMedicalProducts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTreatmentChange(HealthRecordEvent event) {
        // A health-record change reruns the medical product page request.
        loadMedicalProductPage();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Unregistering mirrors the registration in initView; without it the bus would keep
        // delivering events to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
