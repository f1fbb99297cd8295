/*
 * Shows a paper's name and HTML description from the serialized OnlineTest extra. The start button
 * routes to the evaluation for that paper and closes this screen. Both initData and the click
 * handler return early when the test or its paper is null, so in that case the text views stay
 * unset and the start button does nothing.
 */
package com.galdalix.expert.re.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.model.treatmentCenter.OnlineTest;
import com.common.base.util.HtmlUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.re.R;
import com.galdalix.expert.re.R2;

public class EvaluationDeclareActivity extends BaseActivity {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    private OnlineTest onlineTest;

    @Override
    protected int getLayoutId() {
        return R.layout.re_activity_evaluation_declare;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        onlineTest = (OnlineTest) getIntent().getSerializableExtra("onlineTest");
        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.evaluation_declare));


        // The header title is set before this check, so the screen keeps its title even when the
        // extra is missing and only a toast appears.
        if (onlineTest == null || onlineTest.examinationPaper == null) {
            ToastUtils.showMessage(getContext(), "OnlineTest is null");
            return;
        }



        TextViewUtils.setTextOrEmpty(tvTitle, onlineTest.examinationPaper.paperName);
        // The description is parsed as HTML, so markup in it is rendered rather than shown as raw
        // tags.
        tvContent.setText(HtmlUtils.fromHtml(onlineTest.examinationPaper.describe));

    }

    @OnClick(R2.id.btn_start)
    public void onViewClicked() {
        if (onlineTest == null || onlineTest.examinationPaper == null) {
            return;
        }
        OnlineTest.ExaminationPaper examinationPaper = onlineTest.examinationPaper;
        RouterHelper.getRouter().goEvaluation(getContext(), examinationPaper.paperId, examinationPaper.paperName);
        // finish removes this screen, so going back from the evaluation does not return to the
        // declaration.
        finish();
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

}
