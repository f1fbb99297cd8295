/*
 * Serializable holder of an access token and one cookie key-value pair, all public.
 */
package com.common.base.model.mall;

import java.io.Serializable;

public class YouzanAuth implements Serializable {
    public String accessToken;
    public String cookieKey;
    public String cookieValue;
}
