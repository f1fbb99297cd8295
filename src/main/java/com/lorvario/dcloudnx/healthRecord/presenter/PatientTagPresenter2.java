/*
 * Loads the tags available for filtering patients and assigns a set of tag names to one patient.
 * Saving wraps memberId and names in a PutTagsToPatientBody. A successful response, whatever its
 * content, re-enables filtering on the view.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.PutTagsToPatientBody;
import com.common.base.model.peopleCenter.PatientTag;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.PatientTagFilterContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 加载患者标签 / 为患者设置标签
 */
public class PatientTagPresenter2
        extends BasePresenter<PatientTagFilterContract.PatientTagFilterView>
        implements PatientTagFilterContract.PatientTagFilterPresenter {

    @Override
    public void loadFilterTags() {
        executeRequest(
                getRequestHelper().getPatientTags(),
                new BaseSubscriber<List<PatientTag>>(this) {
                    @Override
                    public void onNext(List<PatientTag> data) {
                        deliverPatientTags(data);
                    }

                    private void deliverPatientTags(List<PatientTag> tags) {
                        view.showFilterTags(tags);
                    }

                });
    }

    @Override
    public void saveFilterTags(String memberId, List<String> names) {
        // memberId and names go into the body exactly as given, and neither is checked here.
        PutTagsToPatientBody body = new PutTagsToPatientBody();
        body.memberId = memberId;
        body.names = names;

        executeRequest(
                getRequestHelper().putTagsToPatient(body),
                new BaseSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        // The response value is ignored; its arrival is what counts as success.
                        view.setFilterEnabled(true);
                    }
                });
    }
}
