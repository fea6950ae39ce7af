package com.alibaba.android.user.profile.v2;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ResourceUtils;
import unnamed.StringIds;

/** The texts that the profile rows show for the profile's values. */
public final class UserInfoItemObjectUtil {
    private UserInfoItemObjectUtil() {
    }

    /** "M" and "F" as the localized labels; anything else as an empty text. */
    public static String formatGender(String gender) {
        if ("M".equals(gender)) {
            return ResourceUtils.getString(StringIds.profile_male);
        }
        if ("F".equals(gender)) {
            return ResourceUtils.getString(StringIds.profile_female);
        }
        return "";
    }

    public static String formatBirthday(Date dob) {
        return dob == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(dob);
    }

    public enum GenderType {
        MALE,
        FEMALE,
        UNKNOWN
    }

    /** The profile's gender ("M" or "F", as formatGender reads it). */
    public static GenderType getGenderType(com.alibaba.android.dingtalk.userbase.model.UserProfileObject profile) {
        if (profile == null) {
            return GenderType.UNKNOWN;
        }
        if ("M".equals(profile.gender)) {
            return GenderType.MALE;
        }
        return "F".equals(profile.gender) ? GenderType.FEMALE : GenderType.UNKNOWN;
    }
}
