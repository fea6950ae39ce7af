package com.alibaba.lightapp.runtime.model;

import java.io.Serializable;

/** What a web container opens: the page's URL. */
public class WebViewModel implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
