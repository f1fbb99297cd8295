/*
 * Serializable result holding one int repeatCount, which reads as zero when absent.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class CaseRepeatResult implements Serializable {
    public int repeatCount;

    public int getRepeatCount() {
        return repeatCount;
    }
}
