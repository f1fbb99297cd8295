/*
 * Shows the user's articles of one status (published, being published or rejected) as a paged list
 * with pull-to-refresh. A factory method puts the type and an optional title into the arguments,
 * and initView reads them, registers on EventBus, picks the adapter and title bar, and starts the
 * first load. Refresh and load-more only set mOffset and call loadData, which asks the paged
 * presenter for getMyArticles; the answer comes back through showData or showError. Tapping a row
 * opens the article's web page, and publish events take the published article out of the rejected
 * list.
 */
package com.lorvario.dcloudnx.peoplecenter.article.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.constant.H5Urls;
import com.common.base.event.ArticlePublishEvent;
import com.common.base.model.cases.MyAcademic;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.article.view.adapter.MyArticleAdapter;
import com.lorvario.dcloudnx.peoplecenter.article.view.adapter.MyArticleStackAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.PagedPresenterImpl;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyArticleFragment extends BaseMvpFragment implements PagedContract.PagedView<List<MyAcademic>> {
    /**
     * Type codes for newInstance; loadData turns 1, 2 and 3 into the PUBLISHED, PUBLISHING and
     * REJECT request strings.
     */
    public static int TYPE_PUBLISHED = 1;
    public static int TYPE_PUBLISHING = 2;
    public static int TYPE_REJECT = 3;
    @BindView(R2.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R2.id.empty)
    LinearLayout mEmpty;


    /**
     * 适配器
     */
    private LoadMoreAdapter<MyAcademic> mAdapter;

    /**
     * Backing list given to whichever adapter initView builds; its size becomes the next load-more
     * offset, and articlePublishEvent removes items from it directly.
     */
    private List<MyAcademic> mList = new ArrayList<>();

    private static String ARG_TYPE = "ARGUMENT_TYPE";
    private static String ARG_TITLE = "ARGUMENT_TITLE";

    /**
     * Paging window: with 20 items loaded, loadMore sets mOffset to 20 and asks for 10 more.
     */
    int mPageSize = 10;
    int mOffset = 0;
    private String mTitle;
    /**
     * Last tapped row, -1 until the first tap.
     */
    private int mSelectedPosition = -1;
    /**
     * Kept when there are no arguments; if the arguments lack the type key, getInt gives 0, which
     * loadData logs as an unknown type.
     */
    private int mType = TYPE_PUBLISHED;

    @Override
    protected Presenter createPresenter() {
        // Goes through createPagedPresenter so a subclass can supply its own paged presenter.
        return createPagedPresenter();
    }

    public static MyArticleFragment newInstance(int type) {
        return newInstanceWithTitle(type, null);
    }

    public static MyArticleFragment newInstanceWithTitle(int type, String title) {
        MyArticleFragment fragment = new MyArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        bundle.putString(ARG_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected PagedContract.PagedPresenter<List<MyAcademic>> createPagedPresenter() {
        return new PagedPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_fragment_simple_list;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; EventBus rejects a second registration of
        // the same subscriber.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
            mTitle = getArguments().getString(ARG_TITLE);
        }
        mTvEmpty.setText(R.string.people_center_article_empty);
        // The title alone decides the layout: no title gives a plain list with MyArticleAdapter, a
        // title gives a visible bar with MyArticleStackAdapter.
        if (mTitle == null) {
            mRlTitle.setVisibility(View.GONE);
            mAdapter = new MyArticleAdapter(getContext(), mList);
        } else {
            mRlTitle.setVisibility(View.VISIBLE);
            setTitle(mTitle);
            mAdapter = new MyArticleStackAdapter(getContext(), mList);
        }
        RecyclerViewHelper.create().attachVertical(getContext(), mRv, mAdapter)
                .setOnLoadMoreListener(() -> loadMore()).setRefreshListener(mSwipeLayout, () -> refresh())
                .setOnItemClickListener((position, view) -> onItemClick(position, view));

        loadData();
    }

    private void loadMore() {
        mOffset = mList.size();
        loadData();
    }


    private void refresh() {
        mOffset = 0;
        loadData();
    }


    private void onItemClick(int position, View v) {
        // Stored before the range check, so it can hold a position past the end of the list.
        mSelectedPosition = position;
        if (position < mList.size()) {
            MyAcademic myAcademic = mList.get(position);
            if (mType == TYPE_REJECT) {
                // Rejected articles open a different detail page; both URL templates get the
                // articleId through String.format.
                WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.REJECTED_ARTICLE_DETAIL, myAcademic.articleId));
            } else {
                WebNavigator.openWeb(getContext(), String.format(H5Urls.AcademicArticleUrls.ARTICLE_DETAIL, myAcademic.articleId));
            }
        }
    }

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        return mAdapter;
    }

    /**
     * 获取我的文章列表
     */
    private void loadData() {
        // An unknown mType leaves type null and is only logged; the request is still sent with the
        // current mOffset and mPageSize.
        String type = null;
        if (mType == TYPE_PUBLISHED) {
            type = "PUBLISHED";
        } else if (mType == TYPE_PUBLISHING) {
            type = "PUBLISHING";
        } else if (mType == TYPE_REJECT) {
            type = "REJECT";
        } else {
            LogUtil.e(getString(R.string.people_center_type_error));
        }
        ((PagedContract.PagedPresenter) presenter).subscribe(((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getMyArticles(type, mOffset, mPageSize), mOffset, mPageSize);
    }

    @Override
    public void showData(List<MyAcademic> list, int offset, int limit) {
        // A false result from updateData shows the empty view; true hides it.
        if (!mAdapter.updateData(offset, limit, list)) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // Shows the empty view only when the list is empty, so a failed load-more leaves the
        // loaded rows on screen.
        if (mList.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 已拒绝列表中的文章发布后，将其从列表中移除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void articlePublishEvent(ArticlePublishEvent eventMessage) {
        // Only the rejected list reacts; before any tap mSelectedPosition is -1, which never
        // triggers this early return.
        if (mType != TYPE_REJECT || mList.size() <= mSelectedPosition) {
            return;
        }
        int position = -1;
        String id = eventMessage.id;
        // Finds the article by id, not by the tapped position; the first match wins.
        for (int i = 0; i < mList.size(); i++) {
            MyAcademic myAcademic = mList.get(i);
            if (TextUtils.equals(myAcademic.articleId, id)) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            return;
        }
        mList.remove(position);
        mAdapter.notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their positions update; with 5 rows and index
        // 1 removed, rows 1 to 3 change. Skipped when the removed row was the last one.
        if (position != mList.size()) {
            mAdapter.notifyItemRangeChanged(position, mList.size() - position);
        }
        if (mList.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters before super so events stop before the base class handles the destroyed
        // view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
