/*
 * Pairs a presenter that submits a custom home doctor body and searches hospitals by name with
 * paging, with a view that gets a success signal and the hospital results.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.doctorShow.CustomHomeDoctorBody;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface CustomHomeDoctorContract {

    interface CustomHomeDoctorPresenter extends Presenter<CustomHomeDoctorView> {
        void submitCustomHomeDoctor(final CustomHomeDoctorBody customHomeDoctorBody);

        void loadHospitals(String hospitalName, int pageSize, int pageIndex);
    }

    interface CustomHomeDoctorView extends BaseView {

        public void showSubmitSuccess();

        /**
         * Gets the search name and both paging ints along with the list, and the shown presenter
         * passes back exactly the values it was called with.
         */
        public void showHospitals(String hospitalName, List<SearchHospital> list, int pageSize, int pageIndex);
    }


}
