package com.alibaba.android.dingtalkim.menu.model;

import java.util.List;

/** The reply configuration: the content types, as decimal strings, that may be replied to. */
public class ReplyCfgModel {
    public List<String> whiteList;
}
