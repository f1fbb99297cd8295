/*
 * Defines the presenter–view pair for diseases: the presenter pages through disease search results
 * for a token and uid and saves personal base info, and the view gets the disease list or a saved
 * signal.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.medicalScience.Disease;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface DiseaseContract {
    interface DiseasePresenter extends Presenter<DiseaseView> {
        void savePersonalBaseInfo(PersonalBaseInfo personalBaseInfo);
        void searchDiseases(String token, String uid,int page,int pageSize);
    }

    interface DiseaseView extends BaseView {
        void showDiseases(List<Disease> items);
        void onSaved();
    }
}
