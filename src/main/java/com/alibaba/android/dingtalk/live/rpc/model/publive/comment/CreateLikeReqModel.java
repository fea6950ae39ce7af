/*
 * Request to add likes to a live, giving the live's uuid, the liker's open id and the number of
 * likes.
 */
package com.alibaba.android.dingtalk.live.rpc.model.publive.comment;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class CreateLikeReqModel implements Marshal {
    public String liveUuid;

    public String fromOpenId;

    public Integer num;


    @Override
    public void decode(int index, Object value) {
    }
}
