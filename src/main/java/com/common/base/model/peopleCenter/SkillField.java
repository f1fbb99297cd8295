/*
 * Serializable holder of a single public, mutable field name string.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class SkillField implements Serializable {
    public String fieldName;
}
