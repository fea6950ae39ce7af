package com.alibaba.dingtalk.flashminutes.idl.model;

/** A user who holds a permission on a minutes task. */
public class MinutesEamUserModel implements java.io.Serializable {
    public long memberId;
    public String memberType;
    /** The right held: 1 manage, 2 edit, 3 view and download, 4 view only. */
    public Long policyId;

    /** The member's name as the server gives it. */
    public String name;
}
