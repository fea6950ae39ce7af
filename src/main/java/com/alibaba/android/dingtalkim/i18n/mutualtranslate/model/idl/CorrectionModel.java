/*
 * Carries a corrected translation for one chat message: the conversation and message ids, the
 * target language code, the translation text, the provider's open id and a version. decode sets
 * one field per call from a field id that matches a @FieldId number and a boxed value.
 */
package com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.gson.annotations.SerializedName;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import unnamed.NumberParser;

public class CorrectionModel implements Marshal {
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
     * 翻译结果
     */
    @FieldId(4)
    @SerializedName("translation")
    public String translation;
    /**
     * 数据提供者openid
     */
    @FieldId(5)
    @SerializedName("providerOpenId")
    public long providerOpenId;
    /**
     * version
     */
    @FieldId(6)
    @SerializedName("version")
    public long version;

    /**
     * When the runtime reports support for a method's key, the call is forwarded here and the
     * method body below is skipped.
     */
    private static transient IpChange $ipChange;

    @Override
    public void decode(int fieldId, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "638565200")) {
            $ipChange.ipc$dispatch("638565200", new Object[]{this, new Integer(fieldId), value});
            return;
        }

        // Unknown ids are ignored. String fields take the value as it is, null included, so a null
        // leaves that field null.
        switch (fieldId) {
            case 1:
                this.conversationId = (String) value;
                break;
            case 2:
                // Each long field needs a Long. Another boxed type, such as an Integer, throws
                // ClassCastException at the cast before NumberParser.longValue runs.
                this.msgId = NumberParser.longValue((Long) value);
                break;
            case 3:
                this.targetLanguageCode = (String) value;
                break;
            case 4:
                this.translation = (String) value;
                break;
            case 5:
                this.providerOpenId = NumberParser.longValue((Long) value);
                break;
            case 6:
                this.version = NumberParser.longValue((Long) value);
                break;
        }
    }
}
