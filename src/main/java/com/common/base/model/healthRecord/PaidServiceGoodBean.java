/*
 * Holds a serviceLevel, a primitive id that defaults to 0 and a boxed price that may be null.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class PaidServiceGoodBean implements Serializable {
    public String serviceLevel;
    public long id;
    public Double price;
}
