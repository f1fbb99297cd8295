/*
 * Holds a single long treaty id, which reads zero when unset.
 */
package com.common.base.model.user;

public class TreatyBody {

    /**
     * 协议ID
     */
    public long treatyId;
}
