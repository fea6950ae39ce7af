package com.alibaba.dingtalk.flashminutes.detail.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import unnamed.FlashMinutesVideo;

/** The offline recording's player: it waits for the server's play address, then plays the recording from it. */
@RunWith(RobolectricTestRunner.class)
public class OfflineFlashMinutesVideoPlayerFragmentV3Test {
    private final Object tag = new Object();

    @Before
    public void loadRecording() {
        // a signed-in user, whose pages the app keeps open
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 1001L;
        UserContext.getInstance().saveProfileExtension(profile);
        LocalServer.getInstance().reset();
        PortalTaskModel record = new PortalTaskModel();
        record.uuid = "off1";
        record.taskId = 77L;
        record.bizType = FlashMinutesBizType.Meeting.getType();
        record.originBizType = 5;
        LocalServer.getInstance().table("minutes").put("off1", record);
        FlashMinutesEngine.getInstance().loadFlashMinutes("off1", null, null, tag);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void unload() {
        FlashMinutesEngine.getInstance().unloadFlashMinutes("off1", tag);
        UserContext.getInstance().saveProfileExtension(null);
    }

    private void showPlayer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new OfflineFlashMinutesVideoPlayerFragmentV3())
                .commitNow();
        ShadowLooper.idleMainLooper();
    }

    private static QueryPlayInfo playInfo() {
        QueryPlayInfo info = new QueryPlayInfo();
        info.mobileAudioUrl = "http://localhost/off1.m4a";
        info.duration = 90000;
        info.size = 2048L;
        return info;
    }

    private static IFlashMinutesVideo selectedVideo() {
        return FlashMinutesEngine.getInstance().getFlashMinutes().getVideoBundleService().getSelectedVideo();
    }

    @Test
    public void playsTheRecordingFromTheAddressTheServerGives() {
        LocalServer.getInstance().table("minutes_play_info").put("off1", playInfo());
        showPlayer();

        IFlashMinutesVideo video = selectedVideo();
        assertEquals("http://localhost/off1.m4a", video.getUrl());
        assertEquals(Integer.valueOf(90000), video.getDuration());
        assertEquals(Long.valueOf(2048L), video.getSize());
    }

    @Test
    public void asksAgainWhileTheServerHasNoAddressYet() {
        showPlayer();
        assertNull(selectedVideo());

        LocalServer.getInstance().table("minutes_play_info").put("off1", playInfo());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        assertEquals("http://localhost/off1.m4a", selectedVideo().getUrl());
        assertEquals(FlashMinutesVideo.class, selectedVideo().getClass());
    }
}
