/*
 * Two public strings, bizNo and invokeUrl, carried together as a Serializable value.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class ZhimaCertifyInfo implements Serializable {
    public String bizNo;
    public String invokeUrl;
}
