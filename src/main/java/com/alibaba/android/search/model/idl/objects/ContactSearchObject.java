package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;

/** A person of an org as the server's contact search sends it: name, department, and whether they left. */
public class ContactSearchObject implements Serializable {
    public Long uid;
    public Long oid;
    public String name;
    public String deptName;
    public Boolean leave;
}
