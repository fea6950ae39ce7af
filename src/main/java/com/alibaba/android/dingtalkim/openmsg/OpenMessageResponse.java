package com.alibaba.android.dingtalkim.openmsg;

import java.util.Map;

/** The values that fill a media app's url template, by placeholder. */
public class OpenMessageResponse {
    public Map<String, String> templateMap;
}
