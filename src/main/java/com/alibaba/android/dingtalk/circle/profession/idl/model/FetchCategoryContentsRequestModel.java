package com.alibaba.android.dingtalk.circle.profession.idl.model;

/** A request for a page of a feed tab's contents: the tab, where the page starts (cursor) and its size. */
public class FetchCategoryContentsRequestModel {
    public String categoryId;
    public String cursor;
    public String categoryTenant;
    public String categoryTenantBizId;
    public int size;
    public FetchContentSpecialTopModel specialTopModel;
    public ContentDisplayStyleModel displayStyle;
    public String pageParams;
    public String requestId;
}
