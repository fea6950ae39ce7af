package com.alibaba.android.user.profile.dynamic.render.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.user.profile.dynamic.middleware.transform.DynamicConfigParserManager;
import com.alibaba.android.user.profile.dynamic.render.DynamicCmpEntryData;
import com.alibaba.android.user.profile.dynamic.render.DynamicContext;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ProfileData;

/** The profile page's card component ("DTCardItem_1.0"), as the page's dynamic config names it. */
@RunWith(RobolectricTestRunner.class)
public class DynamicCardPluginTest {

    private static Map<String, String> component(String cardInstanceId, String widgetName) {
        Map<String, String> params = new HashMap<>();
        params.put("name", "DTCardItem_1.0");
        params.put("cardInstanceId", cardInstanceId);
        params.put("miniAppId", "5000000002");
        params.put("widgetName", widgetName);
        params.put("height", "120");
        params.put("platformBizId", "profile-biz");
        return params;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void theConfigsCardComponentShowsTheServersCard() {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 7007L;
        card.miniAppId = "5000000002";
        card.widgetName = "skills";
        card.version = 1L;
        card.cardData = "{\"skill\":\"Java\"}";
        LocalServer.getInstance().table("interactive_cards").put(7007L, card);

        ProfileData profile = new ProfileData();
        profile.components = new ArrayList<>(Arrays.asList(component("7007", "skills"), component("7008", null),
                component("not-a-number", "skills")));
        List<DynamicBasePlugin> plugins = DynamicConfigParserManager.getInstance().parsePlugins(profile, null, null, null);
        assertEquals(3, plugins.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (DynamicBasePlugin plugin : plugins) {
            DynamicCardPlugin cardPlugin = (DynamicCardPlugin) plugin;
            cardPlugin.onInit(new DynamicContext(activity));
            cardPlugin.onStart();
            cardPlugin.onResume();
            cardPlugin.bindData(new DynamicCmpEntryData());
        }
        ShadowLooper.idleMainLooper();

        View shown = plugins.get(0).getView();
        assertTrue(texts(shown), texts(shown).contains("Java"));
        // a component without a widget, or with a card id that is not a number, makes no card
        assertNull(plugins.get(1).getView());
        assertNull(plugins.get(2).getView());
    }
}
