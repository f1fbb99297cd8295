/*
 * Data holder for one activity entry: operation and source identifiers, user details, counts, tags
 * and a purchase flag. It also carries five nested beans, for news, article detail, video summary,
 * company news and case summary content. Nothing in this class links which nested bean is filled
 * to operationType or sourceType, so callers check each one for null. The nested classes are
 * static, so Gson or any caller can create them without an outer instance.
 */
package com.common.base.model.user;

import java.util.List;

public class AttentionDynamicModel {

    /**
     * id
     */
    public long id;

    /**
     * 业务类型
     */
    public String operationType;

    /**
     * 用户类型
     */
    public String userType;

    /**
     * 资源Id
     */
    public String sourceId;

    /**
     * 资源类型
     */
    public String sourceType;

    /**
     * 等级
     */
    public int level;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * 结果
     */
    public double score;
    /**
     * 用户
     */
    public String userName;

    public String category;

    public String createBy;
    /**
     * 浏览量
     */
    public Long visitCount;
    /**
     * 点赞数量
     */
    public Long voteCount;
    /**
     * 用户图片
     */
    public String userImg;

    public String subjectCode;
    /**
     * 标签
     */
    public List<String> tags;
    /**
     * 是否已添加到病例本
     */
    public boolean purchased;

    /**
     * The payload beans below are plain references that stay null unless they are set.
     */
    public NewsBean news;

    public ArticleDetailBean articleDetail;

    public VideoSummaryBean videoSummary;

    public CompanyNewsDTO companyNewsDTO;

    public CaseSummaryBean caseSummary;

    public String hospital;


    /**
     * News payload, with banner and offline fields beside the news text.
     */
    public static class NewsBean {

        public String newsType;

        public long newsId;

        public String newsTitle;

        public String newsContent;

        public String createdTime;

        public String imgUrl;

        public String sourceUrl;

        public String sourceName;

        public String newsState;

        public long count;

        public String publishedTime;

        public String smallBannerImgUrl;

        public String bannerImgUrl;

        public String bannerTitle;

        public boolean bannerFlag;

        public String offlineTime;

        public String offlineBy;

        public String offlineDesc;
    }

    /**
     * Article payload; it has its own userId and userName beside the outer userName.
     */
    public static class ArticleDetailBean {
        public String articleId;
        public String title;
        public String summary;
        public String body;
        public List<String> keywords;
        public List<String> authors;
        public String userId;
        public String userName;
        public String coverImg;
        public String type;
        public String rankType;
        public String ucg;
        public String source;
        public double academic;
        public boolean uploadedByAgent;
        public String articleProductStatus;
        public String publishStatus;
        public String createTime;
        public String createUser;
        public String modifyTime;


    }

    /**
     * Video payload; duration is a double, while size is kept as a string.
     */
    public static class VideoSummaryBean {
        public long id;
        public String img;
        public String url;
        public String name;
        public double duration;
        public String size;
        public String description;
        public String aliVideoId;
    }

    /**
     * Company news payload, with a logo and a company name.
     */
    public static class CompanyNewsDTO {

        public String title;

        public String logo;

        public String companyName;

        public String coverImg;

        public String summary;

        public String newsContent;
    }

    /**
     * Case payload, whose id is a String, unlike the long id of the outer model.
     */
    public static class CaseSummaryBean {

        public String id;

        public String diseaseName;

        public String diagnosisAdvice;

        public List<String> attachments;
    }
}
