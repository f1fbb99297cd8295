package com.common.base.model;

import java.io.Serializable;

public class PopMenuWithIcon implements Serializable {
    public String visible;
}
