/*
 * Describes a request for a corrected translation: the conversation, the message, the target
 * language code and the requester's open id. decode sets each field from a field id that matches
 * its @FieldId.
 */
package com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.gson.annotations.SerializedName;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import unnamed.NumberParser;

public class CorrectionRequestModel implements Marshal {
    /**
     * 会话id
     */
    @FieldId(1)
    @SerializedName("conversationId")
    public String conversationId;
    /**
     * 消息id
     */
    @FieldId(2)
    @SerializedName("msgId")
    public long msgId;
    /**
     * 目标语言
     */
    @FieldId(3)
    @SerializedName("targetLanguageCode")
    public String targetLanguageCode;
    /**
     * 请求人的 openid
     */
    @FieldId(4)
    @SerializedName("requestOpenId")
    public long requestOpenId;

    /**
     * When the runtime reports support for a method's key, the call goes through this object and
     * the method body is skipped.
     */
    private static transient IpChange $ipChange;

    @Override
    public void decode(int fieldId, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "2062649605")) {
            $ipChange.ipc$dispatch("2062649605", new Object[]{this, new Integer(fieldId), value});
            return;
        }

        // Ids outside 1 to 4 are ignored. msgId and requestOpenId need a Long, because any other
        // type fails the cast before NumberParser.longValue runs.
        switch (fieldId) {
            case 1:
                this.conversationId = (String) value;
                break;
            case 2:
                this.msgId = NumberParser.longValue((Long) value);
                break;
            case 3:
                this.targetLanguageCode = (String) value;
                break;
            case 4:
                this.requestOpenId = NumberParser.longValue((Long) value);
                break;
        }
    }
}
