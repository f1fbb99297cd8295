package com.lorvario.dcloudnx.doctorshow.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.common.base.model.doctorShow.PatientHelpDiseaseFactorDetailModel;
import com.common.base.view.base.delegate.DelegateAdapters;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.contract.DiseaseFactorContract;
import com.lorvario.dcloudnx.doctorshow.presenter.DiseaseFactorPresenter;
import com.lorvario.dcloudnx.doctorshow.view.adapter.DoctorShowRelatedReportAdapter;
import com.lorvario.dcloudnx.doctorshow.view.adapter.DoctorShowRelatedReportGroupAdapter;
import com.lorvario.dcloudnx.doctorshow.view.adapter.DoctorShowSympomsWarningAdapter;
import com.lorvario.dcloudnx.doctorshow.view.adapter.DoctorShowSympomsWarningGroupAdapter;
import com.lorvario.router.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Surveillance report of one disease for a patient: the symptom warnings and the related reports
 * that the server hints at. Opened with the "userId", "diseaseName", "specId" and
 * "specRevisionNumber" (Long, may be absent) intent extras.
 */
public class PatientHelpFactorDetailActivity extends BaseActivity<DiseaseFactorContract.DiseaseFactorPresenter>
        implements DiseaseFactorContract.DiseaseFactorView {
    private final List<PatientHelpDiseaseFactorDetailModel.HealthDaily> healthDailies = new ArrayList<>();
    private final List<PatientHelpDiseaseFactorDetailModel.RelatedReport> relatedReports = new ArrayList<>();
    private DoctorShowSympomsWarningGroupAdapter symptomsGroupAdapter;
    private DoctorShowSympomsWarningAdapter symptomsAdapter;
    private DoctorShowRelatedReportGroupAdapter reportGroupAdapter;
    private DoctorShowRelatedReportAdapter reportAdapter;

    @Override
    protected DiseaseFactorContract.DiseaseFactorPresenter createPresenter() {
        return new DiseaseFactorPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_activity_help_factor_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String diseaseName = intent.getStringExtra("diseaseName");
        setDefaultHeadTitle(diseaseName == null ? "" : diseaseName);
        symptomsGroupAdapter = new DoctorShowSympomsWarningGroupAdapter(this, healthDailies);
        symptomsAdapter = new DoctorShowSympomsWarningAdapter(this, healthDailies);
        reportGroupAdapter = new DoctorShowRelatedReportGroupAdapter(this, relatedReports);
        reportAdapter = new DoctorShowRelatedReportAdapter(this, relatedReports);
        RecyclerView rv = findViewById(R.id.rv);
        DelegateAdapters.Builder.create(rv)
                .addAdapter(symptomsGroupAdapter)
                .addAdapter(symptomsAdapter)
                .addAdapter(reportGroupAdapter)
                .addAdapter(reportAdapter);
        presenter.getDiseaseFactorDetail(intent.getStringExtra("userId"), diseaseName,
                intent.getStringExtra("specId"), (Long) intent.getSerializableExtra("specRevisionNumber"));
    }

    @Override
    public void showDiseaseFactorDetail(PatientHelpDiseaseFactorDetailModel model) {
        healthDailies.clear();
        relatedReports.clear();
        if (model != null) {
            if (model.healthDailyHints != null) healthDailies.addAll(model.healthDailyHints);
            if (model.relatedReportHints != null) relatedReports.addAll(model.relatedReportHints);
        }
        symptomsGroupAdapter.notifyDataSetChanged();
        symptomsAdapter.notifyDataSetChanged();
        reportGroupAdapter.notifyDataSetChanged();
        reportAdapter.notifyDataSetChanged();
    }
}
