/*
 * A division tree in which each node holds its sub-divisions as nodes of the same type.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class City2 implements Serializable {
    public String name;
    public int code;
    public String level;
    public int parentCode;
    public List<City2> subDivisions;
}
