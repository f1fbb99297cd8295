/*
 * Holds one title string as a Serializable value, null until set.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebEditToComplete implements Serializable {
    public String title;
}
