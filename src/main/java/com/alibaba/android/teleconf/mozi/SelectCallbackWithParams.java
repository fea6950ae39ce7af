package com.alibaba.android.teleconf.mozi;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;

import java.util.List;
import java.util.Map;

/** A picker callback that also takes the values the picking flow adds (a booked licence id, ...). */
public interface SelectCallbackWithParams extends SelectCallback {
    void onSelect(List<UserIdentityObject> users, Map<String, String> params);
}
