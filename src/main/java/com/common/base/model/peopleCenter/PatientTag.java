/*
 * Public tag name, member count and a selection flag that defaults to false.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class PatientTag implements Serializable {
    public String name;
    public int memberCount;
    public boolean selectFlag;
}
