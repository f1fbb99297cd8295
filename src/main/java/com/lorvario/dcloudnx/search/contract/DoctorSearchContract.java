/*
 * Contract for doctor search: the presenter queries with a keyword and a SearchDoctor filter, and
 * the view gets the doctor list together with the page that was requested.
 */
package com.lorvario.dcloudnx.search.contract;

import com.common.base.model.cases.DoctorDetail;
import com.common.base.model.search.SearchDoctor;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface DoctorSearchContract {

    interface Presenter extends com.common.base.view.base.Presenter<View2> {

        void searchDoctor(String key, SearchDoctor searchDoctor, int page);

    }

    interface View2 extends BaseView {

        void showDoctors(List<DoctorDetail> result, int page);
    }
}
