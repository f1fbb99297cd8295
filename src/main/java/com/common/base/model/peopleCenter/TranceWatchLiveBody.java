/*
 * Carries one boxed liveVideoId, so an unset value is null rather than 0.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class TranceWatchLiveBody implements Serializable {
    public Integer liveVideoId;
}
