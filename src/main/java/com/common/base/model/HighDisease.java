/*
 * An id and a name, both public strings.
 */
package com.common.base.model;

import java.io.Serializable;

public class HighDisease implements Serializable {
    public String id;
    public String name;
}
