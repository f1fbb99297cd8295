/*
 * Pairs a view receiving groups, academic lists, a count and messages with a presenter that loads,
 * searches and creates academic entries.
 */
package com.lorvario.dcloudnx.contract;

import com.common.base.model.OnlineAcademicGroup;
import com.common.base.model.OnlineAcademicModel;
import com.common.base.view.base.BaseView;

import java.util.List;

/**
 * Contract for online academic modules.
 */
public interface OnlineAcademicContract {

    interface View2 extends BaseView {
        void showGroups(List<OnlineAcademicGroup> groups);

        void showAcademics(List<OnlineAcademicModel> academicList);

        void showCount(int count);

        void showMessage(String message);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {
        void loadGroups();

        void loadAcademics(int currentType, int currentPage);

        /**
         * The boxed Boolean parameters premium and beginNow can be null, while raise is primitive
         * and cannot; beginTime is passed as a string.
         */
        void createAcademic(int type, int academicType, String code, String title, Boolean premium, Boolean beginNow, String beginTime, boolean raise);

        /**
         * Create academic with note
         */
        void createAcademicWithNote(int type, int academicType, String code, String title, Boolean premium, Boolean beginNow, String beginTime, boolean raise, String note);

        /**
         * All three sort flags are boxed Booleans, so any of them can be passed as null.
         */
        void searchAcademics(String title, String code, Boolean isDefault, Boolean sortRaise, Boolean sortDrop, String judgeType);
    }
}
