/*
 * Request model with an organization id and a staff id. decode stores a value by field id and
 * ignores other ids.
 */
package com.alibaba.alimei.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class RmOrgEmailReqModel implements Marshal {

    @FieldId(1)
    public Long orgId;

    @FieldId(2)
    public String staffId;

    @Override
    public void decode(int i, Object o) {
        if(i == 1){
            this.orgId = (Long)o;
        }else if(i == 2){
            this.staffId = (String)o;
        }
    }
}
