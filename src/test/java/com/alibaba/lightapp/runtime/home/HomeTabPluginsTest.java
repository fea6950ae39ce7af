package com.alibaba.lightapp.runtime.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgDetailObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.alibaba.lightapp.runtime.home.fragment.HomeH5Fragment;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's web page calls its JS API plugins through the bridge, and they hear the page's activity results. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabPluginsTest {
    private HomeH5Fragment tab;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        LocalServer.getInstance().table("im.chatIds").put("5:chat1", "$g1");
        // signed in as sign-in does: with a profile that holds org 5, of corp id "corp1"
        OrgEmployeeExtensionObject org = new OrgEmployeeExtensionObject();
        org.orgId = 5L;
        org.orgDetail = new OrgDetailObject();
        org.orgDetail.orgId = 5L;
        org.orgDetail.corpId = "corp1";
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 7L;
        me.orgEmployees = java.util.Collections.singletonList(org);
        UserContext.getInstance().saveProfileExtension(me);
    }

    @After
    public void tearDown() {
        // the plugins' receivers go with the page
        if (tab != null) {
            tab.pluginManager.destroy();
        }
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().reset();
    }

    @Test
    public void aJoinedGroupsResultReachesThePagesChatPlugin() {
        HomeTabActivity home = (HomeTabActivity) LauncherTest.open("Cards: home tab, web page");
        tab = (HomeH5Fragment) home.getSupportFragmentManager().getFragments().get(0);
        WebViewWrapper.SecureBridge bridge = (WebViewWrapper.SecureBridge) shadowOf(tab.getWebView())
                .getJavascriptInterface(WebViewWrapper.BRIDGE_NAME);
        bridge.invoke("biz.chat.addGroup", "{\"args\":{\"corpId\":\"corp1\",\"chatId\":\"chat1\"},\"callbackId\":\"7\"}");
        // the page's call runs; the group page it opens answers before the server does
        shadowOf(Looper.getMainLooper()).runOneTask();
        home.onActivityResult(0xB, Activity.RESULT_OK, new Intent());
        String answer = shadowOf(tab.getWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"7\"") && answer.contains("\\\"status\\\":2"));

        // a result of another request is nothing to the plugin
        home.onActivityResult(0xC, Activity.RESULT_OK, new Intent());
        assertEquals(answer, shadowOf(tab.getWebView()).getLastEvaluatedJavascript());
    }
}
