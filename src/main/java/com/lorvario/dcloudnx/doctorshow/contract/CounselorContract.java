package com.lorvario.dcloudnx.doctorshow.contract;

import com.common.base.model.healthRecord.Counselor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface CounselorContract {

    interface CounselorView extends BaseView{
         void showCounselors(List<Counselor> list);

        void showRequestCode(int requestCode);
    }

    interface CounselorPresenter extends Presenter<CounselorView>{
        /**
         * 获取医天使信息
         */
        public void getCounselors();

        /**
         * showCounselors carries no page number, so the caller must track which page it asked for.
         */
        void loadCounselors(int currentPage, int dataSize);
    }
}
