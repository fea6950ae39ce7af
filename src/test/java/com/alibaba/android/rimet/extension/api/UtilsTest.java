package com.alibaba.android.rimet.extension.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity;
import com.alibaba.laiwang.photokit.browser.PhotoObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;

/** The mini-app picture preview API: the links open in the app's picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final List<String> answers = new ArrayList<>();

    private Intent preview(Activity activity, Map<String, Object> params) {
        new Utils().process("bundle", new ApiRequest(Utils.METHOD_PREVIEW_IMAGE, activity, params), new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse result) {
                answers.add(String.valueOf(result.result));
            }

            @Override
            public void onException(String code, String reason) {
                answers.add(code);
            }
        });
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theLinksOpenInTheViewerAtTheCurrentOneAndNoLinksAreRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("urls", Arrays.asList("https://a/1.png", "https://a/2.png", "https://a/3.png"));
        params.put("current", 2);
        params.put("showDownload", true);
        Intent intent = preview(activity, params);

        assertEquals(PicViewActivity.class.getName(), intent.getComponent().getClassName());
        PhotoObject[] photos = (PhotoObject[]) intent.getSerializableExtra("photoList");
        assertEquals("https://a/3.png", photos[intent.getIntExtra("index", -1)].url);
        assertEquals("true", photos[0].extension.get("all_enters_hide"));
        assertNull(photos[0].extension.get("save_to_phone_enter_hide"));
        assertTrue(intent.getBooleanExtra("hide_list_button", false));

        params.put("current", 5);
        assertEquals("https://a/1.png", ((PhotoObject[]) preview(activity, params).getSerializableExtra("photoList"))[0].url);
        assertEquals(0, preview(activity, params).getIntExtra("index", -1));

        assertNull(preview(activity, Collections.singletonMap("urls", Collections.emptyList())));
        assertEquals(Arrays.asList("true", "true", "true", "1004"), answers);
    }
}
