package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Dialog;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.service.MessageService;
import com.alibaba.android.mozisdk.conf.service.MessageServiceImpl;
import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Pushes to the launcher's running meeting that PushSystemMessageHandler lets through again, or not at all. */
@RunWith(RobolectricTestRunner.class)
public class PushSystemMessageHandlerTest {

    @After
    public void end() {
        ConfEngine.getInstance().endSession();
        ConfPushNotificationPopup.setAnchorView(null);
    }

    @Test
    public void ignoringFatigueShowsAgainAndOtherTypesOrBadTextShowNothing() {
        LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        MessageServiceImpl messages = (MessageServiceImpl) ConfEngine.getInstance().getCurrentSession().getAPI(MessageService.class);
        String again = "{\"msgId\":\"m-9\",\"attributes\":{\"ignoreFatigueControl\":\"1\"},\"ui\":{\"content\":\"Recording is on\","
                + "\"buttons\":[{\"label\":\"OK\",\"clickAction\":0}]}}";
        messages.receivePush(new PushMessage(3, again));
        ShadowLooper.idleMainLooper();
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        messages.receivePush(new PushMessage(3, again));
        ShadowLooper.idleMainLooper();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);

        int toasts = ShadowToast.shownToastCount();
        messages.receivePush(new PushMessage(5, "{\"content\":\"x\"}"));
        messages.receivePush(new PushMessage(10, "{\"type\":1,\"systemAttributes\":{\"closeConfCountdown\":\"12\"}}"));
        messages.receivePush(new PushMessage(8, "not json"));
        messages.receivePush(new PushMessage(8, "{\"content\":\"\"}"));
        ShadowLooper.idleMainLooper();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertSame(second, ShadowDialog.getLatestDialog());
    }
}
