package com.alibaba.android.user.interconnect.model;

/** A user's interconnection: the outside org's name and its domain. */
public class InterconnectExtensionModel {
    public String orgName;
    public String domain;
}
