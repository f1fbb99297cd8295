/*
 * Shows the current user's feedback entries as a paged list with pull-to-refresh, load-more,
 * picture preview and a header button that opens the screen for writing feedback. initView builds
 * the adapter with a hidden empty-state header and asks the presenter for the first page. The
 * presenter answers through showFeedbacks, which removes that header or reveals it and hands the
 * page to the adapter. Refresh requests offset 0, and load-more uses the size of the feedbacks
 * list, the same list given to the adapter. Feedback returned from the writing screen is added
 * locally instead of reloading.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.setting.contract.FeedbackContract;
import com.lorvario.dcloudnx.peoplecenter.setting.presenter.FeedbackPresenterImpl;
import com.lorvario.dcloudnx.peoplecenter.setting.view.adapter.FeedbackAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;
import me.nereo.multi_image_selector.util.ImagePagerLauncher;

/**
 * @Description 意见反馈界面
 */
public class FeedbackFragment extends BaseMvpFragment implements FeedbackContract.FeedbackView {
    /**
     * Request code for the writing screen; onActivityResult ignores results that carry any other
     * code.
     */
    private final int requestCode = 1;

    @BindView(R2.id.rv)
    RecyclerView rv;

    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;

    private FeedbackAdapter adapter;

    private String userId;

    /**
     * Offset of the next page request: reset to 0 on refresh, set to the list size on load more.
     */
    private int pageOffset = 0;

    private int pageSize = 10;

    /**
     * The adapter is built on this same list instance, so previewPics and onActivityResult read
     * and change what the adapter shows.
     */
    private List<MyCenterFeedback> feedbacks = new ArrayList<>();

    /**
     * Empty-state view added as an adapter header; it starts GONE and is made visible only when a
     * page arrives null or empty.
     */
    private View emptyView;

    @Override
    protected Presenter createPresenter() {
        // showEmpty returns a new FeedbackPresenterImpl; the other methods cast presenter back to
        // FeedbackContract.FeedbackPresenter to load pages.
        return showEmpty();
    }

    protected FeedbackContract.FeedbackPresenter showEmpty() {
        return new FeedbackPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_feedback;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_opinion_feedback));
        headLayout.setRightIconClick(R.drawable.icon_write_feedback, view -> writeFeedback(view));

        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        // Without stored doctor info the user id becomes an empty string, and that value is still
        // sent with every page request.
        userId = doctorInfo == null ? "" : doctorInfo.getUserId();

        emptyView = getLayoutInflater().inflate(R.layout.people_center_non_feedback, null);
        emptyView.setVisibility(View.GONE);

        adapter = new FeedbackAdapter(getContext(), feedbacks);
        // The header is added before the first load so it sits above the items; showFeedbacks
        // later either removes it or shows it.
        adapter.addHeaderView(emptyView);
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rv, adapter)
                .setRefreshListener(swipeLayout, () -> reload())
                .setOnLoadMoreListener(this::loadMore);

        // Image clicks report a feedback position and a picture position. The first page is
        // requested only after the adapter and listeners are attached, so the reply has an adapter
        // to fill.
        adapter.setOnImageClickListener(this::previewPics);
        ((FeedbackContract.FeedbackPresenter) presenter).loadFeedbacks(userId, pageOffset, pageSize);
    }

    private void writeFeedback(View view) {
        Intent intent = RouterHelper.resolveRouteIntent(getContext(), "writeFeedback");
        startActivityForResult(intent, requestCode);
    }

    private void reload() {
        // Starting again at offset 0 requests the first page again.
        pageOffset = 0;
        ((FeedbackContract.FeedbackPresenter) presenter).loadFeedbacks(userId, pageOffset, pageSize);
    }

    private void loadMore() {
        // The offset is the number of items already held; for example, 10 loaded items with
        // pageSize 10 request offset 10 next.
        pageOffset = feedbacks.size();
        ((FeedbackContract.FeedbackPresenter) presenter).loadFeedbacks(userId, pageOffset, pageSize);
    }

    private void previewPics(int feedbackIndex, int picIndex) {
        // A position past the end of the list does nothing.
        if (feedbackIndex >= feedbacks.size()) return;
        MyCenterFeedback feedback = feedbacks.get(feedbackIndex);
        List<String> pics = feedback.getPics();
        ArrayList<String> photoEntities = new ArrayList<>();
        // A null picture list opens the pager with an empty list.
        if (pics != null) {
            for (String pic : pics) {
                photoEntities.add(pic);
            }
        }
        ImagePagerLauncher.startImagePager(getContext(), photoEntities, picIndex);
    }

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        return adapter;
    }

    @Override
    public void showFeedbacks(List<MyCenterFeedback> feedbacks, int pageOffset, int pageSize) {
        // A non-empty page removes the empty header for good, because nothing in this class adds
        // it back; a null or empty page only makes it visible.
        if (feedbacks != null && feedbacks.size() > 0) adapter.removeHeaderView(emptyView);
        else emptyView.setVisibility(View.VISIBLE);
        this.adapter.updateData(pageOffset, pageSize, feedbacks);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match, or the result is ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != this.requestCode) {
            return;
        }

        // The new entry arrives as a serializable extra under KEY_FEEDBACK; without it nothing
        // changes.
        MyCenterFeedback feedback = (MyCenterFeedback) data.getSerializableExtra("KEY_FEEDBACK");
        if (feedback == null) return;

        // With no entries yet, a one-item list goes through showFeedbacks so the empty header is
        // handled as for a loaded page. Otherwise the entry is put at index 0 of the shared list,
        // the adapter is refreshed and the list scrolls to the top.
        if (feedbacks.size() == 0) {
            List<MyCenterFeedback> feedbacks = new ArrayList<>();
            feedbacks.add(feedback);
            showFeedbacks(feedbacks, pageOffset, pageSize);
        } else {
            feedbacks.add(0, feedback);
            this.adapter.notifyDataSetChanged();
            rv.smoothScrollToPosition(0);
        }
    }
}
