/*
 * Shows the outcome of a submitted evaluation, read from the parcelable result extra. A hint is
 * filled with the answered and correct question counts, and a continue button shows only while the
 * paper is unfinished. Continue routes back to the evaluation for the same paper with the passed
 * title and closes this screen, and back just closes it.
 */
package com.galdalix.expert.re.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.re.QuestionSubmitResult;
import com.common.base.app.SessionStore;
import com.common.base.view.base.Presenter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.re.R;
import com.galdalix.expert.re.R2;
import com.galdalix.expert.re.contract.ResultContract;
import com.galdalix.expert.re.presenter.ResultPresenterImpl;

public class EvaluationResultActivity extends BaseActivity implements ResultContract.ResultView {
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_continue)
    TextView tvContinue;
    private QuestionSubmitResult result;
    private String title;

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    protected ResultContract.ResultPresenter showGroupEmpty() {
        return new ResultPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.re_activity_evaluation_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.self_evaluation_result));
        result = getIntent().getParcelableExtra("result");
        title = getIntent().getStringExtra("title");

        // With no result, the hint and the continue button keep their layout defaults.
        if (result == null) {
            ToastUtils.showMessage(getContext(), "id is null");
            return;
        }
        // The format string takes the answered count first and the correct count second. For
        // example, 10 answered and 7 correct fill the first and second format arguments in that
        // order.
        String hint = String.format(SessionStore.getInstance().getString(R.string.self_evaluation_complete_result_hint), result.answeredQuestion, result.rightQuestionCount);
        tvContent.setText(hint);

        // A finished paper hides the continue button, so only an unfinished paper can be reopened
        // from here.
        if (result.finishedQuestion) {
            tvContinue.setVisibility(View.GONE);
        } else {
            tvContinue.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R2.id.tv_continue)
    public void onRetestClick() {
        // The title is the one passed into this screen and is carried on, so the reopened
        // evaluation shows the same name.
        RouterHelper.getRouter().goEvaluation(getContext(), result.paperId, title);
        finish();
    }

    @OnClick({R2.id.tv_back})
    public void onBackClick() {
        finish();
    }
}
