package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;

/** An external contact of an org, as the server's search sends it. */
public class ExternalContactObject implements Serializable {
    public Long uid;
    /** The org whose external contact this is. */
    public Long oid;
    public String name;
    public String company;
}
