package com.alibaba.android.user.contact.homepage.v3.model;

/** A function entry of an org on the contacts home. */
public class DynamicEntryModel {
    public String name;
    public String url;
}
