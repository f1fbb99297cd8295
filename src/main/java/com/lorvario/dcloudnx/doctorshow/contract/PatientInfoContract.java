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

        void showPatientInfo(SignedPatientInfo patientInfo);

        /**
         * Follow-up entries arrive as plain strings, not as model objects.
         */
        void showFollowUpList(List<String> list);

        void showHealthRisk(PatientInfoHealthRisk healthRisk);

        void showProductInfo(PatientInfoProductInfo info);

        void showDiseaseInfo(PatientInfoDiseaseInfo info);

        void showIndexInfo(PatientInfoIndexInfo info);

        /**
         * Status codes come separately from the data, through showResultCode.
         */
        void showResultCode(int code);
    }

    /**
     * Every query is keyed by a single doctorId, and each one is a separate request.
     */
    interface PatientInfoPresenter extends Presenter<PatientInfoView> {

        /**
         * 基本信息
         * @param doctorId
         */
        void getBasicInfo(String doctorId);

        /**
         * 随访列表
         * @param doctorId
         */
        void getFollowUpList(String doctorId);

        /**
         * 健康风险
         * @param doctorId
         */
        void getHealthRisk(String doctorId);

        void getRecordList(String doctorId);

        /**
         * 产品信息
         * @param doctorId
         */
        void getProductInfo(String doctorId);

        void getDiseaseInfo(String doctorId);

        void getIndexInfo(String doctorId);
    }

}
