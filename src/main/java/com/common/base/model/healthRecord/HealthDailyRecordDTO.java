/*
 * Pairs a dataKey with an untyped dataValue, a checkValue string and a creation time.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class HealthDailyRecordDTO implements Serializable {
    public String createTime;
    public Object dataValue;
    public String dataKey;
    public String checkValue;
}
