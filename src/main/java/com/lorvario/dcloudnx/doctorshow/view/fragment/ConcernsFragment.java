/*
 * Fragment that shows a paged list of either the users someone follows or that user's fans, chosen
 * by the type argument. newInstance stores the type, the user id and the empty-list text in the
 * arguments, and initView reads them, builds the adapter and click handling, attaches the list
 * with refresh and load-more, and loads the first page. loadPage sends the following or fans
 * request for the current offset. Results come back through showData and errors through showError.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.doctorShow.ConcernsBean;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.adapter.DoctorAdapter;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.PagedPresenterImpl;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注 粉丝列表
 */

public class ConcernsFragment extends BaseMvpFragment implements PagedContract.PagedView<List<ConcernsBean>> {
    @BindView(R2.id.fl_frgment)
    FrameLayout flFrgment;
    /**
     * The only supported values for type. Any other value logs an error in loadPage and sends
     * no request.
     */
    public static int TYPE_FOLLOWING = 1;
    public static int TYPE_FANS = 2;
    /**
     * Bundle keys; newInstance writes type, user id and empty text under them, and initView reads
     * them back.
     */
    private static String ARG_TYPE_KEY = "ARGUMENT_TYPE";
    private static String ARG_USER_ID_KEY = "ARGUMENT_USER_ID";
    private static String ARG_TITLE_KEY = "ARGUMENT_TITLE";
    private static String ARG_EMPTY_KEY = "ARGUMENT_EMPTY";
    @BindView(R2.id.empty)
    LinearLayout mEmpty;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout mSwipeLayout;

    private DoctorAdapter adapter;
    /**
     * Stays 0 when there are no arguments, which matches neither type constant, so loadPage only
     * logs.
     */
    private int type;
    private String userId;
    /**
     * The same list instance is given to the adapter; item clicks index into it and loadMore uses
     * its size.
     */
    private List<ConcernsBean> dataList = new ArrayList<>();
    int pageSize = 10;
    /**
     * An item offset: loadMore sets it to dataList.size(), so with 10 items shown the next request
     * starts at 10.
     */
    int pageIndex = 0;

    @Override
    protected Presenter createPresenter() {
        return showEmpty();
    }

    /**
     * The third argument is the text shown in the empty view, for example when a list has no
     * users.
     */
    public static ConcernsFragment newInstance(int type, String userId, String s) {
        ConcernsFragment fragment = new ConcernsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_KEY, type);
        args.putString(ARG_USER_ID_KEY, userId);
        args.putString(ARG_EMPTY_KEY, s);
        fragment.setArguments(args);
        return fragment;
    }

    protected PagedContract.PagedPresenter<List<ConcernsBean>> showEmpty() {
        return new PagedPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_fragment_concerns;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE_KEY);
            userId = getArguments().getString(ARG_USER_ID_KEY);
            // The empty text is set only when arguments exist; otherwise mTvEmpty keeps its layout
            // text.
            mTvEmpty.setText(getArguments().getString(ARG_EMPTY_KEY));
        }
        adapter = new DoctorAdapter<>(getContext(), dataList);
        adapter.setEnabled(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View child) {
                // position indexes dataList directly, so it relies on the adapter showing that
                // list in the same order.
                ConcernsBean item = dataList.get(position);
                // A null item or a blank userId shows a toast instead of opening a homepage.
                if (item == null || StringFormatUtils.isEmptyOrNull(item.userId)) {
                    ToastUtils.showToast(getContext(),getString(R.string.doctor_show_no_homepage));
                    return;
                }
                RouterHelper.getRouter().openUserHomepage(getContext(),item.userId);
            }
        });

        // The adapter and the item click listener are set before attaching, and loadPage runs
        // last.
        RecyclerViewHelper.create()
                .attachVertical(getContext(), mRv, adapter)
                .setOnLoadMoreListener(this::loadMore)
                .setRefreshListener(mSwipeLayout, this::reload);

        loadPage();
    }

    private void loadMore() {
        pageIndex = dataList.size();
        loadPage();
    }

    private void reload() {
        pageIndex = 0;
        loadPage();
    }

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        return adapter;
    }


    /**
     * Both branches send the same offset and page size; only the request differs between the
     * following list and the fans list.
     */
    private void loadPage() {
        if (type == TYPE_FOLLOWING) {
            ((PagedContract.PagedPresenter) presenter).subscribe(((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getFollowingList(userId, pageIndex, pageSize), pageIndex, pageSize);
        } else if (type == TYPE_FANS) {
            ((PagedContract.PagedPresenter) presenter).subscribe(((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getFansList(userId, pageIndex, pageSize), pageIndex, pageSize);
        } else {
            LogUtil.e("类型错误");
        }
    }

    /**
     * The boolean from adapter.updateData decides the empty view: false shows mEmpty and true
     * hides it.
     */
    public void showData(List<ConcernsBean> doctors, int pageIndex, int pageSize) {
        if (!adapter.updateData(pageIndex, pageSize, doctors)) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int errorCode, String error) {
        // The empty view is forced on only when no rows are loaded, so a failed load-more leaves
        // the current rows visible.
        super.showError(errorCode, error);
        if (dataList.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }
}
