package com.alibaba.android.dingtalk.userbase.idl;

import java.util.List;
import java.util.Map;

/** A model of the user service's remote calls. */
public class UserProfilePageResponse {
    /** The page's dynamic components, one params map each, "name" the component's registered name. */
    public List<Map<String, String>> components;
}
