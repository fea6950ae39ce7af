/*
 * Holds the picture a video player shows before playback: its URL, which can be read and set, and
 * request parameters and headers, which can only be set.
 */
package com.alibaba.android.dingtalk.livebase.model;

import java.io.Serializable;

/** The picture a video player shows before the video plays. */
public class VideoPlayerThumbObject implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each setter stores the map it is given without copying it, so later changes the caller makes
     * to that map are seen here.
     */
    private java.util.Map<String, String> requestParams;
    private java.util.Map<String, String> requestHeaders;

    public void setRequestParams(java.util.Map<String, String> requestParams) {
        this.requestParams = requestParams;
    }

    public void setRequestHeaders(java.util.Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }
}
