package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** A part of a user profile that the profile schemes read and write; no file names its fields. */
public class CrmContactObject implements Serializable {
}
