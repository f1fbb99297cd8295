/*
 * Declares the contract for a served patient's detail screen. The presenter loads health risk,
 * index info, basic data, disease info, product info, signing info and tags. The view has
 * callbacks for the index, disease, product, health-risk and signing models, plus an integer count
 * and a tag list. Each part of the screen therefore arrives through its own call.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.doctorShow.PatientInfoDiseaseInfo;
import com.common.base.model.doctorShow.PatientInfoHealthRisk;
import com.common.base.model.doctorShow.PatientInfoIndexInfo;
import com.common.base.model.doctorShow.PatientInfoProductInfo;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * @描述 服务患者详情
 */
public interface PatientInfoContract {

    interface PatientInfoView extends BaseView {
        void showCount(int count);
        void showIndexInfo(PatientInfoIndexInfo patientIndexInfo);
        void showDiseaseInfo(PatientInfoDiseaseInfo healthRecord);
        void showProductInfo(PatientInfoProductInfo patientProductInfo);
        void showHealthRisk(PatientInfoHealthRisk patientHealthRisk);
        /**
         * Tags arrive as plain strings with no model wrapper, unlike the other detail callbacks.
         */
        void showTags(List<String> tags);
        void showSignedInfo(SignedPatientInfo signedPatientInfo);
    }

    /**
     * Every query is keyed by a single patient id, and each one is a separate request.
     */
    interface PatientInfoPresenter extends Presenter<PatientInfoView> {
        void loadHealthRisk(String patientId);
        void loadIndexInfo(String patientId);
        void loadPatientBasic(String patientId);
        void loadDiseaseInfo(String patientId);
        void loadProductInfo(String patientId);
        void loadSignedInfo(String patientId);
        void loadPatientTags(String patientId);
    }

}
