/*
 * Carries a request to add members to a live's link-mic conference. Its decode fills no field.
 */
package com.alibaba.android.dingtalk.live.linkmics.models;

import java.util.List;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class LinkMicAddMembersReqModel implements Marshal {
    public String conferenceId;

    public List<Object> memberUids;

    public String uuid;


    @Override
    public void decode(int index, Object value) {
    }
    public String cid;
}
