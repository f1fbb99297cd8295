/*
 * Serializable academic item whose public fields are mirrored by plain getters. It has no setters
 * or logic, so values change only through direct field writes or deserialization.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class OnlineAcademicModel implements Serializable {
    /**
     * The only field without a getter, so code that reads items through getters cannot reach it.
     */
    public String id;
    public String img;
    public String name;
    /**
     * Display flags are primitive booleans, so an absent value reads as false rather than null.
     */
    public boolean displayCompanyName;
    public List<SupportsBean> supports;
    public int sampleCount;
    public boolean displaySamplePoint;
    public String experimentalGroupPoint;
    public String applicationStatus;
    public boolean displayParticipantQuota;
    /**
     * Kept as a String, unlike the int counters beside it, so arithmetic on it needs parsing
     * first.
     */
    public String remainingDoctorCount;
    public int needConfirmSampleCount;
    public int needhandleHealthTestCount;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public boolean isDisplayCompanyName() {
        return displayCompanyName;
    }

    public List<SupportsBean> getSupports() {
        return supports;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public boolean isDisplaySamplePoint() {
        return displaySamplePoint;
    }

    public String getExperimentalGroupPoint() {
        return experimentalGroupPoint;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public boolean isDisplayParticipantQuota() {
        return displayParticipantQuota;
    }

    public String getRemainingDoctorCount() {
        return remainingDoctorCount;
    }

    public int getNeedConfirmSampleCount() {
        return needConfirmSampleCount;
    }

    public int getNeedhandleHealthTestCount() {
        return needhandleHealthTestCount;
    }

    /**
     * Each support entry holds only a name; the supports list itself stays null until set.
     */
    public static class SupportsBean implements Serializable {
        public String supportName;

        public String getSupportName() {
            return supportName;
        }
    }
}
