/*
 * Starting a planned live is checked on page resume. The server's "live.startInfo" table, keyed by
 * live uuid, answers with whether the user may start, and when not, the page opens the server's
 * jump URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoRspModel;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Starting a planned live from a page of the app (the live module's LiveInterface): a live that the user may not start opens the server's page instead. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveInfoCallbackTest {

    @After
    public void tearDown() {
        // The row is removed so the shared server table is clean for other tests.
        LocalServer.getInstance().table("live.startInfo").remove("live-9");
    }

    @Test
    public void aLiveThatCannotStartOpensTheServersPage() {
        GetStartLiveInfoRspModel info = new GetStartLiveInfoRspModel();
        info.canStartLive = false;
        info.jumpUrl = "https://live.example/upgrade";
        info.needCreateLiveFromRoom = false;
        LocalServer.getInstance().table("live.startInfo").put("live-9", info);
        Activity page = com.alibaba.android.rimet.LauncherTest.open("IM: conversations home");
        Bundle live = new Bundle();
        live.putString("liveUuid", "live-9");

        // The bundle's liveUuid selects the stored answer. Because canStartLive is false, the page
        // is sent to jumpUrl once the looper has run.
        LiveInterface.getInstance().handleActivityResume(page, live);
        ShadowLooper.idleMainLooper();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("https://live.example/upgrade", opened.getDataString());
    }
}
