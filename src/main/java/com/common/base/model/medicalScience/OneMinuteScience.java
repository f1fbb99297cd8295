/*
 * Serializable wrapper around one public list of MedicalTeachVideo items, which may be null.
 */
package com.common.base.model.medicalScience;

import com.common.base.model.peopleCenter.MedicalTeachVideo;

import java.io.Serializable;
import java.util.List;

public class OneMinuteScience implements Serializable {
    public List<MedicalTeachVideo> videos;
}
