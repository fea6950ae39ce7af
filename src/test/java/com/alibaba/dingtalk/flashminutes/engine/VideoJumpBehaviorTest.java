package com.alibaba.dingtalk.flashminutes.engine;

import static org.junit.Assert.assertEquals;

import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController;
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener;
import com.alibaba.dingtalk.flashminutes.engine.skipblank.FlashMinutesSkipBlankState;
import com.alibaba.dingtalk.flashminutes.engine.skipblank.IFlashMinutesSkipBlankSegmentService;
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentModel;
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.VideoJumpBehavior;
import unnamed.VideoProgress;

/** Skipping blanks: playback outside the speech segments jumps to the next one, and past the last it stops and rewinds. */
@RunWith(RobolectricTestRunner.class)
public class VideoJumpBehaviorTest {
    private final Object tag = new Object();

    @After
    public void unload() {
        FlashMinutesEngine.getInstance().unloadFlashMinutes("m1", tag);
    }

    /** A playing video that records the player calls it gets. */
    private static final class PlayingVideo implements IFlashMinutesVideo {
        final List<String> calls = new ArrayList<>();

        @Override
        public OnVideoPlayerListener.VideoPlayState getVideoState() {
            return calls.contains("pause") ? OnVideoPlayerListener.VideoPlayState.Paused : OnVideoPlayerListener.VideoPlayState.Playing;
        }

        @Override
        public VideoProgress getProgress() {
            return new VideoProgress(0, 5000);
        }

        @Override
        public void seekTo(int positionMs) {
            calls.add("seek " + positionMs);
        }

        @Override
        public void pause() {
            calls.add("pause");
        }

        @Override
        public void start() {
            calls.add("start");
        }

        @Override
        public boolean isFullscreen() {
            return false;
        }

        @Override
        public void addVideoPlayListener(OnVideoPlayerListener listener) {
        }

        @Override
        public void removeVideoPlayListener(OnVideoPlayerListener listener) {
        }

        @Override
        public void setPlaySpeedRate(IVideoPlayerController.SpeedRate speedRate) {
        }

        @Override
        public IVideoPlayerController.SpeedRate getSpeedRate() {
            return null;
        }

        @Override
        public Long getSize() {
            return null;
        }

        @Override
        public unnamed.VideoMeta getMeta() {
            return new unnamed.VideoMeta(5000);
        }

        @Override
        public void setFullScreen(boolean fullScreen) {
        }

        @Override
        public Integer getDuration() {
            return 5000;
        }

        @Override
        public String getUrl() {
            return null;
        }

        @Override
        public void onProgressChange(VideoProgress progress) {
        }

        @Override
        public void onVideoPlaySpeedRateChanged(IVideoPlayerController.SpeedRate speedRate) {
        }
    }

    @Test
    public void jumpsOverBlanksAndStopsAfterTheLastSegment() {
        LocalServer.getInstance().reset();
        PortalTaskModel record = new PortalTaskModel();
        record.uuid = "m1";
        LocalServer.getInstance().table("minutes").put("m1", record);
        FlashMinutesEngine engine = FlashMinutesEngine.getInstance();
        engine.loadFlashMinutes("m1", null, null, tag);
        ShadowLooper.idleMainLooper();
        IFlashMinutes minutes = engine.getFlashMinutes();
        VideoJumpBehavior behavior = new VideoJumpBehavior();
        behavior.attach(minutes);
        PlayingVideo video = new PlayingVideo();
        behavior.onSelectedVideoChanged(null, video);

        AudioSegmentsResponse segments = new AudioSegmentsResponse();
        segments.durationMilli = 5000;
        AudioSegmentModel speech = new AudioSegmentModel();
        speech.startTime = 1000;
        speech.endTime = 2000;
        segments.audioSegments.add(speech);
        IFlashMinutesSkipBlankSegmentService skip = minutes.getSkipBlankSegmentService();
        skip.setSkipTotalTime(5000);
        skip.setSkipData(segments);
        skip.applySkipRange();
        skip.setSkipState(FlashMinutesSkipBlankState.SKIPPED);

        behavior.onProgressChange(new VideoProgress(500, 5000));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("seek 1000"), video.calls);

        behavior.onProgressChange(new VideoProgress(1500, 5000));
        behavior.onProgressChange(new VideoProgress(3000, 5000));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("seek 1000", "pause", "seek 0"), video.calls);
        behavior.detach();
    }
}
