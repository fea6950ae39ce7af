/*
 * Describes UserProfileObject.UserTitleConfig to the obuf scheme library as four fields: two
 * ExpireDate values, end then start, followed by the strings level and titleTag. getFields fixes
 * each field's index. decode and encode build codec arrays in that same order and pass them, with
 * this scheme, to the decoder or encoder context. getFieldValue and setFieldValue use the same
 * numbering, and both date fields delegate to ExpireDateScheme.
 */
package com.alibaba.android.dingtalk.userbase.model;

import com.alibaba.obuf.android.scheme.AbstractScheme;
import com.alibaba.obuf.android.scheme.Scheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.DecoderContext;
import unnamed.EncoderContext;
import unnamed.FieldInfo;
import unnamed.SchemeSerializer;
import unnamed.StringCodec;
import unnamed.StringEncoder;

public class UserTitleConfigScheme extends AbstractScheme {
    /**
     * Static dispatcher checked first in each method. When AndroidInstantRuntime.support accepts
     * it for a method's key, that method returns the ipc$dispatch result and skips its own body.
     */
    private static transient IpChange $ipChange;

    @Override
    public FieldInfo[] getFields() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1456577865")) {
            return (FieldInfo[]) ipChange.ipc$dispatch("-1456577865", new Object[]{this});
        }
        // Four entries, matching the four codecs in decode and encode and indexes 0 to 3 in the
        // accessors. Fields are listed alphabetically, so expireEndDate comes before
        // expireStartDate.
        FieldInfo[] fieldInfoArr = new FieldInfo[4];
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.index = 0;
        fieldInfo.name = "expireEndDate";
        fieldInfo.nameBytes = "expireEndDate".getBytes();
        // ExpireDate is nested inside UserTitleConfig, which is itself nested in
        // UserProfileObject. Both date fields share this type.
        fieldInfo.type = UserProfileObject.UserTitleConfig.ExpireDate.class;
        fieldInfoArr[0] = fieldInfo;
        FieldInfo fieldInfo2 = new FieldInfo();
        fieldInfo2.index = 1;
        fieldInfo2.name = "expireStartDate";
        fieldInfo2.nameBytes = "expireStartDate".getBytes();
        fieldInfo2.type = UserProfileObject.UserTitleConfig.ExpireDate.class;
        fieldInfoArr[1] = fieldInfo2;
        FieldInfo fieldInfo3 = new FieldInfo();
        fieldInfo3.index = 2;
        fieldInfo3.name = "level";
        fieldInfo3.nameBytes = "level".getBytes();
        fieldInfo3.type = String.class;
        fieldInfoArr[2] = fieldInfo3;
        FieldInfo fieldInfo4 = new FieldInfo();
        fieldInfo4.index = 3;
        fieldInfo4.name = "titleTag";
        fieldInfo4.nameBytes = "titleTag".getBytes();
        fieldInfo4.type = String.class;
        fieldInfoArr[3] = fieldInfo4;
        return fieldInfoArr;
    }

    @Override
    public void decode(TypeDecoder typeDecoder, boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1833463288")) {
            ipChange.ipc$dispatch("1833463288", new Object[]{this, typeDecoder, Boolean.valueOf(z)});
            return;
        }
        // one decoder per field, in the order of getFields()
        TypeDecoder[] decoders = {AbstractScheme.schemeFor(UserProfileObject.UserTitleConfig.ExpireDate.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-789480579") ? (Scheme) ipChange.ipc$dispatch("-789480579", new Object[]{this}) : new ExpireDateScheme();
            }
        }).decoder(z), AbstractScheme.schemeFor(UserProfileObject.UserTitleConfig.ExpireDate.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1030020708") ? (Scheme) ipChange.ipc$dispatch("-1030020708", new Object[]{this}) : new ExpireDateScheme();
            }
        }).decoder(z), StringCodec.instance(), StringCodec.instance()};
        ((DecoderContext) typeDecoder).decodeFields(decoders, this);
    }

    @Override
    public void encode(TypeEncoder typeEncoder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1075100844")) {
            ipChange.ipc$dispatch("1075100844", new Object[]{this, typeEncoder});
            return;
        }
        // one encoder per field, in the order of getFields()
        TypeEncoder[] encoders = {AbstractScheme.schemeFor(UserProfileObject.UserTitleConfig.ExpireDate.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-308400321") ? (Scheme) ipChange.ipc$dispatch("-308400321", new Object[]{this}) : new ExpireDateScheme();
            }
        }).encoder(), AbstractScheme.schemeFor(UserProfileObject.UserTitleConfig.ExpireDate.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-548940450") ? (Scheme) ipChange.ipc$dispatch("-548940450", new Object[]{this}) : new ExpireDateScheme();
            }
        }).encoder(), StringEncoder.instance(), StringEncoder.instance()};
        ((EncoderContext) typeEncoder).encodeFields(encoders, this);
    }

    /**
     * This returns the indexed field of a UserTitleConfig, or null for any index other than 0 to 3.
     */
    @Override
    public Object getFieldValue(Object obj, int index) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-584048392")) {
            return ipChange.ipc$dispatch("-584048392", new Object[]{this, obj, Integer.valueOf(index)});
        }
        // Indexes are tested in order 0, 1, 2, and then any value other than 3 returns null. For
        // example, index 7 or -1 returns null without casting obj, while index 3 returns titleTag.
        if (index == 0) {
            return ((UserProfileObject.UserTitleConfig) obj).expireEndDate;
        }
        if (index == 1) {
            return ((UserProfileObject.UserTitleConfig) obj).expireStartDate;
        }
        if (index == 2) {
            return ((UserProfileObject.UserTitleConfig) obj).level;
        }
        if (index != 3) {
            return null;
        }
        return ((UserProfileObject.UserTitleConfig) obj).titleTag;
    }

    /**
     * This stores value into the indexed field. All four fields are object types, so null is accepted. An
     * index outside 0 to 3 is ignored. A value of the wrong type throws ClassCastException.
     */
    @Override
    public void setFieldValue(Object obj, int index, Object value) {
        // The index checks run before any cast, so an out-of-range index returns without touching
        // obj, even when obj is null.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "992720202")) {
            ipChange.ipc$dispatch("992720202", new Object[]{this, obj, Integer.valueOf(index), value});
            return;
        }
        if (index == 0) {
            ((UserProfileObject.UserTitleConfig) obj).expireEndDate = (UserProfileObject.UserTitleConfig.ExpireDate) value;
        } else if (index == 1) {
            ((UserProfileObject.UserTitleConfig) obj).expireStartDate = (UserProfileObject.UserTitleConfig.ExpireDate) value;
        } else if (index == 2) {
            ((UserProfileObject.UserTitleConfig) obj).level = (String) value;
        } else if (index == 3) {
            ((UserProfileObject.UserTitleConfig) obj).titleTag = (String) value;
        }
    }

    @Override
    public byte[] toBytes() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "2137031984") ? (byte[]) ipChange.ipc$dispatch("2137031984", new Object[]{this}) : SchemeSerializer.serialize(this);
    }

    @Override
    public Object newInstance() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-2114771739") ? ipChange.ipc$dispatch("-2114771739", new Object[]{this}) : new UserProfileObject.UserTitleConfig();
    }
}
