/*
 * Shows a paged list of Help questions with pull-to-refresh, load-more, a tap that opens a
 * question's detail screen, and a header button that opens the screen for submitting a question. A
 * generic PagedPresenter does the loading: loadHelps hands it the getHelpList request for the
 * current offset and page size. The result arrives in showData, where the adapter's updateData
 * return value chooses between the list and the no-question panel. A successful submit reloads
 * from offset 0, and a question closed on the detail screen is marked resolved in place.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.base.model.doctorShow.Help;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.setting.view.adapter.HelpAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.PagedPresenterImpl;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 有问必答页面
 */
public class HelpFragment extends BaseMvpFragment implements PagedContract.PagedView<List<Help>> {

    /**
     * Two request codes tell onActivityResult whether a result came from the submit screen or the
     * detail screen.
     */
    private final int writeRequestCode = 17;
    private final int detailRequestCode = 18;

    @BindView(R2.id.rv)
    RecyclerView mRv;

    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout mSwipeLayout;

    @BindView(R2.id.ll_no_question)
    LinearLayout mLlNoQuestion;

    @BindView(R2.id.include_list)
    View mIncludeList;

    /**
     * The adapter is built on this same list, which loadMore, onItemClick and markResolved read.
     */
    private List<Help> helps = new ArrayList<>();

    private int pageOffset = 0;

    private int pageSize = 20;

    private HelpAdapter adapter;

    @Override
    protected Presenter createPresenter() {
        return showEmpty();
    }

    protected PagedContract.PagedPresenter<List<Help>> showEmpty() {
        return new PagedPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_help;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_question_help));
        headLayout.setRightIconClick(R.drawable.icon_write_feedback, view -> writeHelp(view));

        adapter = new HelpAdapter(getContext(), helps);
        RecyclerViewHelper.create()
                .attachVertical(getContext(), mRv, adapter)
                .setRefreshListener(mSwipeLayout, () -> refreshList())
                .setOnLoadMoreListener(() -> loadMore())
                .setOnItemClickListener(this::onItemClick);

        // The first page is requested after the adapter and listeners are attached.
        loadHelps();
    }

    private void writeHelp(View view) {
        RouterHelper.getRouter().startHelpSubmit(this, writeRequestCode);
    }

    private void refreshList() {
        reload();
    }


    private void loadMore() {
        // The offset is the count already held; for example, 20 questions request offset 20 next.
        pageOffset = helps.size();
        loadHelps();
    }

    private void onItemClick(int position, View view) {
        // The click position is used directly as an index into helps, and clicks past the end are
        // ignored.
        if (this.helps.size() > position) {
            Help help = this.helps.get(position);
            RouterHelper.getRouter().startHelpDetail(this, help.getIssueId(), detailRequestCode);
        }
    }

    private void reload() {
        pageOffset = 0;
        loadHelps();
    }

    /**
     * The request object comes from the presenter's getCompositeDisposable().getHelpList for the
     * current offset and size, and both numbers are also passed to subscribe.
     */
    private void loadHelps() {
        ((PagedContract.PagedPresenter) presenter).subscribe(
                ((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getHelpList(pageOffset, pageSize),
                pageOffset, pageSize);
    }

    @Override
    public void showData(List<Help> helps, int pageOffset, int pageSize) {
        // When updateData returns true the list is shown and the no-question panel hidden; when it
        // returns false the panel is shown and the list hidden.
        if (this.adapter.updateData(pageOffset, pageSize, helps)) {
            mLlNoQuestion.setVisibility(View.GONE);
            mIncludeList.setVisibility(View.VISIBLE);
        } else {
            mLlNoQuestion.setVisibility(View.VISIBLE);
            mIncludeList.setVisibility(View.GONE);
        }
    }

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (writeRequestCode == requestCode) {
            // The list reloads from offset 0 only when the submit screen sets
            // RESULT_IS_SUBMIT_SUCCESS; a missing extra counts as false.
            boolean isSubmitSuccess = data.getBooleanExtra("RESULT_IS_SUBMIT_SUCCESS", false);
            if (isSubmitSuccess) {
                this.reload();
            }

        } else if (detailRequestCode == requestCode) {
            // The detail screen returns the id of the question it closed under
            // RESULT_CLOSE_HELP_ID.
            String helpId = data.getStringExtra("RESULT_CLOSE_HELP_ID");
            markResolved(helpId);
        }
    }

    private void markResolved(String helpId) {
        // A null id, or an id that no question matches, changes nothing. Only the first question
        // with that id gets the status RESOLVED, and then the whole adapter is refreshed.
        if (helpId == null) return;
        for (Help help : this.helps) {
            if (TextUtils.equals(help.getIssueId(), helpId)) {
                help.setIssueStatus("RESOLVED");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
