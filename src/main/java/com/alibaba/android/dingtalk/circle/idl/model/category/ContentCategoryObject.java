package com.alibaba.android.dingtalk.circle.idl.model.category;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDisplayStyleObject;

/** A tab (category) of the profession-circle feed: its id, owner (tenant) and display style. */
public class ContentCategoryObject {
    public String categoryId;
    public String tenant;
    public String tenantBizId;
    public ContentDisplayStyleObject displayStyle;
    /** Whether the tab was restored from the cache, so its first page is read from there. */
    public boolean isCache;
}
