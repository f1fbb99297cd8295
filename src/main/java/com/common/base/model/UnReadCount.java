/*
 * Holds two unread counters and sums them on request, adding the IM count only when withIm is
 * true. For example, counts of 3 and 2 give 5 with IM and 3 without.
 */
package com.common.base.model;

import java.io.Serializable;

public class UnReadCount implements Serializable {
    public int unReadCount;
    public int imUnReadCount;

    public int unReadTotalCount(boolean withIm) {
        return unReadCount + (withIm ? imUnReadCount : 0);
    }

    public boolean isHaveUnRead(boolean withIm) {
        return unReadTotalCount(withIm) > 0;
    }
}
