/*
 * Serializable wrapper for a single department string with a getter.
 */
package com.common.base.model;

import java.io.Serializable;

public class Subject implements Serializable {
    public String department;

    public String getDepartment() {
        return department;
    }
}
