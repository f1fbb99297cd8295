package com.common.base.model.others;

import java.io.Serializable;

public class TagSimpleBean implements Serializable {
    public String name;
    public String type;
    public int id;
}
