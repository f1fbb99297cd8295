/*
 * Shows one doctor's answer to a health inquiry: a doctor card, disease tags, diagnosis, health
 * advice, prescribed medicines and, when several doctors took part, a horizontal doctor list. init
 * inflates the layout into this view and binds the ViewHolder; bind then takes the doctor and
 * solution beans and pushes their fields into the child widgets. A tap on the doctor card's
 * profile opens that doctor's homepage through the router.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.Medicine;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.adapter.InquireDoctorListAdapter;
import com.lorvario.router.navigation.RouterHelper;
import com.example.utils.DiseaseTagHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HealthInquireSolveShowView extends LinearLayout {
    private ViewHolder viewHolder;

    public HealthInquireSolveShowView(Context context) {
        super(context);
        init();
    }

    public HealthInquireSolveShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HealthInquireSolveShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HealthInquireSolveShowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.health_record_item_health_inquire_slove, this);
        viewHolder = new ViewHolder(contentView);
    }


    /**
     * Any argument may be null. A null doctorInfo leaves the card's fields null, and a null
     * solutionBean skips the diagnosis, advice and medicines, leaving those views as they were.
     */
    public void bind(List<InquiriesShow.InvolvedDoctorsBean> doctorBeans, InquiriesShow.DoctorBean doctorInfo, InquiriesShow.SolutionBean solutionBean) {
        List<Disease> diseaseList = null;
        ArrayList<String> diseases = null;
        String solutionCreateTime = null;
        String doctorName = null;
        String doctorTitle = null;
        String organizationName = null;
        String doctorId = null;
        String avatar = null;

        if (doctorInfo != null) {
            doctorId = doctorInfo.getUserId();
            avatar = doctorInfo.getProfileImage();
            doctorName = doctorInfo.getName();
            doctorTitle = doctorInfo.getJobTitle();
            organizationName = doctorInfo.getHospitalName();
        }

        if (solutionBean != null) {
            diseaseList = solutionBean.diseasePartInfos;
            solutionCreateTime = solutionBean.getCreatedTime();
            diseases = (ArrayList<String>) solutionBean.getDiseases();
        }
        // The lambda needs an effectively final copy, because doctorId is reassigned above.
        final String doctorIdTemp = doctorId;
        viewHolder.mDoctorCardView.setProfileClickListener(view -> onDoctorClick(doctorIdTemp, view));
        viewHolder.mDoctorCardView.setType("TYPE_DOCTOR_ANSWER");
        // The card is bound even when doctorInfo and solutionBean are null, and then receives null
        // for every field.
        viewHolder.mDoctorCardView.bindData(doctorName, doctorTitle, organizationName, avatar, solutionCreateTime);

        //是否后台返回关联疾病标签
        if (diseases != null && diseases.size() > 0) {
            // The check is on the string list from getDiseases, but the tags drawn come from
            // diseasePartInfos; when the check fails, the flow layout keeps whatever it showed
            // before.
            DiseaseTagHelper.showDiseaseTags(getContext(), viewHolder.tagFlDiseaseName, diseaseList);
        }

        if (solutionBean != null) {
            // An empty or null diagnosis hides the whole diagnosis row rather than showing an
            // empty label.
            if (StringFormatUtils.isEmptyOrNull(solutionBean.getDiagnosis())) {
                viewHolder.llDoctorDiagnosis.setVisibility(GONE);
            } else {
                TextViewUtils.setTextOrEmpty(viewHolder.tvDoctorDiagnosis, solutionBean.getDiagnosis());
                viewHolder.llDoctorDiagnosis.setVisibility(VISIBLE);
            }

            //健康建议
            TextViewUtils.setTextOrEmpty(viewHolder.tvDoctorHealthAdvice, solutionBean.getHealthAdvice());

            //医生处方
            List<Medicine> prescriptions = solutionBean.getPrescriptions();
            // Passes the prescriptions with an empty string and true; what those two arguments
            // control is set inside TreatmentPlanView.
            viewHolder.treatmentPlanView.setMedicines(prescriptions, "", true);
        }

        // The doctor list appears only when more than one doctor took part; with zero or one, or a
        // null list, the row is hidden.
        if (doctorBeans != null && doctorBeans.size() > 1) {
            initDoctorList(viewHolder.rcvHorizontalScrollView, getContext(), doctorBeans);
            viewHolder.llHealthInquireHaveDoctorInquireSolveList.setVisibility(VISIBLE);
        } else {
            viewHolder.llHealthInquireHaveDoctorInquireSolveList.setVisibility(GONE);
        }

    }

    private void onDoctorClick(String doctorId, View view) {
        RouterHelper.getRouter().openUserHomepage(getContext(), doctorId);
    }

    /**
     * Sets a horizontal LinearLayoutManager and a new InquireDoctorListAdapter on the RecyclerView
     * on every call, so repeated binds replace the previous adapter rather than adding to it.
     */
    private void initDoctorList(RecyclerView rcv, Context context, List<InquiriesShow.InvolvedDoctorsBean> doctorBeans) {
       List<InquiriesShow.InvolvedDoctorsBean> doctorBeanList =new ArrayList<>();
       //只显示第一个
       if (doctorBeans!=null&& doctorBeans.size()!=0){
           doctorBeanList.add(doctorBeans.get(0));
       }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        //设置layoutManager
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置layoutManager布局
        rcv.setLayoutManager(linearLayoutManager);
        InquireDoctorListAdapter doctorListAdapter = new InquireDoctorListAdapter(context, doctorBeanList);
        rcv.setAdapter(doctorListAdapter);

    }

    /**
     * Holds the nine views bound by ButterKnife from R2 ids. Binding runs in the constructor, so
     * the fields are ready once init creates the holder.
     */
    static class ViewHolder {
        @BindView(R2.id.doctor_card)
        CaseDoctorCardView mDoctorCardView;
        @BindView(R2.id.tag_fl_disease_name)
        TagFlowLayout tagFlDiseaseName;
        @BindView(R2.id.tv_doctor_diagnosis)
        TextView tvDoctorDiagnosis;
        @BindView(R2.id.treatment_plan_view)
        TreatmentPlanView treatmentPlanView;
        @BindView(R2.id.tv_doctor_healthAdvice)
        TextView tvDoctorHealthAdvice;
        @BindView(R2.id.rcv_horizontalScrollView)
        RecyclerView rcvHorizontalScrollView;
        @BindView(R2.id.ll_health_inquire_have_doctor_inquire_solve_list)
        LinearLayout llHealthInquireHaveDoctorInquireSolveList;
        @BindView(R2.id.ll_item_doctor_inquire_solve)
        LinearLayout llItemDoctorInquireSolve;
        @BindView(R2.id.ll_doctor_diagnosis)
        LinearLayout llDoctorDiagnosis;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
