/*
 * Exercises the detail page's players end to end against the local server. It covers the default
 * V3 fragment, the V2 fragment when config switches turn V3 off and V2 on, and the offline V3
 * fragment that waits for the server's play info. It also covers the fold-screen activity that the
 * module opens on a sw600dp screen. Each test stores the shared "m1" record plus one paragraph,
 * sometimes adds a recorded file, and opens the page. It then finds the player by walking the
 * fragment managers, clicks controls, and reads the results back through the engine's selected
 * video and text service. The after-step destroys the page and clears the switches, server tables
 * and profile extension.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesFolderScreenActivity;
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController.SpeedRate;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivityTest;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesTextService;
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesRecordModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.R;

/** The players of the detail page opened from the launcher (or the module, on a fold screen): V3 (the default) and V2 by the switches, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesDetailPlayersTest {

    /**
     * Set by openDetail or by the fold-screen test so that reset can destroy the page. A test that
     * destroys the page itself clears this field to avoid a second destroy.
     */
    private FragmentActivity page;

    @Before
    public void storeMinutes() {
        FlashMinutesDetailActivityTest.storeRecord();
        // One paragraph covering 0–30000 ms. The subtitle check seeks to 1500 ms, inside this
        // span, and expects its text "Budget is approved".
        MinutesParagraphModel paragraph = new MinutesParagraphModel();
        paragraph.uuid = 5L;
        paragraph.startTime = 0L;
        paragraph.endTime = 30000L;
        paragraph.paragraph = "Budget is approved";
        LocalServer.getInstance().table("minutes_paragraphs").put(7L, Collections.singletonList(paragraph));
    }

    @After
    public void reset() {
        // Null when a test failed before opening the page, or when it already destroyed the page.
        if (page != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
        }
        // Resets both player switches that the V2 test changes, so later tests open the default
        // player.
        GaeaConfigInterface.getInstance().update("flash_minutes", "player_v3", null);
        GaeaConfigInterface.getInstance().update("flash_minutes", "player_v2", null);
        LocalServer.getInstance().reset();
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * The record that storeRecord put under "m1". Tests change its fields before opening the page,
     * so the load sees those changes.
     */
    private static PortalTaskModel record() {
        return (PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1");
    }

    /** The record's one recorded file, a minute long. */
    private static void recordedFile() {
        MinutesRecordModel file = new MinutesRecordModel();
        file.duration = 60L;
        file.fileUrl = "http://localhost/m1.mp4";
        // Without this file the page has no recorded video to select, as the offline test shows:
        // its selected video stays null until play info arrives.
        record().records = Collections.singletonList(file);
    }

    /**
     * Opens the detail entry from the launcher. It idles twice so that tasks posted by the first
     * pass also run before any fragment is inspected.
     */
    private FragmentActivity openDetail() {
        page = (FragmentActivity) LauncherTest.open("Flash minutes: detail");
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * Depth-first search for the first fragment of the given type. At each level it checks every
     * fragment; for one that does not match, it descends into that fragment's child manager. It
     * returns the first hit, or null when nothing matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only added fragments are searched, because asking an unattached fragment for its
            // child manager throws.
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * The video the engine currently has selected. It is null until the page has a source, as the
     * offline test checks.
     */
    private static IFlashMinutesVideo selectedVideo() {
        return FlashMinutesEngine.getInstance().getFlashMinutes().getVideoBundleService().getSelectedVideo();
    }

    /**
     * Measures at an exact 1080x1920 and lays out, so the RecyclerView creates its row views and
     * getChildAt can return them.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theV3PlayerPlaysAtTheChosenSpeedShowsSubtitlesAndGoesFullScreen() {
        recordedFile();
        FragmentActivity page = openDetail();
        FlashMinutesVideoPlayerFragmentV3 player = find(page.getSupportFragmentManager(), FlashMinutesVideoPlayerFragmentV3.class);
        assertNotNull(player);
        View view = player.getView();
        IFlashMinutesVideo video = selectedVideo();
        // The selected video's URL is the recorded file's fileUrl, so the V3 player took its
        // source from the record.
        assertEquals("http://localhost/m1.mp4", video.getUrl());

        // speed: the panel's "2.0x" row
        view.findViewById(R.id.bt_speed_and_skip_blank).performClick();
        // The speed button opens the panel that holds both the speed list and the skip-blank
        // switch.
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_speed_and_skip_blank).getVisibility());
        RecyclerView speeds = laidOut(view.findViewById(R.id.speed_recyclerview));
        // Row 1 reads "2.0x", so clicking it must set SpeedRate.Double.
        assertEquals("2.0x", ((TextView) speeds.getChildAt(1).findViewById(R.id.tv_speed)).getText().toString());
        speeds.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SpeedRate.Double, video.getSpeedRate());

        // subtitles: the paragraph under the play position, while they are on
        video.seekTo(1500);
        // Subtitles may start on or off, so their state is read first. The toast names the action
        // just taken. If that click turned subtitles off, a second click turns them back on before
        // the text is checked.
        boolean wasOn = FlashMinutesEngine.getInstance().getFlashMinutes().getTextService().isSubtitleEnable();
        view.findViewById(R.id.video_controller_subtitle).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(page.getString(wasOn ? R.string.dt_flash_minutes_subtitle_close : R.string.dt_flash_minutes_subtitle_open),
                ShadowToast.getTextOfLatestToast());
        if (wasOn) {
            view.findViewById(R.id.video_controller_subtitle).performClick();
            ShadowLooper.idleMainLooper();
        }
        TextView subtitle = view.findViewById(R.id.subtitle);
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals("Budget is approved", subtitle.getText().toString());

        // full screen: the page gives the player the whole landscape screen
        view.findViewById(R.id.video_controller_fullscreen).performClick();
        ShadowLooper.idleMainLooper();
        // Full screen hides the page title and requests landscape orientation, as the next two
        // checks show.
        assertTrue(video.isFullscreen());
        assertEquals(View.GONE, page.findViewById(R.id.title_container).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        // Pressing back in full screen leaves full screen instead of finishing the page:
        // isFinishing stays false and the title returns.
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_container).getVisibility());
    }

    /**
     * Destroys the page, then reports a speed change on the video, which outlives the page. The
     * adapter, captured beforehand, keeps its selected index at 4 instead of following the change.
     * This shows that its link to the video ended with the page.
     */
    @Test
    public void aClosedPagesSpeedListNoLongerFollowsTheVideo() {
        recordedFile();
        FragmentActivity page = openDetail();
        RecyclerView speeds = find(page.getSupportFragmentManager(), FlashMinutesVideoPlayerFragmentV3.class).getView().findViewById(R.id.speed_recyclerview);
        FlashMinutesSpeedChangeAdapter list = (FlashMinutesSpeedChangeAdapter) speeds.getAdapter();
        IFlashMinutesVideo video = selectedVideo();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
        // Cleared so that reset does not destroy the page a second time.
        this.page = null;

        video.onVideoPlaySpeedRateChanged(SpeedRate.Double);
        assertEquals(4, list.getSelectedIndex());
    }

    @Test
    public void theV2PlayerBySwitchPlaysPausesChangesSpeedAndSubtitlesAndGoesFullScreen() {
        // Both switches are set before openDetail, so the page is built with V3 off and V2 on.
        GaeaConfigInterface.getInstance().update("flash_minutes", "player_v3", "false");
        GaeaConfigInterface.getInstance().update("flash_minutes", "player_v2", "true");
        recordedFile();
        FragmentActivity page = openDetail();
        FlashMinutesVideoPlayerFragmentV2 player = find(page.getSupportFragmentManager(), FlashMinutesVideoPlayerFragmentV2.class);
        assertNotNull(player);
        IVideoKit kit = player.getVideoKit();
        // The kit's view has the fragment's content container as its parent, which shows the
        // fragment mounted the kit.
        assertSame(player.getView().findViewById(R.id.video_content_container), kit.getView().getParent());

        IFlashMinutesVideo video = selectedVideo();
        // Pause and start are sent through the engine's video but checked on the kit, so the
        // commands must reach the V2 player. Idling lets any posted command run first.
        video.pause();
        ShadowLooper.idleMainLooper();
        assertFalse(kit.isPlaying());
        video.start();
        ShadowLooper.idleMainLooper();
        assertTrue(kit.isPlaying());

        // speed from the side panel, subtitles from their button
        player.getView().findViewById(R.id.bt_speed_and_skip_blank).performClick();
        // Row 2 of the V2 speed list sets OneAndHalf. It is clicked after layout so the row
        // exists.
        laidOut(player.getView().findViewById(R.id.speed_recyclerview)).getChildAt(2).performClick();
        assertEquals(SpeedRate.OneAndHalf, video.getSpeedRate());
        IFlashMinutesTextService text = FlashMinutesEngine.getInstance().getFlashMinutes().getTextService();
        boolean wasOn = text.isSubtitleEnable();
        TextView subtitles = player.getView().findViewById(R.id.video_controller_subtitle);
        subtitles.performClick();
        assertEquals(!wasOn, text.isSubtitleEnable());
        // The button's text is an icon-font glyph. After toggling, it shows the icon for the new
        // state, which is the off icon when subtitles were on.
        assertEquals(page.getString(wasOn ? R.string.icon_XDS_subtitles_off : R.string.icon_XDS_subtitles_on), subtitles.getText().toString());

        player.getView().findViewById(R.id.video_controller_fullscreen).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, page.findViewById(R.id.title_container).getVisibility());
    }

    /**
     * The play info that the server returns for an offline record. Its URL, duration and size are
     * each read back from the selected video.
     */
    private static QueryPlayInfo playInfo() {
        QueryPlayInfo info = new QueryPlayInfo();
        info.mobileAudioUrl = "http://localhost/m1.m4a";
        info.duration = 90000;
        info.size = 2048L;
        return info;
    }

    @Test
    public void anOfflineRecordingPlaysFromTheAddressTheServerGivesOnceItHasOne() {
        // With originBizType set to 5, the page builds the offline V3 fragment instead, as the
        // next assertion checks.
        record().originBizType = 5;
        FragmentActivity page = openDetail();
        assertNotNull(find(page.getSupportFragmentManager(), OfflineFlashMinutesVideoPlayerFragmentV3.class));
        // The server has no play info yet, so nothing is selected.
        assertNull(selectedVideo());

        LocalServer.getInstance().table("minutes_play_info").put("m1", playInfo());
        // The play info appears only after the page has opened. Advancing the clock 3 seconds runs
        // the page's delayed tasks so that it fetches the info; the extra idle runs what the
        // result posts.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        IFlashMinutesVideo video = selectedVideo();
        assertEquals("http://localhost/m1.m4a", video.getUrl());
        assertEquals(Integer.valueOf(90000), video.getDuration());
        assertEquals(Long.valueOf(2048L), video.getSize());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onAFoldScreenTheModuleOpensTheFoldFormWhosePlayerFillsTheScreenInFullScreen() {
        recordedFile();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The module only starts an activity. The test reads the started intent and builds that
        // activity itself; setup() runs it through create, start and resume.
        FlashMinutesInterface.getInstance().navToFlashMinutesDetail(app, "m1", "");
        android.content.Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(FlashMinutesFolderScreenActivity.class.getName(), next.getComponent().getClassName());
        page = Robolectric.buildActivity(FlashMinutesFolderScreenActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        FlashMinutesVideoPlayerFragmentV3 player = find(page.getSupportFragmentManager(), FlashMinutesVideoPlayerFragmentV3.class);
        player.getView().findViewById(R.id.video_controller_fullscreen).performClick();
        ShadowLooper.idleMainLooper();
        // In full screen, the player container fills its parent in both directions.
        ViewGroup.LayoutParams params = page.findViewById(R.id.video_player_container).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        // back leaves full screen: the player is 208 dp tall again
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        // 208 dp converted to pixels with the display density and rounded. The delta of 1 allows
        // for rounding in the layout.
        assertEquals(Math.round(208 * page.getResources().getDisplayMetrics().density),
                page.findViewById(R.id.video_player_container).getLayoutParams().height, 1);
    }

    /**
     * A speech segment from start to end, in milliseconds.
     */
    private static com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentModel speech(long start, long end) {
        com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentModel segment = new com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentModel();
        segment.startTime = start;
        segment.endTime = end;
        return segment;
    }

    @Test
    public void skippingBlanksInTheV3PlayerJumpsOverTheSilenceWhilePlaying() {
        recordedFile();
        com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse segments = new com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse();
        // Speech at 0–10000 ms and 20000–60000 ms of a 60000 ms recording leaves a gap from 10000
        // to 20000. Status 2 is the value the engine test uses for segments that reach READY.
        segments.audioSegmentsStatus = 2;
        segments.durationMilli = 60000;
        segments.audioSegments.add(speech(0, 10000));
        segments.audioSegments.add(speech(20000, 60000));
        LocalServer.getInstance().table("minutes_audio_segments").put("m1", segments);
        FragmentActivity page = openDetail();
        View view = find(page.getSupportFragmentManager(), FlashMinutesVideoPlayerFragmentV3.class).getView();
        IFlashMinutesVideo video = selectedVideo();

        view.findViewById(R.id.bt_speed_and_skip_blank).performClick();
        // The switch inside the speed panel turns skipping on, which moves the skip state to
        // SKIPPED.
        view.findViewById(R.id.sv_switch).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(com.alibaba.dingtalk.flashminutes.engine.skipblank.FlashMinutesSkipBlankState.SKIPPED,
                FlashMinutesEngine.getInstance().getFlashMinutes().getSkipBlankSegmentService().getSkipState());

        // Started before the progress report, because the test is about a video that is playing.
        video.start();
        // the player reports 12 s, in the silence between the two speeches
        video.onProgressChange(new unnamed.VideoProgress(12000, 60000));
        ShadowLooper.idleMainLooper();
        assertEquals(20000, video.getProgress().getCurrentPosition());
    }
}
