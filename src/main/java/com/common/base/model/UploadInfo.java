/*
 * Serializable wrapper for one key string, with no methods.
 */
package com.common.base.model;

import java.io.Serializable;

public class UploadInfo implements Serializable {
    public String key;
}
