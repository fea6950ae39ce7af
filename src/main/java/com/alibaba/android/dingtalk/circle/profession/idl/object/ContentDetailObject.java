package com.alibaba.android.dingtalk.circle.profession.idl.object;

/** A content's detail: its pictures, and the page that its card opens (detailUrl). */
public class ContentDetailObject {
    public PhotoContentObject photoContent;
    public String detailUrl;
}
