/*
 * Carries one public long, videoLastWatchTimeOffset, as a Serializable value with no behaviour.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class VideoWatchRecord implements Serializable {
    public long videoLastWatchTimeOffset;
}
