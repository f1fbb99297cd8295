package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class ZhimaCertifyBody implements Serializable {
    public String cmd;
    public String returnUrlPattern;
    public boolean sdkMode;

    public static class CmdBean implements Serializable {
    }
}
