/*
 * Pairs a view for a single patient tag and paged tag lists with a presenter that saves one tag or
 * loads a page. Both presenter methods return void.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.peopleCenter.PatientTag;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface PatientTagContract {

    interface PatientTagView extends BaseView {
        void showPatientTag(PatientTag tag);
        void showPatientTagPage(List<PatientTag> list, int pageNum, int pageSize);
    }

    interface PatientTagPresenter extends Presenter<PatientTagView> {
        void savePatientTag(PatientTag tag);
        void loadPatientTags(int pageNum, int pageSize);
    }
}
