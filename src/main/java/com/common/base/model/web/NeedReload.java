/*
 * One reload flag, false by default until deserialization or code sets it.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class NeedReload implements Serializable {
    public boolean reload;
}
