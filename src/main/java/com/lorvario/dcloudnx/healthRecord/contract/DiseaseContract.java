package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.medicalScience.Disease;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * Saves personal base info and pages through diseases filtered by code and name.
 */
public interface DiseaseContract {
    interface DiseasePresenter extends Presenter<DiseaseView> {
        void saveBaseInfo(PersonalBaseInfo info);
        /**
         * page and size select the page of results.
         */
        void loadDiseases(String code, String disease, int page, int size);
    }

    interface DiseaseView extends BaseView {
        void onDiseaseSaved();
        void showDiseases(List<Disease> items);
    }
}
