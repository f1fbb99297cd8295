/*
 * Nests the identity pair in CmdBean beside two top-level options, so serialized output puts
 * idCard and name under cmd.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class ZhimaCertifyBody implements Serializable {
    public CmdBean cmd;
    public String returnUrlPattern;
    public boolean sdkMode;

    public static class CmdBean implements Serializable {
        public String idCard;
        public String name;
    }
}
