/*
 * Edit card for a case's examination report, with vital signs, blood pressure, a free-text
 * conclusion that can be filled by OCR from a photo, attached images, and abnormal-finding tags
 * found by live server search. The host calls setActivity first, because it creates the image
 * picker and OCR helper, and then setContent, which wires the tag input and its result list and
 * prefills the fields. Typing in the tag input drives searchSymptoms, and its numbered requests
 * let onSearchResult show only the newest reply. getContent builds a fresh bean from the current
 * inputs, and isValid checks blood pressure and image uploads.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.CaseCheckReportBean;
import com.common.base.model.cases.CaseTag;
import com.common.base.net.RetrofitManager;
import com.common.base.app.SessionStore;
import com.common.base.util.DownloadUtils;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.CaseTagViewV4;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.adapter.InspectionElementSearchAdapter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.image.ImageSelector;
import com.lorvario.router.navigation.OcrPhotoHelper;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * description：V4新增超声/病理/其他检查小卡片
 */
public class CaseCheckReportViewV4 extends BaseCaseEditView<CaseCheckReportBean> {

    /**
     * Request codes handed to the image selector for its select and preview screens;
     * onActivityResult uses them to pick out the image results.
     */
    private final int requestCodeGallery = 0x1234;
    private final int requestCodeCamera = 0x1235;
    private static final int requestCodeReserved = 0x1236;
    private Holder holder;
    private String reportHint;
    private String photoExplain;
    private ImageSelector imagePicker;
    private OcrPhotoHelper ocrHelper;
    /**
     * The field that receives OCR text. It is set when the OCR button is clicked and passed to the
     * OCR helper in onActivityResult.
     */
    private EditText descEdit;
    private EditText inputEdit;
    /**
     * Held weakly so the card does not keep the activity alive; openImagePreview uses it only as a
     * fallback launcher.
     */
    private WeakReference<BaseActivity> activityRef;
    private CaseCheckReportBean reportBean;

    /**
     * Backing list shared with searchAdapter; onSymptomSelected reads it by position and clears
     * it.
     */
    private List<AbnormalStandardBean> abnormalList = new ArrayList<>();
    private List<CaseTag> caseTags = new ArrayList<>();
    /**
     * The last keyword sent to the server, kept so that an identical keyword sends no second
     * request.
     */
    private String lastSearchKeyword;
    /**
     * Incremented for each request sent; a reply is applied only if it carries the current value.
     */
    private int searchSequence;

    private InspectionElementSearchAdapter searchAdapter;
    /**
     * Patient data sent with every search; these defaults are used until setPatientInfo is called.
     */
    private int patientAge = 0;
    private String patientGender = "";
    private String patientDepartment = "";

    public CaseCheckReportViewV4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CaseCheckReportViewV4(Context context) {
        this(context, null);
    }

    public CaseCheckReportViewV4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_check_report_v4, this);
        // Holder binds the inflated children by id, so it must be created after inflation.
        holder = new Holder(this);

        reportHint = getResources().getString(R.string.case_report_hint);
        photoExplain = getResources().getString(R.string.case_photo_explain);

        holder.ivAlloverCheckOcr.setOnClickListener(this::startOcr);

        holder.mCtvCheck.getSymptomInput().setHint(getContext().getString(R.string.common_input_abnormal));

        // Registers the conclusion field with the base view while it has focus and clears it when
        // focus leaves.
        holder.etAlloverCheckDesc.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFocusedView(v);
                } else {
                    clearFocusedView(v);
                }
            }
        });
    }

    private void startOcr(View view) {
        descEdit = holder.etAlloverCheckDesc;
        // ocrHelper exists only after setActivity; the recognized text is later written into
        // descEdit.
        ocrHelper.openCamera();
    }

    public void setActivity(BaseActivity activity) {
        if (null != activity) {
            activityRef = new WeakReference<>(activity);
            initImagePicker((Activity) activity);
            initOcr(activity);
        }
    }

    @Override
    public void setContent(CaseCheckReportBean t) {
        reportBean = t;
        // A null or empty tag list leaves the tag view as it is instead of clearing it.
        if (!ListUtils.isEmpty(t.tagList)) {
            holder.mCtvCheck.setList(t.tagList);
        }
        holder.mCtvCheck.setGender("MALE");
        // Besides tracking focus, losing focus here also hides the search result list (see
        // onSymptomFocusChanged).
        holder.mCtvCheck.getSymptomInput().setOnFocusChangeListener((v, hasFocus) ->
                onSymptomFocusChanged(v, hasFocus)
        );
        holder.mCtvCheck.setTextWatch(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit triggers a search with the trimmed text; searchSymptoms itself skips
                // empty and repeated keywords.
                searchSymptoms(s.toString().trim());
            }
        });
        // The adapter shares abnormalList, so clearing that list and notifying the adapter empties
        // the shown results.
        searchAdapter = new InspectionElementSearchAdapter(getContext(), abnormalList);
        RecyclerViewHelper.create().attachVertical(
                        getContext(),
                        holder.mRvSymptomSearchCheck,
                        searchAdapter)
                .setOnItemClickListener(
                        (OnItemClickListener) (position, view) -> onSymptomSelected(position, view)
                );
        // Fields are prefilled only when the bean carries an examination; t itself must be
        // non-null because its tagList is read above.
        if (null != reportBean && null != reportBean.assistantExamination) {
            fillExamination(reportBean.assistantExamination);
        }
    }

    private void onSymptomFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            setFocusedView(holder.mCtvCheck.getSymptomInput());
        } else {
            clearFocusedView(holder.mCtvCheck.getSymptomInput());
            holder.mRvSymptomSearchCheck.setVisibility(GONE);
        }
    }

    /**
     * 症状检索列表选中回调
     */
    private void onSymptomSelected(int position, View view) {
        // Ignores a click on a position the list no longer holds, for example after it was
        // cleared.
        if (abnormalList.size() > position) {
            AbnormalStandardBean bean = abnormalList.get(position);
            // The results are cleared and hidden only when addAbnormalTag reports success;
            // otherwise they stay visible for another pick.
            if (holder.mCtvCheck.addAbnormalTag(bean)) {
                abnormalList.clear();
                searchAdapter.notifyDataSetChanged();
                holder.mRvSymptomSearchCheck.setVisibility(GONE);
            }
        }
    }


    private void searchSymptoms(String key) {
        // Clearing the input resets the keyword, so typing the same word again starts a new
        // search, and the adapter is emptied.
        if (TextUtils.isEmpty(key)) {
            lastSearchKeyword = null;
            searchAdapter.updateData(0, 0, null);
            return;
        }
        // Example: "fever" followed by "fever " trims to the same key and returns here without a
        // request.
        if (!TextUtils.isEmpty(lastSearchKeyword)
                && TextUtils.equals(lastSearchKeyword, key)) {
            return;
        }
        // 最新搜索的
        searchSequence += 1;
        // Captured per request. Typing "co" then "cou" sends sequences 1 and 2; if reply 1 arrives
        // after reply 2, onSearchResult sees 1 != 2 and drops it.
        int mySequence = searchSequence;
        lastSearchKeyword = key;
        // Requests the first 12 matches (offset 0, count 12), filtered by the patient's age,
        // gender and department.
        DownloadUtils.subscribe(
                RetrofitManager.getInstance().getApiService().getAbnormalStandardList(lastSearchKeyword, patientAge, patientGender, patientDepartment, 0, 12),
                (callback) -> {
                    onSearchResult(mySequence, callback);
                });
    }

    private void onSearchResult(int mySequence, List<AbnormalStandardBean> callback) {
        // Only the reply to the newest request is shown; older replies are ignored.
        if (mySequence == searchSequence) {
            // 这里默认加载从0到12个元素
            searchAdapter.updateData(0, 12, callback);
            holder.mRvSymptomSearchCheck.setVisibility(View.VISIBLE);
        }
    }

    private void fillExamination(AssistantExamination examination) {
        if (null != examination) {
            holder.etPatientTemperature.setText(StringFormatUtils.defaultEmpty(examination.bodyTemperature));
            holder.etPulse.setText(StringFormatUtils.defaultEmpty(examination.pulseRate));
            holder.etBreathe.setText(StringFormatUtils.defaultEmpty(examination.breatheRate));
            holder.etBloodPressureHeight.setText(StringFormatUtils.defaultEmpty(examination.maxBloodPressure));
            holder.etBloodPressureLow.setText(StringFormatUtils.defaultEmpty(examination.minBloodPressure));
            TextViewUtils.setTextOrEmpty(holder.etAlloverCheckDesc, examination.conclusion);
            // Attachments are stored as item beans, and only their value strings reach the image
            // view; toItemBeans reverses this in getContent.
            holder.mSelectImageView.setImages(toValueStrings(examination.attachments), true);

            // With at least one prefilled image the alert line shows the example link, the same
            // result onEmptyChanged gives when images are added later.
            if (null != examination.attachments && examination.attachments.size() != 0) {
                showExampleLink();
            }
        }
    }

    @Override
    public CaseCheckReportBean getContent() {
        // A new bean is built on every call, so the bean passed to setContent is not changed;
        // every text value is trimmed.
        CaseCheckReportBean reportBean = new CaseCheckReportBean();

        AssistantExamination examination = new AssistantExamination();
        examination.bodyTemperature = holder.etPatientTemperature.getText().toString().trim();
        examination.pulseRate = holder.etPulse.getText().toString().trim();
        examination.breatheRate = holder.etBreathe.getText().toString().trim();
        examination.maxBloodPressure = holder.etBloodPressureHeight.getText().toString().trim();
        examination.minBloodPressure = holder.etBloodPressureLow.getText().toString().trim();
        examination.conclusion = holder.etAlloverCheckDesc.getText().toString().trim();
        examination.attachments = toItemBeans(holder.mSelectImageView.getList());
        reportBean.assistantExamination = examination;

        // getAllList returns the tags currently in the tag view, including those added from search
        // results.
        reportBean.tagList = holder.mCtvCheck.getAllList();
        return reportBean;
    }


    private void showToast(String str) {
        DialogHelper.showNoticeDialog(getContext(), str, null);
    }

    @Override
    public boolean isValid() {
        ValueCallback2<String> callback = this::showToast;

        boolean valid = true;
        if (!isBloodPressureValid()) {
            DialogHelper.showNoticeDialog(getContext(), SessionStore.getInstance().getString(R.string.health_record_limit_pressure), null);
            valid = false;
        }

        // checkUploaded is placed before the && so it still runs, and can show its own notice,
        // when the blood-pressure check has already failed.
        valid = holder.mSelectImageView.checkUploaded(callback) && valid;
        return valid;
    }

    private void initImagePicker(Activity activity) {
        holder.mSelectImageView.setBottomShow(false);
        imagePicker = new ImageSelector();
        imagePicker.attach(activity, holder.mSelectImageView, Integer.MAX_VALUE, ImageSelector.NO_LIMIT);
        imagePicker.setSelectRequestCode(requestCodeGallery);
        imagePicker.setPreviewRequestCode(requestCodeCamera);
        holder.mSelectImageView.setOnChangeListener(new SelectImageView.ImageChangeListener() {
            @Override
            public void onImageRemoved() {
            }

            @Override
            public void onImageAdded() {
            }

            @Override
            public void onEmptyChanged(boolean hasImages) {
                // The alert line shows the example link while at least one image is present, and
                // the grey default hint once none remain.
                if (hasImages) {
                    showExampleLink();
                } else {
                    showDefaultHint();
                }
            }
        });
    }

    private void showDefaultHint() {
        holder.tvReportAlert.setText(reportHint);
        holder.tvReportAlert.setTextColor(getResources().getColor(R.color.common_text_hint_bbb));
    }

    private void showExampleLink() {
        // Colors the last six characters of photoExplain, so that string must have at least six
        // characters; a 20-character text gets the range 14 to 20.
        SpannableString ret = SpannableUtil.colorRangeTeal(getContext(), photoExplain, photoExplain.length() - 6, photoExplain.length());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the color from colorRangeTeal but removes the underline that clickable
                // spans draw by default.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                openImagePreview("http://static.example/case/case_report_example.jpeg", widget);
            }
        };
        // The click area covers the same last six characters.
        ret.setSpan(clickableSpan, photoExplain.length() - 6, photoExplain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvReportAlert.setTextColor(getResources().getColor(R.color.common_text_work_big));
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        holder.tvReportAlert.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvReportAlert.setText(ret);
    }

    private void openImagePreview(String url, View view) {
        Intent intent = RouterHelper.resolveRouteIntent(getContext(), "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", url);

        if (getContext() == null) return;
        // Uses a shared-element transition with the tapped view under the name "picture"; this
        // needs the context to be an Activity.
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), view, "picture");
        try {
            ActivityCompat.startActivity(getContext(), intent, activityOptionsCompat.toBundle());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            if (null != activityRef && null != activityRef.get()) {
                activityRef.get().startActivity(intent);
            }
        }
    }


    /**
     * 是否定话的血压是有效的
     */
    private boolean isBloodPressureValid() {
        String height = holder.etBloodPressureHeight.getText().toString().trim();
        String low = holder.etBloodPressureLow.getText().toString().trim();
        // Valid when both values are filled or both are empty: "120"/"80" and ""/"" pass, "120"/""
        // fails. The values themselves are not range-checked.
        return height.length() != 0 && low.length() != 0
                || height.length() == 0 && low.length() == 0;
    }

    public void setPatientInfo(int age, String gender, String depCode) {
        patientAge = age;
        patientGender = gender;
        patientDepartment = depCode;
        // The tag view takes the age as text, so 35 becomes "35".
        holder.mCtvCheck.setPatientInfo("" + age, gender, depCode);
    }


    private List<String> toValueStrings(List<AssistantExamination.ItemsBean> items) {
        List<String> res = new ArrayList<>();
        if (null != items && items.size() != 0) {
            for (AssistantExamination.ItemsBean item : items) {
                res.add(item.value);
            }
        }
        return res;
    }

    private List<AssistantExamination.ItemsBean> toItemBeans(List<String> values) {
        List<AssistantExamination.ItemsBean> res = new ArrayList<>();
        if (null != values && values.size() != 0) {
            for (String v : values) {
                AssistantExamination.ItemsBean item = new AssistantExamination.ItemsBean();
                item.value = v;
                res.add(item);
            }
        }
        return res;
    }

    private void initOcr(BaseActivity activity) {
        ocrHelper = new OcrPhotoHelper(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image results are handled only when the result is OK and the request code is one of this
        // card's two codes.
        if (resultCode == Activity.RESULT_OK && (requestCode == requestCodeGallery || requestCode == requestCodeCamera)) {
            imagePicker.onActivityResult(requestCode, data);

            // 添加图片后获取值文字提示
            List<String> images = data.getStringArrayListExtra("select_result");
            if (images != null && images.size() != 0) {
                showExampleLink();
            }
        }
        // Every result, image results included, also goes to the OCR helper with descEdit as the
        // field to fill; ocrHelper must already exist from setActivity.
        ocrHelper.handleActivityResult(requestCode, resultCode, data, null, holder.ivAlloverCheckOcr, descEdit);
    }

    /**
     * Holds the card's child views, bound by id from the root passed to the constructor; initView
     * passes the card itself.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R2.id.et_patient_temperature)
        EditText etPatientTemperature;
        @BindView(R2.id.et_pulse)
        EditText etPulse;
        @BindView(R2.id.et_breathe)
        EditText etBreathe;
        @BindView(R2.id.et_blood_pressure_low)
        EditText etBloodPressureLow;
        @BindView(R2.id.et_blood_pressure_height)
        EditText etBloodPressureHeight;
        @BindView(R2.id.iv_allover_check_ocr)
        ImageView ivAlloverCheckOcr;
        @BindView(R2.id.et_allover_check_desc)
        EditText etAlloverCheckDesc;
        @BindView(R2.id.siv)
        SelectImageView mSelectImageView;
        @BindView(R2.id.ll_main)
        LinearLayout llMain;
        @BindView(R2.id.ctv_check)
        CaseTagViewV4 mCtvCheck;
        @BindView(R2.id.rv_symptom_search_check)
        RecyclerView mRvSymptomSearchCheck;
        @BindView(R2.id.tv_report_alert)
        TextView tvReportAlert;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
