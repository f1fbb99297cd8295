package com.lorvario.dcloudnx.doctorshow.presenter;

import com.common.base.model.doctorShow.PatientInfoDiseaseInfo;
import com.common.base.model.doctorShow.PatientInfoHealthRisk;
import com.common.base.model.doctorShow.PatientInfoIndexInfo;
import com.common.base.model.doctorShow.PatientInfoProductInfo;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.doctorshow.contract.PatientInfoContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 用户信息呈现器
 */
public class PatientInfoPresenterImpl extends BasePresenter<PatientInfoContract.PatientInfoView> implements PatientInfoContract.PatientInfoPresenter {

    /**
     * 载入数量
     *
     * @param patientId 患者id
     */
    @Override
    public void loadHealthRisk(String patientId) {
        // Despite the method name, this requests the patient count and hands it to showCount.
        executeRequest(getRequestHelper().getPatientCount(patientId), new BaseSubscriber<Integer>(this) {
            @Override
            public void onNext(Integer integer) {
                handleCount(integer);
            }

            private void handleCount(Integer count) {
                // A null count from the server is shown as 0, so showCount never receives null.
                int temp = count != null ? count : 0;
                view.showCount(temp);
            }
        });
    }

    /**
     * 载入指数信息
     *
     * @param patientId 患者id
     */
    @Override
    public void loadIndexInfo(String patientId) {
        executeRequest(getRequestHelper().getPatientIndexInfo(patientId), new BaseSubscriber<PatientInfoIndexInfo>(this) {
            @Override
            public void onNext(PatientInfoIndexInfo patientInfoIndexInfo) {
                handleIndexInfo(patientInfoIndexInfo);
            }

            private void handleIndexInfo(PatientInfoIndexInfo info) {
                // The index info is passed on unchanged, null included; the view handles a missing
                // body, as in the other loaders here.
                view.showIndexInfo(info);
            }
        });
    }


    /**
     * 加载患者个人基础信息
     *
     * @param patientId 患者id
     */
    @Override
    public void loadPatientBasic(String patientId) {
        executeRequest(getRequestHelper().getSignedPatientInfo(patientId), new BaseSubscriber<SignedPatientInfo>(this) {
            @Override
            public void onNext(SignedPatientInfo signedPatientInfo) {
                handleSignedInfo(signedPatientInfo);
            }

            private void handleSignedInfo(SignedPatientInfo info) {
                view.showSignedInfo(info);
            }
        });
    }

    /**
     * 加载疾病信息
     *
     * @param patientId 患者id
     */
    @Override
    public void loadDiseaseInfo(String patientId) {
        executeRequest(getRequestHelper().getPatientDiseaseInfo(patientId), new BaseSubscriber<PatientInfoDiseaseInfo>(this) {
            @Override
            public void onNext(PatientInfoDiseaseInfo patientInfoDiseaseInfo) {
                handleDiseaseInfo(patientInfoDiseaseInfo);
            }

            private void handleDiseaseInfo(PatientInfoDiseaseInfo info) {
                view.showDiseaseInfo(info);
            }
        });
    }


    /**
     * 加载患者商品信息
     *
     * @param patientId 患者id
     */
    @Override
    public void loadProductInfo(String patientId) {
        executeRequest(getRequestHelper().getPatientProductInfo(patientId), new BaseSubscriber<PatientInfoProductInfo>(this) {
            @Override
            public void onNext(PatientInfoProductInfo patientInfoProductInfo) {
                handleProductInfo(patientInfoProductInfo);
            }

            private void handleProductInfo(PatientInfoProductInfo info) {
                view.showProductInfo(info);
            }
        });
    }

    /**
     * 加载健康风险信息
     *
     * @param patientId 患者id
     */
    @Override
    public void loadSignedInfo(String patientId) {

        // This method requests the health risk data; the signed patient info comes from
        // loadPatientBasic.
        executeRequest(getRequestHelper().getPatientHealthRisk(patientId), new BaseSubscriber<PatientInfoHealthRisk>(this) {
            @Override
            public void onNext(PatientInfoHealthRisk patientInfoHealthRisk) {
                handleHealthRisk(patientInfoHealthRisk);
            }

            private void handleHealthRisk(PatientInfoHealthRisk risk) {
                view.showHealthRisk(risk);
            }
        });

    }

    /**
     * 载入患者所有标签
     *
     * @param patientId 患者id
     */
    @Override
    public void loadPatientTags(String patientId) {
        // Tags go to the view exactly as returned, so a null or empty list reaches showTags
        // unchanged.
        executeRequest(getRequestHelper().getPatientTags(patientId), new BaseSubscriber<List<String>>(this) {
            @Override
            public void onNext(List<String> list) {
                handleTags(list);
            }

            private void handleTags(List<String> tags) {
                view.showTags(tags);
            }
        });
    }

    /**
     * Sets this presenter's retry threshold to 5; how the threshold is applied is decided in
     * BasePresenter.
     */
    @Override
    protected long getRetryThreshold() {
        return 5L;
    }
}
