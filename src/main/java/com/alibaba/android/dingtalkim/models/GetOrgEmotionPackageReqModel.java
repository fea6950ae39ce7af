package com.alibaba.android.dingtalkim.models;

import java.util.List;

/** Asks for the packages of the user's orgs (those of orgIds that the device has versions of). */
public class GetOrgEmotionPackageReqModel {
    public List<Long> orgIds;
}
