/*
 * Declares the Msl hospital and memo contract. The presenter lists the hospitals for an operator
 * code, pages the memos for a hospital code and saves a memo. The view shows the lists or the
 * saved memo.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.peopleCenter.MslHospital;
import com.common.base.model.peopleCenter.MslMemo;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface PersonalCenterContract {
    interface Presenter extends com.common.base.view.base.Presenter<View2>{

        void loadHospitals(String operatorCode,int page,int pageSize);

        void loadMemos(String hospitalCode,int page,int pageSize);

        void saveMemo(MslMemo memo);
    }

    interface View2 extends BaseView{
        void showMemo(MslMemo memo);

        void showHospitals(List<MslHospital> hospitals);

        /**
         * Gets back the page and pageSize that loadMemos was called with, so each list arrives
         * with the page it was asked for.
         */
        void showMemos(List<MslMemo> memos,int page,int pageSize);
    }
}
