/*
 * Wraps FormMetaDTO, which carries fieldMeta as a single string.
 */
package com.common.base.model;

import java.io.Serializable;

public class HealthTestResponseBody implements Serializable {
    public FormMetaDTO formMetaDTO;

    public static class FormMetaDTO implements Serializable {
        public String fieldMeta;
    }
}
