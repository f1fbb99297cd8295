package com.common.base.model;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public String message;
    public String code;
    public String data;
}
