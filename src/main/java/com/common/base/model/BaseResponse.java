/*
 * Generic envelope holding a message, a code string and a payload of type T.
 */
package com.common.base.model;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public String message;
    public String code;
    public T data;
}
