package com.alibaba.android.search.model.idl.objects;

import com.alibaba.android.dingtalk.search.base.idl.object.SearchTipsObject;

import java.io.Serializable;

/** The server's guide to the professional edition's message search, as a tip. */
public class ProfessionalGuideObject implements Serializable {
    public SearchTipsObject mSearchTipsObject;
}
