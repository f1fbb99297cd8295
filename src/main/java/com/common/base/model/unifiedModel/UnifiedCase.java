/*
 * Display model for a case list item: publisher details, a diagnosis title and a description each
 * paired with a highlighted copy, attachments, counters, price, purchase state and reasons. Three
 * show flags start true, and setUnvisible turns all three off at once.
 */
package com.common.base.model.unifiedModel;

import java.util.List;

public class UnifiedCase {

    /**
     * productId
     */
    public long productId;

    /**
     * mcc 专科code
     */
    public String medicalSubjectCode;

    /**
     * 发布人名字
     */
    public String publishedByName;

    /**
     * Highlighted copy of publishedByName, set separately from the plain name.
     */
    public String publishedByNameHighLight;

    /**
     * 发布人医院
     */
    public String publishedByHospitalName;

    /**
     * 发布人用户类型
     */
    public String publishedByUserType;

    /**
     * 诊断
     */
    public String title;
    public String titleHighLight;

    /**
     * 案例描述
     */
    public String content;


    public String contentHighLight;

    /**
     * 附件
     */
    public List<String> attachments;

    /**
     * 浏览量
     */
    public Long visitCount;

    /**
     * 点赞量
     */
    public Long likeCount;
    /**
     * 价格
     */
    public double price;

    /**
     * 用户是否购买
     */
    public boolean purchased;

    /**
     * 推荐理由集合
     */
    public List<String> featuredReasons;

    /**
     * 发布时间
     */
    public String publishedTime;

    public String creatorUserId;

    public boolean showVisitCount = true;
    public boolean showLikeCount = true;
    public boolean showDate = true;
    /**
     * Only clears the flags; the counts and the date values stay as they are.
     */
    public void setUnvisible(){
        showVisitCount=false;
        showLikeCount=false;
        showDate=false;
    }
}
