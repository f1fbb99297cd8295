/*
 * Loads live broadcasts through LiveListPresenter in pages of ten and shows them with
 * LiveListAdapter over the lives list. Pull-to-refresh requests offset 0, and scrolling to the end
 * requests from the current list size. The presenter answers through showLiveList, which merges
 * the page at the offset recorded by the last load call.
 */
package com.lorvario.dcloudnx.medicalscience.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.model.medicalScience.Live;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.contract.LiveListContract;
import com.lorvario.dcloudnx.medicalscience.presenter.LiveListPresenter;
import com.lorvario.dcloudnx.medicalscience.view.adapter.live.LiveListAdapter;
import com.lorvario.router.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The live tab of the medical teaching page: video and voice broadcasts of every centre, refreshed
 * by pulling and continued by scrolling. LiveListAdapter opens a broadcast when it is tapped.
 */
public class MedicalTeachLiveFragment extends BaseMvpFragment<LiveListContract.Presenter> implements LiveListContract.View {
    private static final int PAGE_SIZE = 10;
    private final List<Live> lives = new ArrayList<>();
    private LiveListAdapter adapter;
    private VpSwipeRefreshLayout swipeLayout;
    private TextView tvEmpty;
    /**
     * Offset of the most recent request. showLiveList reads it, so an answer is placed at the
     * position of the latest load, whichever request it came from.
     */
    private int offset;

    @Override
    protected LiveListContract.Presenter createPresenter() {
        return new LiveListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medical_science_fragment_list;
    }

    @Override
    protected void initView() {
        RecyclerView rv = getRootView().findViewById(R.id.rv);
        swipeLayout = getRootView().findViewById(R.id.swipe_layout);
        tvEmpty = getRootView().findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.medical_science_no_live);
        adapter = new LiveListAdapter(getContext(), lives);
        // Load more starts from lives.size(). With 20 broadcasts shown, the next request asks for
        // offset 20 and size 10.
        RecyclerViewHelper.create().attachVertical(getContext(), rv, adapter)
                .setRefreshListener(swipeLayout, () -> load(0))
                .setOnLoadMoreListener(() -> load(lives.size()));
        load(0);
    }

    private void load(int offset) {
        // The offset must be stored before the request, because showLiveList needs it to place the
        // answer.
        this.offset = offset;
        presenter.loadLiveList(null, offset, PAGE_SIZE);
    }

    @Override
    public void showLiveList(List<Live> liveList) {
        swipeLayout.setRefreshing(false);
        // Refreshing stops on every answer. The empty text shows only when updateData returns
        // false for this offset and page size.
        tvEmpty.setVisibility(adapter.updateData(offset, PAGE_SIZE, liveList) ? View.GONE : View.VISIBLE);
    }
}
