package com.common.base.model;

import java.io.Serializable;

public class City implements Serializable {
    public String place_code;
    public String place_name;
    public String parent_code;
    public String level;

    public String getPlace_code() {
        return place_code;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getParent_code() {
        return parent_code;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public void setPlace_code(String place_code) {
        this.place_code = place_code;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }
}
