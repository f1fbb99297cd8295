/*
 * Renders a news card in the recommendation feed. bindNewsWidget builds a new footer in
 * ll_bottom_space, picks the content view mode and wires the footer's refresh and approve
 * callbacks. bindNewsData then fills the footer, group tag, title and image. A successful praise
 * changes the count and voted flag on the shared content object and rebinds the footer from it.
 * refresh() stops the footer spin started by a refresh tap.
 */
package com.lorvario.dcloudnx.view.adapter.home.holders.v2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.model.HomeContentBean;
import com.common.base.model.cases.PraiseBody;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.callback.ValueCallback2;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.view.adapter.home.HomeCardBase;
import com.lorvario.dcloudnx.widget.home.HomeContentFooter;
import com.lorvario.dcloudnx.widget.home.HomeContentView;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * 推荐页新闻 holder
 */
public class NewsHolder extends HomeCardBase<HomeContentBean> {
    private HomeContentBean content;
    private HomeContentView newsView;
    private HomeContentFooter widget;

    public NewsHolder(Context context,Activity activity) {
        super(R.layout.item_recommend_news, context, activity);
    }

    @Override
    public void bindData(HomeContentBean content) {
        this.content = content;
        bindNewsWidget();
        bindNewsData();
    }

    private void bindNewsWidget() {
        newsView = (HomeContentView) findView(R.id.ll_content);
        widget = new HomeContentFooter();
        widget.inflateLayout(content.top, (ViewGroup) findView(R.id.ll_bottom_space), context);
        widget.applyConfig(config);

        // Pinned SIMPLE items use mode 3 on the content view, and all other items use mode 2.
        if (content.top) {
            if ("SIMPLE".equals(content.displayType)) {
                newsView.setUiStatus(3);
            } else {
                newsView.setUiStatus(2);
            }
        } else {
            newsView.setUiStatus(2);
        }

        setViewVisibility(R.id.ll_recommend_group, content.top ? View.GONE : View.VISIBLE);

        widget.setListener(new HomeContentFooter.FooterListener() {
            @Override
            public void onRefreshClick() {
                // A refresh tap only acts when there is news to replace. The footer keeps spinning
                // until refresh() stops it.
                if (content.news != null) {
                    widget.setRotating(true);
                    if (null != listener) {
                        listener.replaceItemByTag(position, content.resourceTypeTag, NewsHolder.this);
                    }
                }
            }

            @Override
            public void onApproveClick() {
               praise();
            }
        });
        // The no-op listener makes the group header consume taps instead of passing them to the
        // parent view.
        findView(R.id.ll_recommend_group).setOnClickListener(NewsHolder::noop);
        // Defaults the view-all link to the news list. bindNewsData runs afterwards and may
        // replace it.
        findView(R.id.tv_all).setOnClickListener(this::openNewsList);


    }

    private void openNewsList(View view) {
        WebNavigator.openWeb(context, H5Urls.MiscH5Urls.NEWS_LIST);
    }

    private void bindNewsData() {
        widget.bindData(content);
        setText(R.id.tv_home_group, content.tag);
       if (content.news!=null){
           HomeContentView.ContentData contentData=new HomeContentView.ContentData();
           contentData.title=content.news.newsTitle;
           contentData.imageUrl=content.news.imgUrl;
           newsView.bindData(contentData);
           // Popular-science news, matched case-insensitively, points the view-all link at the
           // medical popular list instead.
           if ("HEALTH_MEDICAL_POPULAR".equalsIgnoreCase(content.news.newsType)){
               findView(R.id.tv_all).setOnClickListener(this::openPopularList);
           }
       }
    }

    private void openPopularList(View view) {
        WebNavigator.openWeb(context, H5Urls.MiscH5Urls.MEDICAL_POPULAR_LIST);
    }


    /**
     * Opens login when not logged in, and skips items already voted or without news. The news id
     * is sent as a string. On success the count is incremented and the footer rebound, so it shows
     * the new count and voted state.
     */
    public void praise() {
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);
        } else {
            if (content.voted || content.news == null) {
                return;
            }
            PraiseBody body = new PraiseBody("", content.resourceType, content.news.newsId + "");
           DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().praise(body), new ValueCallback2<Object>() {
               @Override
               public void call(Object o) {
                   ToastUtils.showSuccessToast(context.getString(R.string.common_praise_success));
                   content.news.count++;
                   content.voted=true;
                   widget.bindData(content);
               }
           });


        }
    }

    @Override
    public void refresh() {
        super.refresh();
        widget.setRotating(false);

    }

    private static void noop(View view) {
    }
}
