/*
 * Serializable set of six strings: appid, partnerid, prepayid, noncestr, timestamp and sign. Each
 * is exposed by a read-only getter, and timestamp stays a string. The class only holds these
 * values and computes none of them.
 */
package com.common.base.model;

import java.io.Serializable;

public class WXPayResult implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
