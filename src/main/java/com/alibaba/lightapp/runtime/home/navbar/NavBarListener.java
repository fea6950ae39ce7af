package com.alibaba.lightapp.runtime.home.navbar;

import org.json.JSONObject;

/** What the home container's navigation bar asks of the tab's page, and the events it hands it. */
public interface NavBarListener {
    void onRightClick();

    String getUrl();

    String getActionTitle();

    long getAppId();

    void dispatchEvent(String event, JSONObject data);

    void stickPage();
}
