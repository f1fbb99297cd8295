/*
 * Loads video albums through AlbumVideoPresenter in pages of ten and shows them with
 * MedicalTeachVideoAdapterV2 over the videos list. A refresh asks from offset 0, and loading more
 * asks from the current list size. The presenter answers through showAlbumVideos, which merges the
 * page at the recorded offset. A tapped album is passed through VideoTransform to get the id that
 * the router opens.
 */
package com.lorvario.dcloudnx.medicalscience.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.base.model.AlbumVideo;
import com.common.base.model.CommonBanner;
import com.common.base.model.transfrom.VideoTransform;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.contract.AlbumVideoContract;
import com.lorvario.dcloudnx.medicalscience.presenter.AlbumVideoPresenter;
import com.lorvario.dcloudnx.medicalscience.view.adapter.MedicalTeachVideoAdapterV2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The video tab of the medical teaching page: video albums, newest pages first, refreshed by
 * pulling and continued by scrolling. An album opens its page.
 */
public class MedicalTeachVideoFragment extends BaseMvpFragment<AlbumVideoContract.Presenter> implements AlbumVideoContract.View {
    private static final int PAGE_SIZE = 10;
    private final List<AlbumVideo> videos = new ArrayList<>();
    private MedicalTeachVideoAdapterV2 adapter;
    private VpSwipeRefreshLayout swipeLayout;
    private TextView tvEmpty;
    /**
     * Offset of the latest request. showAlbumVideos reads it to decide where the returned page
     * goes.
     */
    private int offset;

    @Override
    protected AlbumVideoContract.Presenter createPresenter() {
        return new AlbumVideoPresenter();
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
        tvEmpty.setText(R.string.medical_science_no_video);
        adapter = new MedicalTeachVideoAdapterV2(getContext(), videos);
        // Taps, pull-to-refresh and load-more are all wired on one helper chain. With 30 albums
        // shown, load more requests offset 30 and size 10.
        RecyclerViewHelper.create().attachVertical(getContext(), rv, adapter)
                .setOnItemClickListener(this::openAlbum)
                .setRefreshListener(swipeLayout, () -> load(0))
                .setOnLoadMoreListener(() -> load(videos.size()));
        load(0);
    }

    private void load(int offset) {
        // The offset is recorded before the request so that showAlbumVideos can place the answer.
        this.offset = offset;
        // Both leading arguments are always null; only the offset varies between calls.
        presenter.loadAlbumVideos(null, null, offset, PAGE_SIZE);
    }

    private void openAlbum(int position, View view) {
        // Taps at positions past the videos list are ignored.
        if (position < videos.size()) {
            // The id comes from the transformed video, not from the AlbumVideo itself. It is
            // passed to the router as a string.
            RouterHelper.getRouter().openAlbum(getContext(), String.valueOf(VideoTransform.transform(videos.get(position)).id));
        }
    }

    @Override
    public void showAlbumVideos(List<AlbumVideo> videoList) {
        swipeLayout.setRefreshing(false);
        // Refreshing stops on every answer. The empty text shows only when updateData returns
        // false for this offset and page size.
        tvEmpty.setVisibility(adapter.updateData(offset, PAGE_SIZE, videoList) ? View.GONE : View.VISIBLE);
    }

    /**
     * The tab asks for no banners, so none arrive here.
     */
    @Override
    public void showBanners(List<CommonBanner> banners) {
    }
}
