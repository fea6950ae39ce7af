/*
 * Describes how a UserProfileObject maps onto 58 numbered fields for a scheme-driven codec, and
 * moves values in and out of those fields. getFieldInfos gives each slot its name and Java type.
 * decodeFields and encodeFields build a decoder or encoder array in the same slot order on each
 * call, then hand it with this scheme to the context's readFields or writeFields. getFieldValue
 * and setFieldValue turn a slot number into a field access on the object. The slot number is the
 * only key these five lists share, so all of them must change together; every method first offers
 * its call to the static IpChange hook.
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

import unnamed.AuthOrgScheme;
import unnamed.BooleanDecoder;
import unnamed.BooleanEncoder;
import unnamed.BooleanObjectDecoder;
import unnamed.BooleanObjectEncoder;
import unnamed.DateDecoder;
import unnamed.DateEncoder;
import unnamed.DecoderContext;
import unnamed.EncoderContext;
import unnamed.FieldInfo;
import unnamed.IntDecoderFactory;
import unnamed.IntEncoderFactory;
import unnamed.ListDecoder;
import unnamed.ListEncoder;
import unnamed.LongDecoder;
import unnamed.LongEncoder;
import unnamed.LongObjectEncoder;
import unnamed.LongSerializer;
import unnamed.MapDecoder;
import unnamed.MapEncoder;
import unnamed.ObjectReader;
import unnamed.ParameterizedTypeImpl;
import unnamed.PersonStatusScheme;
import unnamed.SchemeSerializer;
import unnamed.StringCodec;
import unnamed.StringEncoder;
import unnamed.UserProfileSettingsScheme;

/**
 * getOrCreateScheme and getScheme are called unqualified and there are no static imports, so they
 * come from BaseScheme. The class has no instance fields, so each method rebuilds its arrays from
 * scratch and any instance behaves the same.
 */
public class UserProfileScheme extends BaseScheme {
    /**
     * Static, so one hook serves every instance. Transient, so Java serialization leaves it out.
     * Each method copies it into a local before testing it, which makes the support check and the
     * dispatch use the same object even if the field is reassigned between the two steps.
     */
    private static transient IpChange $ipChange;

    /**
     * Builds a new 58-entry descriptor array on every call. Entry k always has index k, so the
     * array slot, the descriptor's index and the case numbers in the switch methods all name the
     * same field.
     */
    @Override
    public FieldInfo[] getFieldInfos() {
        IpChange change = $ipChange;
        // When the hook reports support for this method's key, the call goes to ipc$dispatch with
        // this as the only argument. Its result is cast to FieldInfo[] and returned, and none of
        // the local construction below runs.
        if (AndroidInstantRuntime.support(change, "1448283266")) {
            return (FieldInfo[]) change.ipc$dispatch("1448283266", new Object[]{this});
        }
        // The size must be the highest index plus one. Slot 57 is the last store, so an array of
        // 57 would throw ArrayIndexOutOfBoundsException there, after every earlier descriptor had
        // already been built.
        FieldInfo[] FieldInfos = new FieldInfo[58];

        // Each descriptor follows the same four steps: index, name, name bytes, type. It is then
        // stored at the array slot equal to its index. Indexes follow case-sensitive ASCII order
        // of the names; for example, mUserTitleConfig comes before mobile because 'U' (85) sorts
        // before 'o' (111). A new name put into that order would move every later index.
        FieldInfo accountEmail = new FieldInfo();
        accountEmail.index = 0;
        accountEmail.name = "accountEmail";
        // String.getBytes() with no charset argument uses the platform default charset. Under any
        // ASCII-compatible default, the 12-character name accountEmail gives 12 bytes.
        accountEmail.nameBytes = accountEmail.name.getBytes();
        accountEmail.type = String.class;

        FieldInfos[0] = accountEmail;

        FieldInfo activeTime = new FieldInfo();
        activeTime.index = 1;
        activeTime.name = "activeTime";
        activeTime.nameBytes = activeTime.name.getBytes();
        // Declared as primitive long. Values for this slot are passed around as Object, so
        // getFieldValue hands them back boxed and setFieldValue expects a Long.
        activeTime.type = long.class;

        FieldInfos[1] = activeTime;

        FieldInfo alias = new FieldInfo();
        alias.index = 2;
        alias.name = "alias";
        alias.nameBytes = alias.name.getBytes();
        alias.type = String.class;

        FieldInfos[2] = alias;

        FieldInfo aliasPinyin = new FieldInfo();
        aliasPinyin.index = 3;
        aliasPinyin.name = "aliasPinyin";
        aliasPinyin.nameBytes = aliasPinyin.name.getBytes();
        aliasPinyin.type = String.class;

        FieldInfos[3] = aliasPinyin;

        FieldInfo authOrgs = new FieldInfo();
        authOrgs.index = 4;
        authOrgs.name = "authOrgs";
        authOrgs.nameBytes = authOrgs.name.getBytes();
        // ParameterizedTypeImpl records List<AuthOrgObject> with a null owner type. That keeps the
        // element type available at runtime, where a plain List.class would lose it to erasure. In
        // both codec arrays, slot 4 wraps the AuthOrgObject scheme in a list codec to match.
        authOrgs.type = new ParameterizedTypeImpl(List.class, new Type[] { AuthOrgObject.class }, null);

        FieldInfos[4] = authOrgs;

        FieldInfo avatarMediaId = new FieldInfo();
        avatarMediaId.index = 5;
        avatarMediaId.name = "avatarMediaId";
        avatarMediaId.nameBytes = avatarMediaId.name.getBytes();
        avatarMediaId.type = String.class;

        FieldInfos[5] = avatarMediaId;

        FieldInfo bizOrgInfo = new FieldInfo();
        bizOrgInfo.index = 6;
        bizOrgInfo.name = "bizOrgInfo";
        bizOrgInfo.nameBytes = bizOrgInfo.name.getBytes();
        // Slot 6 holds a single AuthOrgObject, not a list. Slot 38 has the same declared type, and
        // each of the two gets its own getOrCreateScheme call with its own builder in the codec
        // arrays.
        bizOrgInfo.type = AuthOrgObject.class;

        FieldInfos[6] = bizOrgInfo;

        FieldInfo city = new FieldInfo();
        city.index = 7;
        city.name = "city";
        city.nameBytes = city.name.getBytes();
        city.type = String.class;

        FieldInfos[7] = city;

        FieldInfo dingTalkId = new FieldInfo();
        dingTalkId.index = 8;
        dingTalkId.name = "dingTalkId";
        dingTalkId.nameBytes = dingTalkId.name.getBytes();
        dingTalkId.type = String.class;

        FieldInfos[8] = dingTalkId;

        FieldInfo dob = new FieldInfo();
        dob.index = 9;
        dob.name = "dob";
        dob.nameBytes = dob.name.getBytes();
        // Slot 9 is a java.util.Date, paired with DateDecoder on read and DateEncoder on write at
        // the same position.
        dob.type = Date.class;

        FieldInfos[9] = dob;

        FieldInfo email = new FieldInfo();
        email.index = 10;
        email.name = "email";
        email.nameBytes = email.name.getBytes();
        email.type = String.class;

        FieldInfos[10] = email;

        FieldInfo extension = new FieldInfo();
        extension.index = 11;
        extension.name = "extension";
        extension.nameBytes = extension.name.getBytes();
        extension.type = String.class;

        FieldInfos[11] = extension;

        FieldInfo extensionMap = new FieldInfo();
        extensionMap.index = 12;
        extensionMap.name = "extensionMap";
        extensionMap.nameBytes = extensionMap.name.getBytes();
        // The raw type here is HashMap, not Map, and setFieldValue casts slot 12 to HashMap. The
        // map MapDecoder builds for this slot must therefore be a HashMap, or the store fails with
        // ClassCastException.
        extensionMap.type = new ParameterizedTypeImpl(HashMap.class, new Type[] { String.class, String.class }, null);

        FieldInfos[12] = extensionMap;

        FieldInfo familyOrgInfos = new FieldInfo();
        familyOrgInfos.index = 13;
        familyOrgInfos.name = "familyOrgInfos";
        familyOrgInfos.nameBytes = familyOrgInfos.name.getBytes();
        // SimpleOrgInfoModel is the only nested type whose scheme comes from getScheme with no
        // builder. This holds in both decodeFields and encodeFields; every other nested type goes
        // through getOrCreateScheme.
        familyOrgInfos.type = new ParameterizedTypeImpl(List.class, new Type[] { SimpleOrgInfoModel.class }, null);

        FieldInfos[13] = familyOrgInfos;

        FieldInfo gender = new FieldInfo();
        gender.index = 14;
        gender.name = "gender";
        gender.nameBytes = gender.name.getBytes();
        gender.type = String.class;

        FieldInfos[14] = gender;

        FieldInfo hasRelation = new FieldInfo();
        hasRelation.index = 15;
        hasRelation.name = "hasRelation";
        hasRelation.nameBytes = hasRelation.name.getBytes();
        // Wrapper Boolean.class, as at slot 18, while slots 19 to 23 use primitive boolean.class.
        // In encodeFields this slot therefore gets BooleanObjectEncoder rather than
        // BooleanEncoder.
        hasRelation.type = Boolean.class;

        FieldInfos[15] = hasRelation;

        FieldInfo industry = new FieldInfo();
        industry.index = 16;
        industry.name = "industry";
        industry.nameBytes = industry.name.getBytes();
        industry.type = String.class;

        FieldInfos[16] = industry;

        FieldInfo industryCode = new FieldInfo();
        industryCode.index = 17;
        industryCode.name = "industryCode";
        industryCode.nameBytes = industryCode.name.getBytes();
        // The int.class slots are 17, 35, 42, 48, 54 and 55. Each pairs with IntDecoderFactory on
        // read and IntEncoderFactory on write, and setFieldValue casts their values to Integer.
        industryCode.type = int.class;

        FieldInfos[17] = industryCode;

        FieldInfo isActive = new FieldInfo();
        isActive.index = 18;
        isActive.name = "isActive";
        isActive.nameBytes = isActive.name.getBytes();
        isActive.type = Boolean.class;

        FieldInfos[18] = isActive;

        FieldInfo isActive2 = new FieldInfo();
        isActive2.index = 19;
        isActive2.name = "isActive2";
        isActive2.nameBytes = isActive2.name.getBytes();
        // Slots 19 through 23 are five primitive booleans in a row, so both codec arrays hold five
        // identical entries in a row there. Adding or dropping one entry in that run shifts every
        // later slot, and the arrays still look correct at a glance.
        isActive2.type = boolean.class;

        FieldInfos[19] = isActive2;

        FieldInfo isDataComplete = new FieldInfo();
        isDataComplete.index = 20;
        isDataComplete.name = "isDataComplete";
        isDataComplete.nameBytes = isDataComplete.name.getBytes();
        isDataComplete.type = boolean.class;

        FieldInfos[20] = isDataComplete;

        FieldInfo isFriend = new FieldInfo();
        isFriend.index = 21;
        isFriend.name = "isFriend";
        isFriend.nameBytes = isFriend.name.getBytes();
        isFriend.type = boolean.class;

        FieldInfos[21] = isFriend;

        FieldInfo isMyLocalContact = new FieldInfo();
        isMyLocalContact.index = 22;
        isMyLocalContact.name = "isMyLocalContact";
        isMyLocalContact.nameBytes = isMyLocalContact.name.getBytes();
        isMyLocalContact.type = boolean.class;

        FieldInfos[22] = isMyLocalContact;

        FieldInfo isOrgUser = new FieldInfo();
        isOrgUser.index = 23;
        isOrgUser.name = "isOrgUser";
        isOrgUser.nameBytes = isOrgUser.name.getBytes();
        isOrgUser.type = boolean.class;

        FieldInfos[23] = isOrgUser;

        FieldInfo jobPosition = new FieldInfo();
        jobPosition.index = 24;
        jobPosition.name = "jobPosition";
        jobPosition.nameBytes = jobPosition.name.getBytes();
        jobPosition.type = String.class;

        FieldInfos[24] = jobPosition;

        FieldInfo labels = new FieldInfo();
        labels.index = 25;
        labels.name = "labels";
        labels.nameBytes = labels.name.getBytes();
        // List<String>. Slot 50 has the same declared type and the same codec pair, a list codec
        // over plain string codecs.
        labels.type = new ParameterizedTypeImpl(List.class, new Type[] { String.class }, null);

        FieldInfos[25] = labels;

        FieldInfo latestVer = new FieldInfo();
        latestVer.index = 26;
        latestVer.name = "latestVer";
        latestVer.nameBytes = latestVer.name.getBytes();
        latestVer.type = long.class;

        FieldInfos[26] = latestVer;

        FieldInfo mUserTitleConfig = new FieldInfo();
        mUserTitleConfig.index = 27;
        mUserTitleConfig.name = "mUserTitleConfig";
        mUserTitleConfig.nameBytes = mUserTitleConfig.name.getBytes();
        // Maps a String key to a nested UserProfileObject.UserTitleConfig value. Values are coded
        // through UserTitleConfigScheme, keys through string codecs, and setFieldValue casts the
        // whole slot to Map.
        mUserTitleConfig.type = new ParameterizedTypeImpl(Map.class, new Type[] {
                String.class,
                UserProfileObject.UserTitleConfig.class
            }, null);

        FieldInfos[27] = mUserTitleConfig;

        FieldInfo mobile = new FieldInfo();
        mobile.index = 28;
        mobile.name = "mobile";
        mobile.nameBytes = mobile.name.getBytes();
        mobile.type = String.class;

        FieldInfos[28] = mobile;

        FieldInfo mobileDesensitize = new FieldInfo();
        mobileDesensitize.index = 29;
        mobileDesensitize.name = "mobileDesensitize";
        mobileDesensitize.nameBytes = mobileDesensitize.name.getBytes();
        mobileDesensitize.type = String.class;

        FieldInfos[29] = mobileDesensitize;

        FieldInfo nick = new FieldInfo();
        // nick, nickAlpha, nickPinyin, nickPinyinV2 and nickV2 are five separate string slots, 30
        // to 34. Each has its own string codec entry in both arrays and its own case in the
        // switches.
        nick.index = 30;
        nick.name = "nick";
        nick.nameBytes = nick.name.getBytes();
        nick.type = String.class;

        FieldInfos[30] = nick;

        FieldInfo nickAlpha = new FieldInfo();
        nickAlpha.index = 31;
        nickAlpha.name = "nickAlpha";
        nickAlpha.nameBytes = nickAlpha.name.getBytes();
        nickAlpha.type = String.class;

        FieldInfos[31] = nickAlpha;

        FieldInfo nickPinyin = new FieldInfo();
        nickPinyin.index = 32;
        nickPinyin.name = "nickPinyin";
        nickPinyin.nameBytes = nickPinyin.name.getBytes();
        nickPinyin.type = String.class;

        FieldInfos[32] = nickPinyin;

        FieldInfo nickPinyinV2 = new FieldInfo();
        nickPinyinV2.index = 33;
        nickPinyinV2.name = "nickPinyinV2";
        nickPinyinV2.nameBytes = nickPinyinV2.name.getBytes();
        nickPinyinV2.type = String.class;

        FieldInfos[33] = nickPinyinV2;

        FieldInfo nickV2 = new FieldInfo();
        nickV2.index = 34;
        nickV2.name = "nickV2";
        nickV2.nameBytes = nickV2.name.getBytes();
        nickV2.type = String.class;

        FieldInfos[34] = nickV2;

        FieldInfo numberType = new FieldInfo();
        numberType.index = 35;
        numberType.name = "numberType";
        numberType.nameBytes = numberType.name.getBytes();
        numberType.type = int.class;

        FieldInfos[35] = numberType;

        FieldInfo orgEmail = new FieldInfo();
        orgEmail.index = 36;
        orgEmail.name = "orgEmail";
        orgEmail.nameBytes = orgEmail.name.getBytes();
        orgEmail.type = String.class;

        FieldInfos[36] = orgEmail;

        FieldInfo orgIdList = new FieldInfo();
        orgIdList.index = 37;
        orgIdList.name = "orgIdList";
        orgIdList.nameBytes = orgIdList.name.getBytes();
        // The elements are boxed Longs. Decoding reads them with LongDecoder and encoding
        // writes them with LongObjectEncoder.
        orgIdList.type = new ParameterizedTypeImpl(List.class, new Type[] { Long.class }, null);

        FieldInfos[37] = orgIdList;

        FieldInfo orgInfo = new FieldInfo();
        orgInfo.index = 38;
        orgInfo.name = "orgInfo";
        orgInfo.nameBytes = orgInfo.name.getBytes();
        // Same declared type as slot 6. This slot gets its own builder in each codec array, and
        // each of those builders again returns an AuthOrgScheme.
        orgInfo.type = AuthOrgObject.class;

        FieldInfos[38] = orgInfo;

        FieldInfo orgInfoStr = new FieldInfo();
        orgInfoStr.index = 39;
        orgInfoStr.name = "orgInfoStr";
        orgInfoStr.nameBytes = orgInfoStr.name.getBytes();
        orgInfoStr.type = String.class;

        FieldInfos[39] = orgInfoStr;

        FieldInfo personStatus = new FieldInfo();
        personStatus.index = 40;
        personStatus.name = "personStatus";
        personStatus.nameBytes = personStatus.name.getBytes();
        // List<PersonStatusObject>. The element scheme is PersonStatusScheme, supplied by a
        // builder in each codec array.
        personStatus.type = new ParameterizedTypeImpl(List.class, new Type[] { PersonStatusObject.class }, null);

        FieldInfos[40] = personStatus;

        FieldInfo realName = new FieldInfo();
        realName.index = 41;
        realName.name = "realName";
        realName.nameBytes = realName.name.getBytes();
        realName.type = String.class;

        FieldInfos[41] = realName;

        FieldInfo registerIdentity = new FieldInfo();
        registerIdentity.index = 42;
        registerIdentity.name = "registerIdentity";
        registerIdentity.nameBytes = registerIdentity.name.getBytes();
        registerIdentity.type = int.class;

        FieldInfos[42] = registerIdentity;

        FieldInfo registerOrgId = new FieldInfo();
        registerOrgId.index = 43;
        registerOrgId.name = "registerOrgId";
        registerOrgId.nameBytes = registerOrgId.name.getBytes();
        registerOrgId.type = long.class;

        FieldInfos[43] = registerOrgId;

        FieldInfo registerOrgName = new FieldInfo();
        registerOrgName.index = 44;
        registerOrgName.name = "registerOrgName";
        registerOrgName.nameBytes = registerOrgName.name.getBytes();
        registerOrgName.type = String.class;

        FieldInfos[44] = registerOrgName;

        FieldInfo registerReasonCode = new FieldInfo();
        registerReasonCode.index = 45;
        registerReasonCode.name = "registerReasonCode";
        registerReasonCode.nameBytes = registerReasonCode.name.getBytes();
        registerReasonCode.type = String.class;

        FieldInfos[45] = registerReasonCode;

        FieldInfo settings = new FieldInfo();
        settings.index = 46;
        settings.name = "settings";
        settings.nameBytes = settings.name.getBytes();
        // A single nested UserProfileSettingsObject, coded through UserProfileSettingsScheme and
        // stored by setFieldValue through a cast to that type.
        settings.type = UserProfileSettingsObject.class;

        FieldInfos[46] = settings;

        FieldInfo stateCode = new FieldInfo();
        stateCode.index = 47;
        stateCode.name = "stateCode";
        stateCode.nameBytes = stateCode.name.getBytes();
        stateCode.type = String.class;

        FieldInfos[47] = stateCode;

        FieldInfo status = new FieldInfo();
        status.index = 48;
        status.name = "status";
        status.nameBytes = status.name.getBytes();
        status.type = int.class;

        FieldInfos[48] = status;

        FieldInfo tag = new FieldInfo();
        tag.index = 49;
        tag.name = "tag";
        tag.nameBytes = tag.name.getBytes();
        tag.type = long.class;

        FieldInfos[49] = tag;

        FieldInfo tagCodes = new FieldInfo();
        tagCodes.index = 50;
        tagCodes.name = "tagCodes";
        tagCodes.nameBytes = tagCodes.name.getBytes();
        tagCodes.type = new ParameterizedTypeImpl(List.class, new Type[] { String.class }, null);

        FieldInfos[50] = tagCodes;

        FieldInfo uid = new FieldInfo();
        uid.index = 51;
        uid.name = "uid";
        uid.nameBytes = uid.name.getBytes();
        uid.type = long.class;

        FieldInfos[51] = uid;

        FieldInfo uidCipher = new FieldInfo();
        uidCipher.index = 52;
        uidCipher.name = "uidCipher";
        uidCipher.nameBytes = uidCipher.name.getBytes();
        uidCipher.type = String.class;

        FieldInfos[52] = uidCipher;

        FieldInfo userDingTalkId = new FieldInfo();
        userDingTalkId.index = 53;
        userDingTalkId.name = "userDingTalkId";
        userDingTalkId.nameBytes = userDingTalkId.name.getBytes();
        userDingTalkId.type = String.class;

        FieldInfos[53] = userDingTalkId;

        FieldInfo userType = new FieldInfo();
        userType.index = 54;
        userType.name = "userType";
        userType.nameBytes = userType.name.getBytes();
        userType.type = int.class;

        FieldInfos[54] = userType;

        FieldInfo ver = new FieldInfo();
        ver.index = 55;
        ver.name = "ver";
        ver.nameBytes = ver.name.getBytes();
        // ver is int while latestVer at slot 26 is long. They use different codec families, so
        // swapping their entries would read or write the wrong width.
        ver.type = int.class;

        FieldInfos[55] = ver;

        FieldInfo workMobile = new FieldInfo();
        workMobile.index = 56;
        workMobile.name = "workMobile";
        workMobile.nameBytes = workMobile.name.getBytes();
        workMobile.type = String.class;

        FieldInfos[56] = workMobile;

        FieldInfo workMobileStateCode = new FieldInfo();
        workMobileStateCode.index = 57;
        workMobileStateCode.name = "workMobileStateCode";
        workMobileStateCode.nameBytes = workMobileStateCode.name.getBytes();
        workMobileStateCode.type = String.class;

        FieldInfos[57] = workMobileStateCode;

        // Nothing here caches the array, so a caller that changes the returned descriptors does
        // not affect later calls.
        return FieldInfos;
    }

    /**
     * Reads all 58 fields through ctx, which must be a DecoderContext or the final cast throws
     * ClassCastException. The nullable flag reaches only the nested scheme decoders, both bare and
     * inside ListDecoder or MapDecoder. The shared singletons for strings, numbers, dates and
     * booleans never see it.
     */
    @Override
    public void decodeFields(TypeDecoder ctx, boolean nullable) {
        IpChange change = $ipChange;
        // When the hook supports this key, ipc$dispatch receives this, ctx and the boxed nullable
        // flag. The return right after it skips building the decoders and the read.
        if (AndroidInstantRuntime.support(change, "1092434499")) {
            change.ipc$dispatch("1092434499", new Object[]{this, ctx, nullable});
            return;
        }

        // Position in this array is the field index, in the same order as getFieldInfos. An
        // entry added or dropped here moves every later field onto another field's decoder. The
        // long fields (slots 1, 26, 43, 49 and 51) use ObjectReader. setFieldValue casts their
        // values to Long, so the reader must produce a Long for those slots. Int fields use
        // IntDecoderFactory and primitive booleans use BooleanDecoder. The two Boolean-typed
        // fields, 15 and 18, use BooleanObjectDecoder.
        TypeDecoder[] decoders = new TypeDecoder[] {
            StringCodec.getInstance(),
            ObjectReader.getInstance(),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            new ListDecoder(getOrCreateScheme(AuthOrgObject.class, new Scheme.Builder() {
                // Each anonymous Scheme.Builder declares its own static $ipChange, separate from
                // the outer class's hook and from every other builder's.
                private static transient IpChange $ipChange;

                // build() returns a new AuthOrgScheme each time it runs. getOrCreateScheme gets
                // this builder together with AuthOrgObject.class. getDecoder(nullable) on the
                // scheme it returns becomes the element decoder that ListDecoder uses for slot 4.
                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    // Same hook check as the outer methods, with this builder's own key. When it
                    // dispatches, the Scheme it returns is used in place of a new AuthOrgScheme.
                    if (AndroidInstantRuntime.support(change, "633269508")) {
                        return (Scheme) change.ipc$dispatch("633269508", new Object[]{this});
                    }

                    return new AuthOrgScheme();
                }
            }).getDecoder(nullable)),
            StringCodec.getInstance(),
            getOrCreateScheme(AuthOrgObject.class, new Scheme.Builder() {
                // Slot 6 repeats the AuthOrgObject lookup with a second builder instance. Here the
                // scheme's decoder is used directly rather than wrapped in a ListDecoder, because
                // the field holds one object.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "392729379")) {
                        return (Scheme) change.ipc$dispatch("392729379", new Object[]{this});
                    }

                    return new AuthOrgScheme();
                }
            }).getDecoder(nullable),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            DateDecoder.getInstance(),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            new MapDecoder(StringCodec.getInstance(), StringCodec.getInstance()),
            new ListDecoder(getScheme(SimpleOrgInfoModel.class).getDecoder(nullable)),
            StringCodec.getInstance(),
            BooleanObjectDecoder.getInstance(),
            StringCodec.getInstance(),
            IntDecoderFactory.getInstance(),
            BooleanObjectDecoder.getInstance(),
            BooleanDecoder.getInstance(),
            BooleanDecoder.getInstance(),
            BooleanDecoder.getInstance(),
            BooleanDecoder.getInstance(),
            BooleanDecoder.getInstance(),
            StringCodec.getInstance(),
            new ListDecoder(StringCodec.getInstance()),
            ObjectReader.getInstance(),
            new MapDecoder(StringCodec.getInstance(), getOrCreateScheme(UserProfileObject.UserTitleConfig.class, new Scheme.Builder() {
                // Slot 27: the MapDecoder reads keys with StringCodec and values with the
                // UserTitleConfig scheme's decoder, which also gets the nullable flag. This is the
                // only decode-side builder that returns UserTitleConfigScheme.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "152189250")) {
                        return (Scheme) change.ipc$dispatch("152189250", new Object[]{this});
                    }

                    // UserTitleConfigScheme has no import, so it resolves to a class in this
                    // package, unlike the other scheme classes, which come from the imports.
                    return new UserTitleConfigScheme();
                }
            }).getDecoder(nullable)),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            IntDecoderFactory.getInstance(),
            StringCodec.getInstance(),
            new ListDecoder(LongDecoder.getInstance()),
            getOrCreateScheme(AuthOrgObject.class, new Scheme.Builder() {
                // Slot 38, the third AuthOrgObject lookup in this array. As at slot 6, the
                // scheme's decoder is used without a list wrapper.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-2051072234")) {
                        return (Scheme) change.ipc$dispatch("-2051072234", new Object[]{this});
                    }

                    return new AuthOrgScheme();
                }
            }).getDecoder(nullable),
            StringCodec.getInstance(),
            new ListDecoder(getOrCreateScheme(PersonStatusObject.class, new Scheme.Builder() {
                // Slot 40 wraps the PersonStatusObject scheme's decoder in a ListDecoder, matching
                // the List<PersonStatusObject> type in getFieldInfos.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "2003354933")) {
                        return (Scheme) change.ipc$dispatch("2003354933", new Object[]{this});
                    }

                    return new PersonStatusScheme();
                }
            }).getDecoder(nullable)),
            StringCodec.getInstance(),
            IntDecoderFactory.getInstance(),
            ObjectReader.getInstance(),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            getOrCreateScheme(UserProfileSettingsObject.class, new Scheme.Builder() {
                // Slot 46. The eleven entries after it, slots 47 to 57, are all shared singletons
                // or a ListDecoder over StringCodec, so none of them needs a scheme lookup.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1762814804")) {
                        return (Scheme) change.ipc$dispatch("1762814804", new Object[]{this});
                    }

                    return new UserProfileSettingsScheme();
                }
            }).getDecoder(nullable),
            StringCodec.getInstance(),
            IntDecoderFactory.getInstance(),
            ObjectReader.getInstance(),
            new ListDecoder(StringCodec.getInstance()),
            ObjectReader.getInstance(),
            StringCodec.getInstance(),
            StringCodec.getInstance(),
            IntDecoderFactory.getInstance(),
            IntDecoderFactory.getInstance(),
            StringCodec.getInstance(),
            StringCodec.getInstance()
        };
        ((DecoderContext) ctx).readFields(decoders, this);
    }

    /**
     * ctx must be an EncoderContext, since any other TypeEncoder fails the cast. The encoder list
     * must stay aligned index for index with getFieldInfos and with the decoders.
     */
    @Override
    public void encodeFields(TypeEncoder ctx) {
        // When the hook supports this key, ipc$dispatch receives this and ctx. The return skips
        // building the encoders and the write.
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "497007361")) {
            change.ipc$dispatch("497007361", new Object[]{this, ctx});
            return;
        }

        // Built anew on each call, and the same length and order as the decoder array.
        // StringEncoder sits where the decoders have StringCodec, LongEncoder where they have
        // ObjectReader, and ListEncoder.getInstance or MapEncoder.getInstance where they construct
        // ListDecoder or MapDecoder. Nested scheme encoders come from getEncoder(), which takes no
        // nullable flag.
        TypeEncoder[] encoders = new TypeEncoder[] {
            StringEncoder.getInstance(),
            LongEncoder.getInstance(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            ListEncoder.getInstance(getOrCreateScheme(AuthOrgObject.class, new Scheme.Builder() {
                // Encode-side builder for slot 4. ListEncoder.getInstance wraps the
                // AuthOrgScheme's encoder so that each element of the list is written with it.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "2076510282")) {
                        return (Scheme) change.ipc$dispatch("2076510282", new Object[]{this});
                    }

                    return new AuthOrgScheme();
                }
            }).getEncoder()),
            StringEncoder.getInstance(),
            getOrCreateScheme(AuthOrgObject.class, new Scheme.Builder() {
                // Slot 6 writes its single AuthOrgObject with the scheme encoder directly, with no
                // list wrapper.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1835970153")) {
                        return (Scheme) change.ipc$dispatch("1835970153", new Object[]{this});
                    }

                    return new AuthOrgScheme();
                }
            }).getEncoder(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            DateEncoder.getInstance(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            MapEncoder.getInstance(StringEncoder.getInstance(), StringEncoder.getInstance()),
            ListEncoder.getInstance(getScheme(SimpleOrgInfoModel.class).getEncoder()),
            StringEncoder.getInstance(),
            BooleanObjectEncoder.getInstance(),
            StringEncoder.getInstance(),
            IntEncoderFactory.getInstance(),
            BooleanObjectEncoder.getInstance(),
            BooleanEncoder.getInstance(),
            BooleanEncoder.getInstance(),
            BooleanEncoder.getInstance(),
            BooleanEncoder.getInstance(),
            BooleanEncoder.getInstance(),
            StringEncoder.getInstance(),
            ListEncoder.getInstance(StringEncoder.getInstance()),
            LongEncoder.getInstance(),
            MapEncoder.getInstance(StringEncoder.getInstance(), getOrCreateScheme(UserProfileObject.UserTitleConfig.class, new Scheme.Builder() {
                // Slot 27's map is written with StringEncoder for keys and the UserTitleConfig
                // scheme's encoder for values, matching the decode side.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1595430024")) {
                        return (Scheme) change.ipc$dispatch("1595430024", new Object[]{this});
                    }

                    return new UserTitleConfigScheme();
                }
            }).getEncoder()),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            IntEncoderFactory.getInstance(),
            StringEncoder.getInstance(),
            ListEncoder.getInstance(LongObjectEncoder.getInstance()),
            getOrCreateScheme(AuthOrgObject.class, new Scheme.Builder() {
                // Slot 38, written the same way as slot 6 through a separate builder that returns
                // AuthOrgScheme.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1354889895")) {
                        return (Scheme) change.ipc$dispatch("1354889895", new Object[]{this});
                    }

                    return new AuthOrgScheme();
                }
            }).getEncoder(),
            StringEncoder.getInstance(),
            ListEncoder.getInstance(getOrCreateScheme(PersonStatusObject.class, new Scheme.Builder() {
                // Slot 40: ListEncoder.getInstance over the PersonStatusObject scheme's encoder,
                // one element at a time.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1114349766")) {
                        return (Scheme) change.ipc$dispatch("1114349766", new Object[]{this});
                    }

                    return new PersonStatusScheme();
                }
            }).getEncoder()),
            StringEncoder.getInstance(),
            IntEncoderFactory.getInstance(),
            LongEncoder.getInstance(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            getOrCreateScheme(UserProfileSettingsObject.class, new Scheme.Builder() {
                // Slot 46, the settings object, written with the UserProfileSettingsObject
                // scheme's encoder.
                private static transient IpChange $ipChange;

                @Override
                public Scheme build() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "873809637")) {
                        return (Scheme) change.ipc$dispatch("873809637", new Object[]{this});
                    }

                    return new UserProfileSettingsScheme();
                }
            }).getEncoder(),
            StringEncoder.getInstance(),
            IntEncoderFactory.getInstance(),
            LongEncoder.getInstance(),
            ListEncoder.getInstance(StringEncoder.getInstance()),
            LongEncoder.getInstance(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance(),
            IntEncoderFactory.getInstance(),
            IntEncoderFactory.getInstance(),
            StringEncoder.getInstance(),
            StringEncoder.getInstance()
        };
        ((EncoderContext) ctx).writeFields(encoders, this);
    }

    /**
     * object must be a UserProfileObject, or the cast throws ClassCastException. The return type
     * is Object, so values in slots declared long, int or boolean come back boxed; index 1, for
     * example, returns activeTime as a Long. An index outside 0 to 57 matches no case and yields
     * null, which a caller cannot tell apart from a null reference field.
     */
    @Override
    public Object getFieldValue(Object object, int index) {
        IpChange change = $ipChange;
        // When dispatched, ipc$dispatch receives this, object and the boxed index, and its result
        // is returned as the field value.
        if (AndroidInstantRuntime.support(change, "281002179")) {
            return change.ipc$dispatch("281002179", new Object[]{this, object, index});
        }

        // The case numbers must match the indexes in getFieldInfos. Renumbering only one side
        // would return another field's value for that slot, and the encoder at that position would
        // then get a value of the wrong type.
        switch (index) {
            case 0:
                return ((UserProfileObject) object).accountEmail;
            case 1:
                return ((UserProfileObject) object).activeTime;
            case 2:
                return ((UserProfileObject) object).alias;
            case 3:
                return ((UserProfileObject) object).aliasPinyin;
            case 4:
                return ((UserProfileObject) object).authOrgs;
            case 5:
                return ((UserProfileObject) object).avatarMediaId;
            case 6:
                return ((UserProfileObject) object).bizOrgInfo;
            case 7:
                return ((UserProfileObject) object).city;
            case 8:
                return ((UserProfileObject) object).dingTalkId;
            case 9:
                return ((UserProfileObject) object).dob;
            case 10:
                return ((UserProfileObject) object).email;
            case 11:
                return ((UserProfileObject) object).extension;
            case 12:
                return ((UserProfileObject) object).extensionMap;
            case 13:
                return ((UserProfileObject) object).familyOrgInfos;
            case 14:
                return ((UserProfileObject) object).gender;
            case 15:
                return ((UserProfileObject) object).hasRelation;
            case 16:
                return ((UserProfileObject) object).industry;
            case 17:
                return ((UserProfileObject) object).industryCode;
            case 18:
                return ((UserProfileObject) object).isActive;
            case 19:
                return ((UserProfileObject) object).isActive2;
            case 20:
                return ((UserProfileObject) object).isDataComplete;
            case 21:
                return ((UserProfileObject) object).isFriend;
            case 22:
                return ((UserProfileObject) object).isMyLocalContact;
            case 23:
                return ((UserProfileObject) object).isOrgUser;
            case 24:
                return ((UserProfileObject) object).jobPosition;
            case 25:
                return ((UserProfileObject) object).labels;
            case 26:
                return ((UserProfileObject) object).latestVer;
            case 27:
                return ((UserProfileObject) object).mUserTitleConfig;
            case 28:
                return ((UserProfileObject) object).mobile;
            case 29:
                return ((UserProfileObject) object).mobileDesensitize;
            case 30:
                return ((UserProfileObject) object).nick;
            case 31:
                return ((UserProfileObject) object).nickAlpha;
            case 32:
                return ((UserProfileObject) object).nickPinyin;
            case 33:
                return ((UserProfileObject) object).nickPinyinV2;
            case 34:
                return ((UserProfileObject) object).nickV2;
            case 35:
                return ((UserProfileObject) object).numberType;
            case 36:
                return ((UserProfileObject) object).orgEmail;
            case 37:
                return ((UserProfileObject) object).orgIdList;
            case 38:
                return ((UserProfileObject) object).orgInfo;
            case 39:
                return ((UserProfileObject) object).orgInfoStr;
            case 40:
                return ((UserProfileObject) object).personStatus;
            case 41:
                return ((UserProfileObject) object).realName;
            case 42:
                return ((UserProfileObject) object).registerIdentity;
            case 43:
                return ((UserProfileObject) object).registerOrgId;
            case 44:
                return ((UserProfileObject) object).registerOrgName;
            case 45:
                return ((UserProfileObject) object).registerReasonCode;
            case 46:
                return ((UserProfileObject) object).settings;
            case 47:
                return ((UserProfileObject) object).stateCode;
            case 48:
                return ((UserProfileObject) object).status;
            case 49:
                return ((UserProfileObject) object).tag;
            case 50:
                return ((UserProfileObject) object).tagCodes;
            case 51:
                return ((UserProfileObject) object).uid;
            case 52:
                return ((UserProfileObject) object).uidCipher;
            case 53:
                return ((UserProfileObject) object).userDingTalkId;
            case 54:
                return ((UserProfileObject) object).userType;
            case 55:
                return ((UserProfileObject) object).ver;
            case 56:
                return ((UserProfileObject) object).workMobile;
            case 57:
                return ((UserProfileObject) object).workMobileStateCode;
        }
        // Reached only when no case matches, that is, for a negative index or one of 58 and above.
        return null;
    }

    /**
     * Stores value into the field of object selected by index, and object must be a
     * UserProfileObject. Each case casts value to the type recorded for its slot, so a value of
     * another type throws ClassCastException before anything is stored. An unknown index matches
     * no case and changes nothing, with no error raised.
     */
    @Override
    public void setFieldValue(Object object, int index, Object value) {
        IpChange change = $ipChange;
        // When dispatched, ipc$dispatch receives this, object, the boxed index and value, and the
        // return skips the local store.
        if (AndroidInstantRuntime.support(change, "2039484127")) {
            change.ipc$dispatch("2039484127", new Object[]{this, object, index, value});
            return;
        }

        // The cases follow the getFieldInfos order. Each ends in break, so one call writes exactly
        // one field.
        switch (index) {
            case 0:
                ((UserProfileObject) object).accountEmail = (String) value;
                break;
            // The slots declared long, int or boolean in getFieldInfos go through a wrapper
            // cast. These are 1, 17, 19 to 23, 26, 35, 42, 43, 48, 49, 51, 54 and 55. Where the
            // target field is primitive, a null value also throws, as a NullPointerException when
            // it is unboxed.
            case 1:
                ((UserProfileObject) object).activeTime = (Long) value;
                break;
            case 2:
                ((UserProfileObject) object).alias = (String) value;
                break;
            case 3:
                ((UserProfileObject) object).aliasPinyin = (String) value;
                break;
            case 4:
                ((UserProfileObject) object).authOrgs = (List) value;
                break;
            case 5:
                ((UserProfileObject) object).avatarMediaId = (String) value;
                break;
            case 6:
                ((UserProfileObject) object).bizOrgInfo = (AuthOrgObject) value;
                break;
            case 7:
                ((UserProfileObject) object).city = (String) value;
                break;
            case 8:
                ((UserProfileObject) object).dingTalkId = (String) value;
                break;
            case 9:
                ((UserProfileObject) object).dob = (Date) value;
                break;
            case 10:
                ((UserProfileObject) object).email = (String) value;
                break;
            case 11:
                ((UserProfileObject) object).extension = (String) value;
                break;
            case 12:
                ((UserProfileObject) object).extensionMap = (HashMap) value;
                // The HashMap cast rejects any other Map; a TreeMap passed for slot 12 throws
                // ClassCastException here.
                break;
            case 13:
                ((UserProfileObject) object).familyOrgInfos = (List) value;
                break;
            case 14:
                ((UserProfileObject) object).gender = (String) value;
                break;
            case 15:
                ((UserProfileObject) object).hasRelation = (Boolean) value;
                break;
            case 16:
                ((UserProfileObject) object).industry = (String) value;
                break;
            case 17:
                ((UserProfileObject) object).industryCode = (Integer) value;
                break;
            case 18:
                ((UserProfileObject) object).isActive = (Boolean) value;
                break;
            case 19:
                ((UserProfileObject) object).isActive2 = (Boolean) value;
                break;
            case 20:
                ((UserProfileObject) object).isDataComplete = (Boolean) value;
                break;
            case 21:
                ((UserProfileObject) object).isFriend = (Boolean) value;
                break;
            case 22:
                ((UserProfileObject) object).isMyLocalContact = (Boolean) value;
                break;
            case 23:
                ((UserProfileObject) object).isOrgUser = (Boolean) value;
                break;
            case 24:
                ((UserProfileObject) object).jobPosition = (String) value;
                break;
            case 25:
                ((UserProfileObject) object).labels = (List) value;
                break;
            case 26:
                ((UserProfileObject) object).latestVer = (Long) value;
                break;
            case 27:
                ((UserProfileObject) object).mUserTitleConfig = (Map) value;
                break;
            case 28:
                ((UserProfileObject) object).mobile = (String) value;
                break;
            case 29:
                ((UserProfileObject) object).mobileDesensitize = (String) value;
                break;
            case 30:
                ((UserProfileObject) object).nick = (String) value;
                break;
            case 31:
                ((UserProfileObject) object).nickAlpha = (String) value;
                break;
            case 32:
                ((UserProfileObject) object).nickPinyin = (String) value;
                break;
            case 33:
                ((UserProfileObject) object).nickPinyinV2 = (String) value;
                break;
            case 34:
                ((UserProfileObject) object).nickV2 = (String) value;
                break;
            case 35:
                ((UserProfileObject) object).numberType = (Integer) value;
                break;
            case 36:
                ((UserProfileObject) object).orgEmail = (String) value;
                break;
            case 37:
                ((UserProfileObject) object).orgIdList = (List) value;
                break;
            case 38:
                ((UserProfileObject) object).orgInfo = (AuthOrgObject) value;
                break;
            case 39:
                ((UserProfileObject) object).orgInfoStr = (String) value;
                break;
            case 40:
                ((UserProfileObject) object).personStatus = (List) value;
                break;
            case 41:
                ((UserProfileObject) object).realName = (String) value;
                break;
            case 42:
                ((UserProfileObject) object).registerIdentity = (Integer) value;
                break;
            case 43:
                ((UserProfileObject) object).registerOrgId = (Long) value;
                break;
            case 44:
                ((UserProfileObject) object).registerOrgName = (String) value;
                break;
            case 45:
                ((UserProfileObject) object).registerReasonCode = (String) value;
                break;
            case 46:
                ((UserProfileObject) object).settings = (UserProfileSettingsObject) value;
                break;
            case 47:
                ((UserProfileObject) object).stateCode = (String) value;
                break;
            case 48:
                ((UserProfileObject) object).status = (Integer) value;
                break;
            case 49:
                ((UserProfileObject) object).tag = (Long) value;
                break;
            case 50:
                ((UserProfileObject) object).tagCodes = (List) value;
                break;
            case 51:
                ((UserProfileObject) object).uid = (Long) value;
                break;
            case 52:
                ((UserProfileObject) object).uidCipher = (String) value;
                break;
            case 53:
                ((UserProfileObject) object).userDingTalkId = (String) value;
                break;
            case 54:
                ((UserProfileObject) object).userType = (Integer) value;
                break;
            case 55:
                ((UserProfileObject) object).ver = (Integer) value;
                break;
            case 56:
                ((UserProfileObject) object).workMobile = (String) value;
                break;
            case 57:
                ((UserProfileObject) object).workMobileStateCode = (String) value;
                break;
        }
    }

    /**
     * Nothing is cached here. Each call hands this scheme to SchemeSerializer.serialize again and
     * returns whatever bytes it produces.
     */
    @Override
    public byte[] getSchemaBytes() {
        IpChange change = $ipChange;
        // When the hook supports this key, its result is cast to byte[] and returned instead of
        // the serialized scheme.
        if (AndroidInstantRuntime.support(change, "1852157563")) {
            return (byte[]) change.ipc$dispatch("1852157563", new Object[]{this});
        }

        return SchemeSerializer.serialize(this);
    }

    /**
     * Returns a new UserProfileObject on each call unless the hook takes over. That is the type
     * getFieldValue and setFieldValue cast their object argument to.
     */
    @Override
    public Object newInstance() {
        IpChange change = $ipChange;
        // When dispatched, the hook's result is returned as is, with no cast to UserProfileObject
        // in this method.
        if (AndroidInstantRuntime.support(change, "-325469520")) {
            return change.ipc$dispatch("-325469520", new Object[]{this});
        }

        return new UserProfileObject();
    }
}
