/*
 * Holds a user's counts of news, cases, videos and articles, with a fixed sample instance and a
 * check for all-zero counts.
 */
package com.common.base.model.doctorShow;

public class UserInfoDataCount {

    private long newsCount;
    private long caseCount;
    private long videoCount;
    private long articleCount;

    public long getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(long newsCount) {
        this.newsCount = newsCount;
    }

    public long getCaseCount() {
        return caseCount;
    }

    public void setCaseCount(long caseCount) {
        this.caseCount = caseCount;
    }

    public long getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(long videoCount) {
        this.videoCount = videoCount;
    }

    public long getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(long articleCount) {
        this.articleCount = articleCount;
    }

    /**
     * Builds sample data with 10 articles, 0 cases, 120 news and 9 videos, so isEmpty on it
     * returns false.
     */
    public static UserInfoDataCount getTest() {
        UserInfoDataCount test = new UserInfoDataCount();
        test.setArticleCount(10);
        test.setCaseCount(0);
        test.setNewsCount(120);
        test.setVideoCount(9);

        return test;
    }

    /**
     * 内容数量是否为空
     */
    public boolean isEmpty() {
        // True only when all four counts are 0; a negative count makes it non-empty.
        if (newsCount == 0 && caseCount == 0 && videoCount == 0 && articleCount == 0) {
            return true;
        }

        return false;
    }
}
