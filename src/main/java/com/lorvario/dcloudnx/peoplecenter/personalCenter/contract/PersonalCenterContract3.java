/*
 * Groups the view and presenter pairs for the personal-settings screens: skill fields, subjects,
 * addresses, base info, gender, the settings page and doctor info. Each presenter is a shared
 * Presenter typed with its paired view. It either loads data or sends an update, and it answers
 * through that view's show or on methods. None of these interfaces holds state of its own.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.Subjects;
import com.common.base.model.cases.Address;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.model.peopleCenter.SkillField;
import com.common.base.model.user.SkillDiseaseUpdateCondition;
import com.common.base.view.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface PersonalCenterContract3 {

    /**
     * Receives the skill fields the user has selected, plus a SkillDiseaseUpdateCondition.
     */
    interface SkillDiseaseView extends BaseView {
        void showSkillDiseaseUpdate(SkillDiseaseUpdateCondition skillDiseaseUpdateCondition);
        void showSkillFields(List<SkillField> selectedSkillFields);
    }

    interface SkillFieldPresenter extends com.common.base.view.base.Presenter<SkillDiseaseView> {

        void loadSkillFields();

        /**
         * Takes both the base-info bean and the list of selected fields to save.
         */
        void saveSkillFields(PersonalBaseInfo infoBean, List<SkillField> selectedField);
    }

    interface SubjectView extends BaseView {
        void showSubjects(List<Subjects> subjects);
    }

    interface SubjectPresenter extends com.common.base.view.base.Presenter<SubjectView> {
        void loadSubjects();
    }

    /**
     * Adds and updates report through separate callbacks, so the view can tell a new address from
     * a changed one.
     */
    interface AddressView extends BaseView {
        void onAddressAdded(Address address);

        void showStreetPicker(ArrayList<AddressStreet> data);

        void onAddressUpdated(Address address);
        void showEmpty();
    }

    /**
     * The live address and the birth place are each added without an id and updated with one.
     */
    interface AddressPresenter extends com.common.base.view.base.Presenter<AddressView> {
        void loadStreets(int parentId);
        void saveAddress(Address address);
        /**
         * The addressId names the stored record to replace, and the Address carries the new
         * values.
         */
        void updateUserAddress(long addressId, Address address);
        void saveBirthPlace(Address address);
        void updateBirthPlace(long addressId, Address address);
    }


    /**
     * Takes both doctor info and the subject list, so its presenter covers in one place the loads
     * that GenderPresenter and SubjectPresenter each make alone.
     */
    interface ChangeInfoView extends BaseView {
        void showDoctorInfo(DoctorInfo doctorInfo);

        void showSubjects(List<Subjects> subjects);

        void onSaveComplete();
    }

    interface ChangeInfoPresenterApi extends com.common.base.view.base.Presenter<ChangeInfoView> {
        void loadDoctorInfo();

        void saveBaseInfo(PersonalBaseInfo data);

        void loadSubjects();
    }

    interface GenderView extends BaseView {
        void showDoctorInfo(DoctorInfo doctorInfo);

        void onSaveComplete();
    }

    interface GenderPresenter extends com.common.base.view.base.Presenter<GenderView> {
        void loadDoctorInfo();

        void saveBaseInfo(PersonalBaseInfo infoBean);
    }

    /**
     * Takes both DoctorInfo2 and DoctorInfo, together with the uploaded portrait path, the address
     * list, the skill fields and a notice that the birth date was saved.
     */
    interface PersonalSettingsView extends BaseView {
        void showPersonalInfo(DoctorInfo2 doctorInfo2);
        void showDoctorInfo(DoctorInfo doctorInfo);

        void onPortraitUploaded(String headImg);

        void showAddresses(List<Address> addresses);

        void showSkillFields(boolean hasSelectedField, List<SkillField> skillFields);

        void onBirthDateSaved();
    }

    interface PersonalSettingsPresenter extends com.common.base.view.base.Presenter<PersonalSettingsView> {
        void loadDoctorInfo();

        void savePersonalBaseInfo(PersonalBaseInfo data);

        void fetchSkillFields(boolean selected);

        void loadAddresses();

        void saveAvatar(PersonalBaseInfo request);

        void loadPersonalInfo();
    }

    interface DoctorInfoView extends BaseView {
        void showDoctorInfo(DoctorInfo doctorInfo);

        void onSaveComplete();
    }

    interface DoctorInfoPresenterApi extends com.common.base.view.base.Presenter<DoctorInfoView> {
        void loadDoctorInfo();
    }
}
