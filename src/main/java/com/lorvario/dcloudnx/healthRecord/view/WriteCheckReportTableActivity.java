/*
 * An Android screen for filling in one check report from an inspection-table template, attaching
 * one report photo, and saving the report through the presenter. initData picks how to load the
 * data: by report id or by template code. The presenter answers through showCheckReport or
 * showInspectionTable, and both rebuild the header and the table rows from the shared report
 * field. A picked or previewed image is uploaded, shown, and sent for OCR, and showOcrResults
 * fills only rows that are still empty. On save the rows' values become an InspectionTableBody
 * that is created or updated, and the success callbacks post EventBus events and close the screen.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.JsonToWebStringEvent;
import com.common.base.model.ChangeImageBean;
import com.common.base.model.I18nData;
import com.common.base.model.UploadInfo;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.CheckReportOCRResult;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.model.healthRecord.InspectionTableBody;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.analyse.bean.AnalyticsParams;
import com.common.base.util.statusbar.StatusBarHelper;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.DialogProgress;
import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.contract.CheckReportContract;
import com.lorvario.dcloudnx.healthRecord.presenter.CheckReportPresenter;
import com.lorvario.dcloudnx.healthRecord.view.widget.table.BaseTableView;
import com.lorvario.dcloudnx.healthRecord.view.widget.table.TableMultipleSelectView;
import com.lorvario.dcloudnx.healthRecord.view.widget.table.TableSingleLineText;
import com.lorvario.dcloudnx.healthRecord.view.widget.table.TableSingleSelectView;
import com.lorvario.dcloudnx.healthRecord.view.widget.table.TableViewFactory;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.DatePickerUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.ImageSelectorBuilder;
import me.nereo.multi_image_selector.util.ImagePagerLauncher;

/**
 * Presenter callbacks (showCheckReport, showInspectionTable, showOcrResults,
 * onCheckReportCreated/Updated) drive every change to the form after initData.
 */
public class WriteCheckReportTableActivity extends BaseActivity implements CheckReportContract.View {

    /**
     * Single mutable report that every step reads and writes; showCheckReport replaces it, and the
     * date picker, the new-report button and the OCR fill all change it in place.
     */
    private CheckReport report;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.iv_report)
    ImageView ivReport;

    /**
     * Rows in the same order as the children of llTable; saveReport reads values from this list,
     * while fillRecognizeResult walks llTable itself.
     */
    private List<BaseTableView> tableViews;

    /**
     * Created on the first tap of the date row and reused afterwards, so its listener is attached
     * only once.
     */
    private DatePickerUtil datePicker;

    // 已上传的报告图片 key
    private String reportImageKey;

    @BindView(R.id.ll_table)
    LinearLayout llTable;

    @BindView(R.id.ll_upload_report)
    LinearLayout llUploadReport;

    // 本地选择的报告图片路径
    private String selectedImagePath;

    @BindView(R.id.menu_item_new_report)
    MenuItemView menuItemNewReport;

    @BindView(R.id.menu_item_time)
    MenuItemView menuItemTime;

    private String fromWebSelect;

    /**
     * Parsed from fromWebSelect with Boolean.valueOf, so it is true only for the text "true" in
     * any case; null or any other text gives false.
     */
    private boolean isFromWebSelect;

    /**
     * Used only when the screen was opened from the web, to decide whether the saved report is
     * marked notHealthArchive.
     */
    private boolean isJoinHealthRecord;

    private String reportId;

    private final int requestSelectImage = 1;

    private final int requestPreviewImage = 2;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected and non-final, so a subclass can return a different contract presenter;
     * createPresenter always goes through here.
     */
    protected CheckReportContract.Presenter newPresenter() {
        return new CheckReportPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_activity_write_inspection_report_table;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }

    @Override
    public void initData(Bundle bundle) {
        setDefaultHeadTitle("");
        headLayout.noOp();
        StatusBarHelper.init(this);
        // The header's right-hand text acts as the save button and leads to saveReport.
        headLayout.setRightTextClick(getString(R.string.health_record_save), view -> onSaveClick(view));
        report = (CheckReport) getIntent().getParcelableExtra("checkReport");
        fromWebSelect = getIntent().getStringExtra("KIsFromWebSelectKey");
        // Boolean.valueOf(String) turns a missing extra into false rather than throwing.
        isJoinHealthRecord = Boolean.valueOf(getIntent().getStringExtra("KIsJoinHealthRecord"));
        reportId = getIntent().getStringExtra("KReportIdKey");
        isFromWebSelect = Boolean.valueOf(fromWebSelect);
        // The web path wins whenever it applies, even if a checkReport extra was also passed;
        // without a reportId it falls through to the parcel path.
        if (isFromWebSelect && !StringFormatUtils.isEmptyOrNull(reportId)) {
            // 从网页选择进入，按报告 id 查询
            ((CheckReportContract.Presenter) presenter).getReport(reportId);
        } else {
            // Without a report there is no id or code to load, so the screen stays empty after the
            // toast.
            if (report == null) {
                ToastUtils.showErrorToast(getContext(), "checkReport not allow null");
                return;
            }
            // An existing report is reloaded by id so saved values come back; a new one only needs
            // its template, fetched by containerCode.
            if (report.id != null) {
                ((CheckReportContract.Presenter) presenter).getReport("" + report.id);
            } else if (report.containerCode != null) {
                ((CheckReportContract.Presenter) presenter).getInspectionTable(report.containerCode);
            } else {
                ToastUtils.showErrorToast(getContext(), "report id or report code null");
            }
        }
    }

    private void onSaveClick(View view) {
        saveReport();
    }

    /**
     * Needs report to be non-null; it runs only after a presenter callback has set it.
     */
    private void showReportInfo() {
        if (report.container != null) {
            setDefaultHeadTitle(report.container.name);
        }
        // The value colour is always the hint colour; only the title text colour depends on
        // whether a date is set.
        int valueColor = R.color.common_text_hint_bbb;
        String dateText;
        int textColor;
        if (!TextUtils.isEmpty(report.reportDate)) {
            // 已有报告日期时不可修改
            dateText = DateUtil.formatDisplayDate(report.reportDate);
            textColor = R.color.common_text_hint_bbb;
            menuItemTime.setArrowVisibility(false);
            menuItemTime.setEnabled(false);
            // Only the first attachment is shown, and recognize is false, so reopening a saved
            // report does not run OCR again.
            if (!CollectionUtils.isEmpty(report.attachments)) {
                showReportImage(report.attachments.get(0), false);
            }
        } else {
            dateText = getString(R.string.health_record_select_date);
            textColor = R.color.common_font_deep_black;
        }
        menuItemTime.setText(dateText);
        menuItemTime.setValueColor(valueColor);
        menuItemTime.setTextColor(textColor);
    }

    /**
     * Keeps the uploaded key for saving, but displays the local file when one was just picked, so
     * the preview does not need to load the key.
     */
    private void showReportImage(String imageKey, boolean recognize) {
        if (TextUtils.isEmpty(imageKey)) {
            return;
        }
        this.reportImageKey = imageKey;
        llUploadReport.setVisibility(View.GONE);
        ivReport.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);
        // Example: after a new pick, selectedImagePath is the local file and is displayed; for a
        // reopened report it is null, so the stored key is loaded.
        String imagePath = TextUtils.isEmpty(selectedImagePath) ? this.reportImageKey : selectedImagePath;
        ImageLoader2.load(getContext(), imagePath, ivReport);
        if (recognize) {
            recognizeReport();
        }
    }

    /**
     * 识别报告图片
     */
    private void recognizeReport() {
        // OCR needs both the template code and an uploaded image; otherwise nothing is sent.
        if (report != null && reportImageKey != null) {
            ((CheckReportContract.Presenter) presenter).recognizeReport(report.containerCode,
                    UrlUtils.resolveUrlPlain(reportImageKey));
        }
    }

    @OnClick({R.id.menu_item_new_report, R.id.ll_upload_report, R.id.iv_report, R.id.iv_delete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_upload_report) {
            // Request code 1 is the one onActivityResult handles as a fresh pick from the
            // selector.
            ImageSelectorBuilder.create().setShowCamera(true).setMosaic(false).setSelectCountMode(0).startFromActivity(this, 1);
        } else if (id == R.id.iv_report) {
            List<String> list = new ArrayList<>();
            // The preview opens with request code 2; an edited image comes back through
            // onActivityResult and is uploaded again.
            list.add(UrlUtils.resolveUrlPlain(TextUtils.isEmpty(selectedImagePath) ? reportImageKey : selectedImagePath));
            ImagePagerLauncher.startImagePagerForResult(this, list, 0, "SelectImage", 2);
        } else if (id == R.id.iv_delete) {
            // Clearing both the key and the local path means a later save sends no attachments and
            // the upload area shows again.
            llUploadReport.setVisibility(View.VISIBLE);
            ivReport.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            ivReport.setImageDrawable(null);
            reportImageKey = null;
            selectedImagePath = null;
        } else if (id == R.id.menu_item_new_report) {
            // 以当前表单新建报告，清空已填内容
            report.id = null;
            report.reportDate = null;
            if (report.container != null && report.container.elements != null) {
                Iterator<InspectionTable.Element> iterator = report.container.elements.iterator();
                while (iterator.hasNext()) {
                    iterator.next().draft = null;
                }
            }
            RouterHelper.getRouter().openCheckReport(getContext(), report);
            finish();
        }
    }

    private void buildTable() {
        // Clears old rows first, so each presenter callback rebuilds the table instead of
        // appending a second copy.
        llTable.removeAllViews();
        if (report.container != null) {
            tableViews = TableViewFactory.createViews(getContext(), report.container.elements);
            if (!CollectionUtils.isEmpty(tableViews)) {
                int size = tableViews.size();
                for (int i = 0; i < size; i++) {
                    BaseTableView tableView = tableViews.get(i);
                    llTable.addView(tableView);
                    // Example: with 3 rows, only index 2 loses its underline, so the last row has
                    // no divider.
                    if (i == size - 1) {
                        tableView.setUnderLineVisible(false);
                    }
                }
            }
        }
    }

    @OnClick(R.id.menu_item_time)
    public void onTimeClick() {
        // Hides the soft keyboard so it does not sit over the date picker.
        KeyboardUtils.hideKeyboard(this);
        if (report == null) {
            ToastUtils.showErrorToast(getContext(), "inspectionReport not allow null");
            return;
        }
        if (datePicker == null) {
            datePicker = new DatePickerUtil(getContext());
            datePicker.setOnDateSelectedListener(date -> onDateSelected(date));
        }
        // Starts the picker on the saved date when it parses; otherwise the picker keeps its own
        // starting date.
        if (report.reportDate != null) {
            Date date = DateUtil.parseDate(report.reportDate);
            if (date != null) {
                datePicker.setDate(date);
            }
        }
        datePicker.show();
    }

    private void onDateSelected(Date date) {
        if (date == null) {
            return;
        }
        // 报告日期不能晚于当前时间
        if (Calendar.getInstance().getTimeInMillis() < date.getTime()) {
            // Example: picking tomorrow gives date.getTime() greater than the current millis, so
            // the toast shows and report.reportDate stays as it was.
            ToastUtils.showToast(getContext(), getString(R.string.health_record_date_limit));
            return;
        }
        // The stored form comes from formatDate and the shown form from formatDisplayDate, the
        // same pair showReportInfo uses.
        String reportDate = DateUtil.formatDate(date);
        report.reportDate = reportDate;
        menuItemTime.setText(DateUtil.formatDisplayDate(reportDate));
        menuItemTime.setValueColor(R.color.common_font_deep_black);
    }

    /**
     * 保存报告
     */
    private void saveReport() {
        if (report == null) {
            ToastUtils.showErrorToast(getContext(), "inspectionReport not allow null");
            return;
        }
        // A missing date is shown to the user and sent to analytics with the table name as title,
        // and the save stops there.
        if (TextUtils.isEmpty(report.reportDate)) {
            ToastUtils.showToast(getContext(), getString(R.string.health_record_select_report_date));
            reportError("", getString(R.string.health_record_select_report_date));
            return;
        }
        InspectionTableBody body = new InspectionTableBody();
        // notHealthArchive is set only for web-opened reports that are not joining the health
        // record; otherwise it keeps its default.
        if (isFromWebSelect && !isJoinHealthRecord) {
            body.notHealthArchive = true;
        }
        // A null id here means the report is new; the same test later chooses create or update.
        body.id = report.id;
        // At most one attachment is sent: the last uploaded key, if the image was not deleted.
        if (!TextUtils.isEmpty(reportImageKey)) {
            List<String> attachments = new ArrayList<>();
            attachments.add(reportImageKey);
            body.attachments = attachments;
        }
        body.containerCode = report.containerCode;
        body.reportDate = report.reportDate;
        // With no rows, reportResult stays unset rather than an empty map.
        if (!CollectionUtils.isEmpty(tableViews)) {
            body.reportResult = new HashMap<>();
            for (BaseTableView tableView : tableViews) {
                if (tableView instanceof TableSingleLineText) {
                    TableSingleLineText textView = (TableSingleLineText) tableView;
                    // The first text row that fails validation stops the whole save, and nothing
                    // is sent; validateInput is given true.
                    if (!textView.validateInput(true)) {
                        return;
                    }
                    body.reportResult.put(textView.getElementCode(), textView.getViewValue());
                    continue;
                }
                if (tableView instanceof TableSingleSelectView) {
                    TableSingleSelectView selectView = (TableSingleSelectView) tableView;
                    I18nData viewValue = selectView.getViewValue();
                    // A select row with no choice is saved as an empty string, not left out of the
                    // map.
                    String value = viewValue == null ? "" : viewValue.getValue();
                    body.reportResult.put(selectView.getElementCode(), value);
                    continue;
                }
                if (tableView instanceof TableMultipleSelectView) {
                    TableMultipleSelectView selectView = (TableMultipleSelectView) tableView;
                    List<I18nData> viewValue = selectView.getViewValue();
                    List<String> values = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(viewValue)) {
                        for (I18nData data : viewValue) {
                            if (data.getValue() != null) {
                                values.add(data.getValue());
                            }
                        }
                    }
                    // Values are stored as a JSON array string; for example choices "A" and "B"
                    // give ["A","B"], and no choice gives [].
                    body.reportResult.put(selectView.getElementCode(), new Gson().toJson(values));
                }
            }
        }
        // Exactly one of createReport or updateReport is called; the result comes back through
        // onCheckReportCreated or onCheckReportUpdated.
        if (report.id == null) {
            ((CheckReportContract.Presenter) presenter).createReport(body);
        } else {
            ((CheckReportContract.Presenter) presenter).updateReport(body);
        }
    }

    /**
     * Sends a report-submit event to analytics with the table name when one is known; the date
     * check passes an empty code.
     */
    private void reportError(String code, String message) {
        AnalyticsParams bean = new AnalyticsParams();
        bean.code = code;
        bean.message = message;
        if (report.container != null) {
            bean.reportName = report.container.name;
        }
        AnalyseTracker.getInstance().trackReportSubmit("117001", "MEDICAL_REPORT", bean);
    }

    @Override
    public void onCheckReportCreated(CheckReport report) {
        onSaveSuccess(report, true);
    }

    @Override
    public void onCheckReportUpdated(CheckReport report) {
        onSaveSuccess(report, false);
    }

    @Override
    public void showCheckReport(CheckReport report) {
        // Replaces the current report with the loaded one, so later saves carry its id and go to
        // updateReport.
        this.report = report;
        // 把已填写的结果回填到表单元素
        if (this.report.reportResult != null && this.report.reportResult.size() > 0 && this.report.container != null
                && !CollectionUtils.isEmpty(this.report.container.elements)) {
            // Drafts are written onto the template elements before buildTable passes them to
            // TableViewFactory; a key with no element of the same code is skipped.
            for (Map.Entry<String, String> entry : this.report.reportResult.entrySet()) {
                for (InspectionTable.Element element : this.report.container.elements) {
                    if (TextUtils.equals(entry.getKey(), element.code)) {
                        element.draft = entry.getValue();
                        break;
                    }
                }
            }
        }
        showReportInfo();
        buildTable();
    }

    @Override
    public void showInspectionTable(InspectionTable container) {
        if (report == null) {
            report = new CheckReport();
        }
        report.containerCode = container.code;
        report.container = container;
        showReportInfo();
        buildTable();
    }

    @Override
    public void showOcrResults(List<CheckReportOCRResult> results) {
        // Closes the progress dialog opened when the upload started, even when no result came
        // back.
        DialogProgress.dismissCurrent();
        if (!CollectionUtils.isEmpty(results)) {
            if (report != null && report.container != null && report.container.elements != null) {
                // A result is matched to an element by display name, and only the first element
                // with that name is filled.
                for (CheckReportOCRResult result : results) {
                    if (result == null) {
                        continue;
                    }
                    for (InspectionTable.Element element : report.container.elements) {
                        if (element == null || !TextUtils.equals(result.name, element.name)) {
                            continue;
                        }
                        fillRecognizeResult(element, result);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 识别结果只填入尚未填写的控件
     */
    private void fillRecognizeResult(InspectionTable.Element element, CheckReportOCRResult result) {
        if (element == null) {
            return;
        }
        // The row is found by element code among llTable's children; children that are not table
        // rows are skipped.
        int childCount = llTable.getChildCount();
        int i = 0;
        while (i < childCount) {
            View childAt = llTable.getChildAt(i);
            if (!(childAt instanceof BaseTableView)
                    || !TextUtils.equals(((BaseTableView) childAt).getElementCode(), element.code)) {
                i++;
                continue;
            }
            if (childAt instanceof TableSingleLineText) {
                TableSingleLineText textView = (TableSingleLineText) childAt;
                if (TextUtils.isEmpty(textView.getViewValue())) {
                    // The OCR text goes onto the element's draft and is then pushed into the row
                    // through setElement, so a value the user typed is never overwritten.
                    element.draft = result.value;
                    textView.setElement(element);
                }
            } else if (childAt instanceof TableSingleSelectView) {
                TableSingleSelectView selectView = (TableSingleSelectView) childAt;
                I18nData viewValue = selectView.getViewValue();
                if (viewValue == null || viewValue.getValue() == null) {
                    element.draft = result.value;
                    selectView.setElement(element);
                }
            } else if (childAt instanceof TableMultipleSelectView) {
                TableMultipleSelectView selectView = (TableMultipleSelectView) childAt;
                if (CollectionUtils.isEmpty(selectView.getViewValue())) {
                    element.draft = result.value;
                    selectView.setElement(element);
                }
            }
            // The loop stops at the first row with the matching code, whether or not that row was
            // filled.
            break;
        }
    }

    private void onSaveSuccess(CheckReport report, boolean isCreate) {
        // A null report from the presenter skips both events, but the toast and finish still
        // happen.
        if (report != null) {
            report.isCreate = isCreate;
            // The report itself is posted with isCreate set, and a JSON copy is posted as a
            // JsonToWebStringEvent, so subscribers of either type get the saved data.
            EventBus.getDefault().post(report);
            JsonToWebStringEvent event = new JsonToWebStringEvent();
            event.content = new Gson().toJson(report);
            EventBus.getDefault().post(event);
        }
        String message = isCreate ? getString(R.string.health_record_save_success)
                : getString(R.string.health_record_update_success);
        ToastUtils.showToast(getContext(), message);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the current image stays as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Code 1 is a new pick from the selector; only the first path is used, matching
                // the single-image flow.
                List selectResult = data.getStringArrayListExtra("select_result");
                if (!CollectionUtils.isEmpty(selectResult)) {
                    selectedImagePath = (String) selectResult.get(0);
                    uploadImage(selectedImagePath);
                }
            } else if (requestCode == 2) {
                // Code 2 returns from the preview; the first ChangeImageBean's changed URL
                // replaces the local image and is uploaded.
                List selectImage = data.getParcelableArrayListExtra("selectImage");
                if (!CollectionUtils.isEmpty(selectImage)) {
                    selectedImagePath = ((ChangeImageBean) selectImage.get(0)).getChangeUrl();
                    uploadImage(selectedImagePath);
                }
            }
        }
    }

    /**
     * 上传报告图片，成功后进行识别
     */
    private void uploadImage(String path) {
        // The progress dialog opened in onStart stays up through the OCR request and is closed in
        // onError or in showOcrResults.
        UploadUtil.upload(path, new UploadUtil.UploadCallback() {
            @Override
            public void onStart() {
                DialogProgress.showGif(WriteCheckReportTableActivity.this.getContext(),
                        R.drawable.common_check_report);
            }

            @Override
            public void onError(String message) {
                DialogProgress.dismissCurrent();
            }

            @Override
            public void onSuccess(List<UploadInfo> list) {
                // Only the first uploaded key is used; it is shown with recognize true, which
                // starts OCR.
                WriteCheckReportTableActivity.this.showReportImage(list.get(0).key, true);
            }

            @Override
            public void onProgress(long current, long total, boolean done) {}

            @Override
            public void onComplete() {}
        });
    }
}
