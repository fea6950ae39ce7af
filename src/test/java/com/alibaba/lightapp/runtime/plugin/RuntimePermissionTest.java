/*
 * Drives the runtimepermission plugin's actions through a PluginManager bound to a Robolectric
 * activity, and collects each answer in a map keyed by callback id. Before every test the page URL
 * is set and a ticket is seeded for corp "ding_corp". The call helper runs an action, waits for
 * the plugin's background run and drains the main looper, so the answer is in the map when it is
 * read. The tests check that a config with a bad signature is refused with error code 9, and that
 * each auth code request gets a different code but needs a non-empty corp id.
 */
package com.alibaba.lightapp.runtime.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.lightapp.runtime.ActionResponse;
import com.alibaba.lightapp.runtime.PluginActions;
import com.alibaba.lightapp.runtime.PluginManager;
import com.selrovel.idl.server.LocalServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/** A page's authorization: its JS API config, then the auth codes it asks for (the runtimepermission plugin). */
@RunWith(RobolectricTestRunner.class)
public class RuntimePermissionTest {
    private static final String URL = "https://app.example/page";
    /**
     * Filled by the listener passed to PluginManager; each call reads back only the entry under
     * its own callback id.
     */
    private final Map<String, ActionResponse> answers = new HashMap<>();
    private PluginManager plugins;

    @Before
    public void openPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        plugins = new PluginManager(page, answers::put);
        // Set before any action runs, so every handled call sees this page URL.
        plugins.setPageUrl(URL);
        // Seeded under "ding_corp", the same corp id that config() and the auth code tests send.
        LocalServer.getInstance().table("oapi_jsapi_tickets").put("ding_corp", "ticket-1");
    }

    /**
     * Gives the lowercase hex SHA-1 of the UTF-8 bytes; "%02x" keeps a leading zero (byte 0x0a
     * becomes "0a"), so the digest is always 40 characters.
     */
    private static String sign(String plain) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(plain.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Returns null if no answer was posted under id by the time the main looper is idle.
     */
    private ActionResponse call(String action, JSONObject args, String id) throws InterruptedException {
        plugins.execute("runtimepermission." + action, args, id);
        PluginActions.awaitRun();
        ShadowLooper.idleMainLooper();
        return answers.get(id);
    }

    /**
     * Every field but the signature is fixed, so a test changes only the signature it passes in.
     */
    private JSONObject config(String signature) throws Exception {
        return new JSONObject().put("corpId", "ding_corp").put("agentId", "42").put("timeStamp", 1700000000L)
                .put("nonceStr", "n0nce").put("signature", signature)
                .put("jsApiList", new JSONArray().put("biz.chat.openSingleChat").put("device.notification.alert"));
    }

    @Test
    public void aWrongSignatureIsRefused() throws Exception {
        ActionResponse refused = call("requestJsApis", config("0000"), "1");
        assertEquals(ActionResponse.Status.ERROR, refused.status);
        // A refusal is an ERROR status whose result is a JSON object holding errorCode 9.
        assertEquals(9, ((JSONObject) refused.result).getInt("errorCode"));
    }

    @Test
    public void eachAuthCodeRequestGetsANewCodeAndACorpIsRequired() throws Exception {
        ActionResponse first = call("requestAuthCode", new JSONObject().put("corpId", "ding_corp"), "1");
        ActionResponse second = call("requestAuthCode", new JSONObject().put("corpId", "ding_corp"), "2");
        assertEquals(ActionResponse.Status.OK, first.status);
        // Both calls send the same corp, so a repeated code would fail here.
        assertNotEquals(((JSONObject) first.result).getString("code"), ((JSONObject) second.result).getString("code"));

        // An empty corp id gets ERROR rather than a code.
        ActionResponse noCorp = call("requestAuthCode", new JSONObject().put("corpId", ""), "3");
        assertEquals(ActionResponse.Status.ERROR, noCorp.status);
    }
}
