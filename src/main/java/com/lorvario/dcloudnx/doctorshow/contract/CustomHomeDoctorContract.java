package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.doctorShow.CustomHomeDoctorBody;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface CustomHomeDoctorContract {

    interface CustomHomeDoctorPresenter extends Presenter<CustomHomeDoctorView> {
        void loadHospitals(String hospitalName, int pageNum, int pageSize);
        void submitCustomHomeDoctor(CustomHomeDoctorBody customHomeDoctorBody);
    }

    interface CustomHomeDoctorView extends BaseView {
        void showHospitals(String keyword, List<SearchHospital> searchHospitals, int pageOffset, int pageSize);
        void showSubmitSuccess();
    }


}
