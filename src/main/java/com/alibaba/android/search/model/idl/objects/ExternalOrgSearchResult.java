package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;
import java.util.List;

/** A page of the server's external-organization search, and how many match in all. */
public class ExternalOrgSearchResult implements Serializable {
    public List<ExternalOrgObject> orgList;
    public Integer totalCount;
}
