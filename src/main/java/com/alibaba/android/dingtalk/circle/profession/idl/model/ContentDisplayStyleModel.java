package com.alibaba.android.dingtalk.circle.profession.idl.model;

/** How a feed tab lays its contents out, as the server takes it. */
public class ContentDisplayStyleModel {
    public int style;
}
