/*
 * Declares what a work-tab implementation must answer: choosing an org in three overloads,
 * switching to a personal space or a shortcut, two listener setters, refresh and memory release,
 * back and activity-result handling, and opening or suggesting apps.
 */
package com.alibaba.dingtalk.oabase;

import android.content.Intent;

import com.alibaba.android.dingtalkbase.widgets.OnListScrollListener;
import com.alibaba.android.oa.listener.OnOrgLoadFinishedListener;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.alibaba.dingtalk.oabase.models.ShortcutObject;
import com.alibaba.dingtalk.oabase.models.UserSpaceObject;

/** The work tab as the home screen drives it: which org it shows, its apps, refresh and back. */
public interface IOAFragment {
    boolean isCustomized();

    void chooseOrg(OrgMicroAPPObject model);

    void chooseOrg(OrgMicroAPPObject model, boolean showRedDot);

    /**
     * Marked deprecated; the other two overloads take the whole OrgMicroAPPObject rather than only
     * its id.
     */
    @Deprecated
    void chooseOrg(long orgId);

    void switch2PersonalSpace(UserSpaceObject userSpaceObject);

    void switchWorkTab(ShortcutObject shortcutObject, OrgMicroAPPObject model);

    void setOnListScrollListener(OnListScrollListener scrollListener);

    void refresh();

    void freeMemory();

    long getCurrentOrgId();

    OrgMicroAPPObject getCurrentOrgMicroAppModel();

    void setOnLoadFinishedListener(OnOrgLoadFinishedListener listener);

    boolean onBackPressed();

    /**
     * Takes the same three parameters as Android's onActivityResult.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openMicroApp(long orgId, String microId, String paramKey, String paramValue);

    /**
     * Same parameter list as openMicroApp; only the method name tells the two apart.
     */
    void openMicroAppByAgentId(long orgId, String microId, String paramKey, String paramValue);

    void tryOpenApp(String appIdOrSuiteKey);

    void showUseAppTip(long orgId, String appId);

    void expandSuiteGroup(String suiteGroup);

    void tryShowMarketTip();
}
