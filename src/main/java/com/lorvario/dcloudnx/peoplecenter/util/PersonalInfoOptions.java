/*
 * Builds lists of display labels from string resources for education level, age range, marital
 * status and blood type. Each method reads its labels through the context held by SessionStore at
 * call time, so SessionStore must hold a context before any of them is called. The labels then
 * follow the resources current at that moment. List order is array order, so any code that maps a
 * chosen index back to a meaning depends on the order written here.
 */
package com.lorvario.dcloudnx.peoplecenter.util;

import com.common.base.app.SessionStore;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;

public class PersonalInfoOptions {

    /**
     * Eight education labels, from the doctor resource down to primary school and below.
     */
    public static ArrayList<String> getEducationOptions() {
        String[] id = {
                SessionStore.getInstance().getContext().getString(R.string.people_center_doctor),
                SessionStore.getInstance().getContext().getString(R.string.people_center_master_degree),
                SessionStore.getInstance().getContext().getString(R.string.people_center_regular_college_course),
                SessionStore.getInstance().getContext().getString(R.string.people_center_junior_college),
                SessionStore.getInstance().getContext().getString(R.string.people_center_technical_secondary_school),
                SessionStore.getInstance().getContext().getString(R.string.people_center_senior_high_school),
                SessionStore.getInstance().getContext().getString(R.string.people_center_junior_high_school),
                SessionStore.getInstance().getContext().getString(R.string.people_center_primary_school_and_below)
        };
        // The cast succeeds only when ListUtils.arrayToList returns an ArrayList; otherwise it
        // throws ClassCastException.
        ArrayList<String> reg = (ArrayList<String>) ListUtils.arrayToList(id);
        return reg;
    }

    /**
     * Nine range labels in ascending order, from the 0-to-5 resource up to the more-than-1000 one.
     */
    public static ArrayList<String> getAgeOptions() {
        String[] id = {
                SessionStore.getInstance().getContext().getString(R.string.people_center_0_to_5),
                SessionStore.getInstance().getContext().getString(R.string.people_center_5_to_10),
                SessionStore.getInstance().getContext().getString(R.string.people_center_10_to_20),
                SessionStore.getInstance().getContext().getString(R.string.people_center_20_to_50),
                SessionStore.getInstance().getContext().getString(R.string.people_center_50_to_100),
                SessionStore.getInstance().getContext().getString(R.string.people_center_100_to_200),
                SessionStore.getInstance().getContext().getString(R.string.people_center_200_to_500),
                SessionStore.getInstance().getContext().getString(R.string.people_center_500_to_1000),
                SessionStore.getInstance().getContext().getString(R.string.people_center_more_than_1000)
        };
        ArrayList<String> reg = (ArrayList<String>) ListUtils.arrayToList(id);
        return reg;
    }


    /**
     * Three labels in the order unmarried, married, divorced.
     */
    public static ArrayList<String> getMarriageOptions() {
        String[] id = {
                SessionStore.getInstance().getContext().getString(R.string.people_center_marriage_status_unmarriage),
                SessionStore.getInstance().getContext().getString(R.string.people_center_people_center_marriage_status_marriaged),
                SessionStore.getInstance().getContext().getString(R.string.people_center_people_center_marriage_status_divorced)
        };
        ArrayList<String> reg = (ArrayList<String>) ListUtils.arrayToList(id);
        return reg;
    }

    /**
     * Four labels in the order A, B, O, AB; appending an empty string leaves the O label
     * unchanged.
     */
    public static ArrayList<String> getBloodTypeOptions() {
        String[] id = {
                SessionStore.getInstance().getContext().getString(R.string.people_center_blood_type_a),
                SessionStore.getInstance().getContext().getString(R.string.people_center_blood_type_b),
                SessionStore.getInstance().getContext().getString(R.string.people_center_blood_type_o) + "",
                SessionStore.getInstance().getContext().getString(R.string.people_center_blood_type_ab)
        };
        ArrayList<String> reg = (ArrayList<String>) ListUtils.arrayToList(id);
        return reg;
    }

}
