/*
 * Presenter for patient tag groups: it creates a tag with members, renames a tag while adding and
 * removing members, and reads a tag's patients page by page along with its patient count. Patient
 * lists are reduced to their userId values before sending, each response goes to one view method,
 * and no state is kept.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.model.healthRecord.CreatePatientTagBody;
import com.common.base.model.healthRecord.UpdatePatientTagBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.SignedPatientGroupContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PatientGroupPresenter extends BasePresenter<SignedPatientGroupContract.SignedPatientGroupView> implements SignedPatientGroupContract.SignedPatientGroupPresenter {

    @Override
    public void moveGroupMembers(String name, List<SignedPatientInfo> users) {
        CreatePatientTagBody createPatientTagBody = new CreatePatientTagBody();
        createPatientTagBody.name = name;
        // A null or empty user list gives an empty id list, so the tag is still created, just with
        // no members.
        List<String> userIds = new ArrayList<>();
        if (!ListUtils.isEmpty(users)) {
            for (SignedPatientInfo user: users){
                userIds.add(user.userId);
            }
        }
        createPatientTagBody.memberIds = userIds;
        // The response body is ignored; its arrival alone triggers showGroupSaved.
        executeRequest(getRequestHelper().createPatientTag(createPatientTagBody), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object result) {
                view.showGroupSaved();
            }
        });
    }

    @Override
    public void saveGroupMembers(String oldGroupName, String newGroupName, List<SignedPatientInfo> addUsers, List<SignedPatientInfo> deleteUsers) {
        UpdatePatientTagBody updatePatientTagBody = new UpdatePatientTagBody();
        // The old name identifies the tag and the new name replaces it. Both id lists are always
        // sent, and each is empty when its input is null or empty.
        updatePatientTagBody.oldName = oldGroupName;
        updatePatientTagBody.name = newGroupName;
        List<String> addUserIds = new ArrayList<>();
        if (!ListUtils.isEmpty(addUsers)) {
            for (SignedPatientInfo user: addUsers){
                addUserIds.add(user.userId);
            }
        }
        List<String> deleteUserIds = new ArrayList<>();
        if (!ListUtils.isEmpty(deleteUsers)) {
            for (SignedPatientInfo user: deleteUsers){
                deleteUserIds.add(user.userId);
            }
        }
        updatePatientTagBody.addMemberIds = addUserIds;
        updatePatientTagBody.removeMemberIds = deleteUserIds;
        executeRequest(getRequestHelper().updatePatientTag(updatePatientTagBody), new BaseSubscriber<Object>(this) {

            @Override
            public void onNext(Object result) {
                // Success of the update is reported through showGroupEmpty, and the result is not
                // read.
                view.showGroupEmpty();
            }
        });
    }

    @Override
    public void loadPatientGroupPage(String name, int page, int size) {
        executeRequest(getRequestHelper().getPatientsByTag(name, page, size), new BaseSubscriber<List<SignedPatientInfo>>(this) {
            @Override
            public void onNext(List<SignedPatientInfo> signedPatientInfoList) {
                // The requested page and size are passed back with the list, ahead of it.
                view.showGroupPatients(page,size,signedPatientInfoList);
            }
        });
    }

    @Override
    public void loadPatientGroup(String name) {
        executeRequest(getRequestHelper().getPatientCountByTag(name), new BaseSubscriber<Integer>(this) {
            @Override
            public void onNext(Integer integer) {//获取标签分组数量
                // A null count is shown as 0.
                int num = integer == null ? 0 : integer;
                view.showGroupCount(num);
            }
        });
    }
}
