/*
 * Serializable holder for a public list of strings, stagesV2.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class StageBean implements Serializable {
    public List<String> stagesV2;
}
