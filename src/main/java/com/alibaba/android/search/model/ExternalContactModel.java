package com.alibaba.android.search.model;

import com.alibaba.android.search.model.idl.objects.ExternalContactObject;

import unnamed.NumberParser;

/** An external contact that matches the keyword: one row of the external contact search. */
public class ExternalContactModel extends BaseModel {
    public final ExternalContactObject contact;

    public ExternalContactModel(ExternalContactObject contact) {
        this.contact = contact;
    }

    public long getUid() {
        return NumberParser.longValue(contact.uid);
    }

    @Override
    public String getTitle() {
        return contact.company == null ? contact.name : contact.name + " (" + contact.company + ")";
    }
}
