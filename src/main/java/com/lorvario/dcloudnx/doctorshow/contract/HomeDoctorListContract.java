/*
 * Pairs a home doctor list presenter with a view that shows doctor pages and a bind result. The
 * presenter can load plain pages, load pages filtered by a keyword, or search by keyword alone.
 */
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
        void showHomeDoctorPage(List<HomeDoctor> homeDoctors, int pageIndex, int pageSize);
        /**
         * Gets the filter text back along with the page, so results from a keyword load are
         * delivered separately from showHomeDoctorPage.
         */
        void showHomeDoctors(String text, List<HomeDoctor> homeDoctors, int pageIndex, int pageSize);
        void showBindResult(boolean bound);
    }

    public interface HomeDoctorListPresenter extends Presenter<HomeDoctorListView> {
        void loadHomeDoctorPage(int page, int size);
        void loadHomeDoctorsBy(String keyword, int page, int size);
        /**
         * Takes only a keyword with no page or size, unlike loadHomeDoctorsBy.
         */
        void searchHomeDoctor(String keyword);
    }

}
