/*
 * Searches pathological signs by name and passes the reply, cast to PathologicalSigns, to the
 * view.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.PathologicalSigns;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.router.base.BasePresenter;

public class PathologicalSignsSearchPresenter extends BasePresenter<HealthRecordContract.PathologicalSignsView>
        implements HealthRecordContract.PathologicalSignsPresenter {

    @Override
    public void loadPathologicalSigns(String name) {
        executeRequest(getRequestHelper().getPathologicalSigns(name), new BaseSubscriber(this,true) {
            @Override
            public void onNext(Object request) {
                handlePathologicalSigns((PathologicalSigns) request);
            }

            // This override sends every failure to showSignsError with an empty message, in place
            // of BaseSubscriber's own error handling, so the view learns of failed searches
            // through its own method.
            @Override
            public void onError(Throwable e) {
                view.showSignsError("");
            }

            public void handlePathologicalSigns(PathologicalSigns signs) {
                view.showPathologicalSigns(signs);
            }
        });
    }
}
