/*
 * Submits a medicine science body on behalf of a user and returns the server's untyped response to
 * the view. One subscriber forwards onNext to showSubmitResult after executeRequest completes the
 * call.
 */
package com.lorvario.dcloudnx.medicalscience.presenter;

import com.common.base.model.medicalScience.MedicineScienceBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.medicalscience.contract.MedicineScienceContract;
import com.lorvario.router.base.BasePresenter;

/**
 * Presenter for submitting medicine science content.
 */
public class MedicineSciencePresenter extends BasePresenter<MedicineScienceContract.View>
        implements MedicineScienceContract.Presenter {

    @Override
    public void submitScience(MedicineScienceBody medicineScienceBody, String userId) {
        // Typed as Object, so the view gets the raw response and must cast or inspect it itself.
        BaseSubscriber<Object> sub = new BaseSubscriber<Object>(this) {

            @Override
            public void onNext(Object ts) {
                showSubmitResult(ts);
            }

            private void showSubmitResult(Object ts) {
                view.showSubmitResult(ts);
            }
        };

        executeRequest(getRequestHelper().submitMedicineScience(medicineScienceBody, userId), sub);
    }
}
