package com.alibaba.dingtalk.flashminutes.detail.video.control;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.R;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes;
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo;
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

/** The player's controller panel: its 15-second jumps stay within the selected recording. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesVideoControllerFragmentTest {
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
    public void jumpsFifteenSecondsWithinTheRecording() {
        IFlashMinutes minutes = FlashMinutesEngine.getInstance().getFlashMinutes();
        MinutesRecordModel file = new MinutesRecordModel();
        file.duration = 60L;
        file.fileUrl = "http://localhost/m1.mp4";
        minutes.setVideoBundleService((IFlashMinutesVideoBundleService)
                VideoBundleFactory.createVideoBundleService(minutes, Collections.singletonList(file)));
        minutes.getVideoBundleService().selectVideo(0);
        IFlashMinutesVideo video = minutes.getVideoBundleService().getSelectedVideo();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FlashMinutesVideoControllerFragment())
                .commitNow();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.bt_forward_15s).performClick();
        assertEquals(15000, video.getProgress().getCurrentPosition());
        activity.findViewById(R.id.bt_back_15s).performClick();
        activity.findViewById(R.id.bt_back_15s).performClick();
        assertEquals(0, video.getProgress().getCurrentPosition());
        video.seekTo(55000);
        activity.findViewById(R.id.bt_forward_15s).performClick();
        assertEquals(60000, video.getProgress().getCurrentPosition());
    }
}
