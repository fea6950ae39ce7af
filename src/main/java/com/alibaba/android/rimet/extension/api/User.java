package com.alibaba.android.rimet.extension.api;

import com.alibaba.android.dingtalk.extension.api.ExtensionApi;

/** The exclusive (private-deployment) build's user open APIs; this build defines none of them. */
public class User extends ExtensionApi {
}
