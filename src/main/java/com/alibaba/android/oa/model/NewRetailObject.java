package com.alibaba.android.oa.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A tab of a retail org's workbench: type 1 is the org's own workbench (its app grid, or its
 * homepage when custom), any other type a page at its address.
 */
public class NewRetailObject {
    private int type;
    private String title;
    private boolean custom;
    private String url;
    private Map<String, String> internationalTitles = new HashMap<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getInternationalTitles() {
        return internationalTitles;
    }

    public void setInternationalTitles(Map<String, String> internationalTitles) {
        this.internationalTitles = internationalTitles == null ? new HashMap<String, String>() : internationalTitles;
    }
}
