/*
 * Renders a case's clinical symptoms and turns the selected ones into the symptom part of a
 * WriteCaseV3. For the TCM tag type they appear as one row per symptom; otherwise they appear as
 * tags in a flow layout. init inflates the layout into this view and wires three click areas that
 * report a null tag to the SymptomClickListener. bindSymptoms then refills the shared symptoms and
 * selectedSymptoms lists and sets visibility. fillSymptomPart, validateSymptoms,
 * hasSelectedSymptoms and getSelectTagList all read selectedSymptoms, so they reflect the last
 * bindSymptoms call that was given a non-null list.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseHelper;
import com.common.base.util.analyse.bean.AnalyticsParams;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ClinicalSymptomViewV4 extends LinearLayout {
    private ViewHolder viewHolder;

    public ClinicalSymptomViewV4(Context context) {
        super(context);
        init();
    }

    public ClinicalSymptomViewV4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClinicalSymptomViewV4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ClinicalSymptomViewV4(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Bounds are set in init because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
     * draws with whatever bounds the drawable already has.
     */
    private Drawable editDrawable;

    private SymptomClickListener symptomClickListener;

    public TagFlowLayout getFlowLayout() {
        return viewHolder.mTflSymptom;
    }

    /**
     * Display list for non-selected mode: the first five input tags at most, plus one blank
     * CaseTag. Each bindSymptoms call with a non-null list clears and refills it.
     */
    List<CaseTag> symptoms = new ArrayList<>();
    /**
     * Every input tag whose isSelected is true, in input order. It is the source for submission,
     * validation and selected-mode display.
     */
    List<CaseTag> selectedSymptoms = new ArrayList<>();

    /**
     * Chooses which list the flow-layout adapter and tag clicks use, copied from the last non-null
     * bindSymptoms call.
     */
    private boolean selectedMode = false;

    private void init() {
        // Inflating with this as root attaches the layout directly to this LinearLayout, so the
        // ViewHolder binds views inside it.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_clinical_symptom_linear_layout, this);
        viewHolder = new ViewHolder(contentView);
        // The default title is the symptom description string with a required mark appended;
        // bindSymptoms replaces it for the TCM tag type.
        TextViewUtils.setTextOrEmpty(viewHolder.tvSymptomTitle, SpannableUtil.appendRequiredMark(getContext(), SessionStore.getInstance().getString( R.string.case_symptoms_descriptions)));
        editDrawable = getResources().getDrawable(R.drawable.common_edit);
        editDrawable.setBounds(0, 0, editDrawable.getMinimumWidth(), editDrawable.getMinimumHeight());
        // All three areas call the listener with null. Per-tag clicks, set up in bindSymptoms,
        // pass the tapped CaseTag instead.
        viewHolder.llSymptom.setOnClickListener(this::onSymptomAreaClick);
        viewHolder.llEditSymptom.setOnClickListener(this::onEditSymptomClick);
        viewHolder.mTflSymptom.setOnClickListener(this::onFlowTagClick);
    }

    private void onSymptomAreaClick(View view){
        if (symptomClickListener != null)
            symptomClickListener.onSymptomClick(null);
    }

    private void onEditSymptomClick(View view){
        if (symptomClickListener != null)
            symptomClickListener.onSymptomClick(null);
    }

    private void onFlowTagClick(View view){
        if (symptomClickListener != null)
            symptomClickListener.onSymptomClick(null);
    }

    /**
     * The listener may be null, in which case every click handler skips the call.
     */
    public void setOnSymptomClick(SymptomClickListener symptomClickListener) {
        this.symptomClickListener = symptomClickListener;
    }

    /**
     * Rebuilds the display from symptoms. tagType "TCM" lays out one inflated row per selected tag
     * in llSymptom; any other value feeds a TagAdapter to the flow layout. selectedMode picks
     * whether the flow layout shows only the selected tags or the trimmed display list.
     */
    public void bindSymptoms(List<CaseTag> symptoms, String tagType, boolean selectedMode) {

        // The title changes before the null check, so a TCM call with a null list still retitles
        // the view.
        if ("TCM".equals(tagType)) {
            viewHolder.tvSymptomTitle.setText(SessionStore.getInstance().getString(R.string.case_summary_of_four_clinics));
        }

        // A null list leaves the lists, the mode and the visibility from the previous call
        // untouched. An empty list is treated as real input and clears both lists.
        if (symptoms == null) return;

        this.selectedMode = selectedMode;

        this.symptoms.clear();
        // Example: eight input tags give this.symptoms six entries, tags 0 to 4 and a trailing
        // blank CaseTag. An empty input adds no blank, so the empty-state branch below sees size
        // 0. In selected mode this list stays empty.
        if (!selectedMode && symptoms.size() > 0) {
            for (int i = 0; i < symptoms.size(); i++) {
                if (i == 5) break;
                this.symptoms.add(symptoms.get(i));
            }
            this.symptoms.add(new CaseTag());
        }

        // The scan covers all input tags, not just the first five, so selectedSymptoms can be
        // longer than the display list.
        selectedSymptoms.clear();
        //将选择的症状独立出来
        for (CaseTag symptom : symptoms) {
            if (symptom.isSelected) {
                selectedSymptoms.add(symptom);
            }
        }

        if ("TCM".equals(tagType)) {
            viewHolder.mTflSymptom.setVisibility(GONE);
            viewHolder.llSymptom.setVisibility(VISIBLE);
            // Old rows are removed first so that repeated binds don't stack duplicate rows.
            viewHolder.llSymptom.removeAllViews();
            for (int i = 0; i < selectedSymptoms.size(); i++) {
                // Passing attachToRoot false gives the row layout params from this view, while the
                // row is added to llSymptom rather than to this.
                View tcmSymptomView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom, this, false);
                TextView tvSymptomName = tcmSymptomView.findViewById(R.id.tv_symptom_name);
                TextView tvSymptomType = tcmSymptomView.findViewById(R.id.tv_symptom_type);
                TextView tvSymptomDescribe = tcmSymptomView.findViewById(R.id.tv_symptom_describe);
                CaseTag caseTag = selectedSymptoms.get(i);

                TextViewUtils.setTextOrEmpty(tvSymptomName, caseTag.value+" ");

                if (TextUtils.isEmpty(caseTag.detail)) {
                    tvSymptomDescribe.setVisibility(GONE);
                } else {

                    tvSymptomDescribe.setVisibility(VISIBLE);
                    TextViewUtils.setTextOrEmpty(tvSymptomDescribe, caseTag.detail);
                }


                // The bracketed type label shows on the first row when its type is non-empty. On
                // later rows it shows only when the type differs from the previous row's, which
                // groups runs of the same type. Example: types A, A, B give "[A]", no label,
                // "[B]".
                if (i == 0) {
                    if (StringFormatUtils.isEmptyOrNull(caseTag.type) || "STANDARD".equals(tagType)) {
                        tvSymptomType.setText("");
                        tvSymptomType.setVisibility(GONE);
                    } else {
                        TextViewUtils.setTextOrEmpty(tvSymptomType, "[" + caseTag.type + "]");
                        tvSymptomType.setVisibility(VISIBLE);
                    }
                } else {
                    CaseTag caseTagLast = selectedSymptoms.get(i - 1);
                    if (StringFormatUtils.isEmptyOrNull(caseTag.type) || caseTag.type.equals(caseTagLast.type) || !"TCM".equals(tagType)) {
                        tvSymptomType.setText("");
                        tvSymptomType.setVisibility(GONE);
                    } else {
                        TextViewUtils.setTextOrEmpty(tvSymptomType, "[" + caseTag.type + "]");
                        tvSymptomType.setVisibility(VISIBLE);
                    }
                }
                viewHolder.llSymptom.addView(tcmSymptomView);
            }

        } else {
            viewHolder.mTflSymptom.setVisibility(VISIBLE);
            viewHolder.llSymptom.setVisibility(GONE);
            // The adapter gets the selected list in selected mode and the trimmed display list
            // otherwise. The tag click handler below indexes the same list, which keeps positions
            // aligned.
            TagAdapter<CaseTag> adapter = new TagAdapter<CaseTag>(selectedMode ? selectedSymptoms : this.symptoms) {
                @Override
                public View getView(FlowLayout parent, int position, CaseTag symptom) {
                    // Inflating with a null parent means the root layout params of the tag layout
                    // are not applied; the flow layout adds the view itself.
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);

                    TextView tvSymptom = contentView.findViewById(R.id.tv_symptom_tag_content);
                    // In display mode each tag gets the white-stroked rounded background; in
                    // selected mode the layout's own background is kept.
                    if (!selectedMode) {
                        tvSymptom.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_e8_stroke_white));
                    }

                    StringBuilder stringBuilder = new StringBuilder();
                    // With both a value and a detail, the tag reads value, a full-width colon,
                    // then detail, and colorRange recolors from the colon to the end. Example:
                    // value "Cough" and detail "dry" build a 9-character string and color indices
                    // 5 to 9.
                    if (!StringFormatUtils.isEmptyOrNull(symptom.value) && !StringFormatUtils.isEmptyOrNull(symptom.detail)) {
                        stringBuilder.append(symptom.value);
                        stringBuilder.append("：");
                        stringBuilder.append(symptom.detail);
                        tvSymptom.setText(SpannableUtil.colorRange(getContext(), stringBuilder, symptom.value.length(), stringBuilder.length(), R.color.common_text_black_666));
                    } else if (!StringFormatUtils.isEmptyOrNull(symptom.value)) {
                        TextViewUtils.setTextOrEmpty(tvSymptom, symptom.value);
                    } else {
                        tvSymptom.setTextColor(getResources().getColor(R.color.common_ccc));
                        TextViewUtils.setTextOrEmpty(tvSymptom, SessionStore.getInstance().getString(R.string.case_other_symptom));
                    }

                    return contentView;
                }
            };
            viewHolder.mTflSymptom.setAdapter(adapter);

            // Tag clicks hand the tapped CaseTag, taken from the same list the adapter uses, to
            // the listener.
            viewHolder.mTflSymptom.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (symptomClickListener != null)
                        symptomClickListener.onSymptomClick((selectedMode ? selectedSymptoms : ClinicalSymptomViewV4.this.symptoms).get(position));
                    return false;
                }
            });

        }

        // This block runs after both branches and overrides their visibility. With content,
        // llSymptom and the flow layout are both made visible whatever the tag type; with none,
        // both are hidden.
        if (selectedMode) {
            if (selectedSymptoms == null || selectedSymptoms.size() == 0) {
                viewHolder.mTflSymptom.setVisibility(GONE);
                viewHolder.llSymptom.setVisibility(GONE);
            } else {
                viewHolder.llSymptom.setVisibility(VISIBLE);
                viewHolder.mTflSymptom.setVisibility(VISIBLE);
            }


            // With nothing to show, the edit row appears with the add-symptom prompt and no
            // compound drawables; otherwise it is hidden. vLine is hidden in both cases.
            if (selectedSymptoms.size() == 0) {
                viewHolder.llEditSymptom.setVisibility(VISIBLE);
                TextViewUtils.setTextOrEmpty(viewHolder.tvEditSymptom, SessionStore.getInstance().getString(R.string.case_please_add_symptom_description));
                viewHolder.vLine.setVisibility(GONE);
                viewHolder.tvEditSymptom.setCompoundDrawables(null, null, null, null);
            } else {
                viewHolder.llEditSymptom.setVisibility(GONE);
                viewHolder.vLine.setVisibility(GONE);
            }
        } else {

            // In display mode this list is empty only when the input was empty, since any
            // non-empty input adds the blank entry.
            if (this.symptoms == null || this.symptoms.size() == 0) {
                viewHolder.mTflSymptom.setVisibility(GONE);
                viewHolder.llSymptom.setVisibility(GONE);
            } else {
                viewHolder.llSymptom.setVisibility(VISIBLE);
                viewHolder.mTflSymptom.setVisibility(VISIBLE);
            }


            if (this.symptoms.size() == 0) {
                viewHolder.llEditSymptom.setVisibility(VISIBLE);
                TextViewUtils.setTextOrEmpty(viewHolder.tvEditSymptom, SessionStore.getInstance().getString(R.string.case_please_add_symptom_description));
                viewHolder.vLine.setVisibility(GONE);
                viewHolder.tvEditSymptom.setCompoundDrawables(null, null, null, null);
            } else {
                viewHolder.llEditSymptom.setVisibility(GONE);
                viewHolder.vLine.setVisibility(GONE);
            }
        }
    }

    /**
     * Builds a SymptomPartBean from selectedSymptoms, one SymptomsBean per tag, with name and
     * description set only when they are non-empty, and sets it on writeCase. A null writeCase is
     * replaced by a new one. With no selected tags, the symptom part of writeCase is left as it
     * was.
     */
    public WriteCaseV3 fillSymptomPart(WriteCaseV3 writeCase) {
        if (writeCase == null)
            writeCase = new WriteCaseV3();

        if (selectedSymptoms != null && selectedSymptoms.size() > 0) {
            CaseDetail.SymptomPartBean symptomPart = new CaseDetail.SymptomPartBean();
            List<CaseDetail.SymptomPartBean.SymptomsBean> symptoms = new ArrayList<>();
            symptomPart.setSymptomsX(symptoms);
            for (CaseTag caseTag : selectedSymptoms) {
                CaseDetail.SymptomPartBean.SymptomsBean symptomsBeanSubmit = new CaseDetail.SymptomPartBean.SymptomsBean();
                if (!StringFormatUtils.isEmptyOrNull(caseTag.value)) {
                    symptomsBeanSubmit.setName(caseTag.value);
                }
                if (!StringFormatUtils.isEmptyOrNull(caseTag.detail)) {
                    symptomsBeanSubmit.setDescription(caseTag.detail);
                }
                symptoms.add(symptomsBeanSubmit);
            }
            writeCase.setSymptomPart(symptomPart);
        }
        return writeCase;
    }


    /**
     * Returns the live field, which bindSymptoms clears and refills.
     */
    public List<CaseTag> getSelectTagList() {
        return selectedSymptoms;
    }


    /**
     * Returns the live display list: at most five input tags plus a blank one in display mode, and
     * empty in selected mode.
     */
    public List<CaseTag> getSymptoms(WriteCaseV3 writeCaseV3) {
        return symptoms;
    }

    public boolean hasSelectedSymptoms() {
        return !(selectedSymptoms == null || selectedSymptoms.size() == 0);
    }

    /**
     * When no symptoms are selected, submits a resource report through AnalyseHelper carrying the
     * case id and the add-symptom prompt, then returns false.
     */
    public boolean validateSymptoms(String caseId) {
        if (selectedSymptoms == null || selectedSymptoms.size() == 0) {
            AnalyseHelper.submitResourceReport(getContext(), "102018", "CASE", caseId,
                    AnalyticsParams.build(null, SessionStore.getInstance().getString( R.string.case_please_add_a_symptom_description)));
            return false;
        }
        return true;
    }

    public TextView getTitleView() {
        return viewHolder != null ? viewHolder.tvSymptomTitle : null;
    }

    /**
     * Holds the six views bound by ButterKnife from R2 ids. Binding runs in the constructor, so
     * every field is set as soon as init creates the holder.
     */
    static class ViewHolder {
        @BindView(R2.id.ll_symptom)
        LinearLayout llSymptom;
        @BindView(R2.id.tfl_symptom)
        TagFlowLayout mTflSymptom;
        @BindView(R2.id.tv_symptom_title)
        TextView tvSymptomTitle;
        @BindView(R2.id.ll_edit_symptom)
        LinearLayout llEditSymptom;
        @BindView(R2.id.tv_edit_symptom)
        TextView tvEditSymptom;
        @BindView(R2.id.v_line)
        View vLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * caseTag is null for clicks on the symptom area, the edit row or the flow layout itself, and
     * is the tapped tag for clicks on a flow-layout tag.
     */
    public interface SymptomClickListener {
        void onSymptomClick(CaseTag caseTag);
    }
}
