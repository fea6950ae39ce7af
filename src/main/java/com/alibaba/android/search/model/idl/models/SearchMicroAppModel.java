package com.alibaba.android.search.model.idl.models;

import java.io.Serializable;

/** A mini app as the search server sends it. */
public class SearchMicroAppModel implements Serializable {
    public Long appId;
    public String name;
    public String icon;
    public String desc;
}
