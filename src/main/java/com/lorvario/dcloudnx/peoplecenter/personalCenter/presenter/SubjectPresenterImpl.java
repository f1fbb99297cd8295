/*
 * Requests the department list and turns each entry into a Subjects item. The whole list is then
 * handed to the view in a single call.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.Subject;
import com.common.base.model.Subjects;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract3;
import com.lorvario.router.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the subjects to pick from: the departments the server lists, each named and identified by
 * its department name.
 */
public class SubjectPresenterImpl extends BasePresenter<PersonalCenterContract3.SubjectView> implements PersonalCenterContract3.SubjectPresenter {

    @Override
    public void loadSubjects() {
        executeRequest(getRequestHelper().getDepartmentSubjects(), new BaseSubscriber<List<Subject>>(this) {
            @Override
            public void onNext(List<Subject> departments) {
                List<Subjects> subjects = new ArrayList<>();
                // Items keep the order the server returned them in. An empty answer sends an empty
                // list to the view.
                for (Subject department : departments) {
                    Subjects subject = new Subjects();
                    // The id and the name both take the department string. For example,
                    // "Cardiology" becomes an item with id and name "Cardiology", so two entries
                    // with the same department give two identical items.
                    subject.id = department.getDepartment();
                    subject.name = department.getDepartment();
                    subjects.add(subject);
                }
                view.showSubjects(subjects);
            }
        });
    }
}
