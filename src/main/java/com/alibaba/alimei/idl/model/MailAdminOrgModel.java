package com.alibaba.alimei.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** An organisation that the user administers, and whether its org mail is open (a non-zero status). */
public final class MailAdminOrgModel implements Marshal {
    @FieldId(1)
    public long orgId;
    @FieldId(2)
    public int mailStatus;

    @Override
    public void decode(int id, Object value) {
        if (id == 1) {
            orgId = (Long) value;
        } else if (id == 2) {
            mailStatus = (Integer) value;
        }
    }
}
