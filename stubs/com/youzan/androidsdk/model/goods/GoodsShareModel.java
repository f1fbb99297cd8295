package com.youzan.androidsdk.model.goods;

/**
 * Stand-in for the Youzan SDK's GoodsShareModel: the goods a shop page shares.
 */
public class GoodsShareModel {
    private String link;
    private String desc;
    private String imgUrl;

    public GoodsShareModel(String link, String desc, String imgUrl) {
        this.link = link;
        this.desc = desc;
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
