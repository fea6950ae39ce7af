package com.alibaba.dingtalk.flashminutes.flashmeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The meeting's web page from the launcher: the module's bottom bar under it, driven by the page's JS calls. */
@RunWith(RobolectricTestRunner.class)
public class FlashMeetingWebActivityTest {

    /** Opens the launcher entry, at the address given when one is. */
    private static Activity open(String url) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).startsWith("Flash minutes: meeting web page")) {
                list.performItemClick(null, i, i);
                Intent next = shadowOf(launcher).getNextStartedActivity();
                if (url != null) {
                    next.putExtra("url", url);
                }
                return Robolectric.buildActivity(FlashMeetingWebActivity.class, next).setup().get();
            }
        }
        throw new AssertionError("no launcher entry");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page calls a bottom-bar JS api through the secure bridge; returns what the page's handler then got. */
    private static String call(WebViewWrapper web, String api, String json) {
        WebViewWrapper.SecureBridge bridge = (WebViewWrapper.SecureBridge) shadowOf(web).getJavascriptInterface(WebViewWrapper.BRIDGE_NAME);
        bridge.invoke(api, json);
        ShadowLooper.idleMainLooper();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void thePageSetsTheBarsItemsReadsItsStateAndHearsATapOnAnItem() throws Exception {
        Activity page = open(null);
        WebViewWrapper web = find(page.getWindow().getDecorView(), WebViewWrapper.class);
        assertEquals("https://meeting.host.example/meeting?id=1", shadowOf(web).getLastLoadedUrl());
        FlashMeetingBottomContainer bar = find(page.getWindow().getDecorView(), FlashMeetingBottomContainer.class);

        String answer = call(web, "setBottomBarItems",
                "{\"callbackId\":\"c1\",\"items\":[{\"id\":\"mute\",\"title\":\"Mute\"},{\"id\":\"share\",\"title\":\"Share\"}]}");
        assertTrue(answer, answer.contains("\"setBottomBarItems\"") && answer.contains("\"c1\"") && answer.contains("success\\\":true"));
        ViewGroup row = (ViewGroup) bar.getChildAt(1);
        assertEquals(2, row.getChildCount());
        assertEquals("Share", ((TextView) row.getChildAt(1)).getText().toString());

        call(web, "showBottomBarPanel", "{\"callbackId\":\"c2\"}");
        answer = call(web, "getBottomBarState", "{\"callbackId\":\"c3\"}");
        assertTrue(answer, answer.contains("panelVisible\\\":true") && answer.contains("\"c3\""));

        row.getChildAt(1).performClick();
        answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"onBottomBarItemClick\"") && answer.contains("share"));

        // an event for an item that the bar does not hold fails
        answer = call(web, "sendBottomBarEvent", "{\"callbackId\":\"c4\",\"id\":\"record\"}");
        assertTrue(answer, answer.contains("success\\\":false") && answer.contains("no item record"));

        // the page closes: the bar leaves it, and the module has no bar left to answer for
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
        assertNull(bar.getParent());
        java.util.List<Object> answers = new java.util.ArrayList<>();
        com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface.getInstance()
                .getBottomBarState(page, true, new JSONObject(), answers::add);
        ShadowLooper.idleMainLooper();
        assertTrue(answers.isEmpty());
    }

    @Test
    public void aPageOfAnotherHostGetsNoBarAndItsCallsNoAnswer() {
        Activity page = open("https://docs.example/meeting?id=1");
        WebViewWrapper web = find(page.getWindow().getDecorView(), WebViewWrapper.class);

        assertNull(find(page.getWindow().getDecorView(), FlashMeetingBottomContainer.class));
        assertNull(call(web, "getBottomBarState", "{\"callbackId\":\"c1\"}"));
        assertFalse(page.isFinishing());
    }
}
