/*
 * Renders a check report inside a LinearLayout. It shows either a tappable row of
 * abnormal-standard tags to choose from, or the chosen abnormal values followed by vital signs, a
 * conclusion and attached images. The layout is inflated and bound once in the constructor.
 * bindData must then be called with the examination and the full label list; it rebuilds
 * selectedAbnormals and labelList, which hasAbnormalItems and getAssistantExamination read later.
 * Tag taps go to the listener from setListener, image taps open an image pager, and clearReport
 * blanks the examination views without touching the abnormal selection.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.BigImgBean;
import com.common.base.model.doctorShow.InspectionNormalElement;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.support.InspectionChecker;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.PhotoShowView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import me.nereo.multi_image_selector.util.ImagePagerLauncher;

public class CaseCheckReportLayoutV4 extends LinearLayout {
    /**
     * Holds abnormal standards marked selected that have both a name and a value. It is rebuilt on
     * each bindData and feeds both the value rows and otherItems in getAssistantExamination.
     */
    private List<AbnormalStandardBean> selectedAbnormals = new ArrayList<>();
    /**
     * Holds the tags shown in the chooser: at most the first five passed labels, plus one empty
     * bean that renders as the "other" entry.
     */
    private List<AbnormalStandardBean> labelList = new ArrayList<>();

    /**
     * Widget kinds for uiMetaData.widget. This class compares only WIDGET_TEXT, which selects the
     * numeric display path.
     */
    interface WidgetType {
        public static final String WIDGET_TEXT = "TEXT";

        public static final String WIDGET_SINGLE_SELECT = "SINGLE_SELECT";
        public static final String WIDGET_MULTIPLE_SELECT = "MULTIPLE_SELECT";
    }



    /**
     * The last examination passed to bindData. getAssistantExamination may create it or replace
     * its otherItems, and clearReport sets it back to null.
     */
    private AssistantExamination assistantExamination;
    private ViewHolder mViewHolder;

      /**
     * 判断当前是否存在异常指标
     * @return 是否存在异常指标，true为存在异常指标，false为不存在
     */
    public boolean hasAbnormalItems() {
        if (selectedAbnormals == null || selectedAbnormals.size() <= 0) {
            return false;
        }

        // The per-entry test repeats the filter bindData applies. A list holding only an entry
        // with an empty value or name therefore yields false.
        for (AbnormalStandardBean labelBean : selectedAbnormals) {
            if (!StringFormatUtils.isEmptyOrNull(labelBean.name) && !StringFormatUtils.isEmptyOrNull(labelBean.value)) {
                return true;
            }
        }

        return false;
    }

    public CaseCheckReportLayoutV4(Context context) {
        this(context, null);
    }

    public CaseCheckReportLayoutV4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated and bound whether the
     * view is created in code or from XML.
     */
    public CaseCheckReportLayoutV4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout as its children and returns this
        // view, which ViewHolder then binds.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_layout_case_check_report_v4, this);
        mViewHolder = new ViewHolder(view);
    }


    public void bindData(AssistantExamination assistantExamination, List<AbnormalStandardBean> mLabelList ) {
        this.assistantExamination = assistantExamination;
        // The examination is stored before this check, so getAssistantExamination still sees it
        // even if the holder is absent.
        if (null == mViewHolder) {
            return;
        }

        // Both lists are cleared first so repeated binds replace rather than accumulate. A null
        // label list leaves them empty, which sends the call down the empty-report or
        // examination-only path below.
        selectedAbnormals.clear();
        labelList.clear();
        if(mLabelList != null){
            this.selectedAbnormals.clear();
            this.labelList.clear();
            for(AbnormalStandardBean standardBean : mLabelList){
                if(standardBean.isSelected() && !StringFormatUtils.isEmptyOrNull(standardBean.name)
                        && !StringFormatUtils.isEmptyOrNull(standardBean.value)){
                    this.selectedAbnormals.add(standardBean);
                }
            }
            // Copies indexes 0 to 4 and stops at index 5. Eight labels give five tags and three
            // labels give three. The empty bean added next is always last, so eight labels end up
            // as six chooser tags.
            for(int i=0;i<mLabelList.size();i++){
                if(i != 5 ){
                    labelList.add(mLabelList.get(i));
                }else{
                    break;
                }
            }
           this.labelList.add(new AbnormalStandardBean());
        }


        // Chooser branch, taken when there is no examination content and no selected abnormal. The
        // tag row is shown if any labels were passed; otherwise the report block is hidden and the
        // edit entry is shown. The method returns here, so the value rows and examination views
        // are left as they were.
        if((assistantExamination == null || assistantExamination.isEmpty()) && selectedAbnormals.size() <= 0){

            if(mLabelList != null && mLabelList.size() > 0){
                mViewHolder.mTflAbnormal.setVisibility(View.VISIBLE);
                mViewHolder.llMoreAll.setVisibility(GONE);
            }else{
                mViewHolder.mTflAbnormal.setVisibility(View.GONE);
                mViewHolder.rlCheckReport.setVisibility(GONE);
                mViewHolder.llMoreAll.setVisibility(VISIBLE);
                mViewHolder.llEditCheckReport.setVisibility(View.VISIBLE);
            }
            // Each tag inflates its own item. A bean without a name, such as the appended empty
            // one, is drawn in grey with the "other standard" string in place of a name.
            mViewHolder.mTflAbnormal.setAdapter(new TagAdapter<AbnormalStandardBean>(labelList) {
                @Override
                public View getView(FlowLayout parent, int position, AbnormalStandardBean noteTagBean) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView textView = view.findViewById(R.id.tv_symptom_tag_content);
                    textView.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_e8_stroke_white));
                    if (StringFormatUtils.isEmptyOrNull(noteTagBean.getName())) {
                        textView.setTextColor(getResources().getColor(R.color.common_ccc));
                        TextViewUtils.setTextOrEmpty(textView, SessionStore.getInstance().getString(R.string.case_other_standard));
                    } else {
                        TextViewUtils.setTextOrEmpty(textView, noteTagBean.getName());
                    }
                    return view;
                }
            });
            mViewHolder.mTflAbnormal.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The listener receives the tapped bean, including the empty trailing one. If
                    // no listener is set, taps do nothing here. The size check skips positions
                    // beyond labelList.
                    if (listener != null && labelList.size()>position) {
                        listener.onAbnormalSelected(labelList.get(position));
                    }
                    return false;
                }
            });

            return;
        }

        // Reaching this point means there is examination content or at least one selected
        // abnormal. With no valid abnormal, only the abnormal block is hidden and the examination
        // section below decides the rest.
        if (!hasAbnormalItems()) {
            mViewHolder.mRlAbnormalStandard.setVisibility(View.GONE);
        } else {
            if(assistantExamination == null || assistantExamination.isEmpty()){
                mViewHolder.vLineFirst.setVisibility(View.GONE);
            }

            mViewHolder.tv_edit_check_report.setText(getContext().getString(R.string.case_edit_check_report));
            mViewHolder.mIvEditReportIcon.setVisibility(View.VISIBLE);
            mViewHolder.llMoreAll.setVisibility(VISIBLE);
            mViewHolder.mTflAbnormal.setVisibility(View.GONE);
            mViewHolder.rlCheckReport.setVisibility(VISIBLE);
            mViewHolder.mRlAbnormalStandard.setVisibility(View.VISIBLE);
            // The conclusion and vital-sign blocks are hidden here and are shown again only by the
            // examination section, which runs afterwards. Moving that section before this one
            // would let these lines override it.
            mViewHolder.rlOverallCheck.setVisibility(GONE);
            mViewHolder.rlPhysicalExamination.setVisibility(GONE);

            // Rows are rebuilt from scratch on each bind so rows from an earlier bind are not left
            // behind.
            mViewHolder.mLlContentAbnormalStandard.removeAllViews();
            for (AbnormalStandardBean labelBean : selectedAbnormals) {
                if (StringFormatUtils.isEmptyOrNull(labelBean.name) || StringFormatUtils.isEmptyOrNull(labelBean.value)){
                    continue;
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_abnormal_show, null);
                ItemHolder holder = new ItemHolder(view);
                TextViewUtils.setTextOrEmpty(holder.tvAbnormalName, labelBean.name);
                String valueText = null;
                int colorId = R.color.common_333;
                int arrowDraw = -1;
                int visible = View.GONE;
                // The result is computed once per row and read only by the two typed branches
                // below. A bean matching neither branch is shown as its raw value in the default
                // color.
                int checkReesult = InspectionChecker.checkResult(labelBean.normalValue, labelBean.type, labelBean.value);
                // value type 16: numeric value with unit and normal range
                if (labelBean.uiMetaData != null && TextUtils.equals(labelBean.uiMetaData.widget, WidgetType.WIDGET_TEXT) && InspectionChecker.getValueType(labelBean.type) == 16) {
                    // For numeric text fields, the unit is shown beside the value and is empty
                    // when the bean has no unit. A result of 3 gets an orange up arrow and 4 an
                    // orange down arrow; any other result keeps the arrow hidden and the default
                    // color.
                    String unitText = "";
                    if (labelBean.unit != null) {
                        unitText = labelBean.unit.getLabel();
                    }
                    String rangeText = "";
                    if (labelBean.normalValue != null) {
                        rangeText = "(" + labelBean.normalValue.minValue + "-" + labelBean.normalValue.maxValue + "）";
                    }
                    valueText = labelBean.value;
                    TextViewUtils.setTextOrEmpty(holder.tvAbnormalUnit, unitText);
                    if (checkReesult == 3) {
                        //判定为高于正常范围
                        visible = View.VISIBLE;
                        colorId = R.color.common_orange_e27a42;
                        arrowDraw = R.drawable.doctor_show_up_arrow;

                    } else if (checkReesult == 4) {
                        //判定为低于正常范围
                        visible = View.VISIBLE;
                        colorId = R.color.common_orange_e27a42;
                        arrowDraw = R.drawable.doctor_show_down_arrow;
                    } else {
                        visible = View.GONE;
                        colorId = R.color.common_333;

                    }
                }
                // value type 17: selectable label
                else if (labelBean.uiMetaData != null && InspectionChecker.getValueType(labelBean.type) == 17) {
                    // For selectable labels, the displayed text is the bean's label rather than
                    // its stored value, and every result other than 1 is drawn orange.
                    InspectionNormalElement normalValue = labelBean.normalValue;
                    // result 1 is shown in the normal text color
                    if (checkReesult == 1) {
                        colorId = R.color.common_333;
                        valueText = labelBean.label;

                    } else {
                        colorId = R.color.common_orange_e27a42;
                        valueText = labelBean.label;
                    }
                } else {
                    colorId = R.color.common_333;
                    valueText = labelBean.value;
                }

                holder.ivAbnormal.setVisibility(visible);
                // An arrowDraw of -1 means no arrow was chosen, so the image is left unchanged and
                // its visibility stays GONE.
                if (arrowDraw != -1) {
                    holder.ivAbnormal.setImageDrawable(getResources().getDrawable(arrowDraw));
                }
                holder.tvAbnormalValue.setTextColor(getContext().getResources().getColor(colorId));

                // Falls back to the raw value when the chosen text is empty. For example, a
                // selectable bean with label "" and value "2" shows "2".
                if (StringFormatUtils.isEmptyOrNull(valueText)) {
                    valueText = labelBean.value;
                }

                TextViewUtils.setTextOrEmpty(holder.tvAbnormalValue, valueText);
                mViewHolder.mLlContentAbnormalStandard.addView(view);
            }
        }

        // Examination section, shown whenever the examination has content, including after the
        // abnormal rows. Each vital sign appears only when its text is non-empty, and
        // hasShowPhysicalExam records whether any did, so the vitals block is hidden when none is
        // shown.
        if ((assistantExamination != null && !assistantExamination.isEmpty())) {
            mViewHolder.tv_edit_check_report.setText(getContext().getString(R.string.case_edit_check_report));
            mViewHolder.mIvEditReportIcon.setVisibility(View.VISIBLE);
            mViewHolder.llMoreAll.setVisibility(VISIBLE);
            mViewHolder.mTflAbnormal.setVisibility(View.GONE);
            mViewHolder.rlCheckReport.setVisibility(VISIBLE);
            boolean hasShowPhysicalExam = false;
            if (TextUtils.isEmpty(assistantExamination.bodyTemperature)) {
                mViewHolder.tvTemperatureTip.setVisibility(View.GONE);
                mViewHolder.tvTemperature.setVisibility(GONE);
            } else {
                mViewHolder.tvTemperatureTip.setVisibility(View.VISIBLE);
                mViewHolder.tvTemperature.setVisibility(View.VISIBLE);
                // For example, a stored temperature of "36.5" is shown as "36.5 ℃".
                String temperature = assistantExamination.bodyTemperature + " ℃";
                mViewHolder.tvTemperature.setText(temperature);
                hasShowPhysicalExam = true;
            }

            if (TextUtils.isEmpty(assistantExamination.pulseRate)) {
                mViewHolder.tvPulse.setVisibility(GONE);
                mViewHolder.tvPulseTip.setVisibility(GONE);
            } else {
                mViewHolder.tvPulse.setVisibility(View.VISIBLE);
                mViewHolder.tvPulseTip.setVisibility(View.VISIBLE);
                String pulse = assistantExamination.pulseRate + SessionStore.getInstance().getString(R.string.case_space_pulse_unit);
                mViewHolder.tvPulse.setText(pulse);
                hasShowPhysicalExam = true;
            }

            if (TextUtils.isEmpty(assistantExamination.breatheRate)) {
                mViewHolder.tvBreathe.setVisibility(GONE);
                mViewHolder.tvBreatheTip.setVisibility(GONE);
            } else {
                mViewHolder.tvBreathe.setVisibility(View.VISIBLE);
                mViewHolder.tvBreatheTip.setVisibility(View.VISIBLE);
                String pulse = assistantExamination.breatheRate + SessionStore.getInstance().getString(R.string.case_space_pulse_unit);
                mViewHolder.tvBreathe.setText(pulse);
                hasShowPhysicalExam = true;
            }

            // Blood pressure needs both numbers: max "120" and min "80" give "120/80 mmHg", and if
            // either is empty both views are hidden.
            if (TextUtils.isEmpty(assistantExamination.maxBloodPressure) || TextUtils.isEmpty(assistantExamination.minBloodPressure)) {
                mViewHolder.tvBloodPressure.setVisibility(GONE);
                mViewHolder.tvBloodPressureTip.setVisibility(GONE);
            } else {
                mViewHolder.tvBloodPressure.setVisibility(View.VISIBLE);
                mViewHolder.tvBloodPressureTip.setVisibility(View.VISIBLE);
                String bloodPressure = assistantExamination.maxBloodPressure + "/" + assistantExamination.minBloodPressure + " " +
                        "mmHg";
                mViewHolder.tvBloodPressure.setText(bloodPressure);
                hasShowPhysicalExam = true;
            }
            if (hasShowPhysicalExam) {
                mViewHolder.rlPhysicalExamination.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.rlPhysicalExamination.setVisibility(View.GONE);
            }

            // The second divider and the conclusion block below use the same test. They are hidden
            // only when there is neither conclusion text nor any attachment.
            if (TextUtils.isEmpty(assistantExamination.conclusion) && (assistantExamination.attachments == null || assistantExamination.attachments.size() == 0)) {
                mViewHolder.vLineSecond.setVisibility(View.GONE);
            } else {
                mViewHolder.vLineSecond.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(assistantExamination.conclusion) && (assistantExamination.attachments == null || assistantExamination.attachments.size() == 0)) {
                TextViewUtils.setTextOrEmpty(mViewHolder.tvOverallCheckDesc, getContext().getString(R.string.case_none));
                mViewHolder.rlOverallCheck.setVisibility(GONE);
                mViewHolder.photoShowView.setVisibility(GONE);
                mViewHolder.tvOverallCheckDesc.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.rlOverallCheck.setVisibility(VISIBLE);
                if (TextUtils.isEmpty(assistantExamination.conclusion)) {
                    mViewHolder.tvOverallCheckDesc.setVisibility(GONE);
                } else {
                    mViewHolder.tvOverallCheckDesc.setVisibility(View.VISIBLE);
                    TextViewUtils.setTextOrEmpty(mViewHolder.tvOverallCheckDesc, assistantExamination.conclusion);
                }

                if (assistantExamination.attachments == null || assistantExamination.attachments.size() == 0) {
                    mViewHolder.photoShowView.setVisibility(GONE);
                } else {
                    mViewHolder.photoShowView.setVisibility(View.VISIBLE);
                    // Attachment values are passed on as image URLs in their original order, and
                    // tapping an image calls previewImages.
                    List<String> photoList = collectItemValues(assistantExamination.attachments);
                    mViewHolder.photoShowView.setImageUrls(photoList)
                            .setClickCallback(this::previewImages);
                }
            }
        }
    }


    private void previewImages(BigImgBean bigImgBean) {
        // Opens the image pager on the full list carried by the callback bean, starting at the
        // tapped position.
        ImagePagerLauncher.startImagePager(getContext(), bigImgBean.absolutelyImgList, bigImgBean.position);
    }

    public void hideEditEntry(){
        // The empty-chooser branch of bindData makes this entry visible again, so this must be
        // called after bindData for the entry to stay hidden.
        mViewHolder.llEditCheckReport.setVisibility(GONE);
    }


    static class ViewHolder {
        @BindView(R.id.rl_abnormal_standard)
        RelativeLayout mRlAbnormalStandard;
        @BindView(R.id.ll_content_abnormal_standard)
        LinearLayout mLlContentAbnormalStandard;
        @BindView(R.id.iv_edit_report_icon)
        ImageView mIvEditReportIcon;
        @BindView(R.id.tv_physical_check)
        TextView tvPhysicalCheck;
        @BindView(R.id.tv_edit_check_report)
        TextView tv_edit_check_report;
        @BindView(R.id.ll_edit_check_report)
        LinearLayout llEditCheckReport;
        @BindView(R.id.tv_temperature_tip)
        TextView tvTemperatureTip;
        @BindView(R.id.tag_fl_select_tag_standard)
        TagFlowLayout mTflAbnormal;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        @BindView(R.id.tv_pulse_tip)
        TextView tvPulseTip;
        @BindView(R.id.tv_pulse)
        TextView tvPulse;
        @BindView(R.id.tv_breathe_tip)
        TextView tvBreatheTip;
        @BindView(R.id.tv_breathe)
        TextView tvBreathe;
        @BindView(R.id.tv_blood_pressure_tip)
        TextView tvBloodPressureTip;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.tv_other_check_report)
        TextView tvOtherCheckReport;
        @BindView(R.id.rl_physical_examination)
        RelativeLayout rlPhysicalExamination;
        @BindView(R.id.ll_other_check_report_list)
        LinearLayout llOtherCheckReportList;
        @BindView(R.id.rl_other_check_report)
        RelativeLayout rlOtherCheckReport;
        @BindView(R.id.v_line_1)
        View vLine1;
        @BindView(R.id.v_line_first)
        View vLineFirst;
        @BindView(R.id.v_line_second)
        View vLineSecond;
        @BindView(R.id.v_line_third)
        View vLineThird;
        @BindView(R.id.tv_overall_check)
        TextView tvOverallCheck;
        @BindView(R.id.tv_overall_check_desc)
        TextView tvOverallCheckDesc;
        @BindView(R.id.photo_show_view)
        PhotoShowView photoShowView;
        @BindView(R.id.rl_overall_check)
        RelativeLayout rlOverallCheck;
        @BindView(R.id.tv_other_check_none)
        TextView tv_other_check_none;
        @BindView(R.id.rl_check_report)
        RelativeLayout rlCheckReport;
        @BindView(R.id.ll_more_all)
        LinearLayout llMoreAll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the four views of one abnormal-value row. bindData binds a new one for each row it
     * inflates.
     */
    static class ItemHolder {

        @BindView(R.id.tv_abnormal_name)
        TextView tvAbnormalName;
        @BindView(R.id.tv_abnormal_value)
        TextView tvAbnormalValue;
        @BindView(R.id.tv_abnormal_unit)
        TextView tvAbnormalUnit;
        @BindView(R.id.iv_abnormal)
        ImageView ivAbnormal;


        ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Returns a new list of each item's value in order, or an empty list for null or empty input,
     * so this method never hands null to setImageUrls.
     */
    private List<String> collectItemValues(List<AssistantExamination.ItemsBean> itemsBeans) {
        List<String> strings = new ArrayList<>();
        if (itemsBeans == null || itemsBeans.size() == 0) {
            return strings;
        }

        for (AssistantExamination.ItemsBean itemsBean : itemsBeans) {
            strings.add(itemsBean.value);
        }
        return strings;
    }

    /**
     * Converts selected abnormals with a non-empty code and value into key/value items. For
     * example, codes "A" with value "5" and "" with value "3" give the single item A=5. Only when
     * at least one item results is the examination created if absent and its otherItems replaced.
     * Otherwise the stored examination, possibly null, is returned unchanged.
     */
    public AssistantExamination getAssistantExamination() {

        List<AssistantExamination.ItemsBean>  itemsBeans = new ArrayList<>();
        for(AbnormalStandardBean beans : selectedAbnormals){
            if(StringFormatUtils.isEmptyOrNull(beans.code) || StringFormatUtils.isEmptyOrNull(beans.value)){
                continue;
            }
            AssistantExamination.ItemsBean itemsBean = new AssistantExamination.ItemsBean();
            itemsBean.key = beans.code;
            itemsBean.value = beans.value;
            itemsBeans.add(itemsBean);
        }

        if(itemsBeans.size() > 0){
            if(assistantExamination == null){
                assistantExamination = new AssistantExamination();
            }
            assistantExamination.otherItems = itemsBeans;
        }

        return assistantExamination;
    }

    /**
     * Receives taps on chooser tags. It may be null, in which case taps are ignored.
     */
    public OnAbnormalClickListener listener;
    public void setListener(OnAbnormalClickListener listener) {
        this.listener = listener;
    }

    public interface OnAbnormalClickListener{
        void onAbnormalSelected(AbnormalStandardBean bean);
    }

    /**
     * Resets the displayed report and forgets the examination but keeps selectedAbnormals. A later
     * getAssistantExamination therefore builds a fresh examination from the remaining selection if
     * any entry qualifies.
     */
    public void clearReport() {
        if (mViewHolder != null) {
            assistantExamination = null;
            mViewHolder.rlCheckReport.setVisibility(GONE);
            mViewHolder.tvTemperature.setText("");
            mViewHolder.tvPulse.setText("");
            mViewHolder.tvBreathe.setText("");
            mViewHolder.tvBloodPressure.setText("");

            mViewHolder.llOtherCheckReportList.removeAllViews();
            mViewHolder.tvOverallCheckDesc.setText("");
            mViewHolder.photoShowView.clearImages();
            mViewHolder.tv_edit_check_report.setText(getContext().getString(R.string.case_edit_check_report));
        }
    }
}
