/*
 * Keeps an image's local and network addresses together with a tag id and value, and sorts images
 * that have a tag value ahead of those without one.
 */
package com.common.base.model.cases;

import com.common.base.util.StringFormatUtils;

import java.io.Serializable;

public class UploadImageBean implements Serializable,Comparable {
    public String nativeUrl = "";
    //网络地址
    public String interNetUrl = "";
    //用来标识上传图片的标识
    public String tagValue = "";
    public String tagId = "";


    public UploadImageBean(String nativeUrl, String internetUrl, String tagId, String tagValue) {
        this.interNetUrl = internetUrl;
        this.nativeUrl = nativeUrl;
        this.tagId = tagId;
        this.tagValue = tagValue;
    }

    public UploadImageBean(String nativeUlr) {
        this.nativeUrl = nativeUlr;
    }

    public UploadImageBean() {
    }


    @Override
    public int compareTo(Object o) {
        UploadImageBean bean = (UploadImageBean) o;
        if (StringFormatUtils.isEmptyOrNull(bean.tagValue) || StringFormatUtils.isEmptyOrNull(tagValue)) {
            if (!StringFormatUtils.isEmptyOrNull(bean.tagValue)) {
                return 1;
            } else if (!StringFormatUtils.isEmptyOrNull(tagValue)) {
                return -1;
            }
        }
        return 0;
    }
}
