package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.user.HomeDoctor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * @描述 家庭生列表
 */
public interface HomeDoctorListContract {

    interface HomeDoctorListView extends BaseView {

        /**
         * Both result callbacks carry dataTotal and totalPage for paging.
         */
        public void showSearchResults(String hospitalName, List<HomeDoctor> searchHomeDoctorList, int dataTotal, int totalPage);

        public void showHomeDoctors(List<HomeDoctor> data, int dataTotal, int totalPage);

        void showHospitalChecked(boolean result);
    }

    public interface HomeDoctorListPresenter extends Presenter<HomeDoctorListView> {
        /**
         * Size comes before index here, but searchDoctors takes pageNum before pageSize. Swapping
         * them requests the wrong page.
         */
        public void getHomeDoctors(int pageSize, int pageIndex);

        /**
        * 搜索医生
        */
        public void searchDoctors(final String doctorName, int pageNum, int pageSize);

        void checkHospital(String hospitalName);
    }

}
