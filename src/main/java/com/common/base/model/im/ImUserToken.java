/*
 * Pairs a token string with an imUserId, both public.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ImUserToken implements Serializable {
    public String token;
    public String imUserId;
}
