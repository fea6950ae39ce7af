package com.alibaba.android.user.profile.dynamic.repository.model;

import org.json.JSONObject;

/** Extra data that the profile page passes to its components, as JSON. */
public class DynamicExtraData {
    public JSONObject extraDataJSONObject;
}
