/*
 * Request model with three numbered fields. decode copies a value into the field whose FieldId
 * matches the given id and ignores any other id.
 */
package com.alibaba.alimei.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class AllocOrgMailReqModel implements Marshal {

    @FieldId(1)
    public Long orgId;

    @FieldId(2)
    public String staffId;

    @FieldId(3)
    public String orgEmail;
    
    @Override
    public void decode(int i, Object o) {
        // If the value has the wrong type, the cast throws ClassCastException.
        if(i == 1){
            this.orgId = (Long)o;
        }else if(i == 2){
            this.staffId = (String)o;
        }else if(i == 3){
            this.orgEmail = (String)o;
        }
    }
}
