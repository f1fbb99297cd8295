/*
 * Lists the user's or a hospital's videos for one review status, loaded through
 * MedicalVideoPresenter in pages of ten. newInstance stores type and companyId as arguments, and
 * onCreate reads them back. initView builds the adapter over the videos list, wires refresh,
 * load-more and item click, then loads the first page. Each load sends the current offset.
 * showVideos passes the result and that offset to the adapter, whose return value toggles the
 * empty view. Only approved videos open a detail screen on click.
 */
package com.lorvario.dcloudnx.peoplecenter.video.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.MedicalVideo;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.video.contract.MedicalVideoContract;
import com.lorvario.dcloudnx.peoplecenter.video.presenter.MedicalVideoPresenter;
import com.lorvario.dcloudnx.peoplecenter.video.view.adapter.MyVideoAdapterV2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的视频列表
 */
public class MyVideoListFragment extends BaseMvpFragment implements MedicalVideoContract.View {
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.empty)
    LinearLayout empty;
    private MyVideoAdapterV2 adapter;
    /**
     * The same list is given to the adapter. loadMore reads its size, and onItemClick reads it by
     * index.
     */
    private List<MedicalVideo> videos = new ArrayList<>();
    private String type;
    /**
     * The start index of the page being requested. reload resets it to 0, and loadMore moves it to
     * the number of videos held, e.g. 20 after two full pages.
     */
    private int offset = 0;
    private final int pageSize = 10;
    private String companyId;

    @Override
    protected Presenter createPresenter() {
        // loadPage casts presenter to MedicalVideoContract.Presenter, so the returned type
        // must implement it.
        return showEmpty();
    }

    /**
     * 实例
     *
     * @param type      审核结果类型：APPROVED、CREATED、REJECTED
     * @param companyId 医院id
     */
    public static MyVideoListFragment newInstance(String type, String companyId) {
        MyVideoListFragment myVideoListFragment = new MyVideoListFragment();
        // Arguments survive fragment re-creation, which fields set directly do not, so the values
        // go through a Bundle.
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("companyId", companyId);
        myVideoListFragment.setArguments(args);
        return myVideoListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, type and companyId stay null, and loads are requested with null
        // values.
        if (null != args) {
            type = args.getString("type");
            companyId = args.getString("companyId");
        }
    }

    protected MedicalVideoContract.Presenter showEmpty() {
        return new MedicalVideoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_my_video_list;
    }

    @Override
    protected void initView() {
        adapter = new MyVideoAdapterV2(getContext(), videos);
        RecyclerViewHelper.create().attachVertical(getContext(), rv, adapter)
                .setRefreshListener(swipeLayout, this::reload)
                .setOnLoadMoreListener(this::loadMore)
                .setOnItemClickListener((OnItemClickListener) this::onItemClick);
        tvEmpty.setText(R.string.people_center_video_empty_hint);
        // The first load runs with offset 0.
        loadPage();
    }

    private void reload() {
        this.offset = 0;
        loadPage();
    }

    private void loadMore() {
        this.offset = this.videos.size();
        loadPage();
    }

    private void onItemClick(int i, View view) {
        if (TextUtils.equals(type,"APPROVED")) {
            // The video id becomes a string by concatenation. Items of other statuses ignore the
            // click.
            RouterHelper.getRouter().openVideoDetail(getContext(), videos.get(i).id + "", (String) null);
        }
    }

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        return adapter;
    }

    private void loadPage() {
        ((MedicalVideoContract.Presenter) presenter).loadVideos(companyId, type, offset, pageSize);
    }

    @Override
    public void showVideos(List<MedicalVideo> medicalVideos) {
        // Passes the offset of the last request together with the page size. The boolean returned
        // decides whether the empty view is hidden or shown.
        boolean hasData = adapter.updateData(offset, pageSize, medicalVideos);
        if (hasData) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }
}
