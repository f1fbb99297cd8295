/*
 * Public string fields for operation type, content, amount and create time; amount is kept as
 * text.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class DrServiceCardCost implements Serializable {
    public String operationType;
    public String content;
    public String amount;
    public String createTime;
}
