/*
 * Declares a view that receives disease-factor lists and a listener that is told which factor id
 * was chosen. This contract has no presenter.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.view.base.BaseView;

import java.util.List;

/** 疾病影响因素 */
public interface DiseaseFactorContract {

    interface DiseaseFactorView extends BaseView {
        void showDiseaseFactors(List<HelpDiseaseFactor> factors);
    }

    interface DiseaseFactorListener {
        void onDiseaseFactorSelected(Long diseaseFactorId);
    }
}
