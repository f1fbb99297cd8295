/*
 * Display row holding a name, a CharSequence value and a rightArrowVisible flag that both
 * constructors leave false.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class PatientInfoItemBean implements Serializable {
    public boolean rightArrowVisible;
    public CharSequence value;
    public String name;

    public PatientInfoItemBean() {
    }

    public PatientInfoItemBean(String name, CharSequence value) {
        this.name = name;
        this.value = value;
    }
}
