/*
 * Records a paid treatment; moneyAmount is a boxed Double, so it can be null.
 */
package com.common.base.model.user;

import java.io.Serializable;

public class PayTreatment implements Serializable {
    public String disease;
    public Double moneyAmount;
    public String status;
    public String createTime;
}
