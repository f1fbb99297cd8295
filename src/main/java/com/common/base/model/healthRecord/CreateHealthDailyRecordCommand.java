/*
 * Command pairing a dataKey with an untyped Object dataValue, plus a userId and a createTime
 * string.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class CreateHealthDailyRecordCommand implements Serializable {
    public String dataKey;
    public Object dataValue;
    public String userId;
    public String createTime;
}
