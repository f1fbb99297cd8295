/*
 * Holds one element of a case as a Serializable bean: identifier and status strings, contributor,
 * auditor and confirmor records, an accepted count, and six payload references, each typed by a
 * nested static class. Equality and hashing use only code, compared without regard to letter case,
 * and the hash comes from CaseTag.ignoreCaseHash so that beans equal by equals share a hash. A
 * Parcel constructor fills the scalar fields in a fixed order and leaves the nested objects null.
 * Getters and setters read and write the fields directly, with no checks and no copies.
 */
package com.common.base.model.cases;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * @description 病例公共要素bean
 */
public class CaseCommonElementBean implements Serializable {
    /**
     * Sole identity key: equals and hashCode read no other field, so two beans whose codes differ
     * only in letter case count as one entry in a HashSet or as one key in a HashMap.
     */
    private String code;
    private String type;
    private String caseId;
    private String diseaseName;
    private String medicalSubject;
    /**
     * contributorId and the contributor object are set on their own; nothing in this class keeps
     * contributor.getUserId() in step with this id.
     */
    private String contributorId;
    private ContributorBean contributor;
    /**
     * status is a free string; this class defines no allowed values, so nothing here enforces an
     * order between the audited and confirmed steps.
     */
    private String status;
    /**
     * auditedBy/auditor and confirmedBy/confirmor are likewise independent pairs: setting the id
     * does not fill the object, and setting the object does not change the id.
     */
    private String auditedBy;
    private AuditorBean auditor;
    /**
     * Times are kept as plain strings; no parsing or format check happens here, so a malformed
     * time only surfaces where a caller parses it.
     */
    private String auditedTime;
    private String confirmedBy;
    private ConfirmorBean confirmor;
    private String confirmedTime;
    private String confirmedInstitutionId;
    /**
     * A primitive int that defaults to 0 when never set, so 0 reads the same whether nothing was
     * accepted or the value was never filled.
     */
    private int acceptedCount;
    /**
     * Six payload references; nothing in this class ties any of them to the value of type or stops
     * several from being set at once, so callers choose which payload to read.
     */
    private TreatmentPayloadBean treatmentPayload;
    private DiagnosisPayloadBean diagnosisPayload;
    private DoubtAndAnswerPayloadBean doubtAndAnswerPayload;
    private EssentialPointPayloadBean essentialPointPayload;
    private InspectionElementPayloadBean inspectionElementPayload;
    private SymptomPayloadBean symptomPayload;

    // 是否被选中；
    public boolean isSelected;

    /**
     * Reads twelve strings, then an int, then one byte, in exactly this order; Parcel reads are
     * positional, so whatever wrote the parcel must use the same sequence, or every later value
     * shifts. Contributor, auditor, confirmor and all payloads are not read and stay null.
     */
    protected CaseCommonElementBean(Parcel in) {
        code = in.readString();
        type = in.readString();
        caseId = in.readString();
        diseaseName = in.readString();
        medicalSubject = in.readString();
        contributorId = in.readString();
        status = in.readString();
        auditedBy = in.readString();
        auditedTime = in.readString();
        confirmedBy = in.readString();
        confirmedTime = in.readString();
        confirmedInstitutionId = in.readString();
        acceptedCount = in.readInt();
        // The flag travels as one byte: any non-zero byte reads back as true and zero as false.
        isSelected = in.readByte() != 0;
    }

	/**
	 * Only another CaseCommonElementBean can match, and only through code: "A12" matches "a12",
	 * and a null code on the other side gives false. When this bean's code is null the method
	 * returns false. isSelected and every other field are ignored, so toggling selection never
	 * changes equality.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof CaseCommonElementBean) {
			CaseCommonElementBean caseCommonElementBean = (CaseCommonElementBean) o;
			if (code != null) {
				return code.equalsIgnoreCase(caseCommonElementBean.code);
			}
		}
		return false;
	}

	/**
	 * Uses the case-folding hash from CaseTag so it agrees with equals: "Ab" and "aB" both fold to
	 * 'a','b' and give 31*97+98 = 3105; a null code hashes to 0.
	 */
	@Override
	public int hashCode() {
		return CaseTag.ignoreCaseHash(code);
	}

    public String getCode() {
        return code;
    }

    /**
     * Changing code while the bean sits in a hash-based collection changes its hash, so the
     * collection can no longer find it; remove it before the change and add it again afterwards.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getMedicalSubject() {
        return medicalSubject;
    }

    public void setMedicalSubject(String medicalSubject) {
        this.medicalSubject = medicalSubject;
    }

    public String getContributorId() {
        return contributorId;
    }

    public void setContributorId(String contributorId) {
        this.contributorId = contributorId;
    }

    public ContributorBean getContributor() {
        return contributor;
    }

    public void setContributor(ContributorBean contributor) {
        this.contributor = contributor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuditedBy() {
        return auditedBy;
    }

    public void setAuditedBy(String auditedBy) {
        this.auditedBy = auditedBy;
    }

    public AuditorBean getAuditor() {
        return auditor;
    }

    public void setAuditor(AuditorBean auditor) {
        this.auditor = auditor;
    }

    public String getAuditedTime() {
        return auditedTime;
    }

    public void setAuditedTime(String auditedTime) {
        this.auditedTime = auditedTime;
    }

    public String getConfirmedBy() {
        return confirmedBy;
    }

    public void setConfirmedBy(String confirmedBy) {
        this.confirmedBy = confirmedBy;
    }

    public ConfirmorBean getConfirmor() {
        return confirmor;
    }

    public void setConfirmor(ConfirmorBean confirmor) {
        this.confirmor = confirmor;
    }

    public String getConfirmedTime() {
        return confirmedTime;
    }

    public void setConfirmedTime(String confirmedTime) {
        this.confirmedTime = confirmedTime;
    }

    public String getConfirmedInstitutionId() {
        return confirmedInstitutionId;
    }

    public void setConfirmedInstitutionId(String confirmedInstitutionId) {
        this.confirmedInstitutionId = confirmedInstitutionId;
    }

    public int getAcceptedCount() {
        return acceptedCount;
    }

    public void setAcceptedCount(int acceptedCount) {
        this.acceptedCount = acceptedCount;
    }

    public TreatmentPayloadBean getTreatmentPayload() {
        return treatmentPayload;
    }

    public void setTreatmentPayload(TreatmentPayloadBean treatmentPayload) {
        this.treatmentPayload = treatmentPayload;
    }

    public DiagnosisPayloadBean getDiagnosisPayload() {
        return diagnosisPayload;
    }

    public void setDiagnosisPayload(DiagnosisPayloadBean diagnosisPayload) {
        this.diagnosisPayload = diagnosisPayload;
    }

    public DoubtAndAnswerPayloadBean getDoubtAndAnswerPayload() {
        return doubtAndAnswerPayload;
    }

    public void setDoubtAndAnswerPayload(DoubtAndAnswerPayloadBean doubtAndAnswerPayload) {
        this.doubtAndAnswerPayload = doubtAndAnswerPayload;
    }

    public EssentialPointPayloadBean getEssentialPointPayload() {
        return essentialPointPayload;
    }

    public void setEssentialPointPayload(EssentialPointPayloadBean essentialPointPayload) {
        this.essentialPointPayload = essentialPointPayload;
    }

    public InspectionElementPayloadBean getInspectionElementPayload() {
        return inspectionElementPayload;
    }

    public void setInspectionElementPayload(InspectionElementPayloadBean inspectionElementPayload) {
        this.inspectionElementPayload = inspectionElementPayload;
    }

    public SymptomPayloadBean getSymptomPayload() {
        return symptomPayload;
    }

    public void setSymptomPayload(SymptomPayloadBean symptomPayload) {
        this.symptomPayload = symptomPayload;
    }


    /**
     * Pairs a userId with a fields holder whose three slots are typed by classes that declare no
     * fields, so those slots carry no data beyond whether they are null.
     */
    public static class AuditorBean implements Serializable {

        private String userId;
        private FieldsBeanX fields;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public FieldsBeanX getFields() {
            return fields;
        }

        public void setFields(FieldsBeanX fields) {
            this.fields = fields;
        }

        public static class FieldsBeanX implements Serializable {
            private AdditionalProp1BeanX additionalProp1;
            private AdditionalProp2BeanX additionalProp2;
            private AdditionalProp3BeanX additionalProp3;

            public AdditionalProp1BeanX getAdditionalProp1() {
                return additionalProp1;
            }

            public void setAdditionalProp1(AdditionalProp1BeanX additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            public AdditionalProp2BeanX getAdditionalProp2() {
                return additionalProp2;
            }

            public void setAdditionalProp2(AdditionalProp2BeanX additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            public AdditionalProp3BeanX getAdditionalProp3() {
                return additionalProp3;
            }

            public void setAdditionalProp3(AdditionalProp3BeanX additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }

            public static class AdditionalProp1BeanX implements Serializable {
            }

            public static class AdditionalProp2BeanX implements Serializable {
            }

            public static class AdditionalProp3BeanX implements Serializable {
            }
        }
    }

    /**
     * Same layout as AuditorBean but built from its own nested types, so an AuditorBean fields
     * object cannot be assigned here without conversion.
     */
    public static class ConfirmorBean implements Serializable {

        private String userId;
        private FieldsBeanXX fields;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public FieldsBeanXX getFields() {
            return fields;
        }

        public void setFields(FieldsBeanXX fields) {
            this.fields = fields;
        }

        public static class FieldsBeanXX implements Serializable {
            private AdditionalProp1BeanXX additionalProp1;
            private AdditionalProp2BeanXX additionalProp2;
            private AdditionalProp3BeanXX additionalProp3;

            public AdditionalProp1BeanXX getAdditionalProp1() {
                return additionalProp1;
            }

            public void setAdditionalProp1(AdditionalProp1BeanXX additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            public AdditionalProp2BeanXX getAdditionalProp2() {
                return additionalProp2;
            }

            public void setAdditionalProp2(AdditionalProp2BeanXX additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            public AdditionalProp3BeanXX getAdditionalProp3() {
                return additionalProp3;
            }

            public void setAdditionalProp3(AdditionalProp3BeanXX additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }

            public static class AdditionalProp1BeanXX implements Serializable {
            }

            public static class AdditionalProp2BeanXX implements Serializable {
            }

            public static class AdditionalProp3BeanXX implements Serializable {
            }
        }
    }

    /**
     * Booleans default to false and level to 0 when not set. setTags stores the given list itself,
     * so later changes to that list show through getTags, and tags stays null unless a list is
     * set.
     */
    public static class ContributorBean implements Serializable {

        private String userId;
        private boolean country_doctor;
        private boolean academician;
        private boolean nationalMedical;
        private int level;
        private String name;
        private String profileImage;
        private String userType;
        private List<String> tags;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isCountry_doctor() {
            return country_doctor;
        }

        public void setCountry_doctor(boolean country_doctor) {
            this.country_doctor = country_doctor;
        }

        public boolean isAcademician() {
            return academician;
        }

        public void setAcademician(boolean academician) {
            this.academician = academician;
        }

        public boolean isNationalMedical() {
            return nationalMedical;
        }

        public void setNationalMedical(boolean nationalMedical) {
            this.nationalMedical = nationalMedical;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * Holds a symptom text with its disease name and remark, plus one CharacterBean that carries
     * its own name, type, unit, UI hints and constraints.
     */
    public static class SymptomPayloadBean implements Serializable {

        private CharacterBean character;
        private String diseaseName;
        private String remark;
        private String symptom;

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public String getSymptom() {
            return symptom;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public CharacterBean getCharacter() {
            return character;
        }

        public void setCharacter(CharacterBean character) {
            this.character = character;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * constraintType and constraintValues are separate fields; nothing here checks the list
         * against constraintType or type, and the list is stored as given by the setter.
         */
        public static class CharacterBean implements Serializable {
            private String name;
            private String description;
            private String type;
            private String unit;
            private UiMetaDataBeanX uiMetaData;
            private String constraintType;
            private List<String> constraintValues;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public UiMetaDataBeanX getUiMetaData() {
                return uiMetaData;
            }

            public void setUiMetaData(UiMetaDataBeanX uiMetaData) {
                this.uiMetaData = uiMetaData;
            }

            public String getConstraintType() {
                return constraintType;
            }

            public void setConstraintType(String constraintType) {
                this.constraintType = constraintType;
            }

            public List<String> getConstraintValues() {
                return constraintValues;
            }

            public void setConstraintValues(List<String> constraintValues) {
                this.constraintValues = constraintValues;
            }

            /**
             * Same three string fields as InspectionElementPayloadBean.UiMetaDataBean, but a
             * distinct type, so instances cannot be passed between the two payloads.
             */
            public static class UiMetaDataBeanX implements Serializable {
                private String widget;
                private String placeholder;
                private String tips;

                public String getWidget() {
                    return widget;
                }

                public void setWidget(String widget) {
                    this.widget = widget;
                }

                public String getPlaceholder() {
                    return placeholder;
                }

                public void setPlaceholder(String placeholder) {
                    this.placeholder = placeholder;
                }

                public String getTips() {
                    return tips;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }
            }
        }
    }

    /**
     * Holds both a single constraintValue and a constraintValues list; they are independent fields
     * and neither setter touches the other.
     */
    public static class InspectionElementPayloadBean implements Serializable {

        private String elementName;
        private String type;
        private String constraintType;
        private String constraintValue;
        private String unit;
        private UiMetaDataBean uiMetaData;
        private List<String> constraintValues;

        public String getElementName() {
            return elementName;
        }

        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getConstraintType() {
            return constraintType;
        }

        public void setConstraintType(String constraintType) {
            this.constraintType = constraintType;
        }

        public String getConstraintValue() {
            return constraintValue;
        }

        public void setConstraintValue(String constraintValue) {
            this.constraintValue = constraintValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public UiMetaDataBean getUiMetaData() {
            return uiMetaData;
        }

        public void setUiMetaData(UiMetaDataBean uiMetaData) {
            this.uiMetaData = uiMetaData;
        }

        public List<String> getConstraintValues() {
            return constraintValues;
        }

        public void setConstraintValues(List<String> constraintValues) {
            this.constraintValues = constraintValues;
        }

        public static class UiMetaDataBean implements Serializable {
            private String widget;
            private String placeholder;
            private String tips;

            public String getWidget() {
                return widget;
            }

            public void setWidget(String widget) {
                this.widget = widget;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }
        }
    }

    /**
     * These four payload classes declare no fields, so serializing one writes only the object
     * itself and a bean holding one keeps no payload data beyond its presence.
     */
    public static class TreatmentPayloadBean implements Serializable {
    }

    public static class DiagnosisPayloadBean implements Serializable {
    }

    public static class DoubtAndAnswerPayloadBean implements Serializable {
    }

    public static class EssentialPointPayloadBean implements Serializable {
    }
}
