/*
 * Pairs a presenter that fetches disease-factor detail with a view that receives the resulting
 * detail model. The fetch is keyed by a doctor id, a token, a user id and a disease configuration
 * id.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.doctorShow.PatientHelpDiseaseFactorDetailModel;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * @链接病因-中期、晚期
 */
@SuppressWarnings("JavaDoc")
public interface DiseaseFactorContract {

    interface DiseaseFactorView extends BaseView {
        void showDiseaseFactorDetail(PatientHelpDiseaseFactorDetailModel patientHelpDiseaseFactorDetailModel);

    }

    interface DiseaseFactorPresenter extends Presenter<DiseaseFactorView> {
        /**
         * 获取病因数据
         */
        void getDiseaseFactorDetail(String doctorId, String token, String userId, Long diseaseConfigId);

    }


}
