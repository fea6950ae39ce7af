package com.alibaba.android.search;

/** The groups that global search shows its results in. */
public enum SearchGroupType {
    ALL,
    RECOMMEND,
    ASSURE,
    FUNCTION,
    MY_GROUP,
    LIGHT_APP,
    PUBLIC_GROUP,
    MAIL,
    EXTERNAL_CONTACT,
    EXTERNAL_ORG,
    CONTACT,
    DEPT,
    MSG;

    /** The code of the group, as intents and logs carry it. */
    public int getValue() {
        return ordinal();
    }
}
