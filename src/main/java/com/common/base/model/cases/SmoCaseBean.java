/*
 * Serializable holder for one public String field named spm.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class SmoCaseBean implements Serializable {
    public String spm;
}
