package com.common.base.model;

import com.common.base.model.cases.ProductSummaryDTOV2;
import com.common.base.model.doctor.HotArticle;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import java.io.Serializable;

public class HomeContentBean implements Serializable {
    public String resourceType;
    public MedicalTeachVideo video;
    public Live liveVideo;
    public ProductSummaryDTOV2 cas;
    public HotArticle article;
    public News news;
    public CommonBanner banner;
    public AlbumModel album;
    public String resourceTypeTag;
    public boolean top;
    public String tag;
    public boolean voted;
    public String displayType;
    public String id;
    public String eventCode;
    public int itemType;

    public String getResourceType() {
        return resourceType;
    }

    public String getId() {
        return id;
    }

    public String getEventCode() {
        return eventCode;
    }

    public int getItemType() {
        return itemType;
    }

    public enum resourceTypeStr {
        VIDEO, LIVEVIDEO, CASE, ARTICLE, NEWS, ALBUM, BANNER
    }
}
