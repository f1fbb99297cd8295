/*
 * Builds one RecyclerView from six chained adapters: disease search entry, high-incidence
 * diseases, one-minute video group and list, and recommended material group and list. It also has
 * pull-to-refresh and load-more. The fragment owns the backing lists and refills them when
 * presenter callbacks arrive, then notifies the adapters. loadAll fires every presenter request,
 * reload restarts at offset 0, and loadMore pages only the materials. Item clicks turn list
 * positions into a web page, the search screen or video detail.
 */
package com.lorvario.dcloudnx.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.common.base.constant.H5Urls;
import com.common.base.model.HighDisease;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.user.MedicalPopularMaterialDTO;
import com.common.base.util.statusbar.StatusBarHelper;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.delegate.DelegateAdapters;
import com.common.base.view.base.delegate.LoadMoreAdapter;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.contract.MedicalMaterialContract;
import com.lorvario.dcloudnx.presenter.MedicalMaterialPresenter;
import com.lorvario.dcloudnx.view.adapter.ScienceDiseaseRecommendAdapter;
import com.lorvario.dcloudnx.view.adapter.ScienceDiseaseRecommendGroupAdapter;
import com.lorvario.dcloudnx.view.adapter.ScienceHighDiseaseGroupAdapterV2;
import com.lorvario.dcloudnx.view.adapter.ScienceOneMinuteScienceAdapter;
import com.lorvario.dcloudnx.view.adapter.ScienceOneMinuteScienceGroupAdapter;
import com.lorvario.dcloudnx.view.adapter.SearchAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载哪些科普
 *
 */
public class ScienceFragment extends BaseMvpFragment implements MedicalMaterialContract.View2 {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.fl_frgment)
    FrameLayout flFrgment;
    /**
     * pageIndex is an item offset, not a page number: loadMore sets it to the count of materials
     * held.
     */
    private int pageSize = 10;
    private int pageIndex;

    private LoadMoreAdapter adapterManager;
    private ScienceHighDiseaseGroupAdapterV2 highDiseaseAdapter;
    private ScienceOneMinuteScienceGroupAdapter oneMinuteGroupAdapter;
    private ScienceOneMinuteScienceAdapter oneMinuteAdapter;
    private ScienceDiseaseRecommendAdapter diseaseRecommendAdapter;
    private ScienceDiseaseRecommendGroupAdapter diseaseRecommendGroupAdapter;
    /**
     * These three lists are handed to the adapters at construction and are never reassigned;
     * callbacks clear and refill them, so the click handlers index the same instances the adapters
     * were given.
     */
    private List<HighDisease> highDiseases = new ArrayList<>();
    private List<MedicalPopularMaterialDTO> popularMaterials = new ArrayList<>();
    private List<MedicalTeachVideo> teachVideos = new ArrayList<>();
    private SearchAdapter diseaseAdapter;


    @Override
    protected Presenter createPresenter() {
        return showEmpty();
    }

    protected MedicalMaterialContract.Presenter showEmpty() {
        return new MedicalMaterialPresenter();
    }


    @Override
    protected void initView() {
        // Drops any background the layout set on the container and paints it plain white instead.
        flFrgment.setBackground(null);
        flFrgment.setBackgroundColor(getResources().getColor(R.color.white));
        StatusBarHelper.setTitleBarPadding(getActivity(), rlTitle);
        highDiseaseAdapter = new ScienceHighDiseaseGroupAdapterV2(getContext(), highDiseases);
        oneMinuteGroupAdapter = new ScienceOneMinuteScienceGroupAdapter(getContext(), teachVideos);
        oneMinuteAdapter = new ScienceOneMinuteScienceAdapter(getContext(), teachVideos);
        diseaseRecommendGroupAdapter = new ScienceDiseaseRecommendGroupAdapter(getContext(), popularMaterials);
        diseaseRecommendAdapter = new ScienceDiseaseRecommendAdapter(getContext(), popularMaterials);

        // Starts with an empty list; any tap opens disease search whatever the position.
        diseaseAdapter = new SearchAdapter(getContext(), new ArrayList<>());
        diseaseAdapter.setOnItemClickListener((final int pos, final int childPos) ->{
            this.openDisease(pos, childPos);
        });
        // 点击高发疾病
        highDiseaseAdapter.setOnItemClickListener((OnItemClickListener) (pos, view) -> onHighDiseaseClick(pos, view));
        diseaseRecommendAdapter.setOnItemClickListener((pos, childPos) -> onMaterialClick(pos, childPos));
        oneMinuteAdapter.setOnItemClickListener((OnItemClickListener) (pos, view) -> onVideoClick(pos, view));

        // The builder wires swipeLayout to reload and the load-more footer to loadMore, and
        // returns the LoadMoreAdapter kept in adapterManager.
        adapterManager = DelegateAdapters.Builder.create(rv)
                .addAdapter(diseaseAdapter)
                .addAdapter(highDiseaseAdapter)
                .addAdapter(oneMinuteGroupAdapter)
                .addAdapter(oneMinuteAdapter)
                .addAdapter(diseaseRecommendGroupAdapter)
                .addAdapter(diseaseRecommendAdapter)
                .addLoadMore(getContext(), () -> loadMore())
                .setRefreshLayout(swipeLayout, () -> reload())
                .getLoadMoreAdapter();
        // Needs the LoadMoreAdapter the builder returns, so it can only be set after the build.
        diseaseRecommendAdapter.setLoadMoreAdapter(adapterManager);
        // Runs last so every adapter exists before presenter callbacks use them.
        loadAll();
    }

    private void openDisease(int pos, int childPos) {
        RouterHelper.getRouter().openSearch(getContext(), "DISEASE");
    }

    // 点击高发疾病
    private void onHighDiseaseClick(int pos, View view) {
        // Positions outside highDiseases are ignored; the disease id fills the DISEASE_DETAIL
        // format string.
        if (highDiseases != null && highDiseases.size() > pos) {
            WebNavigator.openWeb(getContext(), String.format(H5Urls.PediaUrls.DISEASE_DETAIL, highDiseases.get(pos).id));
        }
    }

    // 点击推荐推荐
    private void onMaterialClick(int pos, int childPos) {
        // The row is picked by childPos, not pos, and an out-of-range childPos does nothing. The
        // URL takes newsId, pusherName, the first pusher tag, pushType and pushId in that order.
        if (popularMaterials != null && popularMaterials.size() > childPos) {
            MedicalPopularMaterialDTO dto = popularMaterials.get(childPos);
            String url = String.format(H5Urls.MiscH5Urls.POPULAR_MATERIAL_DETAIL, dto.newsId, dto.pusherName, getPusherTag(dto), dto.pushType, dto.pushId);
            WebNavigator.openWeb(getContext(), url);
        }
    }

    private void onVideoClick(int pos, View view) {
        // Also skips null entries; the numeric id becomes a string by concatenation with an empty
        // string.
        if (teachVideos != null && teachVideos.size() > pos && teachVideos.get(pos) != null) {
            RouterHelper.getRouter().openVideoDetail(getContext(), teachVideos.get(pos).id + "", (String) null);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // A running pull-to-refresh spinner is stopped when the base loading view appears, so only
        // one indicator shows.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void hideLoading() {
        // While adapterManager reports busy, the base loading view stays up.
        if (!adapterManager.isBusy()) {
            super.hideLoading();
        }
    }

    private void loadMore() {
        // With 20 materials held, the next request is loadPage(20, 10).
        pageIndex = popularMaterials.size();
        loadPage();
    }

    private void reload() {
        // Zeroing the offset before loadAll makes the material request and showMaterials both use
        // offset 0.
        pageIndex = 0;
        loadAll();
    }

    /**
     * Returns the first tag trimmed, or an empty string when the list is null or empty or its
     * first entry is null; for example, tags " doctor " and "x" give "doctor".
     */
    private String getPusherTag(MedicalPopularMaterialDTO dto) {
        String pusherTag = null;
        if (dto.pusherTags != null && dto.pusherTags.size() > 0) {
            pusherTag = dto.pusherTags.get(0);
        }
        if (pusherTag == null) {
            pusherTag = "";
        }
        return pusherTag.trim();
    }

    /**
     * Issues four presenter requests in this order; the material page uses the current pageIndex,
     * which reload zeroes first.
     */
    private void loadAll() {
        ((MedicalMaterialContract.Presenter) presenter).loadMaterials();
        ((MedicalMaterialContract.Presenter) presenter).loadPage(pageIndex, pageSize);
        ((MedicalMaterialContract.Presenter) presenter).refresh();
        ((MedicalMaterialContract.Presenter) presenter).loadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_science;
    }

    /**
     * Requests only the next material page, at the current offset.
     */
    private void loadPage() {
        ((MedicalMaterialContract.Presenter) presenter).loadPage(pageIndex, pageSize);
    }

    @Override
    public void showDiseases(List<HighDisease> models) {
        // Cleared and refilled in place, so the list object passed to highDiseaseAdapter stays the
        // one used.
        highDiseases.clear();
        ListUtils.addAll(highDiseases, models);
        highDiseaseAdapter.notifyDataSetChanged();
        // 展开
        highDiseaseAdapter.expandAll();
    }

    @Override
    public void showMaterials(List<MedicalPopularMaterialDTO> models) {
        // pageIndex and pageSize go with the data, so pageIndex must still hold the request's
        // offset when the response arrives; the group header is notified separately.
        diseaseRecommendAdapter.updateData(pageIndex, pageSize, models);
        diseaseRecommendGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVideos(List<MedicalTeachVideo> models) {
        // Refills the list given to both video adapters, then notifies each of them.
        teachVideos.clear();
        ListUtils.addAll(teachVideos, models);
        oneMinuteAdapter.notifyDataSetChanged();
        oneMinuteGroupAdapter.notifyDataSetChanged();
        // 展开
        oneMinuteAdapter.expandAll();
    }

    @Override
    public void showError(String msg) {
        // Errors are reported only through the high-disease section.
        highDiseaseAdapter.showError(msg);
        highDiseaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reapplied each time the page becomes visible, with dark status bar mode off (false),
        // unlike ResearchFragment, which passes true.
        StatusBarHelper.setTitleBarPadding(getActivity(), rlTitle);
        StatusBarUtil.applyDarkStatusBarKeepFlags(getActivity(), false);
    }

}
