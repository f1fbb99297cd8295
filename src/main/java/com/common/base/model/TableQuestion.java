/*
 * Serializable wrapper around one question string, without any methods.
 */
package com.common.base.model;

import java.io.Serializable;

public class TableQuestion implements Serializable {
    public String question;
}
