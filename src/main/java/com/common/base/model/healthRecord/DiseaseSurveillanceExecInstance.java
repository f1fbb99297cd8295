/*
 * Holds two status flags, finished and timeout, both defaulting to false.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class DiseaseSurveillanceExecInstance implements Serializable {
    public boolean finished;
    public boolean timeout;
}
