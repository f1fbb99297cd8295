/*
 * Pairs content text with an isSelected flag that starts false.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class SpecialInquireEvaluate implements Serializable {
    public boolean isSelected;
    public String content;
}
