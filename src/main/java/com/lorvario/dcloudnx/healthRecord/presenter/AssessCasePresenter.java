/*
 * Sends a case assessment to the server and fetches the list of assessment options. Each method
 * makes one executeRequest call whose BaseSubscriber hands the response to the bound view. The two
 * requests share no state and can be called in any order.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.cases.AssessCaseServiceBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.AssessContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 提交病例评估 / 加载评估选项列表
 */
public class AssessCasePresenter extends BasePresenter<AssessContract.AssessView>
        implements AssessContract.AssessPresenter {

    @Override
    public void submitAssessCase(AssessCaseServiceBody body) {
        // The subscriber is built with a second argument of false, as in loadAssessOptions, and
        // the Boolean response goes to showAssessResult unchanged.
        executeRequest(
                getRequestHelper().assessCaseService(body),
                new BaseSubscriber<Boolean>(this, false) {
                    @Override
                    public void onNext(Boolean data) {
                        deliverAssessResult(data);
                    }

                    private void deliverAssessResult(Boolean returned) {
                        view.showAssessResult(returned);
                    }
                });
    }

    @Override
    public void loadAssessOptions() {
        // The options arrive as a list of strings and reach showAssessOptions as received.
        executeRequest(
                getRequestHelper().getAssessOptions(),
                new BaseSubscriber<List<String>>(this, false) {
                    @Override
                    public void onNext(List<String> data) {
                        deliverAssessOptions(data);
                    }

                    private void deliverAssessOptions(List<String> options) {
                        view.showAssessOptions(options);
                    }
                });
    }
}
