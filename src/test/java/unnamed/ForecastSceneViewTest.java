package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel;
import com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The launcher's live that the server holds as a notice plays as its forecast: the start time, a tap clears its bars, and the anchor's start opens the live. */
@RunWith(RobolectricTestRunner.class)
public class ForecastSceneViewTest {
    private Activity room;

    @Before
    public void setUp() {
        com.alibaba.android.rimet.LauncherRows.forecastLive();
        // the slide page hands the server's detail to the live's session (its scene) under this remote switch
        GaeaConfigInterface.getInstance().update("live", "enable_live_scene_android", "true");
    }

    @After
    public void tearDown() {
        if (room != null) {
            ((SlideLiveActivity) room).presenter.destroy();
        }
        // the session's player leaves no listener behind (its comments' IM listener among them)
        if (LivePlayerManager.getInstance().currentSession != null) {
            LivePlayerManager.getInstance().currentSession.doDestroy(false);
        }
        LivePlayerManager.getInstance().currentSession = null;
        GaeaConfigInterface.getInstance().update("live", "enable_live_scene_android", null);
        UserContext.getInstance().saveProfileExtension(null);
        // the next test stores its notice live again (LauncherRows)
        LocalServer.getInstance().table("live_stream_details").remove("forecast-live-1");
    }

    @Test
    public void aNoticeLiveShowsWhenItStartsAndATapClearsTheBars() {
        room = com.alibaba.android.rimet.LauncherTest.open("Live: forecast");
        ShadowLooper.idleMainLooper();
        room.findViewById(LiveResIds.tv_play).performClick();
        ShadowLooper.idleMainLooper();

        ILiveSceneViewController controller = (ILiveSceneViewController) LivePlayerManager.getInstance().getLivePlayer(false);
        assertEquals(LiveSceneViewType.TYPE_FORECAST, controller.getCurrentSceneViewType());
        String start = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(1_900_000_000_000L));
        assertEquals(room.getString(R.string.dt_live_forecast_start_time, start),
                ((TextView) room.findViewById(LiveResIds.tv_forecast_start_time)).getText().toString());
        assertEquals("Launch day", ((TextView) room.findViewById(R.id.live_room_title)).getText().toString());

        View forecast = (View) room.findViewById(LiveResIds.layout_forecast_info).getParent();
        forecast.performClick();
        assertTrue(LivePlayerManager.getInstance().getData().isClearScreen());
        assertEquals(View.GONE, room.findViewById(LiveResIds.top_container).getVisibility());
    }

    @Test
    public void theCommentPanelKeepsTheForecastUpright() {
        room = com.alibaba.android.rimet.LauncherTest.open("Live: forecast");
        ShadowLooper.idleMainLooper();
        room.findViewById(LiveResIds.tv_play).performClick();
        ShadowLooper.idleMainLooper();
        // the panel opens on the comment box and closes on its send
        room.findViewById(R.id.live_barrage_input).performClick();
        room.findViewById(LiveResIds.btn_send).performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        assertFalse(LivePlayerManager.getInstance().getData().isClearScreen());
    }

    @Test
    public void theAnchorsStartOfTheNoticeLiveOpensTheLiveItself() {
        // signed in, so the page stays while the clock runs
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 7L;
        UserContext.getInstance().saveProfileExtension(profile);
        room = com.alibaba.android.rimet.LauncherTest.open("Live: forecast");
        ShadowLooper.idleMainLooper();
        room.findViewById(LiveResIds.tv_play).performClick();
        ShadowLooper.idleMainLooper();

        // the anchor goes on air: the server's detail is no longer a notice, and the live's topic says so
        LiveDetailModel detail = (LiveDetailModel) LocalServer.getInstance().table("live_stream_details").get("forecast-live-1");
        detail.isNotice = false;
        detail.liveInfo.status = 1;
        PowerMessage published = new PowerMessage();
        published.topic = "forecast-live-1";
        published.type = 10001;
        published.data = "{\"type\":\"publishLiveVideo\"}".getBytes();
        DataChangeNotifier.INSTANCE.notify(published);
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(room).peekNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        Intent live = shadowOf(room).getNextStartedActivity();
        assertEquals(SlideLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("forecast-live-1", live.getStringExtra("liveUuid"));
    }
}
