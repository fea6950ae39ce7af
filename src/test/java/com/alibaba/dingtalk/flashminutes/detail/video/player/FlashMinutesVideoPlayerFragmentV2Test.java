package com.alibaba.dingtalk.flashminutes.detail.video.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.rimet.R;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes;
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideoBundleService;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesRecordModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import unnamed.VideoBundleFactory;

/** The V2 player: it opens the selected recording in a video kit, which pauses and plays as the recording is asked to. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesVideoPlayerFragmentV2Test {
    private final Object tag = new Object();

    @Before
    public void loadMeeting() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 1001L;
        UserContext.getInstance().saveProfileExtension(profile);
        LocalServer.getInstance().reset();
        PortalTaskModel record = new PortalTaskModel();
        record.uuid = "m1";
        record.bizType = FlashMinutesBizType.Meeting.getType();
        LocalServer.getInstance().table("minutes").put("m1", record);
        FlashMinutesEngine.getInstance().loadFlashMinutes("m1", null, null, tag);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void unload() {
        FlashMinutesEngine.getInstance().unloadFlashMinutes("m1", tag);
        UserContext.getInstance().saveProfileExtension(null);
    }

    @Test
    public void opensTheRecordingAndPausesAndPlaysItWhenAsked() {
        IFlashMinutes minutes = FlashMinutesEngine.getInstance().getFlashMinutes();
        MinutesRecordModel file = new MinutesRecordModel();
        file.duration = 60L;
        file.fileUrl = "http://localhost/m1.mp4";
        minutes.setVideoBundleService((IFlashMinutesVideoBundleService)
                VideoBundleFactory.createVideoBundleService(minutes, Collections.singletonList(file)));
        minutes.getVideoBundleService().selectVideo(0);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlashMinutesVideoPlayerFragmentV2 player = new FlashMinutesVideoPlayerFragmentV2();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, player)
                .commitNow();
        ShadowLooper.idleMainLooper();

        IVideoKit kit = player.getVideoKit();
        assertSame(activity.findViewById(R.id.video_content_container), kit.getView().getParent());

        minutes.getVideoBundleService().getSelectedVideo().pause();
        ShadowLooper.idleMainLooper();
        assertFalse(kit.isPlaying());
        minutes.getVideoBundleService().getSelectedVideo().start();
        ShadowLooper.idleMainLooper();
        assertTrue(kit.isPlaying());
    }
}
