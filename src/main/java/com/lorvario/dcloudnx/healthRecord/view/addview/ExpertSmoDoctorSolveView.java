/*
 * Builds one solve card from a case's distribution diaries and appends it to a given LinearLayout.
 * addSolveViews inflates a single layout and binds it through SolveHolder, then walks the diaries
 * that carry a diagnosis. For each one it fills disease tags, second opinion and health advice,
 * hiding each section whose data is empty, and fills the doctor header from doctorInfoMap keyed by
 * the diary's receiver id. The same view is reused across the loop, so a later diary overwrites
 * the texts of an earlier one, and a section hidden once is not made visible again.
 */
package com.lorvario.dcloudnx.healthRecord.view.addview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.DistributionDiaries;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.CaseDoctorCardView;
import com.example.utils.DiseaseTagHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

public class ExpertSmoDoctorSolveView {

    /**
     * The map's values are cast to DoctorInfo and looked up by each diary's receiver id; a null
     * case adds nothing to the layout.
     */
    public static void addSolveViews(Context context, LinearLayout linearLayout, HashMap<String, ?> doctorInfoMap, CaseDetail iCaseData) {
        if (iCaseData == null) return;
        // Inflating with a null parent means the root's XML layout params are not applied until
        // linearLayout.addView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.health_record_item_solve_case_smo_v1, null);
        SolveHolder solveHolder = new SolveHolder(view);
        List<DistributionDiaries> distributionDiaries = iCaseData.getDistributionDiaries();
        for (int i = 0; i < distributionDiaries.size(); i++) {
            DistributionDiaries distributionDiary = distributionDiaries.get(i);

            Diagnosis diagnosis = distributionDiary.getDiagnosis();
            // A diary without a diagnosis is skipped entirely, including its doctor header.
            if (diagnosis == null) continue;
            if (diagnosis != null) {
                List<Disease> diseaseInfoParts = diagnosis.diseasePartInfos;
                List<String> names = diagnosis.getDiseaseNames();
                // The tags are drawn from diseasePartInfos, but only when the separate name list
                // is non-empty; a null or empty name list hides the whole disease row.
                if (names != null && names.size() > 0) {
                    DiseaseTagHelper.showDiseaseTags(context, solveHolder.tagFlDiseaseName, diseaseInfoParts);
                } else {
                    solveHolder.rlDiseaseName.setVisibility(View.GONE);
                }
            } else {
                solveHolder.rlDiseaseName.setVisibility(View.GONE);
            }

            // The second opinion and the health advice follow the same rule: show the text when it
            // is non-empty, otherwise hide the row that holds it.
            if (!StringFormatUtils.isEmptyOrNull(diagnosis.getSecondMedicalOpinion())) {
                TextViewUtils.setTextOrEmpty(solveHolder.tvSolveIdea, diagnosis.getSecondMedicalOpinion());
            } else {
                solveHolder.rlSolveIdea.setVisibility(View.GONE);
            }

            if (!StringFormatUtils.isEmptyOrNull(diagnosis.getHealthAdvice())) {
                TextViewUtils.setTextOrEmpty(solveHolder.tvSolvePointsMedical, diagnosis.getHealthAdvice());
            } else {
                solveHolder.rlSolvePointsMedical.setVisibility(View.GONE);
            }


            // The receiver id selects the answering doctor's record, whose fields are read
            // directly to fill the header card.
            DoctorInfo doctorInfo = (DoctorInfo) doctorInfoMap.get(distributionDiary.getReceiverId());
            solveHolder.cvHeadView.setType(SessionStore.getInstance().getString(R.string.expert_answer));
            solveHolder.cvHeadView.bindData(doctorInfo.name, doctorInfo.jobTitle,
                    doctorInfo.hospitalName, doctorInfo.profileImage,
                    distributionDiary.getResponseTime());
        }
        // Added once, after the loop, so however many diaries the case has, only one card appears.
        linearLayout.addView(view);
    }

    /**
     * Holds the views of the inflated solve layout; the fields are package-private so the
     * generated binding class can assign them.
     */
    static class SolveHolder {
        @BindView(R.id.cv_head_view)
        CaseDoctorCardView cvHeadView;
        @BindView(R.id.tv_disease_name_text)
        TextView tvDiseaseNameText;
        @BindView(R.id.tag_fl_disease_name)
        TagFlowLayout tagFlDiseaseName;
        @BindView(R.id.rl_disease_name)
        RelativeLayout rlDiseaseName;
        @BindView(R.id.tv_solve_idea_text)
        TextView tvSolveIdeaText;
        @BindView(R.id.tv_solve_idea)
        TextView tvSolveIdea;
        @BindView(R.id.rl_solve_idea)
        RelativeLayout rlSolveIdea;
        @BindView(R.id.tv_solve_points_medical_text)
        TextView tvSolvePointsMedicalText;
        @BindView(R.id.tv_solve_points_medical)
        TextView tvSolvePointsMedical;
        @BindView(R.id.rl_solve_points_medical)
        RelativeLayout rlSolvePointsMedical;
        @BindView(R.id.main)
        LinearLayout main;

        /**
         * ButterKnife.bind fills every annotated field from the view, throwing if a required id is
         * missing.
         */
        SolveHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
