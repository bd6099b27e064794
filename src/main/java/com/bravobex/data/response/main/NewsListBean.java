/*
 * Holds one news entry in private String fields for title, cover, creator group, id, rule date and
 * views. The fields are reached only through plain getters and setters that store or return the
 * value with no checks, so a null passes straight through.
 */
package com.bravobex.data.response.main;

public class NewsListBean {
    private String newsTitle;
    private String newsCover;
    private String createGroupName;
    private String newsId;
    private String ruleDate;
    private String views;

    public String getCreateGroupName() {
        return createGroupName;
    }

    public String getNewsCover() {
        return newsCover;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getRuleDate() {
        return ruleDate;
    }

    public String getViews() {
        return views;
    }

    public void setCreateGroupName(String createGroupName) {
        this.createGroupName = createGroupName;
    }

    public void setNewsCover(String newsCover) {
        this.newsCover = newsCover;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setRuleDate(String ruleDate) {
        this.ruleDate = ruleDate;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * Builds a debug string that lists every field in quotes. A null field prints as the text null
     * inside the quotes, for example newsId='null', because string concatenation turns null into
     * null.
     */
    @Override
    public String toString() {
        return "NewsListBean{" +
                "newsTitle='" + newsTitle + '\'' +
                ", newsCover='" + newsCover + '\'' +
                ", createGroupName='" + createGroupName + '\'' +
                ", newsId='" + newsId + '\'' +
                ", ruleDate='" + ruleDate + '\'' +
                ", views='" + views + '\'' +
                '}';
    }
}
