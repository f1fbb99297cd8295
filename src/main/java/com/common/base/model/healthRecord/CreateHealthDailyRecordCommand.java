package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class CreateHealthDailyRecordCommand implements Serializable {
    public String dataKey;
    public Object dataValue;
    public String userId;
    public String createTime;
}
