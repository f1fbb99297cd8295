package com.common.base.model.treatmentCenter;

import java.io.Serializable;

public class TreatmentCenterConfig implements Serializable {
    public String showVisitCount;
    public String showLikeCount;
    public String showCommentCount;
}
