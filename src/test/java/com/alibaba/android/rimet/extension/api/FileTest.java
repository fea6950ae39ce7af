package com.alibaba.android.rimet.extension.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.MediaUrlResolver;

/** The mini-app image upload API: a picture of the device goes to the media store and its link comes back. */
@RunWith(RobolectricTestRunner.class)
public class FileTest {
    private final List<String> answers = new ArrayList<>();

    private void upload(Object image) {
        ApiRequest request = new ApiRequest(File.METHOD_UPLOAD_IMAGE, null,
                image == null ? Collections.emptyMap() : Collections.singletonMap("image", image));
        new File().process("bundle", request, new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse result) {
                answers.add(String.valueOf(((Map<?, ?>) result.result).get("url")));
            }

            @Override
            public void onException(String code, String reason) {
                answers.add(code);
            }
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPictureOfTheDeviceIsUploadedAndAMissingOneIsRefused() throws Exception {
        LocalServer.getInstance().reset();
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        upload("file://" + picture.getPath());
        upload(picture.getPath() + ".gone");
        upload("");

        assertEquals("1002", answers.get(1));
        assertEquals("1004", answers.get(2));
        String mediaId = MediaUrlResolver.toMediaId(answers.get(0));
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) LocalServer.getInstance().table("media.files").get(mediaId));
    }
}
