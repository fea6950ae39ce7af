/*
 * Holds the conference id that decode takes from wire index 1. Any other index is ignored, so
 * conferenceId stays null until index 1 arrives.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** The link-mic conference an invite is for. */
public class LinkMicConfInfoModel implements Marshal {
    @FieldId(1)
    public String conferenceId;

    @Override
    public void decode(int index, Object value) {
        if (index == 1) {
            this.conferenceId = (String) value;
        }
    }
}
