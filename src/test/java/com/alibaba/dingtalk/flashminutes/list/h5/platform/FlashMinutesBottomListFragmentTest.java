package com.alibaba.dingtalk.flashminutes.list.h5.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailParams;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.R;

/** The web list of the record's business, in the sheet that the detail page's player opens from its list button. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesBottomListFragmentTest {
    private static final String LIST_URL = "https://minutes.example/app/mob/list?bizType=" + FlashMinutesBizType.Meeting.getType();
    private Activity page;

    @Before
    public void storeMinutes() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 1001L;
        UserContext.getInstance().saveProfileExtension(profile);
        LocalServer.getInstance().reset();
        PortalTaskModel record = new PortalTaskModel();
        record.uuid = "m1";
        record.taskId = 7L;
        record.title = "Weekly sync";
        record.bizType = FlashMinutesBizType.Meeting.getType();
        record.creatorUid = "2002";
        LocalServer.getInstance().table("minutes").put("m1", record);
    }

    @After
    public void closeAndForget() throws Exception {
        if (page != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
        }
        UserContext.getInstance().saveProfileExtension(null);
        // the web views kept for reuse are the process's: a fresh process has none
        java.lang.reflect.Field cache = unnamed.WebViewCache.class.getDeclaredField("CACHE");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private DialogFragment openTheList() {
        page.findViewById(R.id.bt_flash_minutes_list).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag("FlashMinutesListBottomDialogContainerFragment");
        assertNotNull(sheet);
        return sheet;
    }

    private static WebViewWrapper webViewIn(View view) {
        if (view instanceof WebViewWrapper) {
            return (WebViewWrapper) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebViewWrapper found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theListButtonShowsTheWebListWhoseItemOpensItsMinutesAndAReopenedListReloadsItsKeptPage() {
        page = LauncherTest.open("Flash minutes: detail");
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        DialogFragment sheet = openTheList();
        WebViewWrapper web = webViewIn(sheet.getDialog().getWindow().getDecorView());
        assertNotNull(web);
        assertEquals(LIST_URL, shadowOf(web).getLastLoadedUrl());

        // the page opens an item: the sheet goes and the item's minutes open
        IUniqueChannel channel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("flashminutes-list");
        JSONObject item = new JSONObject();
        item.put("uuid", "m2");
        channel.publish("viewDetail", true, item);
        ShadowLooper.idleMainLooper();
        assertNull(((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("FlashMinutesListBottomDialogContainerFragment"));
        Intent detail = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(FlashMinutesDetailActivity.class.getName(), detail.getComponent().getClassName());
        FlashMinutesDetailParams params = (FlashMinutesDetailParams) detail.getSerializableExtra("detailParams");
        assertEquals("m2", params.getMinutesId());
        assertEquals("2", params.getFrom());

        // opened again, the list shows the page it kept and asks it to reload its data
        List<String> published = new ArrayList<>();
        IUniSubscriber reloads = (event, name, visible, operator, data) -> published.add(name);
        channel.subscribe("reloadData", true, reloads);
        try {
            WebViewWrapper again = webViewIn(openTheList().getDialog().getWindow().getDecorView());
            assertEquals(web, again);
            assertEquals(1, published.size());
        } finally {
            channel.unsubscribe("reloadData", reloads);
        }
    }
}
