/*
 * Holds one switch value as a string rather than a boolean, so its meaning depends entirely on the
 * value the caller stores.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class PersonalSettingSwitch implements Serializable {
    private String menstruationSwitch;

    public String getMenstruationSwitch() {
        return menstruationSwitch;
    }

    public void setMenstruationSwitch(String menstruationSwitch) {
        this.menstruationSwitch = menstruationSwitch;
    }
}
