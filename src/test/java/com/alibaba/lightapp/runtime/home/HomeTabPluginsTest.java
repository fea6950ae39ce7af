/*
 * Drives the home tab's web page plugins through the JavaScript bridge. Each test opens the
 * launcher's web home tab and invokes an API name with a JSON envelope of args and callbackId. It
 * then runs the posted task, waits on PluginActions, and reads the page's answer as the last
 * JavaScript evaluated on the WebView. setUp resets LocalServer, seeds a chat id entry and saves a
 * signed-in profile holding org 5 of corp "corp1"; tearDown destroys the opened tab's plugin
 * manager and clears the profile and server. The tests cover a group join answered through an
 * activity result, interactive card reads, events and actions, signed JS API grants with operate
 * auth codes, and the calendar time zone APIs.
 */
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
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.alibaba.lightapp.runtime.PluginActions;
import com.alibaba.lightapp.runtime.home.fragment.HomeH5Fragment;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The home tab's web page calls its JS API plugins through the bridge, hears their events, and they hear the page's activity results. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabPluginsTest {
    /**
     * Shared with tearDown; it stays null in any test that never opens the page, and tearDown
     * checks for that.
     */
    private HomeH5Fragment tab;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        // The entry is seeded after reset(), so the reset cannot wipe it.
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
        // Saving null clears the profile; the next setUp saves a fresh one.
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().reset();
    }

    @Test
    public void aJoinedGroupsResultReachesThePagesChatPlugin() throws Exception {
        HomeTabActivity home = (HomeTabActivity) LauncherTest.open("Cards: home tab, web page");
        tab = (HomeH5Fragment) home.getSupportFragmentManager().getFragments().get(0);
        WebViewWrapper.SecureBridge bridge = (WebViewWrapper.SecureBridge) shadowOf(tab.getWebView())
                .getJavascriptInterface(WebViewWrapper.BRIDGE_NAME);
        // The envelope carries callbackId "7", and the page's answer must name that same id.
        bridge.invoke("biz.chat.addGroup", "{\"args\":{\"corpId\":\"corp1\",\"chatId\":\"chat1\"},\"callbackId\":\"7\"}");
        // the page's call runs; the group page it opens answers before the server does
        shadowOf(Looper.getMainLooper()).runOneTask();
        // awaitRun waits for the plugin work started by the call; only then is the 0xB result
        // delivered as the group page's answer.
        PluginActions.awaitRun();
        home.onActivityResult(0xB, Activity.RESULT_OK, new Intent());
        String answer = shadowOf(tab.getWebView()).getLastEvaluatedJavascript();
        // The status sits inside escaped JSON, hence the backslashes around the key.
        assertTrue(answer, answer.contains("\"7\"") && answer.contains("\\\"status\\\":2"));

        // a result of another request is nothing to the plugin
        home.onActivityResult(0xC, Activity.RESULT_OK, new Intent());
        // The evaluated script is unchanged, which shows that the 0xC result was ignored.
        assertEquals(answer, shadowOf(tab.getWebView()).getLastEvaluatedJavascript());
    }

    /**
     * Set by openPage; the first test opens the page inline and fills only tab.
     */
    private HomeTabActivity home;
    private WebViewWrapper.SecureBridge bridge;

    private void openPage() {
        home = (HomeTabActivity) LauncherTest.open("Cards: home tab, web page");
        tab = (HomeH5Fragment) home.getSupportFragmentManager().getFragments().get(0);
        bridge = (WebViewWrapper.SecureBridge) shadowOf(tab.getWebView()).getJavascriptInterface(WebViewWrapper.BRIDGE_NAME);
    }

    /** The page calls the api; what the page was last handed once the call has run. */
    private String call(String api, String args, String callbackId) throws InterruptedException {
        // Idling first drains earlier tasks so that runOneTask runs this call; awaitRun then waits
        // for plugin work, and a last idle delivers the answer.
        ShadowLooper.idleMainLooper();
        bridge.invoke(api, "{\"args\":" + args + ",\"callbackId\":\"" + callbackId + "\"}");
        shadowOf(Looper.getMainLooper()).runOneTask();
        PluginActions.awaitRun();
        ShadowLooper.idleMainLooper();
        // Only the last evaluated script can be read, so each call's answer must be checked before
        // the next call.
        return shadowOf(tab.getWebView()).getLastEvaluatedJavascript();
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds, each moving the looper 50 ms and sleeping 10 ms of real time, so
        // about 3 s of real waiting at worst.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10); // the card store answers from its own threads
        }
        // Fails the test if the condition never became true within the rounds.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void thePageReadsACardHearsItArriveAndActsOnIt() throws Exception {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 5005L;
        card.version = 1L;
        card.cardData = "{\"task\":\"Review\",\"done\":false}";
        // Card 5005 is on the server at version 1 with done false before the page opens.
        LocalServer.getInstance().table("interactive_cards").put(5005L, card);
        openPage();
        String request = "{\"cardInstanceId\":5005,\"context\":{\"cid\":\"c1\"}}";

        String first = call("interactive.bizCard.getCardInfo", request, "1");
        // The first read answers OK without cardInfo; the card then arrives as an onCardInfoChange
        // event naming 5005, and a second read includes it.
        assertTrue(first, first.endsWith(",\"1\")") && first.contains("OK") && !first.contains("cardInfo"));
        await(() -> String.valueOf(shadowOf(tab.getWebView()).getLastEvaluatedJavascript()).contains("interactive.bizCard.onCardInfoChange"));
        assertTrue(shadowOf(tab.getWebView()).getLastEvaluatedJavascript().contains("5005"));

        String read = call("interactive.bizCard.getCardInfo", request, "2");
        assertTrue(read, read.endsWith(",\"2\")") && read.contains("cardInfo") && read.contains("Review"));

        call("interactive.bizCard.sendAction", "{\"cardInstanceId\":5005,\"context\":{\"cid\":\"c1\"},"
                + "\"cardAction\":{\"actionType\":1,\"actionId\":\"finish\",\"actionData\":{\"done\":true}}}", "3");
        // The action's actionData {done:true} must reach the server card, moving it to version 2.
        await(() -> card.version == 2L);
        assertTrue(new org.json.JSONObject(card.cardData).getBoolean("done"));

        String noAction = call("interactive.bizCard.sendAction", "{\"cardInstanceId\":5005}", "4");
        // A sendAction with no cardAction is answered with ERROR.
        assertTrue(noAction, noAction.endsWith(",\"4\")") && noAction.contains("ERROR"));
    }

    @Test
    public void aSignedConfigOfThePageGrantsItsApisAndThenOperateCodesForItsCorp() throws Exception {
        LocalServer.getInstance().table("oapi_jsapi_tickets").put("ding_corp", "ticket-1");
        openPage();
        StringBuilder signature = new StringBuilder();
        // SHA-1 over jsapi_ticket, noncestr, timestamp and the page URL, in that order, using
        // ticket-1 from the server's ticket table for ding_corp, hex-encoded two lowercase digits
        // per byte.
        for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(
                ("jsapi_ticket=ticket-1&noncestr=n0nce&timestamp=1700000000&url=" + tab.getWebView().getUrl())
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
            signature.append(String.format("%02x", b));
        }
        // corpId, timeStamp and nonceStr must match the signed string; jsApiList names the API to
        // grant.
        String config = "{\"corpId\":\"ding_corp\",\"agentId\":\"42\",\"timeStamp\":1700000000,\"nonceStr\":\"n0nce\","
                + "\"signature\":\"" + signature + "\",\"jsApiList\":[\"biz.chat.openSingleChat\"]}";

        String granted = call("runtimepermission.requestJsApis", config, "1");
        // The grant may arrive only after a further idle, so the answer is read again rather than
        // taken from call().
        ShadowLooper.idleMainLooper();
        granted = shadowOf(tab.getWebView()).getLastEvaluatedJavascript();
        assertTrue(granted, granted.endsWith(",\"1\")") && granted.contains("OK") && granted.contains("biz.chat.openSingleChat"));

        call("runtimepermission.requestOperateAuthCode", "{\"corpId\":\"other\",\"agentId\":\"42\"}", "2");
        ShadowLooper.idleMainLooper();
        String otherCorp = shadowOf(tab.getWebView()).getLastEvaluatedJavascript();
        // A corp other than the granted one is refused with errorCode 8.
        assertTrue(otherCorp, otherCorp.endsWith(",\"2\")") && otherCorp.contains("ERROR") && otherCorp.contains("errorCode\\\":8"));

        call("runtimepermission.requestOperateAuthCode", "{\"corpId\":\"ding_corp\",\"agentId\":\"42\"}", "3");
        ShadowLooper.idleMainLooper();
        String code = shadowOf(tab.getWebView()).getLastEvaluatedJavascript();
        assertTrue(code, code.endsWith(",\"3\")") && code.contains("OK"));
        // Only the request for the granted corp stored an auth code, so the server table holds
        // exactly one.
        assertEquals(1, LocalServer.getInstance().table("oapi_auth_codes").size());
    }

    @Test
    public void thePageReadsTheTimeZoneAndOpensItsSettings() throws Exception {
        java.util.TimeZone before = java.util.TimeZone.getDefault();
        // A fixed zone makes the answer predictable; finally restores the JVM's own zone even when
        // an assertion fails.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            openPage();
            String zone = call("biz.calendarSetting.getTimeZone", "{}", "1");
            assertTrue(zone, zone.endsWith(",\"1\")") && zone.contains("Shanghai"));

            call("biz.calendarSetting.nav2TimeZoneSetting", "{}", "2");
            // nav2TimeZoneSetting starts the system date settings screen from the home activity.
            assertEquals(android.provider.Settings.ACTION_DATE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        } finally {
            java.util.TimeZone.setDefault(before);
        }
    }
}
