package com.aliyun.vodplayerview.aliplayer;

/**
 * Stand-in for the Aliyun player UI module's AliAdModel: an ad's media address, link and length.
 */
public class AliAdModel {
    public String source;
    public String link;
    public long duration;
}
