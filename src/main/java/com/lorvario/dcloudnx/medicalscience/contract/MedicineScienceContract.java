package com.lorvario.dcloudnx.medicalscience.contract;

import com.common.base.model.medicalScience.MedicineScienceBody;
import com.common.base.view.base.BaseView;

public interface MedicineScienceContract {

    /**
     * showSubmitResult receives the submit response unchanged as an untyped Object, and only when
     * the request delivers a result.
     */
    interface View extends BaseView {
        /**
         * Called with the result of the submission.
         * @param object
         */
        void showSubmitResult(Object object);

    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {
        /**
         * Submits the medicine science body.
         */
        void submitScience(MedicineScienceBody medicineScienceBody, String userId);
    }
}
