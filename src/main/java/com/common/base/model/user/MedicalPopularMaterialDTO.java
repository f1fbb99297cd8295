/*
 * Describes one piece of material: news id, pusher name, type, id and tag list.
 */
package com.common.base.model.user;

import java.io.Serializable;
import java.util.List;

public class MedicalPopularMaterialDTO implements Serializable {
    public String newsId;
    public String pusherName;
    public String pushType;
    public String pushId;
    public List<String> pusherTags;
}
