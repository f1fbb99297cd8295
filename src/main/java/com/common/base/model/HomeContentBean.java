/*
 * One home feed item with a payload field for each resource type, where resourceType names the one
 * that applies. getItemType maps that type to a row number through a fixed list. The
 * resourceTypeStr enum lists the same seven names in another order, so its ordinals do not match
 * the row numbers.
 */
package com.common.base.model;

import com.common.base.model.cases.ProductSummaryDTOV2;
import com.common.base.model.doctor.HotArticle;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class HomeContentBean implements Serializable {
    /** The resource types in the order of the feed's row types 17 to 23 (HomeContentAdapter2), each the card that reads its field (18 the album, 23 the video). */
    private static final List<String> ROW_TYPES = Arrays.asList("NEWS", "ALBUM", "LIVEVIDEO", "CASE", "ARTICLE", "BANNER", "VIDEO");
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

    public String getResourceType() {
        return resourceType;
    }

    public String getId() {
        return id;
    }

    public String getEventCode() {
        return eventCode;
    }

    /** The feed row that shows this item, chosen by its resource type; 0 (a default row) for another type. */
    public int getItemType() {
        // List.indexOf compares with equals and accepts null, so a missing resourceType gives -1
        // instead of throwing.
        int index = ROW_TYPES.indexOf(resourceType);
        // For example, ALBUM sits at index 1, giving 17 + 1 = 18; an unknown or lowercase type
        // gives -1 and so 0.
        return index < 0 ? 0 : 17 + index;
    }

    public enum resourceTypeStr {
        VIDEO, LIVEVIDEO, CASE, ARTICLE, NEWS, ALBUM, BANNER
    }
}
