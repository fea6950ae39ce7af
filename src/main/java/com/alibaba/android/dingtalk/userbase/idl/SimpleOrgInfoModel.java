package com.alibaba.android.dingtalk.userbase.idl;

import java.io.Serializable;

/** An organization of the family list in a user profile; no file names its fields. */
public class SimpleOrgInfoModel implements Serializable {
}
