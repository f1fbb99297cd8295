/*
 * Public fields only; watchTimes is a boxed Long that may be null, unlike the int albumCount.
 */
package com.common.base.model;

import java.io.Serializable;

public class AlbumVideo implements Serializable {
    public long id;
    public String title;
    public String ownerName;
    public String ownerHospital;
    public String videoBg;
    public String createTime;
    public Long watchTimes;
    public int albumCount;
}
