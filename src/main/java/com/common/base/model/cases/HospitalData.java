/*
 * Serializable hospital record with id, address, name, level and content strings, each returned
 * unchanged by a getter. There are no setters or checks, so any field may be null.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class HospitalData implements Serializable {
    public String id;
    public String address;
    public String name;
    public String level;
    public String content;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }
}
