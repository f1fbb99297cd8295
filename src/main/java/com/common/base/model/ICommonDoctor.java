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

    List<String> getCommonSkilledDiseases();

    List<String> getCommonMedicalSubjectNames();

    Integer getInfluenceTotal();

    boolean showChief();

    List<String> getCommonTags();

    String getJobTitle();
}
