package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.doctorShow.CustomHomeDoctorBody;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.user.HomeDoctor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface HomeDoctorSearchContract {

    interface HomeDoctorSearchView extends BaseView {


        /**
         * Results echo the search type and paging in pageIndex-then-pageSize order, matching the
         * search calls.
         */
        public void showDoctorResults(String searchType, List<HomeDoctor> searchContent, int pageIndex, int pageSize);

        public void showHospitalResults(String searchType, List<SearchHospital> searchContent, int pageIndex, int pageSize);

        void showSubmitSuccess();
    }

    public interface HomeDoctorSearchPresenter extends Presenter<HomeDoctorSearchView> {
        /**
         * Index comes before size here, the reverse of HomeDoctorListContract.getHomeDoctors.
         */
        public void searchDoctors(String doctorName, int pageIndex, int pageSize);

        public void submitCustomHomeDoctor(final CustomHomeDoctorBody customHomeDoctorBody);

        public void searchHospitals(String hospitalName, int pageIndex, int pageSize);
    }

}
