/*
 * Fills TagFlowLayouts from short strings. Reason labels become one tag each, while case summaries
 * and medication names are cut into tags of at most five characters. The build methods turn text
 * into TagSimpleBean lists and may append one extra bean whose type is TAG_TYPE. The adapters
 * choose a layout per bean by that type, so text pieces and the marker tag look different.
 * Medication tags also open a web page for the advised drug when tapped.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.base.constant.H5Urls;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.others.TagSimpleBean;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.lorvario.router.navigation.WebNavigator;
import com.example.addresspicker.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TagLayoutBuilder {

    /**
     * Type that marks the extra label tag. Every text piece is built with an empty type, and the
     * adapters compare the type ignoring case.
     */
    private static final String TAG_TYPE = "tag";
    /**
     * Each string becomes one tag, inflated with the flow layout as parent but not attached, since
     * the flow layout adds the returned view itself.
     */
    public void setReasonTags(final Context context, final TagFlowLayout flowLayout, final List<String> mReason) {
        flowLayout.setAdapter(new TagAdapter<String>(mReason) {
            @Override
            public View getView(FlowLayout parent, int position, String filterItem) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_featured_reason, flowLayout, false);
                TextViewUtils.setTextOrEmpty(tv, filterItem);
                return tv;
            }
        });
    }

    public void setCaseTags(final Context context, TagFlowLayout flowLayout, boolean isRealName, CaseDetail caseDetail, String diseaseType) {
        List<TagSimpleBean> textList=buildCaseTags(context, caseDetail, isRealName, diseaseType);
        flowLayout.setAdapter(new TagAdapter<TagSimpleBean>(textList) {
            @Override
            public View getView(FlowLayout parent, int position, TagSimpleBean bean) {
                String itemText = bean.name;
                // Text pieces use the simple single-text layout; the marker bean uses the
                // real_name_patient_text layout.
                if (!TAG_TYPE.equalsIgnoreCase(bean.type)) {
                    View singleTextView = LayoutInflater.from(context).inflate(R.layout.item_simple_single_text, flowLayout, false);
                    TextView tvText = singleTextView.findViewById(R.id.tv_text);
                    TextViewUtils.setTextOrEmpty(tvText, itemText);
                    return singleTextView;
                } else {
                    View singleTextView = LayoutInflater.from(context).inflate(R.layout.real_name_patient_text, flowLayout, false);
                    TextView tvText = singleTextView.findViewById(R.id.tv_text);
                    TextViewUtils.setTextOrEmpty(tvText, itemText);
                    return singleTextView;
                }
            }
        });
    }

    public void setMedicationTags(final Context context, TagFlowLayout flowLayout, final boolean isMedication, String name, String advice_drug_id) {
        List<TagSimpleBean> textList=buildTextTags(context, isMedication, name);
        flowLayout.setAdapter(new TagAdapter<TagSimpleBean>(textList) {
            @Override
            public View getView(FlowLayout parent, int position, TagSimpleBean bean) {
                String itemText = bean.name;
                if (!TAG_TYPE.equalsIgnoreCase(bean.type)) {
                    View singleTextView = LayoutInflater.from(context).inflate(R.layout.item_medication_single_text, flowLayout, false);
                    TextView tvText = singleTextView.findViewById(R.id.tv_text);
                    // When isMedication is true, text pieces are bold in one color; otherwise they
                    // keep the normal weight in another color.
                    if (isMedication) {
                        tvText.setTextColor(context.getResources().getColor(R.color.common_27ad9a));
                        tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tvText.setTextColor(context.getResources().getColor(R.color.common_black_6));
                    }
                    TextViewUtils.setTextOrEmpty(tvText, itemText);
                    return singleTextView;
                } else {
                    View singleTextView = LayoutInflater.from(context).inflate(R.layout.item_medication_type_text, flowLayout, false);
                    TextView tvText = singleTextView.findViewById(R.id.tv_text);
                    // Only beans with id 1 get the alternate background and text color. Every bean
                    // built in this class has id 0, so the marker keeps its layout's default look.
                    if (bean.id == 1) {
                        tvText.setBackground(context.getResources().getDrawable(R.drawable.common_rectangle_medication_type_black));
                        tvText.setTextColor(context.getResources().getColor(R.color.common_font_light_black));
                    }
                    TextViewUtils.setTextOrEmpty(tvText, itemText);
                    return singleTextView;
                }
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tap on any tag opens the drug page, but only when isMedication is true and
                // advice_drug_id is neither empty nor "0".
                if (isMedication && !StringFormatUtils.isEmptyOrNull(advice_drug_id) && !"0".equals(advice_drug_id)) {
                    // 用药建议
                    // 打开药品百科
                    WebNavigator.openWeb(context, H5Urls.PediaUrls.TITLE, String.format(H5Urls.PediaUrls.URL_FORMAT, advice_drug_id));
                }
                return false;
            }
        });
    }

    private List<TagSimpleBean> buildTextTags(Context context, boolean isMedication, String name) {
        List<TagSimpleBean> textList = new ArrayList<>();
        // A null or empty name gives an empty list, with no marker tag even when isMedication is
        // true.
        if (StringFormatUtils.isEmptyOrNull(name)) {
            return textList;
        }
        // Cuts the name into five-character pieces, e.g. a 12-character name gives pieces of 5, 5
        // and 2 characters. The marker bean is appended after them.
        for (int i = 0; i < name.length(); i += 5) {
            String str = name.length() >= (i + 5) ? name.substring(i, i + 5) : name.substring(i, name.length());
            TagSimpleBean tagSimpleBean = new TagSimpleBean(str, 0, "");
            textList.add(tagSimpleBean);
        }
        if (isMedication) {
            TagSimpleBean medicationBean = new TagSimpleBean(context.getString(R.string.meidicine), 0, TAG_TYPE);
            textList.add(medicationBean);
        }
        return textList;
    }

    public List<TagSimpleBean> buildCaseTags(Context context, CaseDetail caseDetail, boolean isRealName, String diseaseType) {
        List<TagSimpleBean> textList = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        // When v3 is present, gender, age and profession come from it; otherwise they come from
        // the CaseDetail's own fields. caseDetail itself must not be null.
        if(caseDetail.v3!=null&&caseDetail.v3!=null){
            String genderLabel = StringFormatUtils.genderToLabel(caseDetail.v3.patientGender);
            if (!StringFormatUtils.isEmptyOrNull(genderLabel)) {
                // Each non-empty part is followed by a space, so the summary always ends with one
                // when any part is present.
                sb.append(genderLabel + " ");
            }

            String age = StringFormatUtils.ageText(caseDetail.v3.patientAge, caseDetail.v3.ageUnit);
            if (!StringFormatUtils.isEmptyOrNull(age)) {
                sb.append(age + " ");
            }

            if (!StringFormatUtils.isEmptyOrNull(diseaseType)) {
                sb.append(diseaseType + " ");
            }

            if (!StringFormatUtils.isEmptyOrNull(caseDetail.v3.profession)) {
                sb.append(caseDetail.v3.profession + " ");
            }

        }else{
            String genderLabel = StringFormatUtils.genderToLabel(caseDetail.getGender());
            if (!StringFormatUtils.isEmptyOrNull(genderLabel)) {
                sb.append(genderLabel + " ");
            }

            String age = StringFormatUtils.ageText(caseDetail.getAge(), caseDetail.ageUnit);
            if (!StringFormatUtils.isEmptyOrNull(age)) {
                sb.append(age + " ");
            }

            if (!StringFormatUtils.isEmptyOrNull(diseaseType)) {
                sb.append(diseaseType + " ");
            }

            if (!StringFormatUtils.isEmptyOrNull(caseDetail.patientProfession)) {
                sb.append(caseDetail.patientProfession + " ");
            }
        }



        // The summary is cut every five characters regardless of word boundaries. One tag can
        // therefore hold the end of one part and the start of the next, e.g. a 12-character
        // summary gives tags of 5, 5 and 2 characters.
        for (int i = 0; i < sb.length(); i += 5) {
            String str = sb.length() >= (i + 5) ? sb.substring(i, i + 5) : sb.substring(i, sb.length());
            TagSimpleBean tagSimpleBean = new TagSimpleBean(str, 0, "");
            textList.add(tagSimpleBean);
        }

        // The real-patient marker goes last, and only when isRealName is true.
        if (isRealName) {
            TagSimpleBean medicationBean = new TagSimpleBean(context.getString(R.string.real_patient), 0, TAG_TYPE);
            textList.add(medicationBean);
        }
        return textList;

    }

}
