/*
 * Form values as a string-keyed map, plus onlineAcademicId.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.Map;

public class HealthTestPostBody implements Serializable {
    public Map<String, Object> formData;
    public String onlineAcademicId;
}
