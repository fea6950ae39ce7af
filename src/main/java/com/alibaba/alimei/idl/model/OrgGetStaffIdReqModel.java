package com.alibaba.alimei.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** Asks for the staff id that holds an org mail address in an org. */
public class OrgGetStaffIdReqModel implements Marshal {

    @FieldId(1)
    public Long orgId;

    @FieldId(2)
    public String orgEmail;

    @Override
    public void decode(int i, Object o) {
        if (i == 1) {
            this.orgId = (Long) o;
        } else if (i == 2) {
            this.orgEmail = (String) o;
        }
    }
}
