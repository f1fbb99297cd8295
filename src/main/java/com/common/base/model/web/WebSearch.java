/*
 * Holds a single searchType string, null until assigned or deserialized.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebSearch implements Serializable {
    public String searchType;
}
