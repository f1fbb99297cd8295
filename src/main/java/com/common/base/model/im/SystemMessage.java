/*
 * Holds a name and a data string, both public and unchecked.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    public String name;
    public String data;
}
