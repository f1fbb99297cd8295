package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng Share's SHARE_MEDIA: the platforms a share can go to.
 */
public enum SHARE_MEDIA {
    /**
     * Only three platforms are listed here; Umeng's SHARE_MEDIA has many more, such as QQ and
     * QZONE.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
