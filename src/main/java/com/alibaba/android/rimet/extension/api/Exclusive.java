package com.alibaba.android.rimet.extension.api;

import com.alibaba.android.dingtalk.extension.api.ExtensionApi;

/** The exclusive (private-deployment) build's exclusive open APIs; this build defines none of them. */
public class Exclusive extends ExtensionApi {
}
