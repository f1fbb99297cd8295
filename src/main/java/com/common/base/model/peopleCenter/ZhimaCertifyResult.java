/*
 * Serializable holder of one flag; passed stays false until set.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class ZhimaCertifyResult implements Serializable {
    public boolean passed;
}
