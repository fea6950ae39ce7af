package com.alibaba.android.search.model;

import com.alibaba.android.search.model.idl.objects.ExternalOrgObject;

/** An external organization that matches the keyword: one row of the external org search. */
public class ExternalOrgModel extends BaseModel {
    public final ExternalOrgObject org;

    public ExternalOrgModel(ExternalOrgObject org) {
        this.org = org;
    }

    @Override
    public String getTitle() {
        return org.name;
    }
}
