package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** A user's status: its text, its icon and an optional link. */
public class PersonStatusObject implements Serializable {
    public String status;
    public String icon;
    public PersonStatusLinkObject link;
}
