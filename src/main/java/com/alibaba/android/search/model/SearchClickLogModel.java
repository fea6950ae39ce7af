/*
 * Collects the fields of one search-result click, all kept as strings that start null. The int
 * setters store the number's decimal text. Setting the value also sets the position value.
 */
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

    private String uuid;
    private String value;

    /**
     * Overloads the String setter: setTab(3) stores "3", and whichever setter runs last decides
     * the tab.
     */
    public void setTab(int tab) {
        this.tab = String.valueOf(tab);
    }

    /**
     * Stores the entry as text, so setEntry(2) makes getEntry return "2".
     */
    public void setEntry(int entry) {
        this.entry = String.valueOf(entry);
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getUUID() {
        return uuid;
    }

    /**
     * Writes both fields, so after setValue("x") getPositionValue returns "x"; the position value
     * has no setter of its own.
     */
    public void setValue(String value) {
        this.value = value;
        this.positionValue = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }
}
