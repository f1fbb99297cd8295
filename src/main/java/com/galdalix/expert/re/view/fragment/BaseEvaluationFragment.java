/*
 * Runs an exam paper as a pager of question pages. The presenter loads the evaluation from the id
 * that openSettings supplies, and showEvaluation copies its questions, finds where to resume, then
 * builds the answer card popup and the pager. Each QuestionFragment page hands its answers back
 * through saveAnswer, which writes them onto the shared question objects and either advances or
 * calls the subclass's submitEvaluation on the last page. currentIndex is the page on screen and
 * lastAnsweredIndex the furthest page the user may reach; answer card jumps are limited to it.
 * Leaving asks for confirmation and saves a draft when the first question has been answered.
 */
package com.galdalix.expert.re.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.model.re.CommonEvaluation;
import com.common.base.model.re.CommonEvaluationAnswer;
import com.common.base.model.re.CommonEvaluationQuestion;
import com.common.base.util.RxSchedulers;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.re.R;
import com.galdalix.expert.re.contract.EvaluationContract;
import com.galdalix.expert.re.presenter.EvaluationPresenterImpl;
import com.galdalix.expert.re.view.popup.QuestionFormPopup;

import java.util.ArrayList;
import java.util.List;

/***
 * 考卷做题
 */
public abstract class BaseEvaluationFragment<V extends CommonEvaluationQuestion, T extends CommonEvaluation<V>> extends BaseMvpFragment implements EvaluationContract.EvaluationView<T> {
    @BindView(com.lorvario.dcloudnx.R.layout.people_center_item_help)
    TextView mTvProgress;
    @BindView(io.rong.callkit.R.layout.rc_item_information_notification_message)
    CustomViewPager mVp;
    private QuestionFormPopup answerCardDialog;
    private String evaluationId;
    /**
     * 考卷
     */
    private T evaluation;
    /**
     * 问题数量
     */
    private int questionCount = 0;
    /**
     * Page on screen; drives the progress text and the pager position.
     */
    private int currentIndex = 0;
    /**
     * Furthest page the user has reached; answer card taps beyond it are ignored, and it grows by
     * one only when that page itself is answered.
     */
    private int lastAnsweredIndex = 0;

    /**
     * Holds the same question objects as evaluation.questions, so answers written into them here
     * travel with a later submit or draft save.
     */
    private List<CommonEvaluationQuestion> questions = new ArrayList<>();

    @Override
    protected Presenter createPresenter() {
        return showEmpty();
    }

    protected EvaluationContract.EvaluationPresenter showEmpty() {
        return new EvaluationPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.re_fragment_evaluation;
    }

    @Override
    protected void initView() {
        showNextStep();
        setTitle("");
        // The header's right text opens the answer card; before an evaluation has been shown there
        // is no card and the tap does nothing.
        headLayout.setRightTextClick(getString(R.string.follow_up_answer_summary), this::showAnswerCard);
        if (getArguments() != null) {
            // No evaluation is requested when the fragment has no arguments.
            evaluationId = openSettings();
            ((EvaluationContract.EvaluationPresenter) presenter).loadEvaluation(getContext(), evaluationId);
        }
    }

    private void showAnswerCard(View v) {
        if (answerCardDialog == null) {
            return;
        }
        answerCardDialog.setSelectedPosition(currentIndex, lastAnsweredIndex);
        answerCardDialog.show(headLayout);
    }

    /**
     * 填充考试信息
     *
     * @param evaluation 考试信息
     */
    @Override
    public void showEvaluation(T evaluation) {
        if (evaluation == null) {
            return;
        }
        // A null or empty question list leaves the page, pager and card untouched apart from the
        // toast.
        List<V> questions = evaluation.questions;
        if (questions == null || questions.size() == 0) {
            //暂无问题
            ToastUtils.showToast(getContext(), getString(R.string.follow_up_no_answer_question));
            return;
        }
        this.evaluation = evaluation;
        setTitle(this.evaluation.name);
        this.questions.clear();
        this.questions.addAll(questions);
        this.questionCount = this.questions.size();
        // Walks the leading run of questions that are completed or have a selected option and
        // stops at the first that is neither; both indexes end on the last question of that run.
        // Example: completed, answered, blank gives 1 for both, so the page resumes on the second
        // question; if the first is blank, both keep their previous values (0 on first load).
        for (int i = 0; i < this.questionCount; i++) {
            CommonEvaluationQuestion question = this.questions.get(i);
            //是否答过了
            boolean isAnswered = isAnswered(question.answerOptionList);
            if (!question.idCompleted && !isAnswered) {
                //没有答
                break;
            }
            currentIndex = i;
            lastAnsweredIndex = i;
        }
        updateProgressText();
        //初始化答题卡
        initAnswerCard();
        initViewPager();
    }

    /**
     * 保存草稿
     */
    @Override
    public void showSaveResult(boolean isSave) {
        if (isSave) {
            ToastUtils.showSuccessToast(getContext(), getString(R.string.follow_up_recover_self));
            finishFragment();

        } else {
            //保存草稿失败
            ToastUtils.showErrorToast(getContext(), getString(R.string.follow_up_save_draft_fail));
        }
    }

    @Override
    public void showResult(T evaluation) {
        if (evaluation == null) {
            // A null evaluation is handed to the subclass instead of being shown.
            isLoadingVisible();
        } else {
            showEvaluation(evaluation);
        }
    }


    private void updateProgressText() {
        // Fills the format with the one-based page and the total; index 2 of 10 questions gives 3
        // and 10.
        String progress = String.format(SessionStore.getInstance().getString(R.string.follow_up_evaluation_page_progress), currentIndex + 1, questionCount);
        mTvProgress.setText(progress);
    }

    //初始化答题卡
    private void initAnswerCard() {
        answerCardDialog = new QuestionFormPopup(getActivity(), questionCount, this::onCardItemClick);
    }

    private void onCardItemClick(int position, View view) {
        // With lastAnsweredIndex 2, tapping 1 jumps back while tapping 4 does nothing.
        if (position > lastAnsweredIndex) {//跳过前面没作答的问题点击无效
            return;
        }
        jumpToQuestion(position, false);
    }

    private void jumpToQuestion(int position, boolean isNextBtnClick) {
        currentIndex = position;
        answerCardDialog.setSelectedPosition(currentIndex, lastAnsweredIndex);
        // Scrolls smoothly only for moves triggered by answering; card jumps switch pages
        // directly.
        mVp.setCurrentItem(currentIndex, isNextBtnClick);
        updateProgressText();
        // Dismisses the card 200 ms later, also after a move made by the Next button.
        RxSchedulers.timer(200L, this::dismissAnswerCard);
    }

    private void dismissAnswerCard(Long aLong) {
        answerCardDialog.dismiss();
    }

    private void initViewPager() {
        mVp.setPagingEnabled(false);
        // Gives each page its question and whether it is the last one, which makes that page's
        // button submit instead of advance.
        mVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (questions.size() > position) {
                    return QuestionFragment.newInstance(questions.get(position), (position == questions.size() - 1));
                }
                return null;
            }

            @Override
            public int getCount() {
                return questionCount;
            }
        });
        mVp.setCurrentItem(currentIndex, false);
    }


    public void saveAnswer(List<CommonEvaluationAnswer> answers, boolean isSave, boolean isSubmit) {
        // Uses the pager's page, not currentIndex, to pick which question receives the answers.
        int currentPosition = mVp.getCurrentItem();
        if (questions.size() > currentPosition) {
            CommonEvaluationQuestion question = questions.get(currentPosition);
            question.answerOptionList = answers;
            // With isSave false only the answers are stored; the indexes and the page stay as they
            // are.
            if (isSave) {
                question.idCompleted = true;
                if (isSubmit) {
                    submitEvaluation(evaluation);
                } else {
                    // Grows the reachable limit only when the furthest page is answered: with
                    // lastAnsweredIndex 4, answering page 2 keeps 4 and moves to page 3.
                    if (currentPosition == lastAnsweredIndex) {
                        lastAnsweredIndex = currentPosition + 1;
                    }
                    currentIndex = currentPosition + 1;
                    jumpToQuestion(currentIndex, true);
                }
            }
        }
    }

    @Override
    protected void exitPage() {
        hideLoadingPanel();
    }

    public void hideLoadingPanel() {
        // The cancel button's callback does nothing; only the confirm callback acts.
        DialogHelper.showDualButtonDialog(getContext(), getString(R.string.follow_up_confirm_finish_exam), getString(R.string.follow_up_mfu_cancel), new ActionCallback() {
            @Override
            protected void execute(Object... args) {
            }
        }, getString(R.string.follow_up_ok), new ActionCallback() {
            @Override
            protected void execute(Object... args) {
                // Only the first question decides. If it is neither completed nor answered, the
                // page closes without saving; otherwise the whole evaluation is sent as a draft
                // and showSaveResult closes the page on success.
                if (questions.size() > 0) {
                    CommonEvaluationQuestion question = questions.get(0);
                    //是否作答了第一个
                    boolean isAnswered = isAnswered(question.answerOptionList);
                    if (!question.idCompleted&& !isAnswered) {
                        finishFragment();
                    } else {
                        ((EvaluationContract.EvaluationPresenter) presenter).saveEvaluation(getContext(), evaluationId, evaluation);
                    }
                } else {
                    finishFragment();
                }
            }
        });
    }

    /**
     * True once any option is selected; a null or empty list counts as unanswered.
     */
    private boolean isAnswered(List<CommonEvaluationAnswer> answers) {
        if (answers != null) {
            for (CommonEvaluationAnswer answer : answers) {
                if (answer.selected) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called with the full evaluation when the last page is answered.
     */
    abstract void submitEvaluation(T evaluation);

    abstract void showNextStep();

    abstract String openSettings();

    abstract void isLoadingVisible();

}
