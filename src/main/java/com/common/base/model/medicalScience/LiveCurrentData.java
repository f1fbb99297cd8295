/*
 * Public, mutable live status with a boxed watch count that may be null.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class LiveCurrentData implements Serializable {
    public String status;
    public Long watchTimes;
    public String pauseDescription;
}
