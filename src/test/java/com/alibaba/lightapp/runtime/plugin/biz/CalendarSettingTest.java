package com.alibaba.lightapp.runtime.plugin.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.dingtalk.cmailbase.calendar.MailAccountsStandIn;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;
import com.alibaba.lightapp.runtime.ActionResponse;
import com.alibaba.lightapp.runtime.PluginActions;
import com.alibaba.lightapp.runtime.PluginManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** The calendar and mail settings JS API, called by a page through the runtime's plugin table. */
@RunWith(RobolectricTestRunner.class)
public class CalendarSettingTest {
    /** The mail account that the test signs in stays signed in past the test (the mail SDK's accounts): it signs out. */
    @After
    public void signOut() {
        ((MailAccountsStandIn) MailCalendarInterface.getInstance()).signOut();
    }

    private final Map<String, ActionResponse> answers = new HashMap<>();
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    private final PluginManager plugins = new PluginManager(page, answers::put);

    private JSONObject result(String callbackId) {
        return (JSONObject) answers.get(callbackId).result;
    }

    @Test
    public void loginMailAnswersOnceTheAccountSignsIn() throws Exception {
        MailAccountsStandIn accounts = (MailAccountsStandIn) MailCalendarInterface.getInstance();
        plugins.execute("biz.calendarSetting.getCmailAccount", new JSONObject(), "1");
        PluginActions.awaitRun();
        ShadowLooper.idleMainLooper();
        assertEquals("", result("1").getString("email"));

        plugins.execute("biz.calendarSetting.loginMail", new JSONObject(), "2");
        PluginActions.awaitRun();
        // not signed in: no answer yet, the mail sign-in opens
        assertFalse(answers.containsKey("2"));
        accounts.signIn("me@mail.example");
        assertEquals("me@mail.example", result("2").getString("email"));

        plugins.destroy();
        accounts.signOut();
        accounts.signIn("other@mail.example");
        assertEquals("me@mail.example", result("2").getString("email"));
    }
}
