/*
 * Serializable name and value pair, both kept as Strings.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class CheckReportOCRResult implements Serializable {
    public String name;
    public String value;
}
