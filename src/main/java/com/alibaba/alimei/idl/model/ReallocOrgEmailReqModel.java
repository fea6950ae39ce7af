/*
 * Carries an org id, the staff ids that now hold and will hold the address, and the address
 * itself, filled field by field from the transport ids one to four.
 */
package com.alibaba.alimei.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** Moves an org mail address from one staff member to another. */
public class ReallocOrgEmailReqModel implements Marshal {

    @FieldId(1)
    public Long orgId;

    @FieldId(2)
    public String curStaffId;

    @FieldId(3)
    public String newStaffId;

    @FieldId(4)
    public String orgEmail;

    @Override
    public void decode(int i, Object o) {
        // An id outside one to four is ignored, and a value of the wrong type fails its cast with
        // a ClassCastException.
        if (i == 1) {
            this.orgId = (Long) o;
        } else if (i == 2) {
            this.curStaffId = (String) o;
        } else if (i == 3) {
            this.newStaffId = (String) o;
        } else if (i == 4) {
            this.orgEmail = (String) o;
        }
    }
}
