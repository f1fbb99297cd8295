/*
 * Runs an online self-test one question at a time. The paper id and title come from the arguments,
 * the presenter loads a question into showQuestion, and the OK button sends the chosen answer
 * through submitPaper. showSubmitResult shows whether the answer was right, the correct letters
 * and the analysis, and posts an EvaluationAnswerEvent. It then either turns the OK button into a
 * view-result button when the paper is finished, or shows the bottom bar with continue and finish.
 * Continue calls the same loadPaper, so the presenter decides which question comes next, and
 * leaving always goes through a confirmation dialog.
 */
package com.galdalix.expert.re.view.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.re.EvaluationAnswerEvent;
import com.common.base.model.re.AreaCenterEvaluationBody;
import com.common.base.model.re.AreaCenterEvaluationQuestion;
import com.common.base.model.re.CommonEvaluationAnswer;
import com.common.base.model.re.QuestionSubmitResult;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.AnswerView;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.R;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ViewUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.re.contract.AreaCenterContract;
import com.galdalix.expert.re.presenter.AreaCenterPresenterImpl;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EvaluationFragmentV2 extends BaseMvpFragment implements AreaCenterContract.AreaCenterView {

    @BindView(R.layout.people_center_item_my_article)
    TextView tvQuestion;

    @BindView(R.layout.alivc_dialog_netchange)
    AnswerView answerView;

    @BindView(R.layout.health_record_fragment_special_inquire_evaluate)
    LinearLayout llBottom;

    @BindView(R.layout.people_center_fragment_change_phone)
    TextView tvFinish;

    @BindView(R.layout.layout_research_bg_view)
    View shadowBottom;

    @BindView(R.layout.people_center_location_city_item)
    TextView tvResult;

    @BindView(R.layout.people_center_activity_change_info_with_limit)
    TextView tvAnswerAnalyseTitle;

    @BindView(R.layout.people_center_activity_change_chileren_count)
    TextView tvAnswerAnalyse;

    @BindView(R.layout.people_center_item_dr_service_card_cost_list)
    TextView tvNext;


    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private final static String argumentIdKey = "ARGUMENT_ID";

    private final static String argumentTitleKey = "ARGUMENT_TITLE";

    /**
     * 关联id
     */
    private long paperId;

    /**
     * Page title, also passed to the result screen.
     */
    private String title;

    /**
     * Last result that did not finish the paper; onFinishClick opens the result screen with it.
     */
    private QuestionSubmitResult submitResult;

    /**
     * 当前问题
     */
    private AreaCenterEvaluationQuestion currentQuestion;

    /**
     * 新建
     */
    public static EvaluationFragmentV2 newInstance(long paperId, String title) {

        Bundle args = new Bundle();

        args.putLong(argumentIdKey, paperId);
        args.putString(argumentTitleKey, title);
        EvaluationFragmentV2 fragment = new EvaluationFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }


    protected AreaCenterContract.AreaCenterPresenter createAreaPresenter() {
        return new AreaCenterPresenterImpl();
    }


    @Override
    protected Presenter createPresenter() {
        return createAreaPresenter();
    }


    @Override
    protected int getLayoutId() {
        return com.galdalix.expert.re.R.layout.re_fragment_evaluation_v2;
    }

    @Override
    protected void initView() {
        setTitle("");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments paperId keeps its default 0, so the -1 check below only fires when
            // -1 was passed in; loadPaper runs in every case.
            paperId = bundle.getLong(argumentIdKey);
            title = bundle.getString(argumentTitleKey);
            setTitle(title);
        }

        if (paperId == -1) {
            ToastUtils.showMessage(getContext(), "id is null");
        }
        //加载问题
        loadPaper();
    }

    private void loadPaper() {
        //加载问题
        ((AreaCenterContract.AreaCenterPresenter) presenter).loadPaper(paperId);
    }

    @Override
    public void showQuestion(AreaCenterEvaluationQuestion question) {

        // Records the visit before the null check, so a null question is tracked as a visit too.
        AnalyseTracker.getInstance().trackResourceVisitByType("124001", "ONLINE_SELF_TEST", paperId + "");

        if (question == null) {
            ToastUtils.showMessage(getContext(), "question is null");
            return;
        }
        // Clears the previous question's result, analysis and bottom bar.
        ViewUtils.setGone(shadowBottom, llBottom, tvResult, tvAnswerAnalyseTitle, tvAnswerAnalyse);
        currentQuestion = question;

        // 题型
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder(StringFormatUtils.defaultEmpty(currentQuestion.question));
        // Multiple-choice questions get a teal bracketed hint appended to the title.
        if (TextUtils.equals(currentQuestion.questionType, "MULTI_SELECTION")) {
            String message = SessionStore.getInstance().getString(com.galdalix.expert.re.R.string.bracket_multi_select);
            titleBuilder.append(SpannableUtil.colorRangeTeal(getContext(), message, 0, message.length()));
        }
        tvQuestion.setText(titleBuilder);

        // Wraps each option string as an answer object; a null list yields no options.
        List<CommonEvaluationAnswer> answers = new ArrayList<>();
        if (currentQuestion.answers != null) {
            for (String s : currentQuestion.answers) {
                answers.add(new CommonEvaluationAnswer(s));
            }
        }
        answerView.setAnswers(answers, currentQuestion.questionType, this::refreshNextButton);
        answerView.setEnabled(true);
        // OK starts disabled until the answer view reports a selection through refreshNextButton.
        applyNextButtonState(false);

        // 提交
        tvNext.setVisibility(View.VISIBLE);
        // Resets the text and listener for every question, because a finishing result replaces
        // them with view-result.
        tvNext.setText(SessionStore.getInstance().getString(com.galdalix.expert.re.R.string.common_ok));
        tvNext.setOnClickListener(new SubmitClickListener());
    }

    class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Builds the body from this paper's id, the shown question's id and the answer view's
            // answer string, so each submit carries exactly one question's answer.
            AreaCenterEvaluationBody evaluationBody = new AreaCenterEvaluationBody();
            evaluationBody.paperId = paperId;
            AreaCenterEvaluationBody.AnswerBean answer = new AreaCenterEvaluationBody.AnswerBean();
            answer.questionId = currentQuestion.questionId;
            answer.chooseAnswerNumber = answerView.getAnswerString();
            evaluationBody.answer = answer;
            ((AreaCenterContract.AreaCenterPresenter) presenter).submitPaper(evaluationBody);
            // 不可将再点击
            tvNext.setEnabled(false);
            answerView.setEnabled(false);
        }

    }

    private void refreshNextButton(Boolean isAnswered) {
        applyNextButtonState(isAnswered);
    }

    private void applyNextButtonState(boolean enabled) {
        int backgroundRes = enabled ? com.galdalix.expert.re.R.drawable.common_bg_5dp_radius_27ad9a : com.galdalix.expert.re.R.drawable.common_shape_radius_gray;
        tvNext.setBackgroundResource(backgroundRes);
        tvNext.setEnabled(enabled);
    }

    @Override
    public void showSubmitResult(QuestionSubmitResult result) {
        // Re-enables the button for every result, but the answer view is unlocked again only when
        // the result is null, so a judged answer cannot be changed.
        applyNextButtonState(true);
        if (result != null) {
            showResult(result);
            // 全局答题通知
            EventBus.getDefault().post(new EvaluationAnswerEvent(paperId, result.correct));
            // Sends a finishing result straight to FinishClickListener; submitResult is not
            // updated in this branch.
            if (result.finishedQuestion) {
                // 结束
                tvNext.setText(SessionStore.getInstance().getString(com.galdalix.expert.re.R.string.self_evaluation_view_result));
                tvNext.setOnClickListener(new FinishClickListener(result));
                tvNext.setVisibility(View.VISIBLE);
                ViewUtils.setGone(llBottom, shadowBottom);
            } else {
                // Kept for onFinishClick on the bottom bar.
                submitResult = result;
                tvNext.setVisibility(View.GONE);
                ViewUtils.setVisible(llBottom, shadowBottom);
            }
        } else {
            answerView.setEnabled(true);
            ToastUtils.showMessage(getContext(), "result is null");
        }
    }

    /**
     * Opens the result screen with the result it was built with, then closes this page.
     */
    class FinishClickListener implements View.OnClickListener {

        private QuestionSubmitResult result;

        public FinishClickListener(QuestionSubmitResult result) {
            this.result = result;
        }

        @Override
        public void onClick(View v) {
            //查看结果
            RouterHelper.getRouter().goEvaluationResult(getContext(), result, title);
            // 结束
            finishFragment();
        }
    }

    @OnClick(2131427923)
    public void onContinueClick() {
        // Asks the presenter for a paper by the same id again; showQuestion then resets the views.
        loadPaper();
    }

    /**
     * Opens the results with submitResult, the last result that had not finished the paper, then
     * closes this page.
     */
    @OnClick(2131427935)
    public void onFinishClick() {
        //查看结果
        RouterHelper.getRouter().goEvaluationResult(getContext(), submitResult, title);
        // 结束
        finishFragment();
    }

    /**
     * 显示结果
     */
    private void showResult(QuestionSubmitResult result) {
        String message;
        int color;
        if (result.correct) {
            message = SessionStore.getInstance().getString(com.galdalix.expert.re.R.string.self_evaluation_right_hint);
            color = com.galdalix.expert.re.R.color.common_27ad9a;
        } else {
            // A wrong answer lists the correct options after the hint, joined by 、, with each
            // index raised by one before conversion: [0, 2] becomes indexToLetter(1), 、,
            // indexToLetter(3). A null list leaves only the hint.
            StringBuilder answer = new StringBuilder();
            answer.append(SessionStore.getInstance().getString(com.galdalix.expert.re.R.string.self_evaluation_wrong_hint));
            if (result.rightAnswerNumber != null) {
                int size = result.rightAnswerNumber.size();
                for (int i = 0; i < size; i++) {
                    if (i > 0) {
                        answer.append("、");
                    }
                    answer.append(StringFormatUtils.indexToLetter(result.rightAnswerNumber.get(i) + 1));
                }
            }
            message = answer.toString();
            color = com.galdalix.expert.re.R.color.common_e36251;
        }

        tvResult.setTextColor(getResources().getColor(color));
        tvResult.setText(message);

        // 解析
        TextViewUtils.setTextOrEmpty(tvAnswerAnalyse, result.answerAnalysis);
        ViewUtils.setVisible(tvResult, tvAnswerAnalyseTitle, tvAnswerAnalyse);
    }

    public void showNextStep() {
        // Delegates to the same confirmation dialog used when leaving the page.
        exitPage();
    }

    @Override
    protected void exitPage() {
        // The dialog's callback closes the page; nothing is saved or sent.
        DialogHelper.showMessage(getContext(),
                SessionStore.getInstance().getString(com.galdalix.expert.re.R.string.self_evaluation_back_confirm),
                new ActionCallback() {
                    @Override
                    protected void execute(Object... args) {
                        finishFragment();
                    }
                }
        );
    }
}
