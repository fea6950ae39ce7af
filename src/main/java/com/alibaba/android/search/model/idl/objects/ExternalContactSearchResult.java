package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;
import java.util.List;

/** A page of the server's external-contact search, and how many match in all. */
public class ExternalContactSearchResult implements Serializable {
    public List<ExternalContactObject> contactList;
    public Integer totalCount;
}
