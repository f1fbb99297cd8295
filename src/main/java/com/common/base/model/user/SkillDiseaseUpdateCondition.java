/*
 * Empty Serializable type; an instance holds no fields of its own.
 */
package com.common.base.model.user;

import java.io.Serializable;

public class SkillDiseaseUpdateCondition implements Serializable {
}
