/*
 * Shows a header of health-record tags above a list of social questions for the current doctor.
 * initView builds both adapters into one RecyclerView and asks the presenter for questions, and
 * the result comes back through showSocialQuestions. Tags are copied from the host activity when
 * it is a HealthRecordActivityV2. Pull-to-refresh reruns the same load, and the loading overrides
 * coordinate the swipe spinner with the base loading indicator.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.HealthRecordTag;
import com.common.base.model.healthRecord.SocialQuestion;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.delegate.DelegateAdapters;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.SocialQuestionContract;
import com.lorvario.dcloudnx.healthRecord.presenter.SocialQuestionPresenter;
import com.lorvario.dcloudnx.healthRecord.view.HealthRecordActivityV2;
import com.lorvario.dcloudnx.healthRecord.view.adapter.HeadViewAdapter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.SocialQuestionAdapter;
import com.lorvario.router.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class SocialQuestionFragment extends BaseMvpFragment implements SocialQuestionContract.SocialQuestionView {

    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;

    HeadViewAdapter headAdapter;

    SocialQuestionAdapter questionAdapter;

    private List<SocialQuestion> questions = new ArrayList<>();
    private DoctorInfo doctorInfo;

    /**
     * Never changed, so every load, refresh included, requests page 0 with three items.
     */
    private int pageNo = 0;
    private int pageSize = 3;



    @Override
    protected Presenter createPresenter() {
        // The presenter is later cast to SocialQuestionContract.SocialQuestionPresenter, so
        // showNextStep must return that type.
        return showNextStep();
    }

    /**
     * Factory that attaches an empty argument bundle.
     */
    public static SocialQuestionFragment showEmpty() {
        Bundle args = new Bundle();
        SocialQuestionFragment fragment = new SocialQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected SocialQuestionContract.SocialQuestionPresenter showNextStep() {
        return new SocialQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_social_question;
    }

    @Override
    protected void initView() {
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        // Without doctor info no adapters are built and nothing is loaded.
        if (doctorInfo == null) return;
        headAdapter = new HeadViewAdapter(getContext(), tags, doctorInfo);
        questionAdapter = new SocialQuestionAdapter(getContext(), questions);
        // The header adapter is added first, so the tags sit above the questions.
        DelegateAdapters.Builder.create(rv)
                .addAdapter(headAdapter)
                .addAdapter(questionAdapter);
        swipeLayout.setOnRefreshListener(this::loadQuestions);
        loadQuestions();
        openSettings();
    }


    private void loadQuestions() {
        ((SocialQuestionContract.SocialQuestionPresenter) presenter).loadSocialQuestions(pageNo, pageSize);

    }

    /**
     * Filled in place by openSettings because this instance is the one handed to HeadViewAdapter.
     */
    List<HealthRecordTag> tags = new ArrayList<>();

    /**
     * Must run after initView has built headAdapter, since it notifies it; any other host activity
     * leaves the tags untouched.
     */
    public void openSettings() {
        if (getActivity() != null && getActivity() instanceof HealthRecordActivityV2) {
            HealthRecordActivityV2 activityV2 = (HealthRecordActivityV2) getActivity();
            tags.clear();
            tags.addAll(activityV2.getHealthTags());
            headAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSocialQuestions(List<SocialQuestion> socialQuestionList, int pageNum, int totalNum) {
        if (socialQuestionList != null && socialQuestionList.size() > 0) {
            questions.clear();
            questions.addAll(socialQuestionList);
            questionAdapter.notifyDataSetChanged();
        } else {
            questions.clear();
            // placeholder item marking an empty list
            SocialQuestion socialQuestion = new SocialQuestion();
            socialQuestion.sampleId = -1;
            questions.add(socialQuestion);
            questionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // While the swipe spinner is showing, the base hide is skipped.
        if (!swipeLayout.isRefreshing()) {
            super.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        // Shows the base indicator, then stops the swipe spinner, so a pull-to-refresh ends up
        // showing only the base indicator.
        super.showLoading();
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

}
