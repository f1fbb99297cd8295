/*
 * Represents a disease as used by search and selection lists: its id and names, highlighted
 * variants from search, branch and subject names, and UI flags for selection, creation and custom
 * entries. It exposes diseaseName through the ISearchList contract and can be passed between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. equals and hashCode use the same nine fields and leave out the
 * highlight fields, the three boolean flags and showCategory, so changing selection state does not
 * change how instances compare in lists or hash sets.
 */
package com.common.base.model.medicalScience;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.model.cases.ISearchList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Disease implements Parcelable, ISearchList,Serializable {

    public String searchHit;
    public String diseaseDefinition;
    public List<String> medicalBranchNames;
    public List<String> medicalSubjectNames;
    public String diseaseDefinitionHighLight;
    public List<String> medicalSubjectNamesHighLight;

    //疾病id
    public long id;
    //疾病名称
    public String diseaseName;
    //疾病名称高亮
    public String diseaseNameHighLight;
    //所属科室分类
    public String branchName;
    /**
     * 科室
     */

    public String department;
    //疾病编码
    public String branchCode;
    public boolean isCustomerDisease;//是否这个科室下的自定义疾病
    public boolean isCreate;//是否是创建
    public boolean isSelected;//是否被选中

    public int showCategory;

    /**
     * Reads sixteen values in the same sequence writeToParcel writes them; moving or adding one
     * line here without the matching change there shifts every later value onto the wrong field.
     */
    protected Disease(Parcel in) {
        searchHit = in.readString();
        diseaseDefinition = in.readString();
        diseaseDefinitionHighLight = in.readString();
        // createStringArrayList returns null when the writer stored a null list, so these three
        // lists can come back null rather than empty.
        medicalBranchNames = in.createStringArrayList();
        medicalSubjectNames = in.createStringArrayList();
        medicalSubjectNamesHighLight = in.createStringArrayList();
        id = in.readLong();
        diseaseName = in.readString();
        diseaseNameHighLight = in.readString();
        branchName = in.readString();
        branchCode = in.readString();
        department = in.readString();
        // Booleans travel as single bytes; any nonzero byte reads as true, which matches the 1 or
        // 0 written by writeToParcel.
        isCreate = in.readByte() != 0;
        isCustomerDisease = in.readByte() != 0;
        isSelected = in.readByte() != 0;//是否被选中
        showCategory = in.readInt();
    }

    public static final Creator<Disease> CREATOR = new Creator<Disease>() {
        @Override
        public Disease createFromParcel(Parcel in) {
            return new Disease(in);
        }

        @Override
        public Disease[] newArray(int size) {
            return new Disease[size];
        }
    };

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String getSearchName() {
        return diseaseName;
    }

    public String getSearchHit() {
        return searchHit;
    }

    public void setSearchHit(String searchHit) {
        this.searchHit = searchHit;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public static Creator<Disease> getCREATOR() {
        return CREATOR;
    }

    public String getDiseaseDefinition() {
        return diseaseDefinition;
    }

    public void setDiseaseDefinition(String diseaseDefinition) {
        this.diseaseDefinition = diseaseDefinition;
    }

    public List<String> getMedicalBranchNames() {
        return medicalBranchNames;
    }

    public void setMedicalBranchNames(List<String> medicalBranchNames) {
        this.medicalBranchNames = medicalBranchNames;
    }

    public List<String> getMedicalSubjectNames() {
        return medicalSubjectNames;
    }

    public void setMedicalSubjectNames(List<String> medicalSubjectNames) {
        this.medicalSubjectNames = medicalSubjectNames;
    }

    /**
     * 把疾病名称列表转为只带名称的疾病列表
     *
     * @param searchDiseases 疾病名称列表，为null时返回空列表
     */
    public static List<Disease> stringList2DiseaseList(List<String> searchDiseases) {
        // Each string becomes a Disease holding just that name: ["flu", "asthma"] yields two
        // objects, in the same order, with id 0 and every other field null or false. The list is
        // created before the null check, so a null input returns an empty ArrayList instead of
        // null.
        List<Disease> diseases = new ArrayList<>();
        if (searchDiseases == null) return diseases;
        Disease d;
        for (String str : searchDiseases) {
            d = new Disease();
            d.setDiseaseName(str);
            diseases.add(d);
        }
        return diseases;
    }

    /**
     * Leaves every field at its default; stringList2DiseaseList uses it, and so can callers that
     * fill fields through setters.
     */
    public Disease() {
    }

    public Disease(String diseaseName, long id) {
        this.diseaseName = diseaseName;
        this.id = id;
    }

    public Disease(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchHit);
        dest.writeString(diseaseDefinition);
        dest.writeString(diseaseDefinitionHighLight);
        dest.writeStringList(medicalBranchNames);
        dest.writeStringList(medicalSubjectNames);
        dest.writeStringList(medicalSubjectNamesHighLight);
        dest.writeLong(id);
        dest.writeString(diseaseName);
        dest.writeString(diseaseNameHighLight);
        dest.writeString(branchName);
        dest.writeString(branchCode);
        dest.writeString(department);
        // Writes the three flags as 1 or 0 bytes and then showCategory last; the Parcel
        // constructor reads them back in this same order.
        dest.writeByte((byte) (isCreate ? 1 : 0));
        dest.writeByte((byte) (isCustomerDisease ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(showCategory);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Disease disease = (Disease) o;

        // The primitive id is compared first. Each object field is then checked with a null-safe
        // pattern in which two nulls count as equal and null against non-null counts as different.
        if (id != disease.id) return false;
        if (searchHit != null ? !searchHit.equals(disease.searchHit) : disease.searchHit != null)
            return false;
        if (diseaseDefinition != null ? !diseaseDefinition.equals(disease.diseaseDefinition) : disease.diseaseDefinition != null)
            return false;
        if (medicalBranchNames != null ? !medicalBranchNames.equals(disease.medicalBranchNames) : disease.medicalBranchNames != null)
            return false;
        if (medicalSubjectNames != null ? !medicalSubjectNames.equals(disease.medicalSubjectNames) : disease.medicalSubjectNames != null)
            return false;
        if (diseaseName != null ? !diseaseName.equals(disease.diseaseName) : disease.diseaseName != null)
            return false;
        if (branchName != null ? !branchName.equals(disease.branchName) : disease.branchName != null)
            return false;
        if (branchCode != null ? !branchCode.equals(disease.branchCode) : disease.branchCode != null)
            return false;
        // The fields not compared here (the highlights, isCreate, isCustomerDisease, isSelected
        // and showCategory) must also stay out of hashCode, or equal objects could hash
        // differently.
        return department != null ? department.equals(disease.department) : disease.department == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, with each null counting as 0, through the
        // usual multiply-by-31 chain.
        int result = searchHit != null ? searchHit.hashCode() : 0;
        result = 31 * result + (diseaseDefinition != null ? diseaseDefinition.hashCode() : 0);
        result = 31 * result + (medicalBranchNames != null ? medicalBranchNames.hashCode() : 0);
        result = 31 * result + (medicalSubjectNames != null ? medicalSubjectNames.hashCode() : 0);
        // Folds the 64-bit id into an int by XORing its high half onto its low half; for id 5 the
        // high half is 0, so this term is 5.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (diseaseName != null ? diseaseName.hashCode() : 0);
        result = 31 * result + (branchName != null ? branchName.hashCode() : 0);
        result = 31 * result + (branchCode != null ? branchCode.hashCode() : 0);
        result = 31 * result + (department != null ? department.hashCode() : 0);
        return result;
    }
}
