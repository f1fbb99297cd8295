/*
 * Fetches news items matching a term for the given page and hands the list to the view's showNews.
 */
package com.lorvario.dcloudnx.presenter;

import com.common.base.model.News;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.contract.NewsContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class NewsPresenter extends BasePresenter<NewsContract.View2> implements NewsContract.Presenter {
    @Override
    public void loadNews(String term, int pageIndex, int count) {
        // pageIndex and count are forwarded unchanged. The fourth argument is fixed at false for
        // every call.
        executeRequest(getRequestHelper().getNews(term, pageIndex, count, false),
                new BaseSubscriber<List<News>>(this) {
                    @Override
                    public void onNext(List<News> data) {
                        view.showNews(data);
                    }
                });
    }
}
