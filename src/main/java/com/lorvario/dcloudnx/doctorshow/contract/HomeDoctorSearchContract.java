/*
 * Pairs a search presenter with a search view. The presenter loads home doctors or hospitals by
 * keyword with paging and submits a custom home doctor body. The view receives either result list,
 * or an empty signal.
 */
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
         * Both list callbacks get the keyword and paging values back in the same order the
         * matching presenter call takes them: keyword, page, size.
         */
        void showHomeDoctors(String keyword, List<HomeDoctor> doctors, int page, int size);
        void showHospitals(String keyword, List<SearchHospital> hospitals, int page, int size);
        void showEmpty();
    }

    public interface HomeDoctorSearchPresenter extends Presenter<HomeDoctorSearchView> {
        void loadHomeDoctors(String keyword, int page, int size);
        void loadHospitals(String keyword, int page, int size);
        void submitHomeDoctor(CustomHomeDoctorBody body);
    }

}
