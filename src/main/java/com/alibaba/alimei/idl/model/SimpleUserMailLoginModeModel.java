package com.alibaba.alimei.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** The user's mail login mode, as the server answers it. */
public final class SimpleUserMailLoginModeModel implements Marshal {
    @FieldId(1)
    public Integer loginMode;

    @Override
    public void decode(int id, Object value) {
        if (id == 1) {
            loginMode = (Integer) value;
        }
    }
}
