package com.common.base.model.cases;

import java.io.Serializable;

/**
 * Skills assessment of a distributed case, carried in DistributionDiaries.
 */
public class CaseSkillsAssessment implements Serializable {
}
