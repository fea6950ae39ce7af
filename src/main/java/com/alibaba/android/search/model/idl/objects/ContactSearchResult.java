package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;
import java.util.List;

/** A page of the server's contact search, and how many match in all. */
public class ContactSearchResult implements Serializable {
    public List<ContactSearchObject> contactList;
    public Integer totalCount;
}
