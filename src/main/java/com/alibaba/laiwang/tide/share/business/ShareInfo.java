/*
 * Plain holder of a share's link, title, picture link, text and extention map, each read and
 * written through its own getter and setter without checks, so any of them is null until set.
 */
package com.alibaba.laiwang.tide.share.business;

import java.util.Map;

/**
 * What is shared: its link, and other links by the kind of share item.
 */
public class ShareInfo {
    private String linkUrl;
    /**
     * The getter hands back this same map, not a copy, so a caller's changes to it show here.
     */
    private Map<String, Object> extention;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Map<String, Object> getExtention() {
        return extention;
    }

    public void setExtention(Map<String, Object> extention) {
        this.extention = extention;
    }

    private String title;
    private String pictureUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
