/*
 * Three display switches for visit, like and comment counts, all false unless set.
 */
package com.common.base.model.treatmentCenter;

import java.io.Serializable;

public class TreatmentCenterConfig implements Serializable {
    public boolean showVisitCount;
    public boolean showLikeCount;
    public boolean showCommentCount;
}
