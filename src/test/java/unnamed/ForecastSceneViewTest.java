package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The launcher's live that the server holds as a notice plays as its forecast: the start time, and a tap clears its bars. */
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
}
