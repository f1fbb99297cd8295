/*
 * Holds maxValue and minValue as Strings, so the bounds stay unparsed text.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class InspectionNormalElement implements Serializable {
    public String maxValue;
    public String minValue;
}
