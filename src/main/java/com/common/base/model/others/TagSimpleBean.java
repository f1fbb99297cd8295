/*
 * Serializable tag made of a public name, type and int id.
 */
package com.common.base.model.others;

import java.io.Serializable;

public class TagSimpleBean implements Serializable {
    public String name;
    public String type;
    public int id;

    public TagSimpleBean() {
    }

    /**
     * The argument order is name, id, type, which differs from the field order of name, type, id.
     */
    public TagSimpleBean(String name, int id, String type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }
}
