/*
 * Fills the rows of a list of past medical records, building each row from a CaseIntroduction.
 * Each row shows the record's medical time and a description. The resource type chooses the
 * description: the disease, the digest, the title, or a short summary that formatSummary builds
 * from a label and a hospital name. The connecting line above the first row and the line below the
 * last row are hidden, and all other rows show both. The LoadMoreAdapter base supplies data and
 * context, and its bindItemClick forwards row clicks.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.inquiry.CaseIntroduction;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.RecordLayout;

import java.util.List;

public class MedicalTreatmentHistoryAdapter extends LoadMoreAdapter<CaseIntroduction> {

    public MedicalTreatmentHistoryAdapter(Context context, List<CaseIntroduction> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.health_record_item_medical_treatment_history;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Only the first row hides its top line, and only the last row hides its bottom line. With
        // a single item, both lines are hidden.
        if (position == 0) {
            vh.record.setTopLineShow(false);
        } else {
            vh.record.setTopLineShow(true);
        }
        if (position == data.size() - 1) {
            vh.record.setBottomLineShow(false);
        } else {
            vh.record.setBottomLineShow(true);
        }
        String year = "";
        String desc = "";
        // If the position is past the end of data, the time and description are not set, so a
        // recycled row keeps its old text. The click is still bound below.
        if (data.size() > position) {
            CaseIntroduction entry = data.get(position);
            year = entry.getMedicalTime();
            if (null != entry.getMedicalResourceType()) {
                String medicalResourceType = entry.getMedicalResourceType();
                if (medicalResourceType.equalsIgnoreCase("INQUIRY")) {
                    // An inquiry shows its disease only when its status matches the localized
                    // resolved string, ignoring case. Any other inquiry, including one with a null
                    // status, shows its digest, or an empty string if the digest is null.
                    if (entry.getMedicalResourceStatus() != null && entry.getMedicalResourceStatus().equalsIgnoreCase(context.getString(R.string.health_record_resolved))) {
                        desc = entry.getDisease();
                    } else {
                        desc = entry.getDigest() != null ? entry.getDigest() : "";
                    }
                } else if (medicalResourceType.equalsIgnoreCase("COST_CONFIRM_CASE")) {
                    //出入院病例或费用单
                    desc = formatSummary(entry.getDisease(), entry.getHospitalName());
                } else if (medicalResourceType.equalsIgnoreCase("SECOND_TREATMENT")) {
                    //复诊
                    desc = entry.getDigest() != null ? entry.getDigest() : "";
                } else if (medicalResourceType.equalsIgnoreCase("FOLLOW_UP_CASE")) {
                    //随访
                    desc = formatSummary(entry.getDisease(), entry.getHospitalName());
                } else if (medicalResourceType.equalsIgnoreCase("PHYSICAL_EXAM")) {
                    //体检报告
                    desc = entry.getTitle();

                } else if (medicalResourceType.equalsIgnoreCase("BODY_STATUS")) {
                    //病理体征
                    desc = formatSummary(context.getString(R.string.health_record_add_pathological_signs_title), context.getString(R.string.health_record_click_pathological_signs_info));
                } else {
                    // Any type not listed above gets the same disease-and-hospital summary as the
                    // cost-confirmation and follow-up types.
                    desc = formatSummary(entry.getDisease(), entry.getHospitalName());

                }

            } else {
                // A record with no resource type shows its digest, or nothing if the digest is
                // null.
                desc =  entry.getDigest() != null ? entry.getDigest() : "";
            }

            vh.record.setTime(year);
            vh.record.setDesc(desc);
        }

        // The row's click is bound for every position, even when the data guard above skipped
        // setting the text.
        bindItemClick(position, new View[]{vh.itemView});
    }


    /**
     * Returns "desc | hospital". A desc longer than 8 characters is cut to its first 8 followed by
     * "...". The separator appears only when both parts are non-empty, and null inputs count as
     * empty. For example, "Hypertension stage two" with "City Hospital" gives "Hyperten... | City
     * Hospital", and a null desc gives just "City Hospital".
     */
    private String formatSummary(String desc, String hospitalName) {
        String tempDesc = desc != null ? desc : "";
        tempDesc = StringFormatUtils.isEmptyOrNull(tempDesc) ? tempDesc : tempDesc.length() > 8 ? tempDesc.substring(0, 8) + "..." : tempDesc;
        StringBuffer stringBuffer = new StringBuffer(tempDesc);

        String tempHospitalName = hospitalName != null ? hospitalName : "";
        if (!StringFormatUtils.isEmptyOrNull(tempDesc) && !StringFormatUtils.isEmptyOrNull(tempHospitalName))
            stringBuffer.append(" | ");
        stringBuffer.append(tempHospitalName);

        return stringBuffer.toString();
    }


    /**
     * ButterKnife.bind in the constructor fills record through the class named after this holder
     * with the _ViewBinding suffix.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.lorvario.dcloudnx.R.layout.rc_cs_single_choice_layout)
        RecordLayout record;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
