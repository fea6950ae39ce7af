package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;

/** An external organization of an org, as the server's search sends it. */
public class ExternalOrgObject implements Serializable {
    /** The org whose external contacts work there. */
    public Long orgId;
    public Long externalOrgId;
    public String name;
}
