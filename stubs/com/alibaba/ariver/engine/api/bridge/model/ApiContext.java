// Stand-in for the Ariver mini-app kernel (outside code, the host that loads the extensions): the calling app of a JS API call: its id and its screen.
package com.alibaba.ariver.engine.api.bridge.model;

import android.app.Activity;
import android.content.Context;

public class ApiContext {
    private final String appId;
    private final Activity activity;

    public ApiContext(String appId, Activity activity) {
        this.appId = appId;
        this.activity = activity;
    }

    public String getAppId() {
        return appId;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getAppContext() {
        return activity == null ? null : activity.getApplicationContext();
    }
}
