/*
 * Serializable holder of one int id with a getter; zero when unset.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class OriginalPointBean implements Serializable {
    public int id;

    public int getId() {
        return id;
    }
}
