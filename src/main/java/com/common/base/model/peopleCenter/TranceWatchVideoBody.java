/*
 * Request body with a video id and time offset, both nullable.
 */
package com.common.base.model.peopleCenter;

public class TranceWatchVideoBody {
    public Integer videoId;
    public Integer videoTimeOffset;
}
