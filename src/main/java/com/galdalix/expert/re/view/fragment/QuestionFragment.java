/*
 * Renders one question page inside BaseEvaluationFragment's pager. newInstance packs the question
 * and a last-page flag into the arguments, and initView reads them back, shows the title and binds
 * the options to the answer view. The Next button is enabled only while the answer view reports an
 * answer. A click passes the options back to the parent's saveAnswer, which advances or, on the
 * last page, submits. The page has no presenter and must be a child of a BaseEvaluationFragment,
 * since the click casts its parent.
 */
package com.galdalix.expert.re.view.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.model.re.CommonEvaluationQuestion;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.AnswerView;
import com.lorvario.dcloudnx.R;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.ToastUtils;

public class QuestionFragment extends BaseMvpFragment {

    private final static String questionKey = "QUESTION_KEY";
    private final static String isLastPageKey = "IS_LAST_PAGE_KEY";


    @BindView(R.layout.people_center_item_my_article)
    TextView mTvQuestion;

    @BindView(R.layout.alivc_dialog_netchange)
    AnswerView mAnswerView;

    @BindView(R.layout.people_center_item_dr_service_card_cost_list)
    TextView mTvNext;

    private CommonEvaluationQuestion question;

    // 是否是最后一页，决定 ok 或者 finish
    private boolean isLastPage;


    public static QuestionFragment newInstance(CommonEvaluationQuestion question, boolean isLastPage) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        // Answers reach the parent's question through saveAnswer, which assigns this page's option
        // list onto it.
        args.putSerializable(questionKey, question);
        args.putBoolean(isLastPageKey, isLastPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.galdalix.expert.re.R.layout.re_fragment_question;
    }

    @Override
    protected void initView() {
        // Disables the button first so it stays off when the arguments or options are missing.
        mTvNext.setEnabled(false);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        question = (CommonEvaluationQuestion) bundle.getSerializable(questionKey);
        isLastPage = bundle.getBoolean(isLastPageKey, false);
        if (question == null || question.answerOptionList == null) {
            //问题或者答案为空
            ToastUtils.showMessage(getContext(), "question or options is null");
        } else {
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(StringFormatUtils.defaultEmpty(question.question));
            if (TextUtils.equals(question.questionType, "MULTI_SELECTION")) {
                String message = SessionStore.getInstance().getString(com.galdalix.expert.re.R.string.bracket_multi_select);
                titleBuilder.append(SpannableUtil.colorRangeTeal(getContext(), message, 0, message.length()));
            }
            mTvQuestion.setText(titleBuilder);
            bindQuestion(question);

            if (isLastPage) {
                // Only the text changes on the last page; the same onNext click then submits
                // because isLastPage is passed as isSubmit.
                mTvNext.setText(com.galdalix.expert.re.R.string.follow_up_submit);
            }
        }
    }

    private void bindQuestion(CommonEvaluationQuestion question) {
        if (question != null && question.answerOptionList != null) {
            // One callback serves both option taps and the initial checkAnswered call, so the
            // button state comes from the options as bound as well as from later taps.
            ValueCallback2<Boolean> valueCallback2 = (Boolean isAnswered) -> updateNextButton(isAnswered);
            mAnswerView.setAnswers(question.answerOptionList, question.questionType, valueCallback2);
            mAnswerView.checkAnswered(valueCallback2);
        }
    }

    private void updateNextButton(Boolean isAnswered) {
        int backgroundRes = isAnswered ? com.galdalix.expert.re.R.drawable.common_bg_5dp_radius_27ad9a : com.galdalix.expert.re.R.drawable.common_shape_radius_gray;
        mTvNext.setBackgroundResource(backgroundRes);
        mTvNext.setEnabled(isAnswered);
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter; this page's work goes through the parent fragment.
        return null;
    }

    /**
     * Next can only be enabled through updateNextButton, which is reached only after bindQuestion
     * got a question with options, so question is set whenever this runs.
     */
    @OnClick(2131427958)
    public void onNext() {
        ((BaseEvaluationFragment) getParentFragment()).saveAnswer(question.answerOptionList, true, isLastPage);
    }

}
