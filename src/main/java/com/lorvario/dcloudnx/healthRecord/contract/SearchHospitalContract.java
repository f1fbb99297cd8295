/*
 * Searches hospitals by keyword with paging, and the view receives each result page with its page
 * number and size.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface SearchHospitalContract {

    /** 搜索医院 */
    interface SearchHospitalView extends BaseView {
        void showHospitalResults(List<SearchHospital> list, int pageNum, int pageSize);
    }

    interface SearchHospitalPresenter extends Presenter<SearchHospitalView> {
        /**
         * Keyword and paging go in one call, so fetching another page means passing the keyword
         * again.
         */
        void searchHospitals(String keyword, int pageNum, int pageSize);
    }
}
