package com.alibaba.android.dingtalk.wave.card.durbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NativeEventHandlerTest {

    private static Intent preview(Activity activity, int currentIndex, String... images) {
        JSONObject params = new JSONObject();
        JSONArray list = new JSONArray();
        for (String image : images) {
            list.add(image);
        }
        params.put("images", list);
        params.put("currentIndex", currentIndex);
        NativeEventHandler.showImagePreview(activity, params);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void imagePreviewClampsTheStartIndexIntoTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent tooFar = preview(activity, 5, "http://localhost/a.png", "http://localhost/b.png", "http://localhost/c.png");
        assertEquals("dingtalk://dingtalkclient/page/photo_grid", tooFar.getDataString());
        assertEquals(2, tooFar.getIntExtra("index", -1));
        assertEquals(3, ((Object[]) tooFar.getSerializableExtra("photoList")).length);
        Intent below = preview(activity, -1, "http://localhost/a.png", "http://localhost/b.png");
        assertEquals(0, below.getIntExtra("index", -1));
        assertEquals(false, below.getBooleanExtra("showRemove", true));
    }

    @Test
    public void imagePreviewWithoutImagesOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(preview(activity, 0));
    }

    @Test
    public void localizedTextFallsBackThroughCasesToTheChinaKey() {
        JSONObject text = com.alibaba.fastjson.JSON.parseObject("{\"EN_US\":\"Done\",\"zh_CN\":\"wancheng\"}");
        assertEquals("Done", NativeEventHandler.getStringWithFallback(text, "en_us"));
        assertEquals("wancheng", NativeEventHandler.getStringWithFallback(text, "fr_FR"));
        assertNull(NativeEventHandler.getStringWithFallback(text, ""));
        assertEquals("7", NativeEventHandler.getValueAsString(7));
    }
}
