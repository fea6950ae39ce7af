/*
 * Describes how a UserProfileExtensionObject is laid out for the serialization framework whose
 * BaseScheme it extends, and moves values between that object's fields and the framework. A
 * 78-entry field table gives each field an index, a name, the name's bytes and a Java type. The
 * same indices 0 to 77 are used in four other places: the decoder array given to readFields, the
 * encoder array given to writeFields, and the switch cases of the index-based getter and setter.
 * So entry i, slot i and case i must always describe one field. Nested object fields get their own
 * schemes through BaseScheme, and newInstance supplies the object type that the getter and setter
 * cast to. Every method, including each anonymous builder's build(), first checks a static
 * $ipChange hook and hands the whole call to it when it is supported.
 */
package com.alibaba.android.dingtalk.userbase.model;

import com.alibaba.android.dingtalk.userbase.idl.SimpleOrgInfoModel;
import com.alibaba.obuf.android.scheme.BaseScheme;
import com.alibaba.obuf.android.scheme.Scheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PrimitiveBooleanEncoder;
import unnamed.OrgRelationObjectScheme;
import unnamed.SchemeSerializer;
import unnamed.UserOverageObjectScheme;
import unnamed.FieldInfo;
import unnamed.CardUserObjectScheme;
import unnamed.AccountObjectScheme;
import unnamed.UserPermissionObjectScheme;
import unnamed.SpecialOrgUserObjectScheme;
import unnamed.EncoderContext;
import unnamed.BooleanDecoder;
import unnamed.IntEncoderFactory;
import unnamed.DateDecoder;
import unnamed.MapEncoder;
import unnamed.AlipayCertifyInfoObjectScheme;
import unnamed.PrimitiveLongEncoder;
import unnamed.DecoderContext;
import unnamed.UserProfileSettingsObjectScheme;
import unnamed.ListEncoder;
import unnamed.MapDecoder;
import unnamed.LongDecoder;
import unnamed.LongEncoder;
import unnamed.MixCrmCustomerObjectScheme;
import unnamed.MixFollowObjectScheme;
import unnamed.ParameterizedTypeImpl;
import unnamed.LongSerializer;
import unnamed.CrmContactObjectScheme;
import unnamed.StringEncoder;
import unnamed.OrgEmployeeExtensionObjectScheme;
import unnamed.AuthOrgObjectScheme;
import unnamed.BooleanEncoder;
import unnamed.PrimitiveBooleanDecoder;
import unnamed.OrganizationSelectObjectScheme;
import unnamed.DateEncoder;
import unnamed.StringCodec;
import unnamed.ListDecoder;
import unnamed.IntDecoderFactory;
import unnamed.MarkObjectScheme;
import unnamed.ObjectReader;
import unnamed.PersonStatusObjectScheme;

/**
 * Extends BaseScheme and overrides the seven methods below. It declares no instance fields, so
 * every method works only from its arguments, the static hook, and calls into BaseScheme and the
 * coder classes.
 */
public class UserProfileExtensionScheme extends BaseScheme {

    /**
     * Class-wide hook read at the top of each method of this class. Being static and transient, it
     * is shared by all instances and skipped by Java serialization. Each anonymous Scheme.Builder
     * below declares its own field of the same name, which shadows this one inside that builder.
     */
    private static transient IpChange $ipChange;

    /**
     * Builds a new FieldInfo array on every call and caches nothing, so each call allocates 78
     * entries plus their name byte arrays, and changing a returned array affects no later call.
     * The entries are in ascending order by name, compared by character code, so uppercase sorts
     * first: mUserTitleConfig (37) precedes markObject (38). Inserting a field in that order
     * shifts every later index in this table, in both coder arrays and in both switch statements.
     */
    @Override
    public FieldInfo[] getFieldInfos() {
        // When AndroidInstantRuntime.support reports that $ipChange handles this method's key, the
        // method returns whatever ipc$dispatch gives back, cast to FieldInfo[], and none of the
        // table below is built.
        if (AndroidInstantRuntime.support($ipChange, "-2089053443")) {
            // The receiver is the only element of the argument array because this method has no
            // parameters. The other methods pass their parameters after it in declaration order,
            // boxing primitives such as the boolean z and the int index.
            return (FieldInfo[]) $ipChange.ipc$dispatch("-2089053443", new Object[]{this});
        }
        // Sized to exactly 78. Every slot from 0 to 77 is filled below before the return, so no
        // entry of the returned array is null. Adding a field means raising this size, adding a
        // coder to both arrays, and adding cases to both switches.
        FieldInfo[] fieldInfos = new FieldInfo[78];
        // Each entry is a fresh FieldInfo filled by direct field writes. Its index must equal the
        // array slot it is stored in, as it does for all 78 entries here.
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.index = 0;
        fieldInfo.name = "accountEmail";
        // getBytes() with no argument uses the platform default charset. Every name in this table
        // is made of ASCII letters and digits, which encode to one byte each under UTF-8 and other
        // ASCII-compatible charsets, so "accountEmail" gives 12 bytes.
        fieldInfo.nameBytes = "accountEmail".getBytes();
        fieldInfo.type = String.class;
        fieldInfos[0] = fieldInfo;
        FieldInfo fieldInfo2 = new FieldInfo();
        fieldInfo2.index = 1;
        fieldInfo2.name = "accountModel";
        fieldInfo2.nameBytes = "accountModel".getBytes();
        // A nested object type. Slot 1 of both coder arrays gets its coder from an
        // AccountObjectScheme obtained through BaseScheme.obtain, and on the read side z is passed
        // on to it.
        fieldInfo2.type = AccountObject.class;
        fieldInfos[1] = fieldInfo2;
        FieldInfo fieldInfo3 = new FieldInfo();
        fieldInfo3.index = 2;
        fieldInfo3.name = "activeTime";
        fieldInfo3.nameBytes = "activeTime".getBytes();
        // Long.TYPE is the primitive long class, not Long.class. The same type appears at 34, 59,
        // 67 and 69. setFieldValue casts the value to Long for all five, so a boxed Integer is
        // rejected rather than widened.
        fieldInfo3.type = Long.TYPE;
        fieldInfos[2] = fieldInfo3;
        FieldInfo fieldInfo4 = new FieldInfo();
        fieldInfo4.index = 3;
        fieldInfo4.name = "additionalSelectableOrgs";
        fieldInfo4.nameBytes = "additionalSelectableOrgs".getBytes();
        // Parameterized types are built as ParameterizedTypeImpl, with the raw class first and the
        // type arguments in an array. Every such entry in this table passes null as the third
        // argument. The element type here must match the scheme wrapped by the ListDecoder and
        // ListEncoder in slot 3.
        fieldInfo4.type = new ParameterizedTypeImpl(List.class, new Type[]{OrganizationSelectObject.class}, null);
        fieldInfos[3] = fieldInfo4;
        FieldInfo fieldInfo5 = new FieldInfo();
        fieldInfo5.index = 4;
        fieldInfo5.name = "alias";
        fieldInfo5.nameBytes = "alias".getBytes();
        fieldInfo5.type = String.class;
        fieldInfos[4] = fieldInfo5;
        FieldInfo fieldInfo6 = new FieldInfo();
        fieldInfo6.index = 5;
        fieldInfo6.name = "aliasPinyin";
        fieldInfo6.nameBytes = "aliasPinyin".getBytes();
        fieldInfo6.type = String.class;
        fieldInfos[5] = fieldInfo6;
        FieldInfo fieldInfo7 = new FieldInfo();
        fieldInfo7.index = 6;
        fieldInfo7.name = "alipayCertifyInfoObject";
        fieldInfo7.nameBytes = "alipayCertifyInfoObject".getBytes();
        fieldInfo7.type = AlipayCertifyInfoObject.class;
        fieldInfos[6] = fieldInfo7;
        FieldInfo fieldInfo8 = new FieldInfo();
        fieldInfo8.index = 7;
        fieldInfo8.name = "authOrgs";
        fieldInfo8.nameBytes = "authOrgs".getBytes();
        // AuthOrgObject is the element type here and also the plain type of bizOrgInfo (9) and
        // orgInfo (52). Each of those slots, in both coder arrays, passes its own builder to
        // BaseScheme.obtain, and every one of those builders creates an AuthOrgObjectScheme.
        fieldInfo8.type = new ParameterizedTypeImpl(List.class, new Type[]{AuthOrgObject.class}, null);
        fieldInfos[7] = fieldInfo8;
        FieldInfo fieldInfo9 = new FieldInfo();
        fieldInfo9.index = 8;
        fieldInfo9.name = "avatarMediaId";
        fieldInfo9.nameBytes = "avatarMediaId".getBytes();
        fieldInfo9.type = String.class;
        fieldInfos[8] = fieldInfo9;
        FieldInfo fieldInfo10 = new FieldInfo();
        fieldInfo10.index = 9;
        fieldInfo10.name = "bizOrgInfo";
        fieldInfo10.nameBytes = "bizOrgInfo".getBytes();
        fieldInfo10.type = AuthOrgObject.class;
        fieldInfos[9] = fieldInfo10;
        FieldInfo fieldInfo11 = new FieldInfo();
        fieldInfo11.index = 10;
        fieldInfo11.name = "card";
        fieldInfo11.nameBytes = "card".getBytes();
        fieldInfo11.type = CardUserObject.class;
        fieldInfos[10] = fieldInfo11;
        FieldInfo fieldInfo12 = new FieldInfo();
        fieldInfo12.index = 11;
        fieldInfo12.name = "city";
        fieldInfo12.nameBytes = "city".getBytes();
        fieldInfo12.type = String.class;
        fieldInfos[11] = fieldInfo12;
        FieldInfo fieldInfo13 = new FieldInfo();
        fieldInfo13.index = 12;
        fieldInfo13.name = "crmContacts";
        fieldInfo13.nameBytes = "crmContacts".getBytes();
        fieldInfo13.type = new ParameterizedTypeImpl(List.class, new Type[]{CrmContactObject.class}, null);
        fieldInfos[12] = fieldInfo13;
        FieldInfo fieldInfo14 = new FieldInfo();
        fieldInfo14.index = 13;
        fieldInfo14.name = "dingTalkId";
        fieldInfo14.nameBytes = "dingTalkId".getBytes();
        fieldInfo14.type = String.class;
        fieldInfos[13] = fieldInfo14;
        FieldInfo fieldInfo15 = new FieldInfo();
        fieldInfo15.index = 14;
        fieldInfo15.name = "dob";
        fieldInfo15.nameBytes = "dob".getBytes();
        // The only Date field in the table. It is read with DateDecoder and written with
        // DateEncoder, and setFieldValue casts to java.util.Date, so any Date subclass such as
        // java.sql.Timestamp passes that cast.
        fieldInfo15.type = Date.class;
        fieldInfos[14] = fieldInfo15;
        FieldInfo fieldInfo16 = new FieldInfo();
        fieldInfo16.index = 15;
        fieldInfo16.name = "dynamicUI";
        fieldInfo16.nameBytes = "dynamicUI".getBytes();
        fieldInfo16.type = String.class;
        fieldInfos[15] = fieldInfo16;
        FieldInfo fieldInfo17 = new FieldInfo();
        fieldInfo17.index = 16;
        fieldInfo17.name = "email";
        fieldInfo17.nameBytes = "email".getBytes();
        fieldInfo17.type = String.class;
        fieldInfos[16] = fieldInfo17;
        FieldInfo fieldInfo18 = new FieldInfo();
        fieldInfo18.index = 17;
        fieldInfo18.name = "exclusiveObject";
        fieldInfo18.nameBytes = "exclusiveObject".getBytes();
        // ExclusiveObject's scheme is fetched with BaseScheme.find in both coder arrays, with no
        // builder passed. Every other nested type goes through BaseScheme.obtain with a builder.
        // SimpleOrgInfoModel (20) is the one other type looked up with find.
        fieldInfo18.type = ExclusiveObject.class;
        fieldInfos[17] = fieldInfo18;
        FieldInfo fieldInfo19 = new FieldInfo();
        fieldInfo19.index = 18;
        fieldInfo19.name = "extension";
        fieldInfo19.nameBytes = "extension".getBytes();
        fieldInfo19.type = String.class;
        fieldInfos[18] = fieldInfo19;
        FieldInfo fieldInfo20 = new FieldInfo();
        fieldInfo20.index = 19;
        fieldInfo20.name = "extensionMap";
        fieldInfo20.nameBytes = "extensionMap".getBytes();
        // The raw class is HashMap, and setFieldValue casts to HashMap for this index, so another
        // Map implementation such as a TreeMap throws ClassCastException there. mUserTitleConfig
        // (37) is declared with Map and accepts any Map. Keys and values here are both read with
        // StringCodec and written with StringEncoder.
        fieldInfo20.type = new ParameterizedTypeImpl(HashMap.class, new Type[]{String.class, String.class}, null);
        fieldInfos[19] = fieldInfo20;
        FieldInfo fieldInfo21 = new FieldInfo();
        fieldInfo21.index = 20;
        fieldInfo21.name = "familyOrgInfos";
        fieldInfo21.nameBytes = "familyOrgInfos".getBytes();
        // SimpleOrgInfoModel comes from the idl package, not this model package. Its element coder
        // is looked up with BaseScheme.find and wrapped in ListDecoder on read and ListEncoder.of
        // on write.
        fieldInfo21.type = new ParameterizedTypeImpl(List.class, new Type[]{SimpleOrgInfoModel.class}, null);
        fieldInfos[20] = fieldInfo21;
        FieldInfo fieldInfo22 = new FieldInfo();
        fieldInfo22.index = 21;
        fieldInfo22.name = "friendRequestObject";
        fieldInfo22.nameBytes = "friendRequestObject".getBytes();
        fieldInfo22.type = FriendRequestObject.class;
        fieldInfos[21] = fieldInfo22;
        FieldInfo fieldInfo23 = new FieldInfo();
        fieldInfo23.index = 22;
        fieldInfo23.name = "gender";
        fieldInfo23.nameBytes = "gender".getBytes();
        fieldInfo23.type = String.class;
        fieldInfos[22] = fieldInfo23;
        FieldInfo fieldInfo24 = new FieldInfo();
        fieldInfo24.index = 23;
        fieldInfo24.name = "hasRelation";
        fieldInfo24.nameBytes = "hasRelation".getBytes();
        // Boolean.class is the boxed type, unlike the Boolean.TYPE used from 27 onward. Only
        // hasRelation and isActive (26) are boxed, and they use BooleanDecoder and BooleanEncoder.
        // Slots 27 to 31, 35, 36 and 55 use the primitive boolean coders instead.
        fieldInfo24.type = Boolean.class;
        fieldInfos[23] = fieldInfo24;
        FieldInfo fieldInfo25 = new FieldInfo();
        fieldInfo25.index = 24;
        fieldInfo25.name = "industry";
        fieldInfo25.nameBytes = "industry".getBytes();
        fieldInfo25.type = String.class;
        fieldInfos[24] = fieldInfo25;
        FieldInfo fieldInfo26 = new FieldInfo();
        fieldInfo26.index = 25;
        fieldInfo26.name = "industryCode";
        fieldInfo26.nameBytes = "industryCode".getBytes();
        // Integer.TYPE is primitive int. The int fields are 25, 48, 58, 66, 74 and 75. Each uses
        // IntDecoderFactory on read and IntEncoderFactory on write, and setFieldValue needs an
        // Integer for each of them.
        fieldInfo26.type = Integer.TYPE;
        fieldInfos[25] = fieldInfo26;
        FieldInfo fieldInfo27 = new FieldInfo();
        fieldInfo27.index = 26;
        fieldInfo27.name = "isActive";
        fieldInfo27.nameBytes = "isActive".getBytes();
        fieldInfo27.type = Boolean.class;
        fieldInfos[26] = fieldInfo27;
        FieldInfo fieldInfo28 = new FieldInfo();
        fieldInfo28.index = 27;
        fieldInfo28.name = "isActive2";
        fieldInfo28.nameBytes = "isActive2".getBytes();
        // Primitive boolean, while isActive just before it is boxed. The two names look alike but
        // take different coders: PrimitiveBooleanDecoder and PrimitiveBooleanEncoder here,
        // BooleanDecoder and BooleanEncoder there.
        fieldInfo28.type = Boolean.TYPE;
        fieldInfos[27] = fieldInfo28;
        FieldInfo fieldInfo29 = new FieldInfo();
        fieldInfo29.index = 28;
        fieldInfo29.name = "isDataComplete";
        fieldInfo29.nameBytes = "isDataComplete".getBytes();
        fieldInfo29.type = Boolean.TYPE;
        fieldInfos[28] = fieldInfo29;
        FieldInfo fieldInfo30 = new FieldInfo();
        fieldInfo30.index = 29;
        fieldInfo30.name = "isFriend";
        fieldInfo30.nameBytes = "isFriend".getBytes();
        fieldInfo30.type = Boolean.TYPE;
        fieldInfos[29] = fieldInfo30;
        FieldInfo fieldInfo31 = new FieldInfo();
        fieldInfo31.index = 30;
        fieldInfo31.name = "isMyLocalContact";
        fieldInfo31.nameBytes = "isMyLocalContact".getBytes();
        fieldInfo31.type = Boolean.TYPE;
        fieldInfos[30] = fieldInfo31;
        FieldInfo fieldInfo32 = new FieldInfo();
        fieldInfo32.index = 31;
        fieldInfo32.name = "isOrgUser";
        fieldInfo32.nameBytes = "isOrgUser".getBytes();
        fieldInfo32.type = Boolean.TYPE;
        fieldInfos[31] = fieldInfo32;
        FieldInfo fieldInfo33 = new FieldInfo();
        fieldInfo33.index = 32;
        fieldInfo33.name = "jobPosition";
        fieldInfo33.nameBytes = "jobPosition".getBytes();
        fieldInfo33.type = String.class;
        fieldInfos[32] = fieldInfo33;
        FieldInfo fieldInfo34 = new FieldInfo();
        fieldInfo34.index = 33;
        fieldInfo34.name = "labels";
        fieldInfo34.nameBytes = "labels".getBytes();
        // A list of strings. Slot 33 wraps StringCodec in a ListDecoder and StringEncoder in
        // ListEncoder.of. tagCodes (68) has the same type and the same coder pair.
        fieldInfo34.type = new ParameterizedTypeImpl(List.class, new Type[]{String.class}, null);
        fieldInfos[33] = fieldInfo34;
        FieldInfo fieldInfo35 = new FieldInfo();
        fieldInfo35.index = 34;
        fieldInfo35.name = "latestVer";
        fieldInfo35.nameBytes = "latestVer".getBytes();
        fieldInfo35.type = Long.TYPE;
        fieldInfos[34] = fieldInfo35;
        FieldInfo fieldInfo36 = new FieldInfo();
        fieldInfo36.index = 35;
        fieldInfo36.name = "mAllowChangeDingTalkId";
        fieldInfo36.nameBytes = "mAllowChangeDingTalkId".getBytes();
        fieldInfo36.type = Boolean.TYPE;
        fieldInfos[35] = fieldInfo36;
        FieldInfo fieldInfo37 = new FieldInfo();
        fieldInfo37.index = 36;
        fieldInfo37.name = "mIsEmailBind";
        fieldInfo37.nameBytes = "mIsEmailBind".getBytes();
        fieldInfo37.type = Boolean.TYPE;
        fieldInfos[36] = fieldInfo37;
        FieldInfo fieldInfo38 = new FieldInfo();
        fieldInfo38.index = 37;
        fieldInfo38.name = "mUserTitleConfig";
        fieldInfo38.nameBytes = "mUserTitleConfig".getBytes();
        // A map from String to the nested UserProfileObject.UserTitleConfig type. The value coder
        // comes from a UserTitleConfigScheme obtained through BaseScheme.obtain. It sits inside a
        // MapDecoder on read and a MapEncoder.of on write, with the string coders handling the
        // keys.
        fieldInfo38.type = new ParameterizedTypeImpl(Map.class, new Type[]{String.class, UserProfileObject.UserTitleConfig.class}, null);
        fieldInfos[37] = fieldInfo38;
        FieldInfo fieldInfo39 = new FieldInfo();
        fieldInfo39.index = 38;
        fieldInfo39.name = "markObject";
        fieldInfo39.nameBytes = "markObject".getBytes();
        fieldInfo39.type = MarkObject.class;
        fieldInfos[38] = fieldInfo39;
        FieldInfo fieldInfo40 = new FieldInfo();
        fieldInfo40.index = 39;
        fieldInfo40.name = "mixCrmCustomerObject";
        fieldInfo40.nameBytes = "mixCrmCustomerObject".getBytes();
        fieldInfo40.type = MixCrmCustomerObject.class;
        fieldInfos[39] = fieldInfo40;
        FieldInfo fieldInfo41 = new FieldInfo();
        fieldInfo41.index = 40;
        fieldInfo41.name = "mixFollowObject";
        fieldInfo41.nameBytes = "mixFollowObject".getBytes();
        fieldInfo41.type = MixFollowObject.class;
        fieldInfos[40] = fieldInfo41;
        FieldInfo fieldInfo42 = new FieldInfo();
        fieldInfo42.index = 41;
        fieldInfo42.name = "mobile";
        fieldInfo42.nameBytes = "mobile".getBytes();
        fieldInfo42.type = String.class;
        fieldInfos[41] = fieldInfo42;
        FieldInfo fieldInfo43 = new FieldInfo();
        fieldInfo43.index = 42;
        fieldInfo43.name = "mobileDesensitize";
        fieldInfo43.nameBytes = "mobileDesensitize".getBytes();
        fieldInfo43.type = String.class;
        fieldInfos[42] = fieldInfo43;
        FieldInfo fieldInfo44 = new FieldInfo();
        fieldInfo44.index = 43;
        fieldInfo44.name = "nick";
        fieldInfo44.nameBytes = "nick".getBytes();
        fieldInfo44.type = String.class;
        fieldInfos[43] = fieldInfo44;
        FieldInfo fieldInfo45 = new FieldInfo();
        fieldInfo45.index = 44;
        fieldInfo45.name = "nickAlpha";
        fieldInfo45.nameBytes = "nickAlpha".getBytes();
        fieldInfo45.type = String.class;
        fieldInfos[44] = fieldInfo45;
        FieldInfo fieldInfo46 = new FieldInfo();
        fieldInfo46.index = 45;
        fieldInfo46.name = "nickPinyin";
        fieldInfo46.nameBytes = "nickPinyin".getBytes();
        fieldInfo46.type = String.class;
        fieldInfos[45] = fieldInfo46;
        FieldInfo fieldInfo47 = new FieldInfo();
        fieldInfo47.index = 46;
        fieldInfo47.name = "nickPinyinV2";
        fieldInfo47.nameBytes = "nickPinyinV2".getBytes();
        fieldInfo47.type = String.class;
        fieldInfos[46] = fieldInfo47;
        FieldInfo fieldInfo48 = new FieldInfo();
        fieldInfo48.index = 47;
        fieldInfo48.name = "nickV2";
        fieldInfo48.nameBytes = "nickV2".getBytes();
        fieldInfo48.type = String.class;
        fieldInfos[47] = fieldInfo48;
        FieldInfo fieldInfo49 = new FieldInfo();
        fieldInfo49.index = 48;
        fieldInfo49.name = "numberType";
        fieldInfo49.nameBytes = "numberType".getBytes();
        fieldInfo49.type = Integer.TYPE;
        fieldInfos[48] = fieldInfo49;
        FieldInfo fieldInfo50 = new FieldInfo();
        fieldInfo50.index = 49;
        fieldInfo50.name = "orgEmail";
        fieldInfo50.nameBytes = "orgEmail".getBytes();
        fieldInfo50.type = String.class;
        fieldInfos[49] = fieldInfo50;
        FieldInfo fieldInfo51 = new FieldInfo();
        fieldInfo51.index = 50;
        fieldInfo51.name = "orgEmployees";
        fieldInfo51.nameBytes = "orgEmployees".getBytes();
        // Elements are OrgEmployeeExtensionObject. Slot 50 wraps that type's scheme in a
        // ListDecoder, with z forwarded, and in ListEncoder.of on the write side.
        fieldInfo51.type = new ParameterizedTypeImpl(List.class, new Type[]{OrgEmployeeExtensionObject.class}, null);
        fieldInfos[50] = fieldInfo51;
        FieldInfo fieldInfo52 = new FieldInfo();
        fieldInfo52.index = 51;
        fieldInfo52.name = "orgIdList";
        fieldInfo52.nameBytes = "orgIdList".getBytes();
        // Boxed Long elements, read with LongDecoder and written with LongEncoder.
        // orgSelectOrder (54) has the same type and uses the same pair.
        fieldInfo52.type = new ParameterizedTypeImpl(List.class, new Type[]{Long.class}, null);
        fieldInfos[51] = fieldInfo52;
        FieldInfo fieldInfo53 = new FieldInfo();
        fieldInfo53.index = 52;
        fieldInfo53.name = "orgInfo";
        fieldInfo53.nameBytes = "orgInfo".getBytes();
        fieldInfo53.type = AuthOrgObject.class;
        fieldInfos[52] = fieldInfo53;
        FieldInfo fieldInfo54 = new FieldInfo();
        fieldInfo54.index = 53;
        fieldInfo54.name = "orgInfoStr";
        fieldInfo54.nameBytes = "orgInfoStr".getBytes();
        fieldInfo54.type = String.class;
        fieldInfos[53] = fieldInfo54;
        FieldInfo fieldInfo55 = new FieldInfo();
        fieldInfo55.index = 54;
        fieldInfo55.name = "orgSelectOrder";
        fieldInfo55.nameBytes = "orgSelectOrder".getBytes();
        fieldInfo55.type = new ParameterizedTypeImpl(List.class, new Type[]{Long.class}, null);
        fieldInfos[54] = fieldInfo55;
        FieldInfo fieldInfo56 = new FieldInfo();
        fieldInfo56.index = 55;
        fieldInfo56.name = "partial";
        fieldInfo56.nameBytes = "partial".getBytes();
        fieldInfo56.type = Boolean.TYPE;
        fieldInfos[55] = fieldInfo56;
        FieldInfo fieldInfo57 = new FieldInfo();
        fieldInfo57.index = 56;
        fieldInfo57.name = "personStatus";
        fieldInfo57.nameBytes = "personStatus".getBytes();
        // Elements are PersonStatusObject, coded through a PersonStatusObjectScheme in slot 56 of
        // both arrays, wrapped the same way as the other object lists.
        fieldInfo57.type = new ParameterizedTypeImpl(List.class, new Type[]{PersonStatusObject.class}, null);
        fieldInfos[56] = fieldInfo57;
        FieldInfo fieldInfo58 = new FieldInfo();
        fieldInfo58.index = 57;
        fieldInfo58.name = "realName";
        fieldInfo58.nameBytes = "realName".getBytes();
        fieldInfo58.type = String.class;
        fieldInfos[57] = fieldInfo58;
        FieldInfo fieldInfo59 = new FieldInfo();
        fieldInfo59.index = 58;
        fieldInfo59.name = "registerIdentity";
        fieldInfo59.nameBytes = "registerIdentity".getBytes();
        fieldInfo59.type = Integer.TYPE;
        fieldInfos[58] = fieldInfo59;
        FieldInfo fieldInfo60 = new FieldInfo();
        fieldInfo60.index = 59;
        fieldInfo60.name = "registerOrgId";
        fieldInfo60.nameBytes = "registerOrgId".getBytes();
        fieldInfo60.type = Long.TYPE;
        fieldInfos[59] = fieldInfo60;
        FieldInfo fieldInfo61 = new FieldInfo();
        fieldInfo61.index = 60;
        fieldInfo61.name = "registerOrgName";
        fieldInfo61.nameBytes = "registerOrgName".getBytes();
        fieldInfo61.type = String.class;
        fieldInfos[60] = fieldInfo61;
        FieldInfo fieldInfo62 = new FieldInfo();
        fieldInfo62.index = 61;
        fieldInfo62.name = "registerReasonCode";
        fieldInfo62.nameBytes = "registerReasonCode".getBytes();
        fieldInfo62.type = String.class;
        fieldInfos[61] = fieldInfo62;
        FieldInfo fieldInfo63 = new FieldInfo();
        fieldInfo63.index = 62;
        fieldInfo63.name = "relationObject";
        fieldInfo63.nameBytes = "relationObject".getBytes();
        fieldInfo63.type = OrgRelationObject.class;
        fieldInfos[62] = fieldInfo63;
        FieldInfo fieldInfo64 = new FieldInfo();
        fieldInfo64.index = 63;
        fieldInfo64.name = "settings";
        fieldInfo64.nameBytes = "settings".getBytes();
        // A single nested object whose coder in slot 63 comes from a
        // UserProfileSettingsObjectScheme.
        fieldInfo64.type = UserProfileSettingsObject.class;
        fieldInfos[63] = fieldInfo64;
        FieldInfo fieldInfo65 = new FieldInfo();
        fieldInfo65.index = 64;
        fieldInfo65.name = "specialOrgUserObject";
        fieldInfo65.nameBytes = "specialOrgUserObject".getBytes();
        fieldInfo65.type = SpecialOrgUserObject.class;
        fieldInfos[64] = fieldInfo65;
        FieldInfo fieldInfo66 = new FieldInfo();
        fieldInfo66.index = 65;
        fieldInfo66.name = "stateCode";
        fieldInfo66.nameBytes = "stateCode".getBytes();
        fieldInfo66.type = String.class;
        fieldInfos[65] = fieldInfo66;
        FieldInfo fieldInfo67 = new FieldInfo();
        fieldInfo67.index = 66;
        fieldInfo67.name = "status";
        fieldInfo67.nameBytes = "status".getBytes();
        fieldInfo67.type = Integer.TYPE;
        fieldInfos[66] = fieldInfo67;
        FieldInfo fieldInfo68 = new FieldInfo();
        fieldInfo68.index = 67;
        fieldInfo68.name = "tag";
        fieldInfo68.nameBytes = "tag".getBytes();
        fieldInfo68.type = Long.TYPE;
        fieldInfos[67] = fieldInfo68;
        FieldInfo fieldInfo69 = new FieldInfo();
        fieldInfo69.index = 68;
        fieldInfo69.name = "tagCodes";
        fieldInfo69.nameBytes = "tagCodes".getBytes();
        fieldInfo69.type = new ParameterizedTypeImpl(List.class, new Type[]{String.class}, null);
        fieldInfos[68] = fieldInfo69;
        FieldInfo fieldInfo70 = new FieldInfo();
        fieldInfo70.index = 69;
        fieldInfo70.name = "uid";
        fieldInfo70.nameBytes = "uid".getBytes();
        fieldInfo70.type = Long.TYPE;
        fieldInfos[69] = fieldInfo70;
        FieldInfo fieldInfo71 = new FieldInfo();
        fieldInfo71.index = 70;
        fieldInfo71.name = "uidCipher";
        fieldInfo71.nameBytes = "uidCipher".getBytes();
        fieldInfo71.type = String.class;
        fieldInfos[70] = fieldInfo71;
        FieldInfo fieldInfo72 = new FieldInfo();
        fieldInfo72.index = 71;
        fieldInfo72.name = "userDingTalkId";
        fieldInfo72.nameBytes = "userDingTalkId".getBytes();
        fieldInfo72.type = String.class;
        fieldInfos[71] = fieldInfo72;
        FieldInfo fieldInfo73 = new FieldInfo();
        fieldInfo73.index = 72;
        fieldInfo73.name = "userOverageObject";
        fieldInfo73.nameBytes = "userOverageObject".getBytes();
        fieldInfo73.type = UserOverageObject.class;
        fieldInfos[72] = fieldInfo73;
        FieldInfo fieldInfo74 = new FieldInfo();
        fieldInfo74.index = 73;
        fieldInfo74.name = "userPermissionObject";
        fieldInfo74.nameBytes = "userPermissionObject".getBytes();
        fieldInfo74.type = UserPermissionObject.class;
        fieldInfos[73] = fieldInfo74;
        FieldInfo fieldInfo75 = new FieldInfo();
        fieldInfo75.index = 74;
        fieldInfo75.name = "userType";
        fieldInfo75.nameBytes = "userType".getBytes();
        fieldInfo75.type = Integer.TYPE;
        fieldInfos[74] = fieldInfo75;
        FieldInfo fieldInfo76 = new FieldInfo();
        fieldInfo76.index = 75;
        fieldInfo76.name = "ver";
        fieldInfo76.nameBytes = "ver".getBytes();
        fieldInfo76.type = Integer.TYPE;
        fieldInfos[75] = fieldInfo76;
        FieldInfo fieldInfo77 = new FieldInfo();
        fieldInfo77.index = 76;
        fieldInfo77.name = "workMobile";
        fieldInfo77.nameBytes = "workMobile".getBytes();
        fieldInfo77.type = String.class;
        fieldInfos[76] = fieldInfo77;
        FieldInfo fieldInfo78 = new FieldInfo();
        fieldInfo78.index = 77;
        fieldInfo78.name = "workMobileStateCode";
        fieldInfo78.nameBytes = "workMobileStateCode".getBytes();
        fieldInfo78.type = String.class;
        fieldInfos[77] = fieldInfo78;
        // Returns the array itself. A new one is made per call, so no other caller shares it.
        return fieldInfos;
    }

    /**
     * Passes DecoderContext.readFields one decoder per field, in table order, together with this
     * scheme. typeDecoder must be a DecoderContext, or the cast throws ClassCastException. Apart
     * from the hook check, z is used only as the argument to getDecoder on every nested object
     * scheme, including list element and map value schemes. Value decoders such as StringCodec,
     * ObjectReader and IntDecoderFactory come from getInstance and take no flag. On every call the
     * array is rebuilt, along with a new builder object for each nested scheme and new ListDecoder
     * and MapDecoder wrappers.
     */
    @Override
    public void decodeFields(TypeDecoder typeDecoder, boolean z) {
        // If the hook takes the call, typeDecoder and z (boxed with Boolean.valueOf) are forwarded
        // and nothing is read here.
        if (AndroidInstantRuntime.support($ipChange, "22547262")) {
            $ipChange.ipc$dispatch("22547262", new Object[]{this, typeDecoder, Boolean.valueOf(z)});
            return;
        }
        ((DecoderContext) typeDecoder).readFields(new TypeDecoder[]{StringCodec.getInstance(), BaseScheme.obtain(AccountObject.class, new Scheme.Builder() {
            // Each anonymous builder class has its own static hook, separate from the outer
            // class's field and from every other builder's, and checked in build() under that
            // builder's own key.
            private static transient IpChange $ipChange;

            // build() is the Scheme.Builder callback handed to BaseScheme.obtain. When invoked, it
            // returns the scheme whose decoder fills slot 1 (accountModel).
            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-1691651941")) {
                    return (Scheme) $ipChange.ipc$dispatch("-1691651941", new Object[]{this});
                }
                // Each call to build() creates a new AccountObjectScheme. How often
                // BaseScheme.obtain calls it is decided inside obtain. The slot after this one, 2,
                // is read with ObjectReader.
                return new AccountObjectScheme();
            }
        }).getDecoder(z), ObjectReader.getInstance(), new ListDecoder(BaseScheme.obtain(OrganizationSelectObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-1932192070")) {
                    return (Scheme) $ipChange.ipc$dispatch("-1932192070", new Object[]{this});
                }
                // Element scheme for slot 3 (additionalSelectableOrgs). The ListDecoder is
                // constructed around this scheme's decoder, which is built with the same z.
                return new OrganizationSelectObjectScheme();
            }
        }).getDecoder(z)), StringCodec.getInstance(), StringCodec.getInstance(), BaseScheme.obtain(AlipayCertifyInfoObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "2122235097")) {
                    return (Scheme) $ipChange.ipc$dispatch("2122235097", new Object[]{this});
                }
                // Scheme for slot 6. The two StringCodec slots just before it are alias (4) and
                // aliasPinyin (5).
                return new AlipayCertifyInfoObjectScheme();
            }
        }).getDecoder(z), new ListDecoder(BaseScheme.obtain(AuthOrgObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1881694968")) {
                    return (Scheme) $ipChange.ipc$dispatch("1881694968", new Object[]{this});
                }
                // Element scheme for the authOrgs list (7). The StringCodec after it is slot 8,
                // avatarMediaId.
                return new AuthOrgObjectScheme();
            }
        }).getDecoder(z)), StringCodec.getInstance(), BaseScheme.obtain(AuthOrgObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1641154839")) {
                    return (Scheme) $ipChange.ipc$dispatch("1641154839", new Object[]{this});
                }
                // The second AuthOrgObjectScheme, this time for bizOrgInfo (9) as a single object
                // rather than as list elements.
                return new AuthOrgObjectScheme();
            }
        }).getDecoder(z), BaseScheme.obtain(CardUserObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1400614710")) {
                    return (Scheme) $ipChange.ipc$dispatch("1400614710", new Object[]{this});
                }
                // Scheme for card (10). Slot 11 after it is StringCodec for city.
                return new CardUserObjectScheme();
            }
        }).getDecoder(z), StringCodec.getInstance(), new ListDecoder(BaseScheme.obtain(CrmContactObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1160074581")) {
                    return (Scheme) $ipChange.ipc$dispatch("1160074581", new Object[]{this});
                }
                // Element scheme for crmContacts (12). The run after it covers 13 to 20 without
                // builders: StringCodec, DateDecoder for dob, two StringCodecs, ExclusiveObject
                // through find, StringCodec, a String-to-String MapDecoder for extensionMap, and a
                // ListDecoder over SimpleOrgInfoModel through find.
                return new CrmContactObjectScheme();
            }
        }).getDecoder(z)), StringCodec.getInstance(), DateDecoder.getInstance(), StringCodec.getInstance(), StringCodec.getInstance(), BaseScheme.find(ExclusiveObject.class).getDecoder(z), StringCodec.getInstance(), new MapDecoder(StringCodec.getInstance(), StringCodec.getInstance()), new ListDecoder(BaseScheme.find(SimpleOrgInfoModel.class).getDecoder(z)), BaseScheme.obtain(FriendRequestObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "919534452")) {
                    return (Scheme) $ipChange.ipc$dispatch("919534452", new Object[]{this});
                }
                // Scheme for friendRequestObject (21). The run after it covers 22 to 36. It holds
                // strings, the boxed and primitive boolean decoders, IntDecoderFactory for
                // industryCode (25), a string ListDecoder for labels (33), ObjectReader for
                // latestVer (34), and two primitive boolean decoders for 35 and 36.
                return new FriendRequestObjectScheme();
            }
        }).getDecoder(z), StringCodec.getInstance(), BooleanDecoder.getInstance(), StringCodec.getInstance(), IntDecoderFactory.getInstance(), BooleanDecoder.getInstance(), PrimitiveBooleanDecoder.getInstance(), PrimitiveBooleanDecoder.getInstance(), PrimitiveBooleanDecoder.getInstance(), PrimitiveBooleanDecoder.getInstance(), PrimitiveBooleanDecoder.getInstance(), StringCodec.getInstance(), new ListDecoder(StringCodec.getInstance()), ObjectReader.getInstance(), PrimitiveBooleanDecoder.getInstance(), PrimitiveBooleanDecoder.getInstance(), new MapDecoder(StringCodec.getInstance(), BaseScheme.obtain(UserProfileObject.UserTitleConfig.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "678994323")) {
                    return (Scheme) $ipChange.ipc$dispatch("678994323", new Object[]{this});
                }
                // Value scheme for the mUserTitleConfig map (37). The MapDecoder pairs StringCodec
                // keys with this scheme's decoder.
                return new UserTitleConfigScheme();
            }
        }).getDecoder(z)), BaseScheme.obtain(MarkObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-317921219")) {
                    return (Scheme) $ipChange.ipc$dispatch("-317921219", new Object[]{this});
                }
                // Scheme for markObject (38). It is followed directly by the schemes for 39 and
                // 40.
                return new MarkObjectScheme();
            }
        }).getDecoder(z), BaseScheme.obtain(MixCrmCustomerObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-558461348")) {
                    return (Scheme) $ipChange.ipc$dispatch("-558461348", new Object[]{this});
                }
                // Scheme for mixCrmCustomerObject (39).
                return new MixCrmCustomerObjectScheme();
            }
        }).getDecoder(z), BaseScheme.obtain(MixFollowObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-799001477")) {
                    return (Scheme) $ipChange.ipc$dispatch("-799001477", new Object[]{this});
                }
                // Scheme for mixFollowObject (40). After it come seven StringCodecs for 41 to 47
                // (mobile through nickV2), then IntDecoderFactory for numberType (48) and
                // StringCodec for orgEmail (49). Miscounting this run would shift every later slot
                // onto the wrong field.
                return new MixFollowObjectScheme();
            }
        }).getDecoder(z), StringCodec.getInstance(), StringCodec.getInstance(), StringCodec.getInstance(), StringCodec.getInstance(), StringCodec.getInstance(), StringCodec.getInstance(), StringCodec.getInstance(), IntDecoderFactory.getInstance(), StringCodec.getInstance(), new ListDecoder(BaseScheme.obtain(OrgEmployeeExtensionObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-1039541606")) {
                    return (Scheme) $ipChange.ipc$dispatch("-1039541606", new Object[]{this});
                }
                // Element scheme for orgEmployees (50). Next comes the ListDecoder of LongDecoder
                // for orgIdList (51).
                return new OrgEmployeeExtensionObjectScheme();
            }
        }).getDecoder(z)), new ListDecoder(LongDecoder.getInstance()), BaseScheme.obtain(AuthOrgObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-1280081735")) {
                    return (Scheme) $ipChange.ipc$dispatch("-1280081735", new Object[]{this});
                }
                // Read-side scheme for orgInfo (52), the third AuthOrgObjectScheme in this array.
                // The StringCodec, LongDecoder list and primitive boolean decoder after it are
                // slots 53 to 55.
                return new AuthOrgObjectScheme();
            }
        }).getDecoder(z), StringCodec.getInstance(), new ListDecoder(LongDecoder.getInstance()), PrimitiveBooleanDecoder.getInstance(), new ListDecoder(BaseScheme.obtain(PersonStatusObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-1520621864")) {
                    return (Scheme) $ipChange.ipc$dispatch("-1520621864", new Object[]{this});
                }
                // Element scheme for personStatus (56). After it come StringCodec for realName
                // (57), IntDecoderFactory for registerIdentity (58), ObjectReader for
                // registerOrgId (59), and two StringCodecs for 60 and 61.
                return new PersonStatusObjectScheme();
            }
        }).getDecoder(z)), StringCodec.getInstance(), IntDecoderFactory.getInstance(), ObjectReader.getInstance(), StringCodec.getInstance(), StringCodec.getInstance(), BaseScheme.obtain(OrgRelationObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-1761161993")) {
                    return (Scheme) $ipChange.ipc$dispatch("-1761161993", new Object[]{this});
                }
                // Scheme for relationObject (62). It is followed directly by the settings (63) and
                // specialOrgUserObject (64) schemes.
                return new OrgRelationObjectScheme();
            }
        }).getDecoder(z), BaseScheme.obtain(UserProfileSettingsObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-2001702122")) {
                    return (Scheme) $ipChange.ipc$dispatch("-2001702122", new Object[]{this});
                }
                // Scheme for settings (63).
                return new UserProfileSettingsObjectScheme();
            }
        }).getDecoder(z), BaseScheme.obtain(SpecialOrgUserObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "2052725045")) {
                    return (Scheme) $ipChange.ipc$dispatch("2052725045", new Object[]{this});
                }
                // Scheme for specialOrgUserObject (64). The run after it covers 65 to 71:
                // StringCodec, IntDecoderFactory for status, ObjectReader for tag, a string
                // ListDecoder for tagCodes, ObjectReader for uid, and two StringCodecs.
                return new SpecialOrgUserObjectScheme();
            }
        }).getDecoder(z), StringCodec.getInstance(), IntDecoderFactory.getInstance(), ObjectReader.getInstance(), new ListDecoder(StringCodec.getInstance()), ObjectReader.getInstance(), StringCodec.getInstance(), StringCodec.getInstance(), BaseScheme.obtain(UserOverageObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1812184916")) {
                    return (Scheme) $ipChange.ipc$dispatch("1812184916", new Object[]{this});
                }
                // Scheme for userOverageObject (72).
                return new UserOverageObjectScheme();
            }
        }).getDecoder(z), BaseScheme.obtain(UserPermissionObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "815269374")) {
                    return (Scheme) $ipChange.ipc$dispatch("815269374", new Object[]{this});
                }
                // Scheme for userPermissionObject (73), the last nested object. The array then
                // ends with two IntDecoderFactory slots (userType, ver) and two StringCodecs
                // (workMobile, workMobileStateCode), 78 slots in all.
                return new UserPermissionObjectScheme();
            }
        }).getDecoder(z), IntDecoderFactory.getInstance(), IntDecoderFactory.getInstance(), StringCodec.getInstance(), StringCodec.getInstance()}, this);
    }

    /**
     * Writes all 78 fields in a single writeFields call. The encoder array must follow the same
     * index order as getFieldInfos and the decoder array in decodeFields. Slot types differ from
     * the read side in two places. Long fields (2, 34, 59, 67, 69) use PrimitiveLongEncoder here
     * and ObjectReader there. List<Long> fields (51, 54) use LongEncoder here and LongDecoder
     * there. typeEncoder must be an EncoderContext, or the cast throws ClassCastException.
     */
    @Override
    public void encodeFields(TypeEncoder typeEncoder) {
        // If the hook takes the call, only typeEncoder is forwarded, since encodeFields has no
        // flag like decodeFields' z, and nothing is written here.
        if (AndroidInstantRuntime.support($ipChange, "1016684198")) {
            $ipChange.ipc$dispatch("1016684198", new Object[]{this, typeEncoder});
            return;
        }
        ((EncoderContext) typeEncoder).writeFields(new TypeEncoder[]{StringEncoder.getInstance(), BaseScheme.obtain(AccountObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-1958563323")) {
                    return (Scheme) $ipChange.ipc$dispatch("-1958563323", new Object[]{this});
                }
                // Creates the AccountObjectScheme whose getEncoder() fills slot 1. getEncoder
                // takes no argument, so this side has nothing matching the z flag.
                return new AccountObjectScheme();
            }
        }).getEncoder(), PrimitiveLongEncoder.getInstance(), ListEncoder.of(BaseScheme.obtain(OrganizationSelectObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "2095863844")) {
                    return (Scheme) $ipChange.ipc$dispatch("2095863844", new Object[]{this});
                }
                // Element scheme for slot 3. ListEncoder.of is a factory call here, while the read
                // side builds its ListDecoder with new.
                return new OrganizationSelectObjectScheme();
            }
        }).getEncoder()), StringEncoder.getInstance(), StringEncoder.getInstance(), BaseScheme.obtain(AlipayCertifyInfoObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1855323715")) {
                    return (Scheme) $ipChange.ipc$dispatch("1855323715", new Object[]{this});
                }
                // Scheme for slot 6. StringEncoder fills slots 4 and 5 before it.
                return new AlipayCertifyInfoObjectScheme();
            }
        }).getEncoder(), ListEncoder.of(BaseScheme.obtain(AuthOrgObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1614783586")) {
                    return (Scheme) $ipChange.ipc$dispatch("1614783586", new Object[]{this});
                }
                // Element scheme for authOrgs (7).
                return new AuthOrgObjectScheme();
            }
        }).getEncoder()), StringEncoder.getInstance(), BaseScheme.obtain(AuthOrgObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1374243457")) {
                    return (Scheme) $ipChange.ipc$dispatch("1374243457", new Object[]{this});
                }
                // Scheme for bizOrgInfo (9), after StringEncoder for avatarMediaId (8).
                return new AuthOrgObjectScheme();
            }
        }).getEncoder(), BaseScheme.obtain(CardUserObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1133703328")) {
                    return (Scheme) $ipChange.ipc$dispatch("1133703328", new Object[]{this});
                }
                // Scheme for card (10), followed by StringEncoder for city (11).
                return new CardUserObjectScheme();
            }
        }).getEncoder(), StringEncoder.getInstance(), ListEncoder.of(BaseScheme.obtain(CrmContactObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "893163199")) {
                    return (Scheme) $ipChange.ipc$dispatch("893163199", new Object[]{this});
                }
                // Element scheme for crmContacts (12). Slots 13 to 20 follow: StringEncoder,
                // DateEncoder, two StringEncoders, ExclusiveObject's encoder through find,
                // StringEncoder, MapEncoder.of over two StringEncoders, and a ListEncoder of
                // SimpleOrgInfoModel's encoder. This mirrors the read side.
                return new CrmContactObjectScheme();
            }
        }).getEncoder()), StringEncoder.getInstance(), DateEncoder.getInstance(), StringEncoder.getInstance(), StringEncoder.getInstance(), BaseScheme.find(ExclusiveObject.class).getEncoder(), StringEncoder.getInstance(), MapEncoder.of(StringEncoder.getInstance(), StringEncoder.getInstance()), ListEncoder.of(BaseScheme.find(SimpleOrgInfoModel.class).getEncoder()), BaseScheme.obtain(FriendRequestObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "652623070")) {
                    return (Scheme) $ipChange.ipc$dispatch("652623070", new Object[]{this});
                }
                // Scheme for friendRequestObject (21). In the run after it, BooleanEncoder at 23
                // and 26 and PrimitiveBooleanEncoder at 27 to 31, 35 and 36 follow the table's
                // split between boxed and primitive booleans.
                return new FriendRequestObjectScheme();
            }
        }).getEncoder(), StringEncoder.getInstance(), BooleanEncoder.getInstance(), StringEncoder.getInstance(), IntEncoderFactory.getInstance(), BooleanEncoder.getInstance(), PrimitiveBooleanEncoder.getInstance(), PrimitiveBooleanEncoder.getInstance(), PrimitiveBooleanEncoder.getInstance(), PrimitiveBooleanEncoder.getInstance(), PrimitiveBooleanEncoder.getInstance(), StringEncoder.getInstance(), ListEncoder.of(StringEncoder.getInstance()), PrimitiveLongEncoder.getInstance(), PrimitiveBooleanEncoder.getInstance(), PrimitiveBooleanEncoder.getInstance(), MapEncoder.of(StringEncoder.getInstance(), BaseScheme.obtain(UserProfileObject.UserTitleConfig.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "412082941")) {
                    return (Scheme) $ipChange.ipc$dispatch("412082941", new Object[]{this});
                }
                // Value scheme for mUserTitleConfig (37), paired with StringEncoder keys by
                // MapEncoder.of.
                return new UserTitleConfigScheme();
            }
        }).getEncoder()), BaseScheme.obtain(MarkObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1710664891")) {
                    return (Scheme) $ipChange.ipc$dispatch("1710664891", new Object[]{this});
                }
                // Scheme for markObject (38).
                return new MarkObjectScheme();
            }
        }).getEncoder(), BaseScheme.obtain(MixCrmCustomerObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1470124762")) {
                    return (Scheme) $ipChange.ipc$dispatch("1470124762", new Object[]{this});
                }
                // Scheme for mixCrmCustomerObject (39).
                return new MixCrmCustomerObjectScheme();
            }
        }).getEncoder(), BaseScheme.obtain(MixFollowObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "1229584633")) {
                    return (Scheme) $ipChange.ipc$dispatch("1229584633", new Object[]{this});
                }
                // Scheme for mixFollowObject (40). Seven StringEncoders for 41 to 47 follow, then
                // IntEncoderFactory for 48 and StringEncoder for 49.
                return new MixFollowObjectScheme();
            }
        }).getEncoder(), StringEncoder.getInstance(), StringEncoder.getInstance(), StringEncoder.getInstance(), StringEncoder.getInstance(), StringEncoder.getInstance(), StringEncoder.getInstance(), StringEncoder.getInstance(), IntEncoderFactory.getInstance(), StringEncoder.getInstance(), ListEncoder.of(BaseScheme.obtain(OrgEmployeeExtensionObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "989044504")) {
                    return (Scheme) $ipChange.ipc$dispatch("989044504", new Object[]{this});
                }
                // Element scheme for orgEmployees (50). The ListEncoder of LongEncoder after it is
                // orgIdList (51).
                return new OrgEmployeeExtensionObjectScheme();
            }
        }).getEncoder()), ListEncoder.of(LongEncoder.getInstance()), BaseScheme.obtain(AuthOrgObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "748504375")) {
                    return (Scheme) $ipChange.ipc$dispatch("748504375", new Object[]{this});
                }
                // orgInfo (52). It is followed by StringEncoder (53), a ListEncoder of
                // LongEncoder (54) and PrimitiveBooleanEncoder (55), matching the decoder array
                // slot for slot.
                return new AuthOrgObjectScheme();
            }
        }).getEncoder(), StringEncoder.getInstance(), ListEncoder.of(LongEncoder.getInstance()), PrimitiveBooleanEncoder.getInstance(), ListEncoder.of(BaseScheme.obtain(PersonStatusObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "507964246")) {
                    return (Scheme) $ipChange.ipc$dispatch("507964246", new Object[]{this});
                }
                // Element scheme for personStatus (56). Then come StringEncoder for 57,
                // IntEncoderFactory for 58, PrimitiveLongEncoder for 59, and StringEncoder for 60
                // and 61.
                return new PersonStatusObjectScheme();
            }
        }).getEncoder()), StringEncoder.getInstance(), IntEncoderFactory.getInstance(), PrimitiveLongEncoder.getInstance(), StringEncoder.getInstance(), StringEncoder.getInstance(), BaseScheme.obtain(OrgRelationObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "267424117")) {
                    return (Scheme) $ipChange.ipc$dispatch("267424117", new Object[]{this});
                }
                // Scheme for relationObject (62).
                return new OrgRelationObjectScheme();
            }
        }).getEncoder(), BaseScheme.obtain(UserProfileSettingsObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "26883988")) {
                    return (Scheme) $ipChange.ipc$dispatch("26883988", new Object[]{this});
                }
                // Scheme for settings (63).
                return new UserProfileSettingsObjectScheme();
            }
        }).getEncoder(), BaseScheme.obtain(SpecialOrgUserObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-213656141")) {
                    return (Scheme) $ipChange.ipc$dispatch("-213656141", new Object[]{this});
                }
                // Scheme for specialOrgUserObject (64). Slots 65 to 71 follow, with
                // PrimitiveLongEncoder at 67 (tag) and 69 (uid) on either side of the string
                // ListEncoder for tagCodes (68).
                return new SpecialOrgUserObjectScheme();
            }
        }).getEncoder(), StringEncoder.getInstance(), IntEncoderFactory.getInstance(), PrimitiveLongEncoder.getInstance(), ListEncoder.of(StringEncoder.getInstance()), PrimitiveLongEncoder.getInstance(), StringEncoder.getInstance(), StringEncoder.getInstance(), BaseScheme.obtain(UserOverageObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-454196270")) {
                    return (Scheme) $ipChange.ipc$dispatch("-454196270", new Object[]{this});
                }
                // Scheme for userOverageObject (72).
                return new UserOverageObjectScheme();
            }
        }).getEncoder(), BaseScheme.obtain(UserPermissionObject.class, new Scheme.Builder() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.obuf.android.scheme.Scheme.Builder
            public Scheme build() {
                if (AndroidInstantRuntime.support($ipChange, "-1451111812")) {
                    return (Scheme) $ipChange.ipc$dispatch("-1451111812", new Object[]{this});
                }
                // Scheme for userPermissionObject (73). After it, IntEncoderFactory twice for 74
                // and 75 and StringEncoder twice for 76 and 77 close the array.
                return new UserPermissionObjectScheme();
            }
        }).getEncoder(), IntEncoderFactory.getInstance(), IntEncoderFactory.getInstance(), StringEncoder.getInstance(), StringEncoder.getInstance()}, this);
    }

    /**
     * Returns the indexed field of obj, which must be a UserProfileExtensionObject. Fields the
     * table lists as primitive come back boxed as Object. An index outside 0 to 77 returns null,
     * the same result as a field whose value is null, so a null return does not prove the index
     * was valid.
     */
    @Override
    public Object getFieldValue(Object obj, int index) {
        // If the hook takes the call, index is boxed with Integer.valueOf and the hook's result is
        // returned as is.
        if (AndroidInstantRuntime.support($ipChange, "1166187838")) {
            return $ipChange.ipc$dispatch("1166187838", new Object[]{this, obj, Integer.valueOf(index)});
        }
        // The cast to UserProfileExtensionObject happens inside each case, so for an index from 0
        // to 77 an obj of another type throws ClassCastException, and a null obj throws
        // NullPointerException at the field access. For any other index obj is never examined, and
        // even a null obj returns null.
        switch (index) {
            case 0:
                return ((UserProfileExtensionObject) obj).accountEmail;
            case 1:
                return ((UserProfileExtensionObject) obj).accountModel;
            case 2:
                return ((UserProfileExtensionObject) obj).activeTime;
            case 3:
                // Lists, maps, dates and nested objects are returned as the field's own reference.
                // This method makes no copy, so changing the returned list changes obj.
                return ((UserProfileExtensionObject) obj).additionalSelectableOrgs;
            case 4:
                return ((UserProfileExtensionObject) obj).alias;
            case 5:
                return ((UserProfileExtensionObject) obj).aliasPinyin;
            case 6:
                return ((UserProfileExtensionObject) obj).alipayCertifyInfoObject;
            case 7:
                return ((UserProfileExtensionObject) obj).authOrgs;
            case 8:
                return ((UserProfileExtensionObject) obj).avatarMediaId;
            case 9:
                return ((UserProfileExtensionObject) obj).bizOrgInfo;
            case 10:
                return ((UserProfileExtensionObject) obj).card;
            case 11:
                return ((UserProfileExtensionObject) obj).city;
            case 12:
                return ((UserProfileExtensionObject) obj).crmContacts;
            case 13:
                return ((UserProfileExtensionObject) obj).dingTalkId;
            case 14:
                // Returns the stored Date itself, so calling a setter on it changes the date held
                // by obj.
                return ((UserProfileExtensionObject) obj).dob;
            case 15:
                return ((UserProfileExtensionObject) obj).dynamicUI;
            case 16:
                return ((UserProfileExtensionObject) obj).email;
            case 17:
                return ((UserProfileExtensionObject) obj).exclusiveObject;
            case 18:
                return ((UserProfileExtensionObject) obj).extension;
            case 19:
                return ((UserProfileExtensionObject) obj).extensionMap;
            case 20:
                return ((UserProfileExtensionObject) obj).familyOrgInfos;
            case 21:
                return ((UserProfileExtensionObject) obj).friendRequestObject;
            case 22:
                return ((UserProfileExtensionObject) obj).gender;
            case 23:
                return ((UserProfileExtensionObject) obj).hasRelation;
            case 24:
                return ((UserProfileExtensionObject) obj).industry;
            case 25:
                return ((UserProfileExtensionObject) obj).industryCode;
            case 26:
                return ((UserProfileExtensionObject) obj).isActive;
            case 27:
                return ((UserProfileExtensionObject) obj).isActive2;
            case 28:
                return ((UserProfileExtensionObject) obj).isDataComplete;
            case 29:
                return ((UserProfileExtensionObject) obj).isFriend;
            case 30:
                return ((UserProfileExtensionObject) obj).isMyLocalContact;
            case 31:
                return ((UserProfileExtensionObject) obj).isOrgUser;
            case 32:
                return ((UserProfileExtensionObject) obj).jobPosition;
            case 33:
                return ((UserProfileExtensionObject) obj).labels;
            case 34:
                return ((UserProfileExtensionObject) obj).latestVer;
            case 35:
                return ((UserProfileExtensionObject) obj).mAllowChangeDingTalkId;
            case 36:
                return ((UserProfileExtensionObject) obj).mIsEmailBind;
            case 37:
                return ((UserProfileExtensionObject) obj).mUserTitleConfig;
            case 38:
                return ((UserProfileExtensionObject) obj).markObject;
            case 39:
                return ((UserProfileExtensionObject) obj).mixCrmCustomerObject;
            case 40:
                return ((UserProfileExtensionObject) obj).mixFollowObject;
            case 41:
                return ((UserProfileExtensionObject) obj).mobile;
            case 42:
                return ((UserProfileExtensionObject) obj).mobileDesensitize;
            case 43:
                return ((UserProfileExtensionObject) obj).nick;
            case 44:
                return ((UserProfileExtensionObject) obj).nickAlpha;
            case 45:
                return ((UserProfileExtensionObject) obj).nickPinyin;
            case 46:
                return ((UserProfileExtensionObject) obj).nickPinyinV2;
            case 47:
                return ((UserProfileExtensionObject) obj).nickV2;
            case 48:
                return ((UserProfileExtensionObject) obj).numberType;
            case 49:
                return ((UserProfileExtensionObject) obj).orgEmail;
            case 50:
                return ((UserProfileExtensionObject) obj).orgEmployees;
            case 51:
                return ((UserProfileExtensionObject) obj).orgIdList;
            case 52:
                return ((UserProfileExtensionObject) obj).orgInfo;
            case 53:
                return ((UserProfileExtensionObject) obj).orgInfoStr;
            case 54:
                return ((UserProfileExtensionObject) obj).orgSelectOrder;
            case 55:
                return ((UserProfileExtensionObject) obj).partial;
            case 56:
                return ((UserProfileExtensionObject) obj).personStatus;
            case 57:
                return ((UserProfileExtensionObject) obj).realName;
            case 58:
                return ((UserProfileExtensionObject) obj).registerIdentity;
            case 59:
                return ((UserProfileExtensionObject) obj).registerOrgId;
            case 60:
                return ((UserProfileExtensionObject) obj).registerOrgName;
            case 61:
                return ((UserProfileExtensionObject) obj).registerReasonCode;
            case 62:
                return ((UserProfileExtensionObject) obj).relationObject;
            case 63:
                return ((UserProfileExtensionObject) obj).settings;
            case 64:
                return ((UserProfileExtensionObject) obj).specialOrgUserObject;
            case 65:
                return ((UserProfileExtensionObject) obj).stateCode;
            case 66:
                return ((UserProfileExtensionObject) obj).status;
            case 67:
                return ((UserProfileExtensionObject) obj).tag;
            case 68:
                return ((UserProfileExtensionObject) obj).tagCodes;
            case 69:
                return ((UserProfileExtensionObject) obj).uid;
            case 70:
                return ((UserProfileExtensionObject) obj).uidCipher;
            case 71:
                return ((UserProfileExtensionObject) obj).userDingTalkId;
            case 72:
                return ((UserProfileExtensionObject) obj).userOverageObject;
            case 73:
                return ((UserProfileExtensionObject) obj).userPermissionObject;
            case 74:
                return ((UserProfileExtensionObject) obj).userType;
            case 75:
                return ((UserProfileExtensionObject) obj).ver;
            case 76:
                return ((UserProfileExtensionObject) obj).workMobile;
            case 77:
                return ((UserProfileExtensionObject) obj).workMobileStateCode;
            // Reached for any index outside 0 to 77, including negative values.
            default:
                return null;
        }
    }

    /**
     * Stores value into the indexed field of obj. Both casts are checked: obj must be a
     * UserProfileExtensionObject, and value must match that field's type, or ClassCastException is
     * thrown. A null value passes every cast. For fields that the table lists as primitive (such as
     * 2, 27 and 69), the assignment would then unbox null and throw NullPointerException if the
     * field itself is primitive. An index outside 0 to 77 is ignored without any error.
     */
    @Override
    public void setFieldValue(Object obj, int index, Object value) {
        // If the hook takes the call, obj, the boxed index and value are forwarded, and no field
        // is set here.
        if (AndroidInstantRuntime.support($ipChange, "-584531516")) {
            $ipChange.ipc$dispatch("-584531516", new Object[]{this, obj, Integer.valueOf(index), value});
            return;
        }
        // Each case casts obj before the assignment, so an obj of the wrong type throws
        // ClassCastException and no field changes. Indices outside 0 to 77 reach default and do
        // nothing, not even the obj cast.
        switch (index) {
            case 0:
                ((UserProfileExtensionObject) obj).accountEmail = (String) value;
                return;
            case 1:
                ((UserProfileExtensionObject) obj).accountModel = (AccountObject) value;
                return;
            // value must be a Long; a boxed Integer, for example, fails this cast and is not
            // widened.
            case 2:
                ((UserProfileExtensionObject) obj).activeTime = (Long) value;
                return;
            // List casts check only the raw type, so element types are not checked here. A List of
            // Integer stored in additionalSelectableOrgs is accepted by this method without error.
            case 3:
                ((UserProfileExtensionObject) obj).additionalSelectableOrgs = (List) value;
                return;
            case 4:
                ((UserProfileExtensionObject) obj).alias = (String) value;
                return;
            case 5:
                ((UserProfileExtensionObject) obj).aliasPinyin = (String) value;
                return;
            case 6:
                ((UserProfileExtensionObject) obj).alipayCertifyInfoObject = (AlipayCertifyInfoObject) value;
                return;
            case 7:
                ((UserProfileExtensionObject) obj).authOrgs = (List) value;
                return;
            case 8:
                ((UserProfileExtensionObject) obj).avatarMediaId = (String) value;
                return;
            case 9:
                ((UserProfileExtensionObject) obj).bizOrgInfo = (AuthOrgObject) value;
                return;
            case 10:
                ((UserProfileExtensionObject) obj).card = (CardUserObject) value;
                return;
            case 11:
                ((UserProfileExtensionObject) obj).city = (String) value;
                return;
            case 12:
                ((UserProfileExtensionObject) obj).crmContacts = (List) value;
                return;
            case 13:
                ((UserProfileExtensionObject) obj).dingTalkId = (String) value;
                return;
            case 14:
                ((UserProfileExtensionObject) obj).dob = (Date) value;
                return;
            case 15:
                ((UserProfileExtensionObject) obj).dynamicUI = (String) value;
                return;
            case 16:
                ((UserProfileExtensionObject) obj).email = (String) value;
                return;
            case 17:
                ((UserProfileExtensionObject) obj).exclusiveObject = (ExclusiveObject) value;
                return;
            case 18:
                ((UserProfileExtensionObject) obj).extension = (String) value;
                return;
            // Narrower than case 37: the value must be a HashMap or a subclass such as
            // LinkedHashMap.
            case 19:
                ((UserProfileExtensionObject) obj).extensionMap = (HashMap) value;
                return;
            case 20:
                ((UserProfileExtensionObject) obj).familyOrgInfos = (List) value;
                return;
            case 21:
                ((UserProfileExtensionObject) obj).friendRequestObject = (FriendRequestObject) value;
                return;
            case 22:
                ((UserProfileExtensionObject) obj).gender = (String) value;
                return;
            case 23:
                ((UserProfileExtensionObject) obj).hasRelation = (Boolean) value;
                return;
            case 24:
                ((UserProfileExtensionObject) obj).industry = (String) value;
                return;
            // value must be an Integer; a Long or Short fails this cast.
            case 25:
                ((UserProfileExtensionObject) obj).industryCode = (Integer) value;
                return;
            case 26:
                ((UserProfileExtensionObject) obj).isActive = (Boolean) value;
                return;
            case 27:
                ((UserProfileExtensionObject) obj).isActive2 = (Boolean) value;
                return;
            case 28:
                ((UserProfileExtensionObject) obj).isDataComplete = (Boolean) value;
                return;
            case 29:
                ((UserProfileExtensionObject) obj).isFriend = (Boolean) value;
                return;
            case 30:
                ((UserProfileExtensionObject) obj).isMyLocalContact = (Boolean) value;
                return;
            case 31:
                ((UserProfileExtensionObject) obj).isOrgUser = (Boolean) value;
                return;
            case 32:
                ((UserProfileExtensionObject) obj).jobPosition = (String) value;
                return;
            case 33:
                ((UserProfileExtensionObject) obj).labels = (List) value;
                return;
            // Same rule as case 2: value must be a Long.
            case 34:
                ((UserProfileExtensionObject) obj).latestVer = (Long) value;
                return;
            case 35:
                ((UserProfileExtensionObject) obj).mAllowChangeDingTalkId = (Boolean) value;
                return;
            case 36:
                ((UserProfileExtensionObject) obj).mIsEmailBind = (Boolean) value;
                return;
            // Any Map implementation is accepted for this field, and its key and value types are
            // not checked.
            case 37:
                ((UserProfileExtensionObject) obj).mUserTitleConfig = (Map) value;
                return;
            case 38:
                ((UserProfileExtensionObject) obj).markObject = (MarkObject) value;
                return;
            case 39:
                ((UserProfileExtensionObject) obj).mixCrmCustomerObject = (MixCrmCustomerObject) value;
                return;
            case 40:
                ((UserProfileExtensionObject) obj).mixFollowObject = (MixFollowObject) value;
                return;
            case 41:
                ((UserProfileExtensionObject) obj).mobile = (String) value;
                return;
            case 42:
                ((UserProfileExtensionObject) obj).mobileDesensitize = (String) value;
                return;
            case 43:
                ((UserProfileExtensionObject) obj).nick = (String) value;
                return;
            case 44:
                ((UserProfileExtensionObject) obj).nickAlpha = (String) value;
                return;
            case 45:
                ((UserProfileExtensionObject) obj).nickPinyin = (String) value;
                return;
            case 46:
                ((UserProfileExtensionObject) obj).nickPinyinV2 = (String) value;
                return;
            case 47:
                ((UserProfileExtensionObject) obj).nickV2 = (String) value;
                return;
            // As in case 25, only an Integer passes the cast. The int fields 58, 66, 74 and 75
            // follow the same rule.
            case 48:
                ((UserProfileExtensionObject) obj).numberType = (Integer) value;
                return;
            case 49:
                ((UserProfileExtensionObject) obj).orgEmail = (String) value;
                return;
            case 50:
                ((UserProfileExtensionObject) obj).orgEmployees = (List) value;
                return;
            case 51:
                ((UserProfileExtensionObject) obj).orgIdList = (List) value;
                return;
            case 52:
                ((UserProfileExtensionObject) obj).orgInfo = (AuthOrgObject) value;
                return;
            case 53:
                ((UserProfileExtensionObject) obj).orgInfoStr = (String) value;
                return;
            case 54:
                ((UserProfileExtensionObject) obj).orgSelectOrder = (List) value;
                return;
            case 55:
                ((UserProfileExtensionObject) obj).partial = (Boolean) value;
                return;
            case 56:
                ((UserProfileExtensionObject) obj).personStatus = (List) value;
                return;
            case 57:
                ((UserProfileExtensionObject) obj).realName = (String) value;
                return;
            case 58:
                ((UserProfileExtensionObject) obj).registerIdentity = (Integer) value;
                return;
            // registerOrgId is a long field in the table. As in case 2, a boxed Integer such as 5
            // throws ClassCastException instead of becoming 5L.
            case 59:
                ((UserProfileExtensionObject) obj).registerOrgId = (Long) value;
                return;
            case 60:
                ((UserProfileExtensionObject) obj).registerOrgName = (String) value;
                return;
            case 61:
                ((UserProfileExtensionObject) obj).registerReasonCode = (String) value;
                return;
            case 62:
                ((UserProfileExtensionObject) obj).relationObject = (OrgRelationObject) value;
                return;
            case 63:
                ((UserProfileExtensionObject) obj).settings = (UserProfileSettingsObject) value;
                return;
            case 64:
                ((UserProfileExtensionObject) obj).specialOrgUserObject = (SpecialOrgUserObject) value;
                return;
            case 65:
                ((UserProfileExtensionObject) obj).stateCode = (String) value;
                return;
            case 66:
                ((UserProfileExtensionObject) obj).status = (Integer) value;
                return;
            case 67:
                ((UserProfileExtensionObject) obj).tag = (Long) value;
                return;
            case 68:
                ((UserProfileExtensionObject) obj).tagCodes = (List) value;
                return;
            // Same rule as case 2: value must be a Long.
            case 69:
                ((UserProfileExtensionObject) obj).uid = (Long) value;
                return;
            case 70:
                ((UserProfileExtensionObject) obj).uidCipher = (String) value;
                return;
            case 71:
                ((UserProfileExtensionObject) obj).userDingTalkId = (String) value;
                return;
            case 72:
                ((UserProfileExtensionObject) obj).userOverageObject = (UserOverageObject) value;
                return;
            case 73:
                ((UserProfileExtensionObject) obj).userPermissionObject = (UserPermissionObject) value;
                return;
            case 74:
                ((UserProfileExtensionObject) obj).userType = (Integer) value;
                return;
            case 75:
                ((UserProfileExtensionObject) obj).ver = (Integer) value;
                return;
            case 76:
                ((UserProfileExtensionObject) obj).workMobile = (String) value;
                return;
            case 77:
                ((UserProfileExtensionObject) obj).workMobileStateCode = (String) value;
                return;
            // Indices that do not appear in getFieldInfos have no effect and raise no error.
            default:
                return;
        }
    }

    /**
     * Produces the bytes by passing this scheme to SchemeSerializer.toBytes. Nothing is cached in
     * this class, so each call goes to the serializer again.
     */
    @Override
    public byte[] getSchemaBytes() {
        // If the hook takes the call, its result is cast to byte[] and the serializer is not
        // called.
        if (AndroidInstantRuntime.support($ipChange, "1503046774")) {
            return (byte[]) $ipChange.ipc$dispatch("1503046774", new Object[]{this});
        }
        return SchemeSerializer.toBytes(this);
    }

    /**
     * Returns a new UserProfileExtensionObject on every call. That is the type getFieldValue and
     * setFieldValue cast their obj to, so an instance from here can be filled by index with
     * setFieldValue.
     */
    @Override
    public Object newInstance() {
        if (AndroidInstantRuntime.support($ipChange, "-463278805")) {
            return $ipChange.ipc$dispatch("-463278805", new Object[]{this});
        }
        return new UserProfileExtensionObject();
    }
}
