package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class City2 implements Serializable {
    public String name;
    public String code;
    public String level;
    public String parentCode;
    public List<City2> subDivisions;
}
