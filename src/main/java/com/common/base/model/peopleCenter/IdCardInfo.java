/*
 * Serializable holder of public, mutable name and id-number strings.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class IdCardInfo implements Serializable {
    public String name;
    public String idNo;
}
