/*
 * Sends one PathologicalSigns record to the server for saving and shows the server's reply on the
 * edit view.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.PathologicalSigns;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.router.base.BasePresenter;

public class PathologicalSignsSavePresenter extends BasePresenter<HealthRecordContract.PathologicalSignsEditView>
implements HealthRecordContract.PathologicalSignsEditPresenter {

    @Override
    public void savePathologicalSigns(PathologicalSigns pathologicalSigns) {
        executeRequest(getRequestHelper().savePathologicalSigns(pathologicalSigns), new BaseSubscriber(this) {
            @Override
            public void onNext(Object request) {
                // The view receives the object cast from the reply, not the argument passed in, so
                // values the server fills in or changes are what it shows.
                handleSavedSigns((PathologicalSigns) request);
            }

            public void handleSavedSigns(PathologicalSigns  p){
                 view.showSavedSigns(p);

            }
        });
    }
}
