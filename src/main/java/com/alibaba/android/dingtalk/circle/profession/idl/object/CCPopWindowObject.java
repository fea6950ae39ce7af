package com.alibaba.android.dingtalk.circle.profession.idl.object;

/** A pop-up that the server asks the feed to show over a tab: its title and the page it links to. */
public class CCPopWindowObject {
    public String title;
    public String url;
}
