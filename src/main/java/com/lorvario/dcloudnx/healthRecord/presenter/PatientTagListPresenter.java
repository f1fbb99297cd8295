/*
 * Loads pages of patient tags and saves a new tag by name, reporting each success to
 * PatientTagContract.PatientTagView. Paging state lives in the caller: the requested page and size
 * are echoed back with each list.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import android.text.TextUtils;

import com.common.base.model.peopleCenter.PatientTag;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.PatientTagContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class PatientTagListPresenter extends BasePresenter<PatientTagContract.PatientTagView> implements PatientTagContract.PatientTagPresenter {

    @Override
    public void loadPatientTags(int page, int size) {

        executeRequest(getRequestHelper().getPatientTags(page, size), new BaseSubscriber<List<PatientTag>>(this) {
            @Override
            public void onNext(List<PatientTag> patientTags) {
                // For page 1 with size 10, the view gets the list with 1 and 10, whatever the
                // list's length.
                view.showPatientTagPage(patientTags,page,size);
            }
        });
    }

    @Override
    public void savePatientTag(PatientTag tag) {
        // A null tag or empty name is dropped, with no request and no view call.
        if (tag == null || TextUtils.isEmpty(tag.name)) {
            return;
        }
        // Only the name is sent. On success the view gets the same tag object back, not server
        // data.
        executeRequest(getRequestHelper().submitPatientTag(tag.name), new BaseSubscriber<Object>(this) {

            @Override
            public void onNext(Object o) {
                // tag is effectively final, so the callback can still use it after the request
                // returns.
                view.showPatientTag(tag);
            }
        });
    }
}
