/*
 * Loads filter tags into a view and saves a group's chosen tags as id strings under a group id.
 * The view can also be told to enable or disable filtering.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.peopleCenter.PatientTag;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface PatientTagFilterContract {

    interface PatientTagFilterView extends BaseView {
        void showFilterTags(List<PatientTag> tags);
        void setFilterEnabled(boolean enabled);
    }

    interface PatientTagFilterPresenter extends Presenter<PatientTagFilterView> {
        void loadFilterTags();
        void saveFilterTags(String groupId, List<String> tagIds);
    }
}
