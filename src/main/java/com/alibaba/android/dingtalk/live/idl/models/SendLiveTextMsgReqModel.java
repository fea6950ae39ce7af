/*
 * Request carrying a text message's content for a live, with the live's uuid and cid, plus string
 * key-value extensions.
 */
package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class SendLiveTextMsgReqModel implements Marshal {
    public String content;

    public String uuid;


    @Override
    public void decode(int index, Object value) {
    }
    public String cid;
    public java.util.Map<String, String> extension;
}
