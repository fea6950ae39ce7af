package com.alibaba.android.dingtalk.extension.api;

import java.util.List;

/** A plugin that hands the extension host the open APIs that it answers. */
public interface OpenApiRegister {
    List<ExtensionApi> getOpenApis();
}
