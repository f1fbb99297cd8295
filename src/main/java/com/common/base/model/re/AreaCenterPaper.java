/*
 * Serializable wrapper for a question list, which stays null until assigned.
 */
package com.common.base.model.re;

import java.io.Serializable;
import java.util.List;

public class AreaCenterPaper implements Serializable {
    public List<AreaCenterEvaluationQuestion> questions;
}
