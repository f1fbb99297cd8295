/*
 * Contract for the search home screen, implemented by HomeSearchPresenter: it adds department
 * subjects to the history and hot-search duties, and each load reports back through one of the
 * view's three show methods.
 */
package com.lorvario.dcloudnx.search.contract;

import android.content.Context;

import com.common.base.model.Subject;
import com.common.base.model.search.HotSearch;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface SearchHomeContract {

    interface Presenter extends com.common.base.view.base.Presenter<SearchHomeContract.View2> {

        void loadSubjects();

        void loadHistory(String fileName);

        /**
         * saveHistory and clearHistory receive the view's own list; HomeSearchPresenter changes
         * that list in place and passes the same list back to showHistory.
         */
        void saveHistory(List<String> history, String keyword, int historySize, String fileName);

        void clearHistory(Context context, List<String> history, String fileName);

        void loadHotSearch(String keyword, int page, int pageSize);

    }

    interface View2 extends BaseView {

        void showHotSearch(List<HotSearch> result);

        void showHistory(List<String> history);

        void showSubjects(List<Subject> subjects);
    }
}
