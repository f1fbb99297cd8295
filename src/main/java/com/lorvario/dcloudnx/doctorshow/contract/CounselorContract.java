/*
 * Pairs a counselor presenter with a counselor view. The presenter loads counselors either all at
 * once or by page number and size, and the view receives the counselor list and a separate integer
 * count.
 */
package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.healthRecord.Counselor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface CounselorContract {

    interface CounselorView extends BaseView{
        void showCounselors(List<Counselor> counselors);
        void showCounselorCount(int count);
    }

    interface CounselorPresenter extends Presenter<CounselorView>{
        void loadCounselorPage(int pageNum, int pageSize);
        void loadCounselors();
    }
}
