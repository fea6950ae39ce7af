package com.alibaba.dingtalk.flashminutes.list.h5.livelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.IdRes3;

/** The live-replay picker: a web page whose selection, sent on its channel, closes the picker. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesSelectLiveListActivityTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closePickers() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }

    private Activity openFromLauncher() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).startsWith("Flash minutes: select a live replay")) {
                list.performItemClick(null, i, i);
                Intent next = shadowOf(launcher).getNextStartedActivity();
                ActivityController<FlashMinutesSelectLiveListActivity> controller =
                        Robolectric.buildActivity(FlashMinutesSelectLiveListActivity.class, next).setup();
                opened.add(controller);
                return controller.get();
            }
        }
        throw new AssertionError("no launcher entry");
    }

    private static IUniqueChannel channel() {
        return LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("flashminutes-select-live");
    }

    @Test
    public void pickerLoadsThePageAndASelectionClosesItWithTheCreateBroadcast() {
        Activity picker = openFromLauncher();
        ShadowLooper.idleMainLooper();

        TextView cancel = picker.findViewById(IdRes3.back_button);
        assertEquals("Cancel", cancel.getText().toString());
        FrameLayout content = picker.findViewById(IdRes3.content);
        WebViewWrapper web = (WebViewWrapper) ((FrameLayout) content.getChildAt(0)).getChildAt(0);
        assertEquals("https://minutes-app.example/app/select-live", shadowOf(web).getLastLoadedUrl());

        final List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(picker).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("com.flash.minutes.create_live"));

        channel().publish("selectFinish", true, new JSONObject());
        ShadowLooper.idleMainLooper();

        assertEquals(1, received.size());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void anErrorFromThePageIsShownAndKeepsThePickerOpen() {
        Activity picker = openFromLauncher();
        ShadowLooper.idleMainLooper();
        JSONObject error = new JSONObject();
        error.put("error", "no replay to import");

        channel().publish("selectFinish", true, error);

        assertEquals("no replay to import", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void aClickOnThePageIsLoggedOnlyUnderAControlName() {
        openFromLauncher();
        ShadowLooper.idleMainLooper();
        int before = DoraemonUT.getClicks().size();
        JSONObject nameless = new JSONObject();
        nameless.put("args", "{\"from\":\"list\"}");
        JSONObject named = new JSONObject();
        named.put("ctrlName", "select_live_item");
        named.put("args", "{\"from\":\"list\"}");

        channel().publish("utClick", true, nameless);
        channel().publish("utClick", true, named);

        List<String> clicks = DoraemonUT.getClicks();
        assertEquals(before + 1, clicks.size());
        assertEquals("select_live_item", clicks.get(clicks.size() - 1));
    }
}
