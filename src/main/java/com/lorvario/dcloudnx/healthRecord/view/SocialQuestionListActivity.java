/*
 * Shows a paged list of social questionnaires with pull-to-refresh and load-more. Both gestures
 * change pageIndex and ask the presenter for another page. The presenter answers through
 * showSocialQuestions, which hands the page to the adapter and shows the empty placeholder when
 * the adapter reports no data.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.healthRecord.SocialQuestion;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.SocialQuestionContract;
import com.lorvario.dcloudnx.healthRecord.presenter.SocialQuestionPresenter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.SocialQuestionFragmentAdapter;
import com.lorvario.router.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SocialQuestionListActivity extends BaseActivity implements SocialQuestionContract.SocialQuestionView {


    @BindView(R2.id.rv)
    RecyclerView rv;
    private SocialQuestionFragmentAdapter adapter;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.empty)
    LinearLayout empty;
    private List<SocialQuestion> questions = new ArrayList<>();
    /**
     * Sent to the presenter as the start point; it is 0 for the first page or a refresh, and the
     * list size when loading more.
     */
    private int pageIndex = 0;
    private int pageSize = 20;


    @Override
    protected int getLayoutId() {
        return R.layout.health_record_activity_social_question;
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    protected SocialQuestionContract.SocialQuestionPresenter newPresenter() {
        return new SocialQuestionPresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.health_record_social_questionnaire));
        tvEmpty.setText(R.string.health_record_no_questionnaire);
        adapter = new SocialQuestionFragmentAdapter(getContext(), questions);
        ((SocialQuestionContract.SocialQuestionPresenter) this.presenter).loadSocialQuestions(pageIndex, pageSize);
        // The first page is requested before the helper is attached; the adapter already exists,
        // so a fast reply still has somewhere to go.
        RecyclerViewHelper.create().attachVertical(getContext(), rv, adapter).setOnLoadMoreListener(this::loadMoreQuestions).setRefreshListener(swipeLayout, this::reloadQuestions);
    }

    // Loads the next page, starting after the questions already shown
    private void loadMoreQuestions() {

        // An offset rather than a page number: with 20 entries in questions, the next request is
        // (20, 20).
        this.pageIndex = this.questions.size();
        ((SocialQuestionContract.SocialQuestionPresenter) this.presenter).loadSocialQuestions(pageIndex, pageSize);
    }

    // Reloads from the first page
    private void reloadQuestions() {
        this.pageIndex = 0;
        ((SocialQuestionContract.SocialQuestionPresenter) this.presenter).loadSocialQuestions(pageIndex, pageSize);
    }

    @Override
    protected LoadMoreAdapter getLoader() {
        // Exposes the adapter to BaseActivity as its load-more adapter.
        return this.adapter;
    }

    @Override
    public void showSocialQuestions(List<SocialQuestion> questions, int pageIndex, int pageSize) {
        // updateData decides from the page position whether to replace or append. Its result
        // drives the empty placeholder: true hides it, false shows it.
        if (adapter.updateData(pageIndex, pageSize, questions)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }
}
