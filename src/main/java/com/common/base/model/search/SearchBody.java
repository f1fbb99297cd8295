/*
 * Holds search results grouped by category, one list per category, with getters and setters for
 * each. Most getters return the stored list as is; the case list instead goes through
 * CaseTransform.transformDoctorPublish, which turns each DoctorPublish into a UnifiedCase. rank is
 * a plain list of strings kept alongside the category lists.
 */
package com.common.base.model.search;

import com.common.base.model.MedicalVideo;
import com.common.base.model.cases.HospitalData;
import com.common.base.model.doctor.DoctorCandidateBean;
import com.common.base.model.doctor.DoctorPublish;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.transfrom.CaseTransform;
import com.common.base.model.treatmentCenter.SearchTreatmentCenter;
import com.common.base.model.unifiedModel.UnifiedCase;

import java.util.List;

public class SearchBody {

    private List<HospitalData> HOSPITAL;
    private List<DoctorCandidateBean> USER;
    private List<SearchNews> MEDICAL_POPULAR;
    /**
     * CASE and ARTICLE hold the same DoctorPublish type, but only CASE is converted on read;
     * ARTICLE comes back unchanged.
     */
    private List<DoctorPublish> CASE;
    private List<DoctorPublish> ARTICLE;
    private List<Disease> DISEASE;
    private List<MedicalVideo> VIDEO;
    private List<SearchTreatmentCenter> BRANCH_CENTER;

    public List<SearchNews> getMEDICAL_POPULAR() {
        return MEDICAL_POPULAR;
    }

    public void setMEDICAL_POPULAR(List<SearchNews> MEDICAL_POPULAR) {
        this.MEDICAL_POPULAR = MEDICAL_POPULAR;
    }

    public List<HospitalData> getHOSPITAL() {
        return HOSPITAL;
    }

    public void setHOSPITAL(List<HospitalData> HOSPITAL) {
        this.HOSPITAL = HOSPITAL;
    }

    public List<DoctorCandidateBean> getUSER() {
        return USER;
    }

    public void setUSER(List<DoctorCandidateBean> USER) {
        this.USER = USER;
    }

    /**
     * Converts on every call, so each call returns a new list of new UnifiedCase objects; a null
     * or empty CASE gives an empty list, not null, and null entries are dropped. Example: three
     * entries with one null give two items.
     */
    public List<UnifiedCase> getCASE() {
        return CaseTransform.transformDoctorPublish(CASE);
    }

    public List<DoctorPublish> getARTICLE() {
        return ARTICLE;
    }

    public void setARTICLE(List<DoctorPublish> ARTICLE) {
        this.ARTICLE = ARTICLE;
    }

    public List<Disease> getDISEASE() {
        return DISEASE;
    }

    public void setDISEASE(List<Disease> DISEASE) {
        this.DISEASE = DISEASE;
    }

    private List<Medicinal> MEDICAL;
    private List<String> rank;

    public List<Medicinal> getMEDICAL() {
        return MEDICAL;
    }

    public void setMEDICAL(List<Medicinal> MEDICAL) {
        this.MEDICAL = MEDICAL;
    }

    public List<String> getRank() {
        return rank;
    }

    public void setRank(List<String> rank) {
        this.rank = rank;
    }

    public List<MedicalVideo> getVIDEO() {
        return VIDEO;
    }

    public void setVIDEO(List<MedicalVideo> VIDEO) {
        this.VIDEO = VIDEO;
    }

    /**
     * NEWS and MEDICAL_POPULAR both hold SearchNews lists.
     */
    private List<SearchNews> NEWS;

    public List<SearchNews> getNEWS() {
        return NEWS;
    }

    public void setNEWS(List<SearchNews> NEWS) {
        this.NEWS = NEWS;
    }

    public List<SearchTreatmentCenter> getBRANCH_CENTER() {
        return BRANCH_CENTER;
    }

    public void setBRANCH_CENTER(List<SearchTreatmentCenter> BRANCH_CENTER) {
        this.BRANCH_CENTER = BRANCH_CENTER;
    }
}
