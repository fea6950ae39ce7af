/*
 * Holds a language configuration made of a version number, a list of LangPair and a list of
 * LangText. decode fills it one field per call, where each id matches a @FieldId, and toString
 * renders the whole object as JSON.
 */
package com.alibaba.android.dingtalkim.i18n.aiautotranslate.languageconfig.idl.model;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.gson.annotations.SerializedName;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

import unnamed.JsonUtils;

public final class TranslateLangConfig implements Marshal {

    @FieldId(1)
    @SerializedName("langConfigVersion")

    public Integer langConfigVersion;

    @FieldId(2)
    @SerializedName("langPairs")
    public List<LangPair> langPairs;

    @FieldId(3)
    @SerializedName("langTexts")
    public List<LangText> langTexts;

    /**
     * Shared by every instance. When the runtime reports support for a method's key, that method
     * forwards its arguments here and skips its own body.
     */
    private static transient IpChange $ipChange;

    @Override
    public void decode(int fieldId, Object value) {
        if (AndroidInstantRuntime.support($ipChange, "-1134103914")) {
            $ipChange.ipc$dispatch("-1134103914", new Object[]{this, new Integer(fieldId), value});
            return;
        }

        // Ids other than 1 to 3 fall through and are ignored. A value of the wrong type for a
        // known id throws ClassCastException at the cast, but the list casts are unchecked, so
        // element types are not verified here.
        switch (fieldId) {
            case 1:
                this.langConfigVersion = (Integer) value;
                break;
            case 2:
                this.langPairs = (List<LangPair>) value;
                break;
            case 3:
                this.langTexts = (List<LangText>) value;
                break;
        }
    }

    @Override
    public String toString() {
        if (AndroidInstantRuntime.support($ipChange, "-1078241579")) {
            return (String) $ipChange.ipc$dispatch("-1078241579", new Object[]{this});
        }

        return JsonUtils.toJson(this);
    }
}
