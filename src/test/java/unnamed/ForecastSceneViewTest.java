package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A live not started yet plays as its forecast: the start time, and a tap on the room clears its bars. */
@RunWith(RobolectricTestRunner.class)
public class ForecastSceneViewTest {

    @Before
    public void setUp() {
        // the session keeps the way the live was entered, so the player's view joins the session that holds its detail
        GaeaConfigInterface.getInstance().update("live", "live_session_enter_params_android", "true");
    }

    @After
    public void tearDown() {
        LivePlayerManager.getInstance().currentSession = null;
        GaeaConfigInterface.getInstance().update("live", "live_session_enter_params_android", null);
    }

    @Test
    public void aLiveNotStartedShowsWhenItStartsAndATapClearsTheBars() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        LiveEnterParams params = new LiveEnterParams();
        params.livePlayObject = new LivePlayObject();
        params.livePlayObject.uuid = "forecast-live-1";
        params.livePlayObject.title = "Launch day";
        params.liveType = LiveType.GROUP_LIVE.value();
        // the server's detail: a notice of a live that starts later
        LiveDetailObject detail = new LiveDetailObject();
        detail.isNotice = true;
        detail.liveInfo = new LiveInfoObject();
        detail.liveInfo.liveUuid = "forecast-live-1";
        detail.liveInfo.title = "Launch day";
        detail.liveInfo.preStartTime = 1_900_000_000_000L;
        detail.liveInfo.subscribeCount = 12;
        com.alibaba.android.dingtalk.live.player.ISession session = LivePlayerManager.getInstance().createSession(params);
        LivePlayerManager.getInstance().initLiveType(params);
        session.getData().setLiveDetail(detail);

        View player = LiveInterface.getInstance().createLiveViewWithParams(activity, parent, params);
        if (player.getParent() == null) {
            parent.addView(player);
        }
        LivePlayerManager.getInstance().playLive();
        ShadowLooper.idleMainLooper();

        ILiveSceneViewController controller = (ILiveSceneViewController) LivePlayerManager.getInstance().getLivePlayer(false);
        assertEquals(LiveSceneViewType.TYPE_FORECAST, controller.getCurrentSceneViewType());
        String start = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(1_900_000_000_000L));
        assertEquals(activity.getString(R.string.dt_live_forecast_start_time, start),
                ((TextView) activity.findViewById(LiveResIds.tv_forecast_start_time)).getText().toString());
        assertEquals("Launch day", ((TextView) activity.findViewById(R.id.live_room_title)).getText().toString());

        View room = (View) activity.findViewById(LiveResIds.layout_forecast_info).getParent();
        room.performClick();
        assertTrue(LivePlayerManager.getInstance().getData().isClearScreen());
        assertEquals(View.GONE, activity.findViewById(LiveResIds.top_container).getVisibility());
    }
}
