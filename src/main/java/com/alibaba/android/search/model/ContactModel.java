package com.alibaba.android.search.model;

import com.alibaba.android.search.model.idl.objects.ContactSearchObject;

/** A person who matches the keyword: one row of the contact search, with the department. */
public class ContactModel extends BaseModel {
    public final ContactSearchObject contact;

    public ContactModel(ContactSearchObject contact) {
        this.contact = contact;
    }

    @Override
    public String getTitle() {
        return contact.deptName == null ? contact.name : contact.name + " \u00b7 " + contact.deptName;
    }
}
