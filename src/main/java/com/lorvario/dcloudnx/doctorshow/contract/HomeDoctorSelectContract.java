package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.doctorShow.CustomHomeDoctorBody;
import com.common.base.model.user.HomeDoctor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * @描述 家庭医生选择
 */
public interface HomeDoctorSelectContract {

    interface HomeDoctorSelectView extends BaseView {

        public void showHomeDoctors(String AUTHOR, List<HomeDoctor> searchHomeDoctorList, int dataTotal, int totalPage);

        void showSubmitSuccess();

    }

    public interface HomeDoctorSelectPresenter extends Presenter<HomeDoctorSelectView> {

        /**
         * pageSize comes before pageIndex, as in HomeDoctorListContract.getHomeDoctors. Results
         * arrive with dataTotal and totalPage.
         */
        public void getHomeDoctors(final String userId, int pageSize, int pageIndex);

        public void submitCustomHomeDoctor(final CustomHomeDoctorBody customHomeDoctorBody);

    }

}
