/*
 * Manages groups of signed patients. The presenter loads a group whole or by page, saves added and
 * removed members under a group id and name, and moves a patient between tags. The view gets
 * saved, removed, count, page and empty callbacks.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface SignedPatientGroupContract {

    interface SignedPatientGroupView extends BaseView {
        void showGroupSaved();
        void showGroupRemoved();
        void showGroupCount(int count);
        /**
         * Page number and size come before the list here, unlike the other paged callbacks in
         * these contracts.
         */
        void showGroupPatients(int pageNum, int pageSize, List<SignedPatientInfo> list);
        void showGroupEmpty();
    }

    interface SignedPatientGroupPresenter extends Presenter<SignedPatientGroupView> {
        void loadPatientGroup(String groupId);
        void loadPatientGroupPage(String groupId, int pageNum, int pageSize);
        void saveGroupMembers(String groupId, String groupName, List<SignedPatientInfo> add, List<SignedPatientInfo> remove);
        void moveGroupMembers(String patientId, List<SignedPatientInfo> addTags);
    }
}
