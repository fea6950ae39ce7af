package com.alibaba.laiwang.tide.share.business;

import java.util.Map;

/**
 * What is shared: its link, and other links by the kind of share item.
 */
public class ShareInfo {
    private String linkUrl;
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
}
