/*
 * Holds a primitive int sampleId, which defaults to 0, plus a commit time, a name and a template
 * code.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class SocialQuestion implements Serializable {
    public int sampleId;
    public String commitTime;
    public String onlineAcademicName;
    public String templateCode;
}
