package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.util.List;

/** A page of a feed tab's contents, with where the next page starts and whether there is one. */
public class FetchCategoryContentsResponseObject {
    public List<ContentObject> contents;
    public boolean hasMore;
    public String nextCursor;
    public CCPopWindowObject popWindow;
}
