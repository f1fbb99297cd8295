/*
 * Pairs a view showing a News list with a presenter that loads by channel string, page number and
 * column id.
 */
package com.lorvario.dcloudnx.contract;

import com.common.base.model.News;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface NewsContract {
    interface View2 extends BaseView {
        void showNews(List<News> newsList);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {
        void loadNews(String baiduChannel,int currentPage, int columnId);
    }
}
