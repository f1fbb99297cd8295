/*
 * Gives the doctor lists one read-only view over doctor beans of different shapes. Implementers
 * must supply the id, name, hospital, profile image and job title. The other values fall back to
 * the default answers below.
 */
package com.common.base.model;

import java.util.List;

/**
 * A doctor as the doctor lists show it, whatever bean the backend sent.
 */
public interface ICommonDoctor {
    String getCommonId();

    String getCommonName();

    String getCommonHospitalName();

    String getCommonAbsProfileImage();

    /** The lists and marks below are left out (null, false) by the beans that don't carry them. */
    default List<String> getCommonSkilledDiseases() {
        return null;
    }

    default List<String> getCommonMedicalSubjectNames() {
        return null;
    }

    default Integer getInfluenceTotal() {
        return null;
    }

    default boolean showChief() {
        return false;
    }

    default List<String> getCommonTags() {
        return null;
    }

    String getJobTitle();
}
