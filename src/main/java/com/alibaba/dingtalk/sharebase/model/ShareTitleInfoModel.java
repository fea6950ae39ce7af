package com.alibaba.dingtalk.sharebase.model;

/** The title card of a share: its title, subtitle and icon. */
public class ShareTitleInfoModel {
    public String title;
    public String subTitle;
    public int icon;
}
