package com.alibaba.android.search.model;

/** The record of a click on a search result: what was clicked, in which tab, from where and at which place. */
public class SearchClickLogModel {
    private String type;
    private String tab;
    private String entry;
    private String positionCode;
    private String positionValue;
    private String positionType;

    public String getType() {
        return type;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getEntry() {
        return entry;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public String getPositionValue() {
        return positionValue;
    }

    public String getPositionType() {
        return positionType;
    }
}
