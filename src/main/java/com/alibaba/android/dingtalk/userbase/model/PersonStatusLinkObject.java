package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** A link in a user's status: its text and URL. */
public class PersonStatusLinkObject implements Serializable {
    public String text;
    public String url;
}
