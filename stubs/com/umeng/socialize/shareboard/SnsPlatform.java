package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng Share's SnsPlatform: one entry of the share board.
 */
public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public String mIcon;
    public String mGrayIcon;
    public SHARE_MEDIA mPlatform;
}
